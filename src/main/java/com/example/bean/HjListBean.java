/*
 * Holds an image prefix and a list of picture rows; only the rows implement Serializable, not the
 * outer object.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Environment pictures of one of my sellers; imgpath is the image prefix.
 */
public class HjListBean {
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
        /**
         * img_arr here is a single String, unlike the List of Strings used by the feed beans, so
         * any splitting into several images is up to the caller.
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
