/*
 * Carries code, msg and the url to show, all strings with plain accessors. Being Serializable, the
 * whole reply can be put into a Bundle or intent extra as one object.
 */
package com.example.bean;

import java.io.Serializable;

/**
 * The share link for a QR code screen.
 */
public class ShareCodeBean implements Serializable {
    private String code;
    private String msg;
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
