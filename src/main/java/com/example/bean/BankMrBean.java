/*
 * Holds one withdrawal-setup answer in flat String fields with plain getters and setters, and
 * implements Serializable so it can be written with Java serialization.
 */
package com.example.bean;

import java.io.Serializable;

/**
 * The default bank card and the balance for a bank withdrawal.
 */
public class BankMrBean implements Serializable {
    private String code;
    private String msg;
    /**
     * money is text, so the balance must be parsed before comparing it with a requested amount;
     * null or non-numeric text fails parsing.
     */
    private String money;
    private String bankname;
    private String truename;
    /**
     * The card fields sit directly on this object rather than in a nested row, so one answer
     * describes at most one card.
     */
    private String bankcard;
    private String bankaddress;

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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getBankaddress() {
        return bankaddress;
    }

    public void setBankaddress(String bankaddress) {
        this.bankaddress = bankaddress;
    }
}
