/*
 * Keeps one value and one expiry time per appid in two concurrent maps, serving both token and
 * ticket caching.
 */
package com.fenletra.weixin.token;

import com.fenletra.weixin.ticket.TicketCacheManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 内存缓存，TokenManager和TicketManager未注入缓存时使用
 */
public class MemoryCacheManager implements TokenCacheManager, TicketCacheManager {
    private final Map<String, String> values = new ConcurrentHashMap<>();
    private final Map<String, Long> expiries = new ConcurrentHashMap<>();

    @Override
    public String get(String appid) {
        Long expiry = expiries.get(appid);
        // An unknown appid, or an expiry not strictly after now, gives null.
        return expiry != null && expiry > System.currentTimeMillis() ? values.get(appid) : null;
    }

    @Override
    public void set(String appid, String value, long expiresIn) {
        values.put(appid, value);
        // Seconds to milliseconds: 7200 gives now plus 7,200,000.
        expiries.put(appid, System.currentTimeMillis() + expiresIn * 1000);
    }
}
