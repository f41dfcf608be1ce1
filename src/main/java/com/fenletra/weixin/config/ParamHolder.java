package com.fenletra.weixin.config;

/**
 * 微信基础参数持有者
 */
public interface ParamHolder {

    /**
     * 获取Appid
     * @return appid
     */
    String getAppid();

    /**
     * 获取应用密钥Secret
     * @return secret
     */
    String getSecret();

    /**
     * 获取配置 token
     * @return token
     */
    String getToken();
}
