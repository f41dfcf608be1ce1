/*
 * Checks token fetching, token caching, error replies and JS-SDK signing against the recording
 * server from ServerTest. Before each test, the library is initialized with appid wxapp and fresh
 * in-memory token and ticket caches, and the token path is set to answer TOKEN1. Each test calls
 * the library's public API, then checks the returned values, what reached each path and how many
 * requests were made.
 */
package com.fenletra.weixin;

import com.fenletra.weixin.api.BaseApi;
import com.fenletra.weixin.api.JssdkApi;
import com.fenletra.weixin.config.Configuration;
import com.fenletra.weixin.config.DefaultParamHolder;
import com.fenletra.weixin.config.ParamManager;
import com.fenletra.weixin.model.JssdkResult;
import com.fenletra.weixin.ticket.TicketManager;
import com.fenletra.weixin.token.MemoryCacheManager;
import com.fenletra.weixin.token.TokenManager;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class WeChatApiTest extends ServerTest {

    @BeforeEach
    void initialize() {
        // The secret still comes from the test's weixin.properties.
        new WeChatInitializer().init(new Configuration().registerParamHolder(new DefaultParamHolder() {
            public String getAppid() {
                return "wxapp";
            }
        }).registerTokenCacheManager(new MemoryCacheManager()).registerTicketCacheManager(new MemoryCacheManager()));
        replies.put("/cgi-bin/token", "{\"access_token\":\"TOKEN1\",\"expires_in\":7200}");
    }

    @Test
    void initializedAppGetsItsAccessTokenOnceWhileItLives() {
        assertEquals("TOKEN1", BaseApi.getAccessToken());
        assertEquals("grant_type=client_credential&appid=wxapp&secret=testsecret", arrived.get("/cgi-bin/token"));
        // The same appid and secret must be answered from the token cache filled by the first
        // call, so calls stays at 1.
        assertEquals("TOKEN1", BaseApi.getAccessToken("wxapp", "testsecret"));
        assertEquals(1, calls);
    }

    @Test
    void anErrcodeReplyGivesNull() {
        replies.put("/cgi-bin/token", "{\"errcode\":40013,\"errmsg\":\"invalid appid\"}");
        // wxother has no cached token, so this call goes to the server, and the errcode reply must
        // come back as null.
        assertNull(BaseApi.getAccessToken("wxother", "testsecret"));
    }

    @Test
    void injectingNullKeepsWhatWasThere() {
        MemoryCacheManager cache = new MemoryCacheManager();
        cache.set("wxapp", "CACHED", 60);
        // A second inject with null, and the init() without a configuration, must leave the CACHED
        // token in place, so no request is made.
        TokenManager.inject(cache);
        TokenManager.inject(null);
        ParamManager.inject(null);
        new WeChatInitializer().init();
        assertEquals("CACHED", BaseApi.getAccessToken());
        assertEquals(0, calls);
    }

    @Test
    void jssdkResultIsSignedWithTheTicket() throws Exception {
        replies.put("/cgi-bin/ticket/getticket", "{\"errcode\":0,\"ticket\":\"TICKET1\",\"expires_in\":7200}");
        JssdkResult result = JssdkApi.getJssdkResult("http://example.com/?a=1");
        // The ticket request must carry TOKEN1, which was fetched first from the token path.
        assertEquals("access_token=TOKEN1&type=jsapi", arrived.get("/cgi-bin/ticket/getticket"));
        // The expected signature is rebuilt here: SHA-1 over the four fields in this fixed order,
        // then %040x gives 40 lowercase hex digits, zero-padded.
        String plain = "jsapi_ticket=TICKET1&noncestr=" + result.getNonceStr() + "&timestamp=" + result.getTimestamp()
                + "&url=http://example.com/?a=1";
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(plain.getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%040x", new BigInteger(1, sha1)), result.getSignature());
        assertEquals("wxapp", result.getAppId());
    }

    @Test
    void aTicketErrcodeThrows() {
        replies.put("/cgi-bin/ticket/getticket", "{\"errcode\":40001,\"errmsg\":\"invalid credential\"}");
        assertThrows(IllegalStateException.class, TicketManager::getTicket);
    }
}
