/*
 * Request for placing an order, marshalled by JAXB as an xml root with child names from the field
 * annotations; setters return this so calls chain. A sign is computed over every non-empty
 * annotated field except sign. Each field is keyed by its element name, so the sort follows XML
 * names rather than declaration order. For the fields Example sets, the order is appid, body,
 * mch_id, nonce_str, notify_url, out_trade_no, product_id, spbill_create_ip, total_fee,
 * trade_type.
 */
package com.fenletra.weixin.model.payment.req;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 统一下单请求参数
 */
@XmlRootElement(name = "xml")
@XmlAccessorType(XmlAccessType.FIELD)
public class UnifiedOrderReq {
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
     * 设备号
     */
    @XmlElement(name = "device_info")
    private String deviceInfo;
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
     * 商品描述
     */
    @XmlElement(name = "body")
    private String body;
    /**
     * 商户订单号
     */
    @XmlElement(name = "out_trade_no")
    private String outTradeNo;
    /**
     * 总金额，单位为分
     */
    @XmlElement(name = "total_fee")
    private Integer totalFee;
    /**
     * 终端IP
     */
    @XmlElement(name = "spbill_create_ip")
    private String spbillCreateIp;
    /**
     * 通知地址
     */
    @XmlElement(name = "notify_url")
    private String notifyUrl;
    /**
     * 交易类型
     */
    @XmlElement(name = "trade_type")
    private String tradeType;
    /**
     * 商品ID
     */
    @XmlElement(name = "product_id")
    private String productId;
    /**
     * 用户标识
     */
    @XmlElement(name = "openid")
    private String openid;

    public String getAppid() {
        return appid;
    }

    public UnifiedOrderReq setAppid(String appid) {
        this.appid = appid;
        return this;
    }

    public String getMchid() {
        return mchid;
    }

    public UnifiedOrderReq setMchid(String mchid) {
        this.mchid = mchid;
        return this;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Optional; when set it is signed as device_info, which sorts before mch_id.
     */
    public UnifiedOrderReq setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
        return this;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    /**
     * Example fills this with 32 characters from generateNonceStr.
     */
    public UnifiedOrderReq setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
        return this;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Set last; any field changed after the sign is computed leaves it stale.
     */
    public UnifiedOrderReq setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public String getSignType() {
        return signType;
    }

    /**
     * A non-empty sign type is itself signed, so set it before computing the sign.
     */
    public UnifiedOrderReq setSignType(String signType) {
        this.signType = signType;
        return this;
    }

    public String getBody() {
        return body;
    }

    /**
     * Chinese text is fine: signing hashes UTF-8 bytes, and the test round-trips a Chinese body
     * through the XML unchanged.
     */
    public UnifiedOrderReq setBody(String body) {
        this.body = body;
        return this;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public UnifiedOrderReq setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
        return this;
    }

    public Integer getTotalFee() {
        return totalFee;
    }

    /**
     * Integer, so an unset fee stays null and is skipped in both XML and sign; a fee of 1 signs as
     * total_fee=1, and 0 would still be signed as total_fee=0.
     */
    public UnifiedOrderReq setTotalFee(Integer totalFee) {
        this.totalFee = totalFee;
        return this;
    }

    public String getSpbillCreateIp() {
        return spbillCreateIp;
    }

    public UnifiedOrderReq setSpbillCreateIp(String spbillCreateIp) {
        this.spbillCreateIp = spbillCreateIp;
        return this;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public UnifiedOrderReq setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
        return this;
    }

    public String getTradeType() {
        return tradeType;
    }

    public UnifiedOrderReq setTradeType(String tradeType) {
        this.tradeType = tradeType;
        return this;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Example sets P1 together with the NATIVE trade type.
     */
    public UnifiedOrderReq setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public String getOpenid() {
        return openid;
    }

    /**
     * Left null in Example and the tests, so it is absent from the XML and the sign.
     */
    public UnifiedOrderReq setOpenid(String openid) {
        this.openid = openid;
        return this;
    }
}
