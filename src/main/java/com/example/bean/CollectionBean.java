/*
 * Holds one page of collection records with header totals and a has_more flag for paging, all
 * behind plain getters and setters. Both the outer type and ListBean implement Serializable.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Collection records page with totals for all time, this month and last month.
 */
public class CollectionBean implements Serializable {
    private String code;
    private String msg;
    /**
     * total, dangyue and shangyue are Strings, so they must be parsed before arithmetic; null or
     * non-numeric text makes parsing throw.
     */
    private String total;
    private String dangyue;
    private String shangyue;
    /**
     * A primitive boolean, so it reads false unless setHas_more(true) is called; unlike the String
     * fields it can never be null.
     */
    private boolean has_more;
    /**
     * Null until setList runs; getList returns that same list, so appending a further page to it
     * changes this bean.
     */
    private List<ListBean> list;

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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDangyue() {
        return dangyue;
    }

    public void setDangyue(String dangyue) {
        this.dangyue = dangyue;
    }

    public String getShangyue() {
        return shangyue;
    }

    public void setShangyue(String shangyue) {
        this.shangyue = shangyue;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String nickname;
        private String username;
        private String w_time;
        /**
         * Each row's pt_zhekou is text and is not summed into total here; the header totals come
         * only from their own setters.
         */
        private String pt_zhekou;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getW_time() {
            return w_time;
        }

        public void setW_time(String w_time) {
            this.w_time = w_time;
        }

        public String getPt_zhekou() {
            return pt_zhekou;
        }

        public void setPt_zhekou(String pt_zhekou) {
            this.pt_zhekou = pt_zhekou;
        }
    }
}
