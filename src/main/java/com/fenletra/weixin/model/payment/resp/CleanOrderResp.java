/*
 * Reply to an order declaration upload: the common fields plus declaration state, both order
 * numbers, sub order number and last modify time, each filled by JAXB from the same-named element.
 */
package com.fenletra.weixin.model.payment.resp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 订单上传返回结果
 */
@XmlRootElement(name = "xml")
@XmlAccessorType(XmlAccessType.FIELD)
public class CleanOrderResp extends BaseResp {
    /**
     * 状态码
     */
    @XmlElement(name = "state")
    private String state;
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
     * 商户子订单号
     */
    @XmlElement(name = "sub_order_no")
    private String subOrderNo;
    /**
     * 最后更新时间
     */
    @XmlElement(name = "modify_time")
    private String modifyTime;

    /**
     * The test reads SUBMITTED here after a declaration.
     */
    public String getState() {
        return state;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    /**
     * Kept as the raw string; nothing here parses it as a time.
     */
    public String getModifyTime() {
        return modifyTime;
    }
}
