/*
 * Request body for the customs order-upload query, marshalled by JAXB under an 'xml' root. Field
 * access is used, so the XmlElement names on the fields decide the element names, not the getters;
 * for example outTradeNo is written as out_trade_no. Every field is a String, so unset fields stay
 * null and are left out of the XML. Setters return this for chaining.
 */
package com.fenletra.weixin.model.payment.req;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 订单上传信息查询接口请求参数
 */
@XmlRootElement(name = "xml")
@XmlAccessorType(XmlAccessType.FIELD)
public class CleanOrderQueryReq implements Serializable {
    /**
     * 公众账号ID
     */
    @XmlElement(name = "appid")
    private String appid;
    /**
     * 微信支付分配的商户号
     */
    @XmlElement(name = "mch_id")
    private String mchid;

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
     * 商户子订单号
     */
    @XmlElement(name = "sub_order_no")
    private String subOrderNo;
    /**
     * 微信子订单号
     */
    @XmlElement(name = "sub_order_id")
    private String subOrderId;

    /**
     * 海关
     */
    @XmlElement(name = "customs")
    private String customs;

    public String getAppid() {
        return appid;
    }

    public CleanOrderQueryReq setAppid(String appid) {
        this.appid = appid;
        return this;
    }

    /**
     * The getter and setter names follow the field mchid, while the XML element is mch_id.
     */
    public String getMchid() {
        return mchid;
    }

    public CleanOrderQueryReq setMchid(String mchid) {
        this.mchid = mchid;
        return this;
    }

    public String getSign() {
        return sign;
    }

    /**
     * PaymentApi.cleanOrderQueryAutoSign calls this with the computed signature, replacing any
     * value set earlier.
     */
    public CleanOrderQueryReq setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public String getSignType() {
        return signType;
    }

    /**
     * If left null, sign_type is omitted from the XML.
     */
    public CleanOrderQueryReq setSignType(String signType) {
        this.signType = signType;
        return this;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * transaction_id, out_trade_no, sub_order_no and sub_order_id are independent fields, and
     * nothing here requires or checks that any one of them is set.
     */
    public CleanOrderQueryReq setTransactionId(String transactionId) {
        this.transactionId = transactionId;
        return this;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public CleanOrderQueryReq setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
        return this;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public CleanOrderQueryReq setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
        return this;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public CleanOrderQueryReq setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
        return this;
    }

    public String getCustoms() {
        return customs;
    }

    /**
     * customs is written exactly as given, with no validation of its value.
     */
    public CleanOrderQueryReq setCustoms(String customs) {
        this.customs = customs;
        return this;
    }
}
