package com.fenletra.weixin;

import com.fenletra.weixin.api.BaseApi;
import com.fenletra.weixin.api.JssdkApi;
import com.fenletra.weixin.config.Configuration;
import com.fenletra.weixin.config.DefaultParamHolder;
import com.fenletra.weixin.config.ParamHolder;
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

    static ParamHolder app(String appid, String secret) {
        return new ParamHolder() {
            public String getAppid() {
                return appid;
            }

            public String getSecret() {
                return secret;
            }

            public String getToken() {
                return null;
            }
        };
    }

    @BeforeEach
    void initialize() {
        new WeChatInitializer().init(new Configuration().registerParamHolder(app("wxapp", "s3cret"))
                .registerTokenCacheManager(new MemoryCacheManager()).registerTicketCacheManager(new MemoryCacheManager()));
        replies.put("/cgi-bin/token", "{\"access_token\":\"TOKEN1\",\"expires_in\":7200}");
    }

    @Test
    void initializedAppGetsItsAccessTokenOnceWhileItLives() {
        assertEquals("TOKEN1", BaseApi.getAccessToken());
        assertEquals("grant_type=client_credential&appid=wxapp&secret=s3cret", arrived.get("/cgi-bin/token"));
        assertEquals("TOKEN1", BaseApi.getAccessToken("wxapp", "s3cret"));
        assertEquals(1, calls);
    }

    @Test
    void anErrcodeReplyGivesNull() {
        replies.put("/cgi-bin/token", "{\"errcode\":40013,\"errmsg\":\"invalid appid\"}");
        assertNull(BaseApi.getAccessToken("wxother", "s3cret"));
    }

    @Test
    void injectingNullKeepsWhatWasThere() {
        MemoryCacheManager cache = new MemoryCacheManager();
        cache.set("wxapp", "CACHED", 60);
        TokenManager.inject(cache);
        TokenManager.inject(null);
        ParamManager.inject(null);
        new WeChatInitializer().init();
        assertEquals("CACHED", BaseApi.getAccessToken());
        assertEquals(0, calls);
    }

    @Test
    void jssdkResultIsSignedWithTheTicket() throws Exception {
        replies.put("/cgi-bin/ticket/getticket", "{\"errcode\":0,\"errmsg\":\"ok\",\"ticket\":\"TICKET1\",\"expires_in\":7200}");
        JssdkResult result = JssdkApi.getJssdkResult("http://example.com/page?a=1");
        assertEquals("access_token=TOKEN1&type=jsapi", arrived.get("/cgi-bin/ticket/getticket"));
        String plain = "jsapi_ticket=TICKET1&noncestr=" + result.getNonceStr() + "&timestamp=" + result.getTimestamp()
                + "&url=http://example.com/page?a=1";
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(plain.getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%040x", new BigInteger(1, sha1)), result.getSignature());
        assertEquals("wxapp", result.getAppId());
        assertEquals(16, result.getNonceStr().length());
    }

    @Test
    void aTicketErrcodeThrows() {
        replies.put("/cgi-bin/ticket/getticket", "{\"errcode\":40001,\"errmsg\":\"invalid credential\"}");
        assertThrows(IllegalStateException.class, TicketManager::getTicket);
    }

    @Test
    void defaultParamsComeFromWeixinProperties() {
        assertEquals("wxtestapp", new DefaultParamHolder().getAppid());
        assertEquals("testsecret", new DefaultParamHolder().getSecret());
    }
}
