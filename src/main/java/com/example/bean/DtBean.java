/*
 * Holds one page of feed posts and the values needed to show them. The outer object gives the
 * image prefix and a paging flag; each ListsBean post carries author fields, text, image names,
 * like names and a nested list of DiscussBean comments. None of these classes implements
 * Serializable, and all accessors store and return values unchanged.
 */
package com.example.bean;

import java.util.List;

/**
 * Friend-circle feed page: image path prefix, whether more pages follow, and the posts (fabulous = like names, discuss = comments).
 */
public class DtBean {
    /**
     * Kept once per page rather than per image, so a caller needing a full image address joins it
     * with each img_arr entry itself.
     */
    private String imgpath;
    /**
     * Primitive boolean: it reads false when never set and cannot be null.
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

    public static class ListsBean {
        private String id;
        private String username;
        private String nickname;
        private String head_logo;
        private String content;
        private String w_time;
        /**
         * One String per image; null until set, so check for null as well as for an empty list.
         */
        private List<String> img_arr;
        /**
         * fabulous is one String, not a list; splitting it into separate names is left to the
         * caller.
         */
        private String fabulous;
        /**
         * Null until setDiscuss runs; getDiscuss returns that list itself.
         */
        private List<DiscussBean> discuss;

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

        public String getFabulous() {
            return fabulous;
        }

        public void setFabulous(String fabulous) {
            this.fabulous = fabulous;
        }

        public List<DiscussBean> getDiscuss() {
            return discuss;
        }

        public void setDiscuss(List<DiscussBean> discuss) {
            this.discuss = discuss;
        }

        /**
         * A comment carries only a nickname and its text, with no id or time, so two identical
         * comments cannot be told apart here.
         */
        public static class DiscussBean {
            private String nickname;
            private String info;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }
        }
    }
}
