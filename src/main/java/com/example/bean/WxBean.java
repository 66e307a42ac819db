/*
 * Holds one order's pay reply: code and msg, then the seven values a WeChat pay request takes, all
 * as strings. They are stored exactly as received. Nothing here checks or recomputes sign, so the
 * values it covers must be passed on unchanged.
 */
package com.example.bean;

import java.io.Serializable;

/**
 * WeChat app-pay parameters of an order (the fields of a WeChat PayReq).
 */
public class WxBean implements Serializable {
    private String code;
    private String msg;
    private String appid;
    private String partnerid;
    private String prepayid;
    /** The JSON key is "package" (a Java keyword), read and written through getPackage/setPackage. */
    private String packageValue;
    private String noncestr;
    /**
     * Kept as a string, which is also the form the pay request field takes, so it is passed on
     * without conversion.
     */
    private String timestamp;
    private String sign;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackage() {
        return packageValue;
    }

    /**
     * Stores into packageValue. There is no setPackageValue or getPackageValue, so through
     * accessors this field is only reachable under the name package.
     */
    public void setPackage(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
