/*
 * Carries the appId, nonce string, timestamp and signature used to initialise the WeChat JS-SDK.
 * Each setter returns this, so all four values can be filled in one chained expression.
 */
package com.fenletra.weixin.model;

/**
 * 初始化微信js-sdk需要的参数类
 *
 */
public class JssdkResult {
    /**
     * 必填，公众号的唯一标识
     */
    private String appId;
    private String nonceStr;
    /**
     * 必填，生成签名的时间戳
     */
    private String timestamp;
    private String signature;

    public String getAppId() {
        return appId;
    }

    public JssdkResult setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public JssdkResult setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
        return this;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * The timestamp is stored as a String, so the caller converts it before setting it.
     */
    public JssdkResult setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public String getSignature() {
        return signature;
    }

    public JssdkResult setSignature(String signature) {
        this.signature = signature;
        return this;
    }
}
