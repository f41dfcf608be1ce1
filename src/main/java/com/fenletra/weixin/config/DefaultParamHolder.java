/*
 * Reads appid, secret and token once, in the constructor, from weixin.properties at the classpath
 * root, and answers each getter from that loaded set.
 */
package com.fenletra.weixin.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 默认参数持有者，从类路径下的weixin.properties读取appid、secret和token
 */
public class DefaultParamHolder implements ParamHolder {
    private final Properties properties = new Properties();

    public DefaultParamHolder() {
        try (InputStream in = DefaultParamHolder.class.getResourceAsStream("/weixin.properties")) {
            // A missing resource is not an error: the set stays empty and every getter returns
            // null.
            if (in != null) {
                properties.load(in);
            }
        } catch (IOException e) {
            // Only a failed read throws.
            throw new IllegalStateException("weixin.properties读取失败", e);
        }
    }

    @Override
    public String getAppid() {
        return properties.getProperty("appid");
    }

    @Override
    public String getSecret() {
        return properties.getProperty("secret");
    }

    @Override
    public String getToken() {
        return properties.getProperty("token");
    }
}
