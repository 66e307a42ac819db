/*
 * Holds the status pair and the new order's number, all as plain Strings with getters and setters,
 * and implements Serializable.
 */
package com.example.bean;

import java.io.Serializable;

/**
 * A quick-pay order just created.
 */
public class CheckOutBean implements Serializable {
    private String code;
    private String msg;
    /**
     * order_no stays null until setOrder_no runs, so callers should check it before use.
     */
    private String order_no;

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

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
