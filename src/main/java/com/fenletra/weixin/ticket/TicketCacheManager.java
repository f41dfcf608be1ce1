package com.fenletra.weixin.ticket;

/**
 * jsapi_ticket缓存管理器，按appid保存
 */
public interface TicketCacheManager {
    /**
     * 获取未过期的jsapi_ticket
     * @return jsapi_ticket，没有或已过期时为null
     */
    String get(String appid);

    /**
     * 保存jsapi_ticket，expiresIn秒后过期
     */
    void set(String appid, String ticket, long expiresIn);
}
