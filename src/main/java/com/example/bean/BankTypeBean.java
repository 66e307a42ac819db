/*
 * Holds a status pair and a list of bank-type rows, each row giving an id and a display name, with
 * both classes implementing Serializable.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Bank types a card can be added under.
 */
public class BankTypeBean implements Serializable {
    private String code;
    private String msg;
    /**
     * Null until setData runs; the list is returned as stored.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * id is text, so lookups compare Strings: a numeric 3 must be matched as "3".
         */
        private String id;
        private String bankname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBankname() {
            return bankname;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }
    }
}
