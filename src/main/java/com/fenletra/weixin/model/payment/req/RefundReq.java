/*
 * Request body for a refund, marshalled by JAXB under an 'xml' root and sent by PaymentApi.refund
 * over the certificate-backed SSL post. Element names come from the fields' XmlElement
 * annotations. totalFee and refundFee are primitive int, so both are always written, as 0 when
 * unset, while String fields left null are omitted. Unlike CleanOrderReq, CleanOrderQueryReq and
 * RefundQueryReq, it does not implement Serializable. It has no auto-sign path, so the caller must
 * fill sign. Setters return this for chaining.
 */
package com.fenletra.weixin.model.payment.req;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 退款请求参数
 */
@XmlRootElement(name = "xml")
@XmlAccessorType(XmlAccessType.FIELD)
public class RefundReq {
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
     * 签名结果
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
     * 总金额
     */
    @XmlElement(name = "total_fee")
    private int totalFee;
    /**
     * 退款总金额
     */
    @XmlElement(name = "refund_fee")
    private int refundFee;
    /**
     * 货币种类
     */
    @XmlElement(name = "refund_fee_type")
    private String refundFeeType;
    /**
     * 退款原因
     */
    @XmlElement(name = "refund_desc")
    private String refundDesc;
    /**
     * 退款资金来源
     */
    @XmlElement(name = "refund_account")
    private String refundAccount;

    public String getAppid() {
        return appid;
    }

    public RefundReq setAppid(String appid) {
        this.appid = appid;
        return this;
    }

    public String getMchid() {
        return mchid;
    }

    /**
     * PaymentApi.refund passes this value to HttpUtils.postSSL together with the certificate
     * stream, in addition to sending it as the mch_id element.
     */
    public RefundReq setMchid(String mchid) {
        this.mchid = mchid;
        return this;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public RefundReq setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
        return this;
    }

    public String getSign() {
        return sign;
    }

    /**
     * There is no refundAutoSign, so compute the value with PaymentApi.calculateSign after all
     * other fields are set, then store it here.
     */
    public RefundReq setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public String getSignType() {
        return signType;
    }

    public RefundReq setSignType(String signType) {
        this.signType = signType;
        return this;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public RefundReq setTransactionId(String transactionId) {
        this.transactionId = transactionId;
        return this;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public RefundReq setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
        return this;
    }

    public String getOutRefundNo() {
        return outRefundNo;
    }

    public RefundReq setOutRefundNo(String outRefundNo) {
        this.outRefundNo = outRefundNo;
        return this;
    }

    public int getTotalFee() {
        return totalFee;
    }

    /**
     * No check relates totalFee to refundFee; for example, totalFee 100 with refundFee 150 is sent
     * as is.
     */
    public RefundReq setTotalFee(int totalFee) {
        this.totalFee = totalFee;
        return this;
    }

    public int getRefundFee() {
        return refundFee;
    }

    /**
     * An unset refund fee is sent as 0, not omitted, because the field is an int.
     */
    public RefundReq setRefundFee(int refundFee) {
        this.refundFee = refundFee;
        return this;
    }

    public String getRefundFeeType() {
        return refundFeeType;
    }

    /**
     * refundFeeType, refundDesc and refundAccount are optional Strings, and a null value leaves
     * its element out.
     */
    public RefundReq setRefundFeeType(String refundFeeType) {
        this.refundFeeType = refundFeeType;
        return this;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public RefundReq setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
        return this;
    }

    public String getRefundAccount() {
        return refundAccount;
    }

    public RefundReq setRefundAccount(String refundAccount) {
        this.refundAccount = refundAccount;
        return this;
    }
}
