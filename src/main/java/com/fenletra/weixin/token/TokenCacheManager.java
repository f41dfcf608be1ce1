package com.fenletra.weixin.token;

/**
 * access_token缓存管理器，按appid保存
 */
public interface TokenCacheManager {
    /**
     * 获取未过期的access_token
     * @return access_token，没有或已过期时为null
     */
    String get(String appid);

    /**
     * 保存access_token，expiresIn秒后过期
     */
    void set(String appid, String token, long expiresIn);
}
