package com.fenletra.weixin.model.payment.resp;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 关闭订单返回结果
 */
@XmlRootElement(name = "xml")
public class CloseOrderResp extends BaseResp {
}
