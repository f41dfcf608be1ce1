/*
 * Starts one JDK HttpServer per test class on a free local port and points weixin.host at it. The
 * handler counts every call, records each path's request body, or its query string when the body
 * is empty, and replies 200 with the text set in replies for that path. reset clears all three
 * before every test, and JUnit runs it before a subclass's @BeforeEach, so replies set there
 * survive.
 */
package com.fenletra.weixin;

import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * An in-test HTTP server that weixin.host points at: it records what arrived on each path (the
 * query or the body) and answers with the reply set for that path.
 */
abstract class ServerTest {
    static HttpServer server;
    static final Map<String, String> replies = new HashMap<>();
    static final Map<String, String> arrived = new HashMap<>();
    static int calls;

    @BeforeAll
    static void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            calls++;
            String path = exchange.getRequestURI().getPath();
            // The \A delimiter makes the whole body a single token, and an empty body gives no
            // token at all.
            Scanner in = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
            arrived.put(path, in.hasNext() ? in.next() : exchange.getRequestURI().getQuery());
            byte[] reply = replies.getOrDefault(path, "").getBytes(StandardCharsets.UTF_8);
            // An empty reply sends length -1, which HttpServer takes as a response with no body.
            exchange.sendResponseHeaders(200, reply.length == 0 ? -1 : reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty("weixin.host", "http://localhost:" + server.getAddress().getPort());
    }

    @AfterAll
    static void stop() {
        server.stop(0);
        System.clearProperty("weixin.host");
    }

    @BeforeEach
    void reset() {
        replies.clear();
        arrived.clear();
        calls = 0;
    }
}
