/*
 * Collects the parameter holder and the token and ticket cache managers that WeChatInitializer
 * injects into the static managers. Each register method stores one of them and returns this, so
 * calls can be chained.
 */
package com.fenletra.weixin.config;

import com.fenletra.weixin.ticket.TicketCacheManager;
import com.fenletra.weixin.token.TokenCacheManager;

/**
 * 微信公众平台客户端配置.
 */
public class Configuration {
    private ParamHolder paramHolder;
    private TokenCacheManager tokenCacheManager;
    private TicketCacheManager ticketCacheManager;

    public ParamHolder getParamHolder() {
        return paramHolder;
    }

    public TokenCacheManager getTokenCacheManager() {
        return tokenCacheManager;
    }

    public TicketCacheManager getTicketCacheManager() {
        return ticketCacheManager;
    }

    /**
     * The type parameter lets any ParamHolder implementation be registered. Registering again
     * replaces the previous one, and a slot never registered stays null.
     */
    public <T extends ParamHolder> Configuration registerParamHolder(T t) {
        this.paramHolder = t;
        return this;
    }

    public <T extends TokenCacheManager> Configuration registerTokenCacheManager(T t) {
        this.tokenCacheManager = t;
        return this;
    }

    public <T extends TicketCacheManager> Configuration registerTicketCacheManager(T t) {
        this.ticketCacheManager = t;
        return this;
    }
}
