/*
 * Holds one server page of a seller's goods: the shared picture prefix, a paging flag and the
 * goods rows. Every row value is a string, price and goods_num included, so any sum or comparison
 * must parse it first. list is null until setList runs.
 */
package com.example.bean;

import java.util.List;

/**
 * One page of a seller's goods (menu rows and product pictures); imgpath is the picture prefix.
 */
public class SellerCpBean {
    private String imgpath;
    /**
     * Primitive boolean, so it reads false until setHas_more(true) is called. isHas_more is the
     * bean-style getter name for it.
     */
    private boolean has_more;
    private List<ListBean> list;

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

    /**
     * One goods row. It keeps no link back to its page, so the imgpath needed in front of
     * goods_img has to be taken from the outer bean.
     */
    public static class ListBean {
        private String id;
        private String goods_img;
        private String goodsname;
        private String goods_infos;
        private String price;
        private String goods_num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getGoods_infos() {
            return goods_infos;
        }

        public void setGoods_infos(String goods_infos) {
            this.goods_infos = goods_infos;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

    }
}
