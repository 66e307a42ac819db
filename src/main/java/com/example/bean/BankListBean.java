/*
 * Holds a bank-card list answer: status text, an image prefix and the card rows. Both types
 * implement Serializable, so the answer can pass through Java serialization when the stored list's
 * class allows it. Getters and setters store and return values unchanged, with no validation of
 * card numbers or flags.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's bank cards; imgpath prefixes each card's logo image.
 */
public class BankListBean implements Serializable {
    private String code;
    private String msg;
    /**
     * imgpath is kept separate from each row's image, so a caller must join the two itself to get
     * a full logo address.
     */
    private String imgpath;
    /**
     * Null until setData runs; getData returns the stored list itself, not a copy.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String image;
        /**
         * bankcard holds the card number as given; any masking for display happens outside this
         * class.
         */
        private String bankcard;
        private String bankuser;
        private String bankaddress;
        private String bankname;
        private String bank_type;
        /**
         * is_default and bank_type are raw text flags; compare them as Strings, since nothing here
         * maps them to booleans or enums.
         */
        private String is_default;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getBankcard() {
            return bankcard;
        }

        public void setBankcard(String bankcard) {
            this.bankcard = bankcard;
        }

        public String getBankuser() {
            return bankuser;
        }

        public void setBankuser(String bankuser) {
            this.bankuser = bankuser;
        }

        public String getBankaddress() {
            return bankaddress;
        }

        public void setBankaddress(String bankaddress) {
            this.bankaddress = bankaddress;
        }

        public String getBankname() {
            return bankname;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }

        public String getBank_type() {
            return bank_type;
        }

        public void setBank_type(String bank_type) {
            this.bank_type = bank_type;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }
    }
}
