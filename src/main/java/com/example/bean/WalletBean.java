/*
 * Maps the wallet reply: code and msg with a nested DataBean holding the two amounts. Both levels
 * are Serializable, so the whole reply can be put into a Bundle.
 */
package com.example.bean;

import java.io.Serializable;

/**
 * Wallet reply: data.money is the balance, data.coupon_money the share income.
 */
public class WalletBean implements Serializable {
    private String code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Amounts are text, e.g. "12.50". new BigDecimal("12.50") keeps the exact cents, which
         * Double.parseDouble may not.
         */
        private String money;
        private String coupon_money;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(String coupon_money) {
            this.coupon_money = coupon_money;
        }
    }
}
