/*
 * Carries just the code and msg strings of that reply, each stored and returned by a plain setter
 * and getter with no checks or conversion.
 */
package com.example.bean;

import java.io.Serializable;

/**
 * Reply to a balance or dividend payment.
 */
public class PayFinishBean implements Serializable {
    private String code;
    private String msg;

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
}
