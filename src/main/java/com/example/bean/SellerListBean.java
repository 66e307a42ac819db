/*
 * Holds one page of nearby sellers as two lists of one row type, list and tjlist, plus the picture
 * prefix and a paging flag. Only the row class is Serializable, not the page, so a single seller
 * row can go into a Bundle or intent extra but the whole page cannot. Every row field is a string,
 * lat and lng included, and must be parsed before any map or number work.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Nearby seller page: imgpath is the image prefix, tjlist the featured rows shown first on page 0.
 */
public class SellerListBean {
    private String imgpath;
    /**
     * Primitive, so it is false whenever the reply never set it.
     */
    private boolean has_more;
    private List<ListBean> list;
    /**
     * Shares the ListBean type with list, so both can be merged into one List<ListBean> for a
     * single adapter without any conversion.
     */
    private List<ListBean> tjlist;

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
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

    public List<ListBean> getTjlist() {
        return tjlist;
    }

    public void setTjlist(List<ListBean> tjlist) {
        this.tjlist = tjlist;
    }

    /**
     * One seller row. Being Serializable, a row picked from the list can be handed to another
     * screen as an extra, and since every field is a String it serializes without more work.
     */
    public static class ListBean implements Serializable {
        private String com;
        private String id;
        private String juli;
        private String license_address;
        private String license_area;
        /**
         * Coordinates arrive as text. Double.parseDouble throws NumberFormatException on "" or a
         * malformed value and NullPointerException on null, so a parse needs a guard.
         */
        private String lat;
        private String lng;
        private String mobile;
        private String seller_img;
        private String status;
        private String zhekou;
        private String wthin_money;
        private String wthin_time;
        private String username;

        public String getCom() {
            return com;
        }

        public void setCom(String com) {
            this.com = com;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJuli() {
            return juli;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }

        public String getLicense_address() {
            return license_address;
        }

        public void setLicense_address(String license_address) {
            this.license_address = license_address;
        }

        public String getLicense_area() {
            return license_area;
        }

        public void setLicense_area(String license_area) {
            this.license_area = license_area;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSeller_img() {
            return seller_img;
        }

        public void setSeller_img(String seller_img) {
            this.seller_img = seller_img;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getZhekou() {
            return zhekou;
        }

        public void setZhekou(String zhekou) {
            this.zhekou = zhekou;
        }

        public String getWthin_money() {
            return wthin_money;
        }

        public void setWthin_money(String wthin_money) {
            this.wthin_money = wthin_money;
        }

        public String getWthin_time() {
            return wthin_time;
        }

        public void setWthin_time(String wthin_time) {
            this.wthin_time = wthin_time;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

    }
}
