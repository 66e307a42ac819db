/*
 * Holds one page of environment pictures: the shared prefix, a paging flag that stays false unless
 * set, and rows that each pair an id with an img_arr string.
 */
package com.example.bean;

import java.util.List;

/**
 * One page of a seller's environment pictures; imgpath is the image prefix.
 */
public class SellerHjBean {
    private String imgpath;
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

    public static class ListBean {
        private String id;
        /**
         * Kept as one string, not split into a list. Any splitting, and any joining with the
         * page's imgpath, is left to the code that reads it.
         */
        private String img_arr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg_arr() {
            return img_arr;
        }

        public void setImg_arr(String img_arr) {
            this.img_arr = img_arr;
        }

    }
}
