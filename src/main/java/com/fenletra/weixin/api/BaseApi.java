/*
 * Gives API classes static access to the access token kept by TokenManager, either for the
 * configured account or for an explicit appId and secret.
 */
package com.fenletra.weixin.api;

import com.fenletra.weixin.token.TokenManager;

/**
 * 微信API基础类
 */
public class BaseApi {
    public static String getAccessToken() {
        try {
            return TokenManager.getAccessToken();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAccessToken(String appId, String appSecret) {
        try {
            return TokenManager.getAccessToken(appId, appSecret);
        } catch (Exception e) {
            return null;
        }
    }
}
