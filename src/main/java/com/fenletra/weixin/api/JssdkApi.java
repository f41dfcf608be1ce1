/*
 * Builds the JS-SDK start parameters: a 16-character nonce, the Unix time in seconds, and a
 * lowercase SHA-1 over the jsapi ticket, nonce, timestamp and page url, joined as key=value pairs
 * in that fixed order.
 */
package com.fenletra.weixin.api;

import com.fenletra.weixin.config.ParamManager;
import com.fenletra.weixin.model.JssdkResult;
import com.fenletra.weixin.ticket.TicketManager;
import com.fenletra.weixin.util.PaymentUtils;

/**
 * 微信JS-SDK接口
 */
public class JssdkApi extends BaseApi {

    /**
     * Not instantiable; every member is static.
     */
    private JssdkApi() {
    }

    /**
     * 生成初始化JS-SDK需要的参数
     *
     * @param url 调用JS-SDK的页面地址
     * @return 返回结果
     */
    public static JssdkResult getJssdkResult(String url) {
        String nonceStr = PaymentUtils.generateNonceStr(16);
        // Whole seconds; 1700000000123 ms becomes 1700000000.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The url is hashed exactly as passed, without encoding.
        String signature = PaymentUtils.hex("SHA-1", "jsapi_ticket=" + TicketManager.getTicket()
                + "&noncestr=" + nonceStr + "&timestamp=" + timestamp + "&url=" + url);
        return new JssdkResult().setAppId(ParamManager.getAppid()).setNonceStr(nonceStr)
                .setTimestamp(timestamp).setSignature(signature);
    }
}
