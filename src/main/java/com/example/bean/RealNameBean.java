/*
 * Maps the verification reply: code and msg at the top, imgpath as the shared picture prefix, and
 * data holding the applicant's details. Every field is a String, the state code included, so
 * callers compare text such as "2003".equals(getCode()) rather than numbers. Nothing is checked or
 * converted on the way in, and data stays null until setData is called.
 */
package com.example.bean;

import java.io.Serializable;

/**
 * Real-name verification state (apiapproveinfo). code is the state: 2001 not applied, 2002 under
 * review, 2003 verified, 2004 rejected. Passed between screens as an intent extra, so it and its
 * data are Serializable.
 */
public class RealNameBean implements Serializable {

    private String code;
    private String msg;
    /**
     * Shared prefix for both names in data.img_arr. With img_arr "f.jpg,b.jpg", the front picture
     * is found under imgpath as "f.jpg" and the back as "b.jpg".
     */
    private String imgpath;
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

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable as well, because serializing the outer bean also writes this nested object and
     * would throw NotSerializableException otherwise. Its fields are all String, which needs
     * nothing more.
     */
    public static class DataBean implements Serializable {
        private String truename;
        private String mobile;
        private String card_id;
        private String memo;
        /**
         * "1" shown, "0" hidden.
         */
        private String is_mobile_hidden;
        /**
         * Front and back image file names, comma-joined, relative to imgpath.
         */
        private String img_arr;

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCard_id() {
            return card_id;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getIs_mobile_hidden() {
            return is_mobile_hidden;
        }

        public void setIs_mobile_hidden(String is_mobile_hidden) {
            this.is_mobile_hidden = is_mobile_hidden;
        }

        public String getImg_arr() {
            return img_arr;
        }

        public void setImg_arr(String img_arr) {
            this.img_arr = img_arr;
        }
    }
}
