/*
 * Holds one answer in three String fields with plain getters and setters, implements Serializable,
 * and leaves truename null until setTruename runs.
 */
package com.example.bean;

import java.io.Serializable;

/**
 * The real name a new bank card is held under.
 */
public class BankNameBean implements Serializable {
    private String code;
    private String msg;
    private String truename;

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

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }
}
