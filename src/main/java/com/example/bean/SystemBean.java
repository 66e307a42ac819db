/*
 * Holds one page of messages: the status code and msg, the paging flag and the message rows in
 * data. Each row keeps its text and time as raw strings, so parsing and formatting happen wherever
 * it is shown.
 */
package com.example.bean;

import java.util.List;

/**
 * One page of system messages (apitalkTo). has_more tells whether another page follows.
 */
public class SystemBean {

    private String code;
    private String msg;
    /**
     * Primitive, so it stays false when never set, which reads as no further page.
     */
    private boolean has_more;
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

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        /**
         * Typed message text, split by Util.mMessageType.
         */
        private String content;
        /**
         * Unix time in seconds, as text.
         */
        private String w_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Returns the seconds exactly as sent. A java.util.Date needs the parsed value times 1000,
         * e.g. "60" gives new Date(60000L).
         */
        public String getW_time() {
            return w_time;
        }

        public void setW_time(String w_time) {
            this.w_time = w_time;
        }
    }
}
