/*
 * Holds a parsed account-records answer: status fields, header totals and the row list, each
 * behind a plain getter and setter pair with no checks or conversion. Both the outer type and the
 * nested row type implement Serializable, so a whole answer can be written with Java serialization
 * as long as the stored list's own class is serializable too.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Account / share-income records page with its header totals.
 */
public class AccountDetailBean implements Serializable {
    /**
     * code and msg are kept as text exactly as set, and nothing here interprets them.
     */
    private String code;
    private String msg;
    /**
     * Totals are Strings, so any sum or comparison needs parsing first, and parsing null or
     * non-numeric text would throw.
     */
    private String total_in;
    private String total_out;
    private String zongfx;
    /**
     * Stays null until setData is called; the getter returns the stored list itself, so edits
     * through it change this bean.
     */
    private List<DataBean> data;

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

    public String getTotal_in() {
        return total_in;
    }

    public void setTotal_in(String total_in) {
        this.total_in = total_in;
    }

    public String getTotal_out() {
        return total_out;
    }

    public void setTotal_out(String total_out) {
        this.total_out = total_out;
    }

    public String getZongfx() {
        return zongfx;
    }

    public void setZongfx(String zongfx) {
        this.zongfx = zongfx;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String remark;
        private String number;
        private String w_time;
        private String othe_remark;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getW_time() {
            return w_time;
        }

        public void setW_time(String w_time) {
            this.w_time = w_time;
        }

        public String getOthe_remark() {
            return othe_remark;
        }

        public void setOthe_remark(String othe_remark) {
            this.othe_remark = othe_remark;
        }
    }
}
