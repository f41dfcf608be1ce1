/*
 * Request for downloading a bill, marshalled by JAXB as an xml root with child names from the
 * field annotations; setters return this so calls chain. Signing sorts its non-empty fields by
 * element name: appid, bill_date, bill_type, mch_id, nonce_str, sign_type, with sign excluded.
 */
package com.fenletra.weixin.model.payment.req;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 下载对账单请求参数
 */
@XmlRootElement(name = "xml")
@XmlAccessorType(XmlAccessType.FIELD)
public class DownloadBillReq {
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
     * 对账单日期，格式yyyyMMdd
     */
    @XmlElement(name = "bill_date")
    private String billDate;
    /**
     * 账单类型
     */
    @XmlElement(name = "bill_type")
    private String billType;

    public String getAppid() {
        return appid;
    }

    /**
     * The test leaves appid, merchant id and nonce unset; null fields are simply skipped.
     */
    public DownloadBillReq setAppid(String appid) {
        this.appid = appid;
        return this;
    }

    public String getMchid() {
        return mchid;
    }

    public DownloadBillReq setMchid(String mchid) {
        this.mchid = mchid;
        return this;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public DownloadBillReq setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
        return this;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Set after the other fields, since the sign covers their values.
     */
    public DownloadBillReq setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public String getSignType() {
        return signType;
    }

    /**
     * Part of the signed input when non-empty, so set it before signing.
     */
    public DownloadBillReq setSignType(String signType) {
        this.signType = signType;
        return this;
    }

    public String getBillDate() {
        return billDate;
    }

    /**
     * Stored and sent as given; nothing here checks the format.
     */
    public DownloadBillReq setBillDate(String billDate) {
        this.billDate = billDate;
        return this;
    }

    public String getBillType() {
        return billType;
    }

    /**
     * Left null, it is omitted both from the XML and from the sign input.
     */
    public DownloadBillReq setBillType(String billType) {
        this.billType = billType;
        return this;
    }
}
