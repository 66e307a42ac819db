/*
 * Holds the three values of the token reply, code, userId and token, as strings with plain
 * accessors, so even the numeric code 200 is kept here as text.
 */
package com.example.bean;

/**
 * 融云token：{"code":200,"userId":"..","token":".."}
 */
public class RCToken {
    private String code;
    private String userId;
    private String token;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
