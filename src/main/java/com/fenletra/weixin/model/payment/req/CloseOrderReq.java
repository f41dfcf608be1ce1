/*
 * Request for closing an order, marshalled by JAXB as an xml root whose child names come from the
 * field annotations; setters return this so calls chain. A sign computed over it covers every
 * non-empty annotated field except sign, sorted by element name: appid, mch_id, nonce_str,
 * out_trade_no, sign_type.
 */
package com.fenletra.weixin.model.payment.req;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 关闭订单请求参数
 */
@XmlRootElement(name = "xml")
@XmlAccessorType(XmlAccessType.FIELD)
public class CloseOrderReq {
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
     * 商户订单号
     */
    @XmlElement(name = "out_trade_no")
    private String outTradeNo;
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

    public String getAppid() {
        return appid;
    }

    public CloseOrderReq setAppid(String appid) {
        this.appid = appid;
        return this;
    }

    public String getMchid() {
        return mchid;
    }

    public CloseOrderReq setMchid(String mchid) {
        this.mchid = mchid;
        return this;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    /**
     * Example copies this from the order it placed.
     */
    public CloseOrderReq setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
        return this;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public CloseOrderReq setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
        return this;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Set last: changing any other field after the sign is computed leaves it stale.
     */
    public CloseOrderReq setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public String getSignType() {
        return signType;
    }

    /**
     * A non-empty sign type is part of the signed input, so set it before signing.
     */
    public CloseOrderReq setSignType(String signType) {
        this.signType = signType;
        return this;
    }
}
