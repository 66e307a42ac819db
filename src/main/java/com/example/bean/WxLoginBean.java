/*
 * Holds the three reply strings with plain accessors. code is text, so the bound check is
 * "200".equals(getCode()), and mmtoken stays null whenever it was not set.
 */
package com.example.bean;

/**
 * 微信号是否已绑定账号：code为"200"时已绑定，带mmtoken
 */
public class WxLoginBean {
    private String code;
    private String msg;
    private String mmtoken;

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

    public String getMmtoken() {
        return mmtoken;
    }

    public void setMmtoken(String mmtoken) {
        this.mmtoken = mmtoken;
    }
}
