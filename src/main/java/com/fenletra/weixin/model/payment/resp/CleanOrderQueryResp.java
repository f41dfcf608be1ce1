/*
 * Reply to a declaration query: the common fields plus transaction id, record count, and only the
 * first record's sub order number and state, mapped from the _0-suffixed elements.
 */
package com.fenletra.weixin.model.payment.resp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 订单上传信息查询返回结果
 */
@XmlRootElement(name = "xml")
@XmlAccessorType(XmlAccessType.FIELD)
public class CleanOrderQueryResp extends BaseResp {
    /**
     * 微信订单号
     */
    @XmlElement(name = "transaction_id")
    private String transactionId;
    /**
     * 笔数
     */
    @XmlElement(name = "count")
    private int count;
    /**
     * 第一笔记录的商户子订单号
     */
    @XmlElement(name = "sub_order_no_0")
    private String subOrderNo;
    /**
     * 第一笔记录的状态码
     */
    @XmlElement(name = "state_0")
    private String state;

    public String getTransactionId() {
        return transactionId;
    }

    public int getCount() {
        // An int, so a reply without count reads as 0.
        return count;
    }

    /**
     * Later records, _1 and up, are not mapped.
     */
    public String getSubOrderNo() {
        return subOrderNo;
    }

    public String getState() {
        return state;
    }
}
