/*
 * Sends an HTTP request and returns the whole reply body as UTF-8 text: get sends no body, post
 * sends an XML body, and postSSL sends the same body while presenting a client certificate. All
 * three go through send, which applies the weixin.host rewrite, writes any body and reads the
 * reply in one piece.
 */
package com.fenletra.weixin.util;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Scanner;

/**
 * HTTP工具类，请求和响应均为UTF-8。
 * When the system property weixin.host is set (e.g. http://localhost:8080), it replaces the scheme
 * and host of every URL.
 */
public class HttpUtils {

    public static String get(String url) {
        return send(url, null, null);
    }

    public static String post(String url, String xml) {
        return send(url, xml, null);
    }

    /**
     * 使用商户证书发送请求，证书为PKCS12格式，密码为商户号
     */
    public static String postSSL(String url, String xml, InputStream certStream, String mchid) {
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            // The merchant id is both the store password and the key password; a wrong id fails
            // here and surfaces as IllegalStateException.
            keyStore.load(certStream, mchid.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, mchid.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            // certStream is read but not closed here; the caller keeps it.
            return send(url, xml, context.getSocketFactory());
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException("商户证书加载失败", e);
        }
    }

    private static String send(String url, String body, SSLSocketFactory socketFactory) {
        String host = System.getProperty("weixin.host");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(
                    host == null ? url : url.replaceFirst("^\\w+://[^/]+", host)).openConnection();
            // After a rewrite to plain http the certificate is not applied.
            if (socketFactory != null && conn instanceof HttpsURLConnection) {
                ((HttpsURLConnection) conn).setSSLSocketFactory(socketFactory);
            }
            if (body != null) {
                // Enabling output makes the connection send a POST.
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (Scanner in = new Scanner(conn.getInputStream(), "UTF-8")) {
                // Reads from the start of input as one token; an empty reply gives an empty
                // string.
                return in.useDelimiter("\\A").hasNext() ? in.next() : "";
            }
        } catch (IOException e) {
            // Error statuses end here too; the message is the URL before any rewrite.
            throw new UncheckedIOException(url, e);
        }
    }
}
