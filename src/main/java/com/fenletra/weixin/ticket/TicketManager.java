package com.fenletra.weixin.ticket;

import com.fenletra.weixin.config.ParamManager;
import com.fenletra.weixin.token.MemoryCacheManager;
import com.fenletra.weixin.token.TokenManager;
import com.fenletra.weixin.util.HttpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * jsapi_ticket管理器
 */
public class TicketManager {
    /**
     * 获取jsapi_ticket的API地址
     */
    private static final String TICKET_URL = "https://api.weixin.qq.com/cgi-bin/ticket/getticket?access_token=%s&type=jsapi";

    /**
     * Starts in memory, so tickets are cached before any inject.
     */
    private static TicketCacheManager cache = new MemoryCacheManager();

    /**
     * Null is ignored and the current cache is kept.
     */
    public static <T extends TicketCacheManager> void inject(T t) {
        if (t != null) {
            cache = t;
        }
    }

    /**
     * Returns the configured app's cached ticket while it lives; otherwise fetches a new one with
     * TokenManager's token and caches it for expires_in seconds. An errcode other than 0 throws.
     */
    public static String getTicket() {
        String appId = ParamManager.getAppid();
        String ticket = cache.get(appId);
        if (ticket == null) {
            JsonObject reply = JsonParser.parseString(HttpUtils.get(String.format(TICKET_URL, TokenManager.getAccessToken())))
                    .getAsJsonObject();
            if (reply.get("errcode").getAsInt() != 0) {
                throw new IllegalStateException("获取jsapi_ticket失败：" + reply);
            }
            ticket = reply.get("ticket").getAsString();
            cache.set(appId, ticket, reply.get("expires_in").getAsLong());
        }
        return ticket;
    }
}
