/*
 * Maps the user-info reply: code and msg, two counters kept as strings, and a nested DataBean with
 * the profile. Unlike several other beans here it is not Serializable, so it cannot be put into a
 * Bundle whole. Every field is text, counters and flags included, so a badge count needs
 * Integer.parseInt and a flag needs a string comparison.
 */
package com.example.bean;

/**
 * 用户信息：{"code":200,"countmsg":"3","count":"..","data":{"id","username","nickname","head_logo","mmtoken",
 * "mobile","voice","push","sjstatus","create_time","is_mobile_hidden","rank"}}
 */
public class UserInfoBean {
    private String code;
    private String msg;
    /** 未读消息数 */
    private String countmsg;
    /** 首页m_main_zs显示的数 */
    private String count;
    /**
     * Null until setData runs, so a chain such as getData().getId() throws NullPointerException
     * when it was never set.
     */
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

    /**
     * Returns the text as sent, e.g. "3". Integer.parseInt("3") gives 3 for a badge, while null or
     * "" throws NumberFormatException.
     */
    public String getCountmsg() {
        return countmsg;
    }

    public void setCountmsg(String countmsg) {
        this.countmsg = countmsg;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Profile part of the reply. All twelve fields are strings with plain getters and setters.
     */
    public static class DataBean {
        private String id;
        private String username;
        private String nickname;
        private String head_logo;
        private String mmtoken;
        private String mobile;
        /**
         * voice and push are stored as text, so any on/off state needs a string comparison rather
         * than a boolean field.
         */
        private String voice;
        private String push;
        /** 商家认证状态，"1"为已认证 */
        private String sjstatus;
        /**
         * Kept as the raw string from the reply; no date parsing happens in this bean.
         */
        private String create_time;
        private String is_mobile_hidden;
        private String rank;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead_logo() {
            return head_logo;
        }

        public void setHead_logo(String head_logo) {
            this.head_logo = head_logo;
        }

        public String getMmtoken() {
            return mmtoken;
        }

        public void setMmtoken(String mmtoken) {
            this.mmtoken = mmtoken;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getVoice() {
            return voice;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        public String getPush() {
            return push;
        }

        public void setPush(String push) {
            this.push = push;
        }

        /**
         * Comparing with "1".equals(getSjstatus()) treats a null status as not verified instead of
         * throwing.
         */
        public String getSjstatus() {
            return sjstatus;
        }

        public void setSjstatus(String sjstatus) {
            this.sjstatus = sjstatus;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getIs_mobile_hidden() {
            return is_mobile_hidden;
        }

        public void setIs_mobile_hidden(String is_mobile_hidden) {
            this.is_mobile_hidden = is_mobile_hidden;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }
    }
}
