/*
 * Common reply fields that every payment response class extends: return_code and return_msg report
 * the call, while result_code and the err fields give the business outcome. Field access lets JAXB
 * fill the private fields without setters.
 */
package com.fenletra.weixin.model.payment.resp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * 返回结果的公共字段
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class BaseResp {
    /**
     * 返回状态码，SUCCESS或FAIL
     */
    @XmlElement(name = "return_code")
    private String returnCode;
    /**
     * 返回信息
     */
    @XmlElement(name = "return_msg")
    private String returnMsg;
    /**
     * 业务结果，SUCCESS或FAIL
     */
    @XmlElement(name = "result_code")
    private String resultCode;
    /**
     * 错误代码
     */
    @XmlElement(name = "err_code")
    private String errCode;
    /**
     * 错误代码描述
     */
    @XmlElement(name = "err_code_des")
    private String errCodeDes;

    /**
     * No-argument constructor that JAXB needs to create subclasses.
     */
    protected BaseResp() {
    }

    /**
     * For replies built in code rather than parsed; the result and error fields stay null.
     */
    protected BaseResp(String returnCode, String returnMsg) {
        this.returnCode = returnCode;
        this.returnMsg = returnMsg;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrCodeDes() {
        return errCodeDes;
    }
}
