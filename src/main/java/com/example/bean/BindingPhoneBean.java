package com.example.bean;

/**
 * Answer of the bound-phone lookup (apimobile): the phone number bound to the account.
 */
public class BindingPhoneBean {

    private String code;
    private String msg;
    private String mobile;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
