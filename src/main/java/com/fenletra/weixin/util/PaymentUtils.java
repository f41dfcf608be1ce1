/*
 * Payment helpers: random nonces from a 62-character alphabet, request signing by reflection over
 * JAXB-annotated fields, and the hex digest used both for that sign and for JS-SDK signatures.
 */
package com.fenletra.weixin.util;

import javax.xml.bind.annotation.XmlElement;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

/**
 * 支付工具类
 */
public class PaymentUtils {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 生成随机字符串
     * @param len 长度
     */
    public static String generateNonceStr(int len) {
        // A len of 0 gives an empty string; a negative len throws.
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * 计算签名：除sign外的非空字段按XML元素名排序，拼成a=1&amp;b=2&amp;key=KEY，取MD5大写十六进制
     */
    public static String calculateSign(Object req, String key) {
        // TreeMap sorts by element name, not field order; device_info sorts before mch_id.
        Map<String, String> params = new TreeMap<>();
        try {
            // Only fields declared on the request's own class are read; inherited ones are not.
            for (Field field : req.getClass().getDeclaredFields()) {
                XmlElement element = field.getAnnotation(XmlElement.class);
                field.setAccessible(true);
                Object value = field.get(req);
                // Skips unannotated fields, sign, nulls and empty strings; a numeric 0 is kept as
                // "0".
                if (element != null && !"sign".equals(element.name()) && value != null && !"".equals(value.toString())) {
                    params.put(element.name(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            sb.append(param.getKey()).append('=').append(param.getValue()).append('&');
        }
        // For example, appid=a and body=b hash the text appid=a&body=b&key= plus the key, then the
        // hex is uppercased.
        return hex("MD5", sb.append("key=").append(key).toString()).toUpperCase();
    }

    /**
     * 摘要的小写十六进制
     * @param algorithm MD5、SHA-1等
     */
    public static String hex(String algorithm, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Each byte, negative ones too, gives two lowercase digits, so MD5 yields 32
                // characters and SHA-1 yields 40.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
