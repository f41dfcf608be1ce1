/*
 * Reply to placing an order: trade type, prepay id and code URL on top of the common fields.
 */
package com.fenletra.weixin.model.payment.resp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 统一下单返回结果
 */
@XmlRootElement(name = "xml")
@XmlAccessorType(XmlAccessType.FIELD)
public class UnifiedOrderResp extends BaseResp {
    /**
     * 交易类型
     */
    @XmlElement(name = "trade_type")
    private String tradeType;
    /**
     * 预支付交易会话标识
     */
    @XmlElement(name = "prepay_id")
    private String prepayId;
    /**
     * 二维码链接
     */
    @XmlElement(name = "code_url")
    private String codeUrl;

    public String getTradeType() {
        return tradeType;
    }

    /**
     * Null when the reply lacks prepay_id; Example treats that as failure.
     */
    public String getPrepayId() {
        return prepayId;
    }

    /**
     * Present in the test reply for a NATIVE order.
     */
    public String getCodeUrl() {
        return codeUrl;
    }
}
