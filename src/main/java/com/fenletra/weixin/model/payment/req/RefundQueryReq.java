/*
 * Request body for refund queries, sent by PaymentApi.refundQuery or refundQueryAutoSign as JAXB
 * XML under an 'xml' root, with element names taken from the fields' XmlElement annotations.
 * String fields left null are dropped from the XML. offset is a primitive int, so it is always
 * written and defaults to 0. Setters return this for chaining.
 */
package com.fenletra.weixin.model.payment.req;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 查询退款请求参数
 */
@XmlRootElement(name = "xml")
@XmlAccessorType(XmlAccessType.FIELD)
public class RefundQueryReq implements Serializable {

    /**
     * 微信分配的公众账号ID（企业号corpid即为此appId）
     */
    @XmlElement(name = "appid")
    private String appid;
    /**
     * 微信支付分配的商户号
     */
    @XmlElement(name = "mch_id")
    private String mchid;
    /**
     * 随机字符串
     */
    @XmlElement(name = "nonce_str")
    private String nonceStr;

    /**
     * 签名
     */
    @XmlElement(name = "sign")
    private String sign;
    /**
     * 签名类型
     */
    @XmlElement(name = "sign_type")
    private String signType;
    /**
     * 微信订单号
     */
    @XmlElement(name = "transaction_id")
    private String transactionId;
    /**
     * 商户订单号
     */
    @XmlElement(name = "out_trade_no")
    private String outTradeNo;
    /**
     * 商户退款单号
     */
    @XmlElement(name = "out_refund_no")
    private String outRefundNo;
    /**
     * 微信退款单号
     */
    @XmlElement(name = "refund_id")
    private String refundId;
    /**
     * 偏移量，表示返回的查询结果从这个偏移量开始取记录
     */
    @XmlElement(name = "offset")
    private int offset;

    public String getAppid() {
        return appid;
    }

    public RefundQueryReq setAppid(String appid) {
        this.appid = appid;
        return this;
    }

    public String getMchid() {
        return mchid;
    }

    public RefundQueryReq setMchid(String mchid) {
        this.mchid = mchid;
        return this;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    /**
     * nonce_str is not generated here; fill it before signing, for example with
     * PaymentApi.generateNonceStr.
     */
    public RefundQueryReq setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
        return this;
    }

    public String getSign() {
        return sign;
    }

    /**
     * refundQueryAutoSign overwrites this with a signature computed from the rest of the request,
     * so set every other field first.
     */
    public RefundQueryReq setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public String getSignType() {
        return signType;
    }

    public RefundQueryReq setSignType(String signType) {
        this.signType = signType;
        return this;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * The four identifiers transaction_id, out_trade_no, out_refund_no and refund_id are all
     * optional here, and nothing checks that at least one is present.
     */
    public RefundQueryReq setTransactionId(String transactionId) {
        this.transactionId = transactionId;
        return this;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public RefundQueryReq setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
        return this;
    }

    public String getOutRefundNo() {
        return outRefundNo;
    }

    public RefundQueryReq setOutRefundNo(String outRefundNo) {
        this.outRefundNo = outRefundNo;
        return this;
    }

    public String getRefundId() {
        return refundId;
    }

    public RefundQueryReq setRefundId(String refundId) {
        this.refundId = refundId;
        return this;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Any int is accepted here, including negatives; if this is never called, the request carries
     * offset 0.
     */
    public RefundQueryReq setOffset(int offset) {
        this.offset = offset;
        return this;
    }
}
