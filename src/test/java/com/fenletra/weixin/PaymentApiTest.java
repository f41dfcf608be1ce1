/*
 * Runs PaymentApi against a test server. Each test puts a canned reply for a path into replies,
 * calls the API, then parses the body that arrived at that path to check what was actually sent,
 * often by recomputing its sign. Coverage spans signing against a fixed value, placing and closing
 * orders, bill download as text and as an XML failure, a certificate-backed refund, the auto-sign
 * variants, and null rejection counted through calls.
 */
package com.fenletra.weixin;

import com.fenletra.weixin.api.PaymentApi;
import com.fenletra.weixin.model.payment.req.CleanOrderQueryReq;
import com.fenletra.weixin.model.payment.req.CleanOrderReq;
import com.fenletra.weixin.model.payment.req.CloseOrderReq;
import com.fenletra.weixin.model.payment.req.DownloadBillReq;
import com.fenletra.weixin.model.payment.req.RefundQueryReq;
import com.fenletra.weixin.model.payment.req.RefundReq;
import com.fenletra.weixin.model.payment.req.UnifiedOrderReq;
import com.fenletra.weixin.model.payment.resp.CleanOrderQueryResp;
import com.fenletra.weixin.model.payment.resp.DownloadBillResp;
import com.fenletra.weixin.model.payment.resp.RefundResp;
import com.fenletra.weixin.model.payment.resp.UnifiedOrderResp;
import com.fenletra.weixin.util.XmlUtils;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.KeyStore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class PaymentApiTest extends ServerTest {
    /**
     * Key shared by every test; the fixed expected sign below depends on it.
     */
    static final String KEY = "192006250b4c09247ec02edce69f6a2d";
    /**
     * Start of a success reply, left open so each test appends its elements and closing tag;
     * return_code uses CDATA, while result_code is plain text.
     */
    static final String OK = "<xml><return_code><![CDATA[SUCCESS]]></return_code><result_code>SUCCESS</result_code>";

    /**
     * Parses the body received at path into the given type.
     */
    static <T> T arrival(String path, Class<T> type) {
        return XmlUtils.fromXml(arrived.get(path), type);
    }

    @Test
    void signFollowsTheSigningGuide() {
        // The preset sign is dropped, so the signed text is appid, body, device_info, mch_id,
        // nonce_str in name order, then the key.
        UnifiedOrderReq req = new UnifiedOrderReq().setAppid("wxd930ea5d5a258f4f").setBody("test")
                .setDeviceInfo("1000").setMchid("10000100").setNonceStr("ibuaiVcKdpRxkhJA").setSign("ignored");
        assertEquals("9A0A8659F005D6984697E2CA0A9CF3B7", PaymentApi.calculateSign(req, KEY));
    }

    @Test
    void unifiedOrderSendsTheSignedOrderAndReadsThePrepayId() {
        UnifiedOrderReq req = new UnifiedOrderReq().setMchid("100").setNonceStr(PaymentApi.generateNonceStr(32))
                .setBody("测试商品").setOutTradeNo("T1").setTotalFee(101).setTradeType("NATIVE");
        req.setSign(PaymentApi.calculateSign(req, KEY));
        // The extra x element shows that unknown reply elements do not break parsing.
        replies.put("/pay/unifiedorder", OK + "<prepay_id>wx201</prepay_id><code_url>weixin://pay</code_url><x>1</x></xml>");
        UnifiedOrderResp resp = PaymentApi.unifiedOrder(req);
        UnifiedOrderReq sent = arrival("/pay/unifiedorder", UnifiedOrderReq.class);
        assertEquals("测试商品", sent.getBody());
        // Recomputing the sign on the parsed copy shows the XML round trip kept every signed
        // field, the Chinese body included.
        assertEquals(PaymentApi.calculateSign(sent, KEY), sent.getSign());
        assertEquals("SUCCESS", resp.getReturnCode());
        assertEquals("wx201", resp.getPrepayId());
        assertEquals("weixin://pay", resp.getCodeUrl());
    }

    @Test
    void closeOrderReadsTheErrorCode() {
        // This reply has no return_code; only err_code is read.
        replies.put("/pay/closeorder", "<xml><result_code>FAIL</result_code><err_code>ORDERPAID</err_code></xml>");
        assertEquals("ORDERPAID", PaymentApi.closeOrder(new CloseOrderReq().setOutTradeNo("T1")).getErrCode());
        // An unsigned request still goes out with its out_trade_no.
        assertEquals("T1", arrival("/pay/closeorder", CloseOrderReq.class).getOutTradeNo());
    }

    @Test
    void downloadBillWrapsTextAndParsesXml() {
        DownloadBillReq req = new DownloadBillReq().setBillDate("20261217");
        // A non-XML body comes back as SUCCESS with the raw text in data.
        replies.put("/pay/downloadbill", "交易时间,商户订单号\n2026-12-17 10:00:00,T1\n");
        DownloadBillResp bill = PaymentApi.downloadBill(req);
        assertEquals("20261217", arrival("/pay/downloadbill", DownloadBillReq.class).getBillDate());
        assertEquals("SUCCESS", bill.getReturnCode());
        assertEquals("交易时间,商户订单号\n2026-12-17 10:00:00,T1\n", bill.getData());

        // An XML body instead parses into a failure whose data is null.
        replies.put("/pay/downloadbill", "<xml><return_code>FAIL</return_code><return_msg>No Bill Exist</return_msg></xml>");
        DownloadBillResp none = PaymentApi.downloadBill(req);
        assertEquals("No Bill Exist", none.getReturnMsg());
        assertNull(none.getData());
    }

    @Test
    void refundPresentsTheCertificateOpenedWithTheMerchantId() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        // An empty PKCS12 store saved with password 100, which matches the request's merchant id
        // and so opens it.
        keyStore.load(null, null);
        ByteArrayOutputStream cert = new ByteArrayOutputStream();
        keyStore.store(cert, "100".toCharArray());
        replies.put("/secapi/pay/refund", OK + "<refund_id>501</refund_id><refund_fee>50</refund_fee></xml>");
        RefundResp resp = PaymentApi.refund(new RefundReq().setMchid("100").setOutRefundNo("R1").setRefundFee(50),
                new ByteArrayInputStream(cert.toByteArray()));
        assertEquals("R1", arrival("/secapi/pay/refund", RefundReq.class).getOutRefundNo());
        assertEquals("501", resp.getRefundId());
        assertEquals(50, resp.getRefundFee());
        // Merchant id 999 cannot open that store, so refund throws.
        assertThrows(IllegalStateException.class, () -> PaymentApi.refund(new RefundReq().setMchid("999"),
                new ByteArrayInputStream(cert.toByteArray())));
    }

    @Test
    void refundQueryAutoSignReturnsTheRawReply() {
        RefundQueryReq req = new RefundQueryReq().setOutTradeNo("T1");
        replies.put("/pay/refundquery", OK + "<refund_count>1</refund_count></xml>");
        // The raw reply string comes back unparsed.
        assertEquals(OK + "<refund_count>1</refund_count></xml>", PaymentApi.refundQueryAutoSign(req, KEY));
        RefundQueryReq sent = arrival("/pay/refundquery", RefundQueryReq.class);
        assertEquals(PaymentApi.calculateSign(sent, KEY), sent.getSign());
        // Equal signs on req and the sent copy show that auto-sign writes the sign into the
        // caller's object.
        assertEquals(req.getSign(), sent.getSign());
    }

    @Test
    void cleanOrderAutoSignReadsTheDeclaration() {
        replies.put("/cgi-bin/mch/customs/customdeclareorder", OK + "<state>SUBMITTED</state><sub_order_no>S1</sub_order_no></xml>");
        // Order fee and customs number are signed with the other non-empty fields.
        CleanOrderReq req = new CleanOrderReq().setOutTradeNo("T1").setMchCustomsNo("C1").setOrderFee(101);
        assertEquals("SUBMITTED", PaymentApi.cleanOrderAutoSign(req, KEY).getState());
        CleanOrderReq sent = arrival("/cgi-bin/mch/customs/customdeclareorder", CleanOrderReq.class);
        assertEquals("C1", sent.getMchCustomsNo());
        assertEquals(PaymentApi.calculateSign(sent, KEY), sent.getSign());
    }

    @Test
    void cleanOrderQueryAutoSignReadsTheFirstRecord() {
        // Only the _0 elements fill subOrderNo and state.
        replies.put("/cgi-bin/mch/customs/customdeclarequery", OK + "<count>1</count>"
                + "<sub_order_no_0>S1</sub_order_no_0><state_0>SUBMITTED</state_0></xml>");
        CleanOrderQueryResp resp = PaymentApi.cleanOrderQueryAutoSign(new CleanOrderQueryReq().setOutTradeNo("T1"), KEY);
        CleanOrderQueryReq sent = arrival("/cgi-bin/mch/customs/customdeclarequery", CleanOrderQueryReq.class);
        assertEquals(PaymentApi.calculateSign(sent, KEY), sent.getSign());
        assertEquals(1, resp.getCount());
        assertEquals("S1", resp.getSubOrderNo());
        assertEquals("SUBMITTED", resp.getState());
    }

    @Test
    void aNullRequestIsRejectedBeforeAnyCall() {
        // Both plain and auto-sign calls reject a null request with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> PaymentApi.unifiedOrder(null));
        assertThrows(IllegalArgumentException.class, () -> PaymentApi.refundQueryAutoSign(null, KEY));
        // calls stays 0, so rejection happens before any HTTP request.
        assertEquals(0, calls);
    }
}
