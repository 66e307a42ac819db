/*
 * Holds one page of the user's own posts: an image prefix, a paging flag and post rows with id,
 * text, time and image names, none of it Serializable.
 */
package com.example.bean;

import java.util.List;

/**
 * A page of my own posts.
 */
public class MyDtBean {
    private String imgpath;
    /**
     * Primitive boolean, so it reads false until set true.
     */
    private boolean has_more;
    private List<ListsBean> lists;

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

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * Unlike the feed's post rows, these carry no author, like or comment fields.
     */
    public static class ListsBean {
        private String id;
        private String content;
        private String w_time;
        /**
         * Null until set; when present, a caller needing a full address joins each entry with
         * imgpath itself.
         */
        private List<String> img_arr;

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

        public String getW_time() {
            return w_time;
        }

        public void setW_time(String w_time) {
            this.w_time = w_time;
        }

        public List<String> getImg_arr() {
            return img_arr;
        }

        public void setImg_arr(List<String> img_arr) {
            this.img_arr = img_arr;
        }
    }
}
