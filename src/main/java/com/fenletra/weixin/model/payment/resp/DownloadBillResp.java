/*
 * Bill reply holding either the bill text in data or the parsed failure fields.
 */
package com.fenletra.weixin.model.payment.resp;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 下载对账单返回结果
 */
@XmlRootElement(name = "xml")
public class DownloadBillResp extends BaseResp {
    /**
     * 对账单文本，失败时为null
     */
    private String data;

    public DownloadBillResp() {
    }

    /**
     * Builds a reply not parsed from XML, such as SUCCESS with the bill text.
     */
    public DownloadBillResp(String returnCode, String returnMsg, String data) {
        super(returnCode, returnMsg);
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
