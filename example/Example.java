// What a merchant's program does with the library; run it against the stand-in as the README says:
// java -Dweixin.host=http://localhost:8080 -cp "target/classes:target/dependency/*" example/Example.java APPID SECRET MCH_ID KEY
import com.fenletra.weixin.WeChatInitializer;
import com.fenletra.weixin.api.BaseApi;
import com.fenletra.weixin.api.JssdkApi;
import com.fenletra.weixin.api.PaymentApi;
import com.fenletra.weixin.config.Configuration;
import com.fenletra.weixin.config.ParamHolder;
import com.fenletra.weixin.model.JssdkResult;
import com.fenletra.weixin.model.payment.req.CloseOrderReq;
import com.fenletra.weixin.model.payment.req.UnifiedOrderReq;
import com.fenletra.weixin.model.payment.resp.CloseOrderResp;
import com.fenletra.weixin.model.payment.resp.UnifiedOrderResp;

/**
 * Command-line walk-through of the library; the four arguments are appid, secret, merchant id and
 * signing key, in that order.
 */
public class Example {
    public static void main(String[] args) {
        // Fewer than four arguments throw ArrayIndexOutOfBoundsException before any request is
        // made.
        String appid = args[0], secret = args[1], mchId = args[2], key = args[3];
        // Configures the library with an inline holder that returns the command-line appid and
        // secret and a null token; it runs before any API call below.
        new WeChatInitializer().init(new Configuration().registerParamHolder(new ParamHolder() {
            public String getAppid() {
                return appid;
            }

            public String getSecret() {
                return secret;
            }

            public String getToken() {
                return null;
            }
        }));
        System.out.println("access_token: " + BaseApi.getAccessToken());
        JssdkResult js = JssdkApi.getJssdkResult("http://example.com/pay.html");
        System.out.println("jssdk: appId=" + js.getAppId() + " nonceStr=" + js.getNonceStr()
                + " timestamp=" + js.getTimestamp() + " signature=" + js.getSignature());

        // The out_trade_no carries the current millisecond count, so repeated runs send distinct
        // order numbers.
        UnifiedOrderReq order = new UnifiedOrderReq().setAppid(appid).setMchid(mchId)
                .setNonceStr(PaymentApi.generateNonceStr(32)).setBody("示例商品").setOutTradeNo("EX" + System.currentTimeMillis())
                .setTotalFee(1).setSpbillCreateIp("127.0.0.1").setNotifyUrl("http://example.com/notify")
                .setTradeType("NATIVE").setProductId("P1");
        // The sign is computed only after every other field is set, because it covers their
        // values; changing a field afterwards leaves it stale.
        order.setSign(PaymentApi.calculateSign(order, key));
        UnifiedOrderResp placed = PaymentApi.unifiedOrder(order);
        System.out.println("unifiedorder: " + placed.getResultCode() + " prepay_id=" + placed.getPrepayId()
                + " code_url=" + placed.getCodeUrl());

        // Closes the order just placed by reusing its out_trade_no, with a fresh nonce and its own
        // sign.
        CloseOrderReq close = new CloseOrderReq().setAppid(appid).setMchid(mchId).setOutTradeNo(order.getOutTradeNo())
                .setNonceStr(PaymentApi.generateNonceStr(32));
        close.setSign(PaymentApi.calculateSign(close, key));
        CloseOrderResp closed = PaymentApi.closeOrder(close);
        System.out.println("closeorder: " + closed.getReturnCode() + " " + closed.getResultCode());
        // Exit status 1 when no prepay id came back or the close did not succeed, so a script can
        // tell the run failed.
        if (placed.getPrepayId() == null || !"SUCCESS".equals(closed.getResultCode())) {
            System.exit(1);
        }
    }
}
