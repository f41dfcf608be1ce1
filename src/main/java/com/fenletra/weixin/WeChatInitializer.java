/*
 * Pushes a Configuration's parameter holder, token cache manager and ticket cache manager into the
 * static ParamManager, TokenManager and TicketManager, so later static calls use them.
 */
package com.fenletra.weixin;

import com.fenletra.weixin.config.Configuration;
import com.fenletra.weixin.config.ParamManager;
import com.fenletra.weixin.ticket.TicketManager;
import com.fenletra.weixin.token.TokenManager;

/**
 * 微信初始化类
 */
public class WeChatInitializer {
    public void init(Configuration conf) {
        if (conf != null) {
            ParamManager.inject(conf.getParamHolder());
            TokenManager.inject(conf.getTokenCacheManager());
            TicketManager.inject(conf.getTicketCacheManager());
        }
    }

    public void init() {
        // Passing null skips all injection and leaves each manager with whatever it already holds.
        init(null);
    }
}
