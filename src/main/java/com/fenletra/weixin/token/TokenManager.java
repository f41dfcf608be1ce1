package com.fenletra.weixin.token;

import com.fenletra.weixin.config.ParamManager;
import com.fenletra.weixin.util.HttpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * access_token管理器
 */
public class TokenManager {
    /**
     * 获取access_token的API地址
     */
    private static final String TOKEN_URL =
            "https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential&appid=%s&secret=%s";

    /**
     * Starts in memory, so tokens are cached before any inject.
     */
    private static TokenCacheManager cache = new MemoryCacheManager();

    /**
     * Null is ignored and the current cache is kept.
     */
    public static <T extends TokenCacheManager> void inject(T t) {
        if (t != null) {
            cache = t;
        }
    }

    public static String getAccessToken() {
        return getAccessToken(ParamManager.getAppid(), ParamManager.getSecret());
    }

    /**
     * Returns the cached token while it lives; otherwise fetches a new one and caches it for
     * expires_in seconds. A reply with errcode throws.
     */
    public static String getAccessToken(String appId, String appSecret) {
        String token = cache.get(appId);
        if (token == null) {
            JsonObject reply = JsonParser.parseString(HttpUtils.get(String.format(TOKEN_URL, appId, appSecret)))
                    .getAsJsonObject();
            if (reply.has("errcode")) {
                throw new IllegalStateException("获取access_token失败：" + reply);
            }
            token = reply.get("access_token").getAsString();
            cache.set(appId, token, reply.get("expires_in").getAsLong());
        }
        return token;
    }
}
