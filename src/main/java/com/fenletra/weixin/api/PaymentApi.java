/*
 * Static client for the payment endpoints whose URLs are held in the constants below. Each call
 * rejects a null request, marshals it to XML with XmlUtils and posts it with HttpUtils. Most calls
 * then unmarshal the reply into the matching response type, but refundQuery returns the raw reply
 * text. The AutoSign variants compute a signature from the request and the merchant key, store it
 * on the request, then hand off to the plain method. Refund alone uses postSSL with a client
 * certificate stream.
 */
package com.fenletra.weixin.api;

import com.fenletra.weixin.model.payment.PaymentCode;
import com.fenletra.weixin.model.payment.req.CleanOrderQueryReq;
import com.fenletra.weixin.model.payment.req.CleanOrderReq;
import com.fenletra.weixin.model.payment.req.CloseOrderReq;
import com.fenletra.weixin.model.payment.req.DownloadBillReq;
import com.fenletra.weixin.model.payment.req.RefundQueryReq;
import com.fenletra.weixin.model.payment.req.RefundReq;
import com.fenletra.weixin.model.payment.req.UnifiedOrderReq;
import com.fenletra.weixin.model.payment.resp.CleanOrderQueryResp;
import com.fenletra.weixin.model.payment.resp.CleanOrderResp;
import com.fenletra.weixin.model.payment.resp.CloseOrderResp;
import com.fenletra.weixin.model.payment.resp.DownloadBillResp;
import com.fenletra.weixin.model.payment.resp.RefundResp;
import com.fenletra.weixin.model.payment.resp.UnifiedOrderResp;
import com.fenletra.weixin.util.HttpUtils;
import com.fenletra.weixin.util.PaymentUtils;
import com.fenletra.weixin.util.XmlUtils;

import java.io.InputStream;

public class PaymentApi extends BaseApi {

    /**
     * 统一下单API地址
     */
    private static final String UNIFIED_ORDER_URL = "https://api.mch.weixin.qq.com/pay/unifiedorder";
    /**
     * 关闭订单API地址
     */
    private static final String CLOSE_ORDER_URL = "https://api.mch.weixin.qq.com/pay/closeorder";
    /**
     * 下载对账单API地址
     */
    private static final String DOWNLOAD_BILL_URL = "https://api.mch.weixin.qq.com/pay/downloadbill";
    /**
     * 退款API地址
     */
    private static final String REFUND_URL = "https://api.mch.weixin.qq.com/secapi/pay/refund";
    /**
     * 退款查询地址
     */
    private static final String REFUND_QUERY_URL = "https://api.mch.weixin.qq.com/pay/refundquery";

    /**
     * 订单上传API
     */
    private static final String CLEAN_ORDER_URL = "https://api.mch.weixin.qq.com/cgi-bin/mch/customs/customdeclareorder";

    /**
     * 订单上传信息查询API
     */
    private static final String CLEAN_ORDER_QUERY_URL = "https://api.mch.weixin.qq.com/cgi-bin/mch/customs/customdeclarequery";

    /**
     * Private constructor: every member is static, so no instance is made.
     */
    private PaymentApi() {
    }

    /**
     * Builds a nonce string of the requested length through PaymentUtils, for filling the
     * requests' nonceStr fields before signing.
     */
    public static String generateNonceStr(int len) {
        return PaymentUtils.generateNonceStr(len);
    }

    /**
     * Signs any request object with the merchant key through PaymentUtils; the AutoSign methods
     * call this and store the result with setSign.
     */
    public static String calculateSign(Object req, String key) {
        return PaymentUtils.calculateSign(req, key);
    }

    /**
     * 统一下单接口
     *
     * @param req 请求参数
     * @return 返回结果
     */
    public static UnifiedOrderResp unifiedOrder(UnifiedOrderReq req) {
        if (req == null) {
            throw new IllegalArgumentException("参数不能为空！");
        }
        // The request is posted exactly as given, so the caller must already have set any sign;
        // this call has no auto-signing variant.
        String res = HttpUtils.post(UNIFIED_ORDER_URL, XmlUtils.toXml(req));
        return XmlUtils.fromXml(res, UnifiedOrderResp.class);
    }

    /**
     * 关闭订单
     *
     * @param req 请求参数
     * @return 返回结果
     */
    public static CloseOrderResp closeOrder(CloseOrderReq req) {
        if (req == null) {
            throw new IllegalArgumentException("参数不能为空！");
        }
        String res = HttpUtils.post(CLOSE_ORDER_URL, XmlUtils.toXml(req));
        return XmlUtils.fromXml(res, CloseOrderResp.class);
    }

    /**
     * 下载对账单
     *
     * @param req 请求参数
     * @return 返回结果
     */
    public static DownloadBillResp downloadBill(DownloadBillReq req) {
        if (req == null) {
            throw new IllegalArgumentException("参数不能为空！");
        }
        String res = HttpUtils.post(DOWNLOAD_BILL_URL, XmlUtils.toXml(req));
        // A reply starting with '<' is parsed as an XML response, and anything else is taken as
        // the bill text itself. An empty reply gives -1 from indexOf and also lands in the else
        // branch. For example, a plain-text body becomes DownloadBillResp(SUCCESS_CODE, "", body).
        if (res.indexOf("<") == 0) {
            return XmlUtils.fromXml(res, DownloadBillResp.class);
        } else {
            return new DownloadBillResp(PaymentCode.SUCCESS_CODE, "", res);
        }
    }

    /**
     * 退款操作
     *
     * @param req        请求参数
     * @param certStream 证书文件流
     * @return 返回结果
     */
    public static RefundResp refund(RefundReq req, InputStream certStream) {
        if (req == null) {
            throw new IllegalArgumentException("参数不能为空！");
        }
        // PaymentApi.refund passes the caller's certificate stream and the request's merchant id
        // to HttpUtils.postSSL along with the XML body.
        String res = HttpUtils.postSSL(REFUND_URL, XmlUtils.toXml(req),
                certStream, req.getMchid());
        return XmlUtils.fromXml(res, RefundResp.class);
    }

    /**
     * 查询退款操作
     *
     * @param req 请求参数
     * @return 返回结果
     */
    public static String refundQuery(RefundQueryReq req) {
        if (req == null) {
            throw new IllegalArgumentException("参数不能为空！");
        }
        // Returns the raw reply string without unmarshalling, so the caller parses the XML.
        return HttpUtils.post(REFUND_QUERY_URL, XmlUtils.toXml(req));
    }

    /**
     * 查询退款操作(自动生成签名)
     *
     * @param req 请求参数
     * @param key 商户秘钥
     * @return 返回结果
     */
    public static String refundQueryAutoSign(RefundQueryReq req, String key) {
        if (req == null) {
            throw new IllegalArgumentException("参数不能为空！");
        }
        // The signature is computed from req as it stands, so every other field must be set first.
        // setSign then overwrites any earlier sign on the caller's own object.
        String sign = calculateSign(req, key);
        req.setSign(sign);
        return refundQuery(req);
    }

    /**
     * 海关接口，上传订单API
     *
     * @param req 请求参数
     * @return 返回结果
     */
    public static CleanOrderResp cleanOrder(CleanOrderReq req) {
        if (req == null) {
            throw new IllegalArgumentException("参数不能为空！");
        }
        // The request is posted to the customs declaration URL as given; use cleanOrderAutoSign to
        // have the sign filled in.
        String res = HttpUtils.post(CLEAN_ORDER_URL, XmlUtils.toXml(req));
        return XmlUtils.fromXml(res, CleanOrderResp.class);
    }

    /**
     * 海关接口，上传订单API
     *
     * @param req 请求参数
     * @param key 商户秘钥
     * @return 返回结果
     */
    public static CleanOrderResp cleanOrderAutoSign(CleanOrderReq req, String key) {
        if (req == null) {
            throw new IllegalArgumentException("参数不能为空！");
        }
        // Uses the same sign-then-send order as refundQueryAutoSign, and the caller's request
        // object is changed in place.
        String sign = calculateSign(req, key);
        req.setSign(sign);
        return cleanOrder(req);
    }

    /**
     * 海关接口，订单上传信息查询API
     *
     * @param req 请求参数
     * @return 返回结果
     */
    public static CleanOrderQueryResp cleanOrderQuery(CleanOrderQueryReq req) {
        if (req == null) {
            throw new IllegalArgumentException("参数不能为空！");
        }
        String res = HttpUtils.post(CLEAN_ORDER_QUERY_URL, XmlUtils.toXml(req));
        return XmlUtils.fromXml(res, CleanOrderQueryResp.class);
    }

    /**
     * 海关接口，订单上传信息查询API
     *
     * @param req 请求参数
     * @param key 商户秘钥
     * @return 返回结果
     */
    public static CleanOrderQueryResp cleanOrderQueryAutoSign(CleanOrderQueryReq req, String key) {
        if (req == null) {
            throw new IllegalArgumentException("参数不能为空！");
        }
        // As in cleanOrderAutoSign, req keeps the new sign after this returns, so reusing it with
        // changed fields needs a fresh call.
        String sign = calculateSign(req, key);
        req.setSign(sign);
        return cleanOrderQuery(req);
    }


}
