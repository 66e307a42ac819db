/*
 * Holds one page of friend rows plus a total count and a paging flag. Only the ListBean rows
 * implement Serializable, so a single friend can go through Java serialization while the page
 * object cannot. All accessors store and return values unchanged.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of linked or recommended friends; zongshu is the total count.
 */
public class MyFriendBean {
    /**
     * zongshu is text, so parse it before arithmetic; it is set separately from the list, and
     * nothing here ties it to the list's size.
     */
    private String zongshu;
    /**
     * Primitive boolean: false unless set, never null.
     */
    private boolean has_more;
    /**
     * Null until setList runs; getList returns that list itself.
     */
    private List<ListBean> list;

    public String getZongshu() {
        return zongshu;
    }

    public void setZongshu(String zongshu) {
        this.zongshu = zongshu;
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

    /**
     * A friend; is_mobile_hidden "0" means the mobile number is hidden.
     */
    public static class ListBean implements Serializable {
        private String uid;
        private String username;
        private String nickname;
        private String head_logo;
        private String create_time;
        private String remarks;
        /**
         * mobile is stored whatever is_mobile_hidden says; hiding it on screen is left to the
         * caller.
         */
        private String mobile;
        /**
         * A text flag compared as a String, e.g. "0"; any other value is kept as is.
         */
        private String is_mobile_hidden;
        /**
         * rank is raw text; parse it before sorting if numeric order matters.
         */
        private String rank;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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
