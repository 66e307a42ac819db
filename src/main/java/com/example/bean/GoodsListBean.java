/*
 * Holds an image prefix and a list of goods rows with plain getters and setters. The outer class
 * does not implement Serializable while each DataBean row does, so single rows can go through Java
 * serialization but the whole answer cannot.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Goods of one of my sellers; imgpath is the image prefix.
 */
public class GoodsListBean {
    private String imgpath;
    private List<DataBean> data;

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String goodsname;
        private String price;
        /**
         * status and price are raw text; compare status as a String and parse price before any
         * arithmetic.
         */
        private String status;
        /**
         * goods_img is kept apart from imgpath; a caller joins the two to form the image address.
         */
        private String goods_img;
        private String goods_infos;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoods_infos() {
            return goods_infos;
        }

        public void setGoods_infos(String goods_infos) {
            this.goods_infos = goods_infos;
        }

    }
}
