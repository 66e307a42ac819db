/*
 * Holds the agent dashboard answer: the agent's own figures as text plus a list of order rows for
 * the region. Both the outer type and ListBean implement Serializable, so the whole object can go
 * through Java serialization when the stored list's class is serializable. All accessors simply
 * store and return values without conversion.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Agent dashboard after login: agent id, region, user count, earnings (total, last month, this month) and the region's orders.
 */
public class AmainBean implements Serializable {
    private String id;
    private String address;
    /**
     * couuser is kept as text rather than an int, so a missing value stays null instead of 0.
     */
    private String couuser;
    /**
     * zongsy, shangyue and dangyue are Strings, so they must be parsed before any arithmetic;
     * parsing null or non-numeric text throws.
     */
    private String zongsy;
    private String shangyue;
    private String dangyue;
    /**
     * Null until setList runs; getList returns that same list, so sorting or filtering it changes
     * the bean.
     */
    private List<ListBean> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCouuser() {
        return couuser;
    }

    public void setCouuser(String couuser) {
        this.couuser = couuser;
    }

    public String getZongsy() {
        return zongsy;
    }

    public void setZongsy(String zongsy) {
        this.zongsy = zongsy;
    }

    public String getShangyue() {
        return shangyue;
    }

    public void setShangyue(String shangyue) {
        this.shangyue = shangyue;
    }

    public String getDangyue() {
        return dangyue;
    }

    public void setDangyue(String dangyue) {
        this.dangyue = dangyue;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String userid;
        private String order_no;
        /**
         * price_total is text; format or parse it at the point of use.
         */
        private String price_total;
        private String w_time;
        private String nickname;
        /**
         * Each row carries both userid and s_userid as separate fields, and nothing here relates
         * one to the other.
         */
        private String s_userid;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getPrice_total() {
            return price_total;
        }

        public void setPrice_total(String price_total) {
            this.price_total = price_total;
        }

        public String getW_time() {
            return w_time;
        }

        public void setW_time(String w_time) {
            this.w_time = w_time;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getS_userid() {
            return s_userid;
        }

        public void setS_userid(String s_userid) {
            this.s_userid = s_userid;
        }
    }
}
