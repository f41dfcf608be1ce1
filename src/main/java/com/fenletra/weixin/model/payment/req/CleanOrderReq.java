/*
 * Request body for the customs order-upload call, sent by PaymentApi.cleanOrder or
 * cleanOrderAutoSign as JAXB XML under an 'xml' root. Bindings come from the fields, so each
 * element name is the one on its XmlElement, such as mch_customs_no or order_fee. The money fields
 * duty, orderFee, transportFee and productFee are Integer, so an unset one stays null and is
 * omitted from the XML rather than sent as 0. Setters return this, so a request can be built in
 * one chain.
 */
package com.fenletra.weixin.model.payment.req;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 订单上传接口请求参数
 */
@XmlRootElement(name = "xml")
@XmlAccessorType(XmlAccessType.FIELD)
public class CleanOrderReq implements Serializable {
    /**
     * 签名
     */
    @XmlElement(name = "sign")
    private String sign;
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
     * 商户系统内部的订单号
     */
    @XmlElement(name = "out_trade_no")
    private String outTradeNo;
    /**
     * 微信订单号
     */
    @XmlElement(name = "transaction_id")
    private String transactionId;
    /**
     * 海关
     */
    @XmlElement(name = "customs")
    private String customs;
    /**
     * 商户海关备案号
     */
    @XmlElement(name = "mch_customs_no")
    private String mchCustomsNo;
    /**
     * 关税
     */
    @XmlElement(name = "duty")
    private Integer duty;
    /**
     * 申报类型
     */
    @XmlElement(name = "action_type")
    private String actionType;
    /**
     * 商户子订单号
     */
    @XmlElement(name = "sub_order_no")
    private String subOrderNo;
    /**
     * 币种
     */
    @XmlElement(name = "fee_type")
    private String feeType;
    /**
     * 订单总金额
     */
    @XmlElement(name = "order_fee")
    private Integer orderFee;
    /**
     * 商品运费
     */
    @XmlElement(name = "transport_fee")
    private Integer transportFee;
    /**
     * 商品价格
     */
    @XmlElement(name = "product_fee")
    private Integer productFee;
    /**
     * 证件类型
     */
    @XmlElement(name = "cert_type")
    private String certType;
    /**
     * 证件号
     */
    @XmlElement(name = "cert_id")
    private String certId;
    /**
     * 姓名
     */
    @XmlElement(name = "name")
    private String name;

    public String getSign() {
        return sign;
    }

    /**
     * Set this last: cleanOrderAutoSign computes the signature from this object and then stores it
     * here, overwriting whatever was present.
     */
    public CleanOrderReq setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public String getAppid() {
        return appid;
    }

    public CleanOrderReq setAppid(String appid) {
        this.appid = appid;
        return this;
    }

    public String getMchid() {
        return mchid;
    }

    /**
     * The accessors use the field name mchid, but the element written is mch_id.
     */
    public CleanOrderReq setMchid(String mchid) {
        this.mchid = mchid;
        return this;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public CleanOrderReq setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
        return this;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Both transaction_id and out_trade_no can be set; the class does not require either one or
     * check that they match.
     */
    public CleanOrderReq setTransactionId(String transactionId) {
        this.transactionId = transactionId;
        return this;
    }

    public String getCustoms() {
        return customs;
    }

    public CleanOrderReq setCustoms(String customs) {
        this.customs = customs;
        return this;
    }

    /**
     * The accessor name follows the field mchCustomsNo, but the element is sent as mch_customs_no.
     */
    public String getMchCustomsNo() {
        return mchCustomsNo;
    }

    public CleanOrderReq setMchCustomsNo(String mchCustomsNo) {
        this.mchCustomsNo = mchCustomsNo;
        return this;
    }

    public Integer getDuty() {
        return duty;
    }

    /**
     * Passing null clears the duty, so no duty element is sent; passing 0 sends an explicit zero.
     */
    public CleanOrderReq setDuty(Integer duty) {
        this.duty = duty;
        return this;
    }

    public String getActionType() {
        return actionType;
    }

    /**
     * actionType is copied to action_type unchecked, and no allowed values are enforced here.
     */
    public CleanOrderReq setActionType(String actionType) {
        this.actionType = actionType;
        return this;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    /**
     * sub_order_no is optional, and a null value is simply omitted.
     */
    public CleanOrderReq setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
        return this;
    }

    public String getFeeType() {
        return feeType;
    }

    /**
     * feeType is a free String sent as fee_type, and no default is filled in.
     */
    public CleanOrderReq setFeeType(String feeType) {
        this.feeType = feeType;
        return this;
    }

    public Integer getOrderFee() {
        return orderFee;
    }

    /**
     * No check ties orderFee to productFee, transportFee and duty. For example, product 100,
     * transport 10 and duty 0 with orderFee 120 are all written unchanged.
     */
    public CleanOrderReq setOrderFee(Integer orderFee) {
        this.orderFee = orderFee;
        return this;
    }

    public Integer getTransportFee() {
        return transportFee;
    }

    public CleanOrderReq setTransportFee(Integer transportFee) {
        this.transportFee = transportFee;
        return this;
    }

    public Integer getProductFee() {
        return productFee;
    }

    public CleanOrderReq setProductFee(Integer productFee) {
        this.productFee = productFee;
        return this;
    }

    public String getCertType() {
        return certType;
    }

    /**
     * certType, certId and name are each optional here, and any left null is dropped from the XML.
     */
    public CleanOrderReq setCertType(String certType) {
        this.certType = certType;
        return this;
    }

    public String getCertId() {
        return certId;
    }

    public CleanOrderReq setCertId(String certId) {
        this.certId = certId;
        return this;
    }

    public String getName() {
        return name;
    }

    public CleanOrderReq setName(String name) {
        this.name = name;
        return this;
    }
}
