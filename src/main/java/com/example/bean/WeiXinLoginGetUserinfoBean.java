/*
 * Holds three values of the WeChat user-info reply, openid, nickname and headimgurl, as plain
 * strings. Unlike the token bean it is not Serializable, so it cannot be put in a Bundle whole.
 */
package com.example.bean;

/**
 * 微信授权得到的用户信息
 */
public class WeiXinLoginGetUserinfoBean {
    private String openid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
