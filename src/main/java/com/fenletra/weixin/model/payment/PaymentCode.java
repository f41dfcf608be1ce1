/*
 * String constants for the success and failure return codes in payment replies.
 */
package com.fenletra.weixin.model.payment;

/**
 * 报文中返回码的公共字段
 */
public class PaymentCode {
    public final static String SUCCESS_CODE = "SUCCESS";
    public final static String FAIL_CODE = "FAIL";
}
