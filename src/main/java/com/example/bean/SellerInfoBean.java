/*
 * Serializable holder for a response with code, msg and imgpath strings plus one ListBean record,
 * whose String fields repeat those of RealSellerBean.DataBean and add gupiaozengsongruwei,
 * gupiaoruweishijian and recommend. Each field has a plain getter and setter with no parsing,
 * validation or defaults, so every value starts as null and callers convert text themselves.
 * Because the outer class and ListBean both implement Serializable, the whole object can go
 * through Java serialization, for example as an Intent extra.
 */
package com.example.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the computed default changes whenever fields change, so
 * copies serialized before such a change fail to deserialize.
 */
public class SellerInfoBean implements Serializable{

    private String code;
    private String msg;
    private String imgpath;
    /**
     * Holds a single ListBean, not a collection; it is null until setList runs, so reading record
     * fields through getList() on an unset bean throws NullPointerException.
     */
    private ListBean list;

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

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Must stay Serializable, because serializing the outer bean writes this nested record too,
     * and a non-serializable value would raise NotSerializableException.
     */
    public static class ListBean implements Serializable {

        /**
         * All fields are Strings, so numeric-looking values compare as text, e.g.
         * "10".compareTo("9") is negative because '1' sorts before '9'.
         */
        private String id;
        private String username;
        private String w_time;
        private String status;
        private String license_img;
        private String approve_type;
        private String license_area;
        private String license_address;
        private String c_time;
        private String comments;
        private String s_sys_bonus;
        private String seller_img;
        private String memo;
        private String com_no;
        private String com;
        private String mobile;
        private String mobilegd;
        /**
         * lng and lat must be parsed before use, e.g. Double.parseDouble("121.5") gives 121.5;
         * null makes that call throw NullPointerException and blank text NumberFormatException.
         */
        private String lng;
        private String lat;
        private String wm_shuliang;
        private String wm_zhichi;
        private String chewei_zhichi;
        private String danjie_zhichi;
        private String yingyeshijian;
        /**
         * These two fields and recommend are the ones absent from RealSellerBean.DataBean, so a
         * DataBean has no slot for them.
         */
        private String gupiaozengsongruwei;
        private String gupiaoruweishijian;
        private String recommend;
        private String wthin_time;
        private String wthin_money;

        /**
         * Getters hand back the stored reference unchanged and setters overwrite without checks; a
         * null argument simply clears the value.
         */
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

        public String getW_time() {
            return w_time;
        }

        public void setW_time(String w_time) {
            this.w_time = w_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLicense_img() {
            return license_img;
        }

        public void setLicense_img(String license_img) {
            this.license_img = license_img;
        }

        public String getApprove_type() {
            return approve_type;
        }

        public void setApprove_type(String approve_type) {
            this.approve_type = approve_type;
        }

        public String getLicense_area() {
            return license_area;
        }

        public void setLicense_area(String license_area) {
            this.license_area = license_area;
        }

        public String getLicense_address() {
            return license_address;
        }

        public void setLicense_address(String license_address) {
            this.license_address = license_address;
        }

        public String getC_time() {
            return c_time;
        }

        public void setC_time(String c_time) {
            this.c_time = c_time;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public String getS_sys_bonus() {
            return s_sys_bonus;
        }

        public void setS_sys_bonus(String s_sys_bonus) {
            this.s_sys_bonus = s_sys_bonus;
        }

        public String getSeller_img() {
            return seller_img;
        }

        public void setSeller_img(String seller_img) {
            this.seller_img = seller_img;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getCom_no() {
            return com_no;
        }

        public void setCom_no(String com_no) {
            this.com_no = com_no;
        }

        public String getCom() {
            return com;
        }

        public void setCom(String com) {
            this.com = com;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobilegd() {
            return mobilegd;
        }

        public void setMobilegd(String mobilegd) {
            this.mobilegd = mobilegd;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        /**
         * wm_shuliang and the three *_zhichi fields are kept as received text; nothing here
         * interprets them.
         */
        public String getWm_shuliang() {
            return wm_shuliang;
        }

        public void setWm_shuliang(String wm_shuliang) {
            this.wm_shuliang = wm_shuliang;
        }

        public String getWm_zhichi() {
            return wm_zhichi;
        }

        public void setWm_zhichi(String wm_zhichi) {
            this.wm_zhichi = wm_zhichi;
        }

        public String getChewei_zhichi() {
            return chewei_zhichi;
        }

        public void setChewei_zhichi(String chewei_zhichi) {
            this.chewei_zhichi = chewei_zhichi;
        }

        public String getDanjie_zhichi() {
            return danjie_zhichi;
        }

        public void setDanjie_zhichi(String danjie_zhichi) {
            this.danjie_zhichi = danjie_zhichi;
        }

        public String getYingyeshijian() {
            return yingyeshijian;
        }

        public void setYingyeshijian(String yingyeshijian) {
            this.yingyeshijian = yingyeshijian;
        }

        public String getGupiaozengsongruwei() {
            return gupiaozengsongruwei;
        }

        public void setGupiaozengsongruwei(String gupiaozengsongruwei) {
            this.gupiaozengsongruwei = gupiaozengsongruwei;
        }

        public String getGupiaoruweishijian() {
            return gupiaoruweishijian;
        }

        public void setGupiaoruweishijian(String gupiaoruweishijian) {
            this.gupiaoruweishijian = gupiaoruweishijian;
        }

        /**
         * wthin_time and wthin_money, like every other field, hold text; renaming any field
         * changes the serialized form and the default serialVersionUID.
         */
        public String getWthin_time() {
            return wthin_time;
        }

        public void setWthin_time(String wthin_time) {
            this.wthin_time = wthin_time;
        }

        public String getWthin_money() {
            return wthin_money;
        }

        public void setWthin_money(String wthin_money) {
            this.wthin_money = wthin_money;
        }

        /**
         * recommend's accessors sit after the others but behave the same, a plain read and write
         * of the field.
         */
        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }
    }
}
