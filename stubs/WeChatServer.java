// A stand-in for WeChat's API servers (api.weixin.qq.com and api.mch.weixin.qq.com) on this machine,
// for trying the library where those servers can't be reached. Plain HTTP, so it sees no client
// certificate. It holds tokens and orders in memory and computes every reply from the request.
// It answers unpaid: an order is paid only by POST /stub/pay with out_trade_no=..., standing in for the payer.
// Run: java stubs/WeChatServer.java PORT APPID SECRET MCH_ID KEY
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.w3c.dom.Node;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

public class WeChatServer {
    static String appid, secret, mchId, key;
    /**
     * Tokens issued here stay valid while the process runs, whereas WeChat's access tokens expire
     * after the expires_in seconds the reply states.
     */
    static final Set<String> tokens = new HashSet<>();
    static final Map<String, Map<String, String>> orders = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        appid = args[1];
        secret = args[2];
        mchId = args[3];
        key = args[4];
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", WeChatServer::handle);
        server.start();
        System.out.println("WeChat stand-in listening on http://localhost:" + args[0]);
    }

    static int num(Map<String, String> fields, String name) {
        return Integer.parseInt(fields.getOrDefault(name, "0"));
    }

    static String id() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static void handle(HttpExchange exchange) {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            String reply = switch (path) {
                // Only appid and secret are checked and grant_type is ignored, while WeChat's
                // token API rejects a missing or wrong grant_type.
                case "/cgi-bin/token" -> !appid.equals(query.get("appid")) || !secret.equals(query.get("secret"))
                        ? "{\"errcode\":40013,\"errmsg\":\"invalid appid or secret\"}"
                        : "{\"access_token\":\"" + issue() + "\",\"expires_in\":7200}";
                case "/cgi-bin/ticket/getticket" -> !tokens.contains(query.get("access_token"))
                        ? "{\"errcode\":40001,\"errmsg\":\"invalid access_token\"}"
                        : "{\"errcode\":0,\"errmsg\":\"ok\",\"ticket\":\"" + id() + "\",\"expires_in\":7200}";
                case "/stub/pay" -> pay(form(body).get("out_trade_no"));
                default -> payment(path, parse(body));
            };
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
    }

    static String issue() {
        String token = id();
        tokens.add(token);
        return token;
    }

    static Map<String, String> form(String text) {
        Map<String, String> params = new HashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    static String pay(String outTradeNo) {
        Map<String, String> order = orders.get(outTradeNo);
        if (order == null || !"NOTPAY".equals(order.get("trade_state"))) {
            return "no unpaid order " + outTradeNo;
        }
        order.put("trade_state", "SUCCESS");
        order.put("transaction_id", id());
        order.put("time_end", now());
        return "paid " + outTradeNo;
    }

    static Map<String, String> parse(String xml) throws Exception {
        Map<String, String> fields = new TreeMap<>();
        Node root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                fields.put(n.getNodeName(), n.getTextContent());
            }
        }
        return fields;
    }

    /** WeChat Pay's MD5 sign of the sorted, non-empty fields but sign, with the merchant key. */
    static String sign(Map<String, String> fields) throws Exception {
        StringBuilder plain = new StringBuilder();
        fields.forEach((k, v) -> plain.append(k.equals("sign") || v.isEmpty() ? "" : k + "=" + v + "&"));
        // Always MD5: a sign_type field is signed like any other field and never switches to
        // HMAC-SHA256, which WeChat Pay uses when sign_type asks for it.
        byte[] md5 = MessageDigest.getInstance("MD5").digest((plain + "key=" + key).getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, md5));
    }

    static String xml(Map<String, String> fields) {
        StringBuilder xml = new StringBuilder("<xml>");
        fields.forEach((k, v) -> xml.append('<').append(k).append("><![CDATA[").append(v).append("]]></").append(k).append('>'));
        return xml.append("</xml>").toString();
    }

    static String fail(String msg) {
        return xml(Map.of("return_code", "FAIL", "return_msg", msg));
    }

    /** A reply whose result_code is FAIL with errCode, or SUCCESS with the order's numbers when errCode is null. */
    static Map<String, String> result(String errCode, Map<String, String> order) {
        // Replies carry no appid, mch_id, nonce_str or sign, unlike WeChat Pay's replies, which
        // are signed with the same scheme as requests.
        Map<String, String> r = new LinkedHashMap<>(Map.of("return_code", "SUCCESS", "return_msg", "OK"));
        r.put("result_code", errCode == null ? "SUCCESS" : "FAIL");
        if (errCode != null) {
            r.put("err_code", errCode);
        } else if (order != null && order.containsKey("transaction_id")) {
            r.put("transaction_id", order.get("transaction_id"));
            r.put("out_trade_no", order.get("out_trade_no"));
        }
        return r;
    }

    static String payment(String path, Map<String, String> req) throws Exception {
        if (!appid.equals(req.get("appid")) || !mchId.equals(req.get("mch_id"))) {
            return fail(appid.equals(req.get("appid")) ? "mch_id不存在" : "appid不存在");
        }
        if (!sign(req).equals(req.get("sign"))) {
            return fail("签名错误");
        }
        Map<String, String> order = null;
        for (Map<String, String> o : orders.values()) {
            if (o.get("out_trade_no").equals(req.get("out_trade_no"))
                    || req.get("transaction_id") != null && req.get("transaction_id").equals(o.get("transaction_id"))) {
                order = o;
            }
        }
        String unpaid = order == null ? "ORDERNOTEXIST" : order.containsKey("transaction_id") ? null : "TRADE_STATE_ERROR";
        Map<String, String> r = result(null, order);
        switch (path) {
            case "/pay/unifiedorder":
                if (order != null) {
                    return xml(result("OUT_TRADE_NO_USED", null));
                }
                order = new HashMap<>(Map.of("trade_state", "NOTPAY"));
                for (String k : List.of("out_trade_no", "total_fee", "body")) {
                    order.put(k, req.getOrDefault(k, ""));
                }
                orders.put(req.get("out_trade_no"), order);
                r.put("trade_type", req.get("trade_type"));
                r.put("prepay_id", "wx" + id());
                if ("NATIVE".equals(req.get("trade_type"))) {
                    r.put("code_url", "weixin://wxpay/bizpayurl?pr=" + id().substring(0, 7));
                }
                return xml(r);
            case "/pay/closeorder":
                if (order == null || unpaid == null) {
                    return xml(result(order == null ? "ORDERNOTEXIST" : "ORDERPAID", null));
                }
                order.put("trade_state", "CLOSED");
                return xml(r);
            case "/pay/downloadbill":
                StringBuilder bill = new StringBuilder("交易时间,微信订单号,商户订单号,总金额,商品名称\n");
                for (Map<String, String> o : orders.values()) {
                    if (o.getOrDefault("time_end", "").startsWith(req.getOrDefault("bill_date", "-"))) {
                        bill.append(String.join(",", o.get("time_end"), o.get("transaction_id"), o.get("out_trade_no"),
                                o.get("total_fee"), o.get("body"))).append('\n');
                    }
                }
                return bill.indexOf("\n") == bill.length() - 1 ? fail("No Bill Exist") : bill.toString();
            case "/secapi/pay/refund": {
                int fee = num(req, "refund_fee");
                if (unpaid != null || fee <= 0 || num(order, "refunded") + fee > num(order, "total_fee")) {
                    return xml(result(unpaid != null ? unpaid : "INVALID_REQUEST", null));
                }
                int n = num(order, "refund_count");
                String[] refund = {"out_refund_no", req.get("out_refund_no"), "refund_id", id(), "refund_fee", "" + fee};
                for (int i = 0; i < refund.length; i += 2) {
                    r.put(refund[i], refund[i + 1]);
                    order.put(refund[i] + "_" + n, refund[i + 1]);
                }
                // Each refund is marked SUCCESS at once, whereas WeChat Pay may report a refund as
                // PROCESSING before it settles.
                order.put("refund_status_" + n, "SUCCESS");
                order.put("refund_count", "" + (n + 1));
                order.put("refunded", "" + (num(order, "refunded") + fee));
                return xml(r);
            }
            case "/pay/refundquery":
                return records(order, r, "refund_count", "out_refund_no_", "refund_id_", "refund_fee_", "refund_status_");
            case "/cgi-bin/mch/customs/customdeclareorder": {
                if (unpaid != null) {
                    return xml(result(unpaid, null));
                }
                int n = num(order, "count");
                order.put("sub_order_no_" + n, req.getOrDefault("sub_order_no", ""));
                order.put("state_" + n, "SUBMITTED");
                order.put("count", "" + (n + 1));
                r.put("state", "SUBMITTED");
                r.put("sub_order_no", req.getOrDefault("sub_order_no", ""));
                r.put("modify_time", now());
                return xml(r);
            }
            case "/cgi-bin/mch/customs/customdeclarequery":
                return records(order, r, "count", "sub_order_no_", "state_");
            default:
                return fail("no such API: " + path);
        }
    }

    /** The order's numbered records (refunds or declarations): their count, then each field under its _$n name. */
    static String records(Map<String, String> order, Map<String, String> r, String count, String... prefixes) {
        if (order == null || !order.containsKey(count)) {
            return xml(result(order == null ? "ORDERNOTEXIST" : "NOTFOUND", null));
        }
        r.put(count, order.get(count));
        for (int n = 0; n < num(order, count); n++) {
            for (String prefix : prefixes) {
                r.put(prefix + n, order.get(prefix + n));
            }
        }
        return xml(r);
    }
}
