/*
 * Refund reply: the common fields plus both order numbers, both refund numbers and the refunded
 * amount, filled by JAXB from the same-named elements.
 */
package com.fenletra.weixin.model.payment.resp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 退款返回结果
 */
@XmlRootElement(name = "xml")
@XmlAccessorType(XmlAccessType.FIELD)
public class RefundResp extends BaseResp {
    /**
     * 微信订单号
     */
    @XmlElement(name = "transaction_id")
    private String transactionId;
    /**
     * 商户订单号
     */
    @XmlElement(name = "out_trade_no")
    private String outTradeNo;
    /**
     * 商户退款单号
     */
    @XmlElement(name = "out_refund_no")
    private String outRefundNo;
    /**
     * 微信退款单号
     */
    @XmlElement(name = "refund_id")
    private String refundId;
    /**
     * 退款金额
     */
    @XmlElement(name = "refund_fee")
    private int refundFee;

    public String getTransactionId() {
        return transactionId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getOutRefundNo() {
        return outRefundNo;
    }

    /**
     * A string even when the reply value is numeric; 501 comes back as "501".
     */
    public String getRefundId() {
        return refundId;
    }

    /**
     * An int, so a missing refund_fee reads as 0; a reply with refund_fee 50 yields 50.
     */
    public int getRefundFee() {
        return refundFee;
    }
}
