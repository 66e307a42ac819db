/*
 * Holds the status pair and the token, all as Strings set and returned unchanged.
 */
package com.example.bean;

/**
 * 登录/注册返回：{"code":200,"msg":"..","mmtoken":".."}
 */
public class LoginBean {
    /**
     * Stored as a String, so checks on it compare text rather than numbers.
     */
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
