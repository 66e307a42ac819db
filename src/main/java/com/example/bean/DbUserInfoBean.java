/*
 * Holds one local user row as plain fields with getters and setters; nothing here reads or writes
 * the database itself.
 */
package com.example.bean;

/**
 * 本地数据库（db_user_info）里的融云用户：用户名、昵称、头像。id为自增主键
 */
public class DbUserInfoBean {
    /**
     * An int, so it reads 0 until setId runs.
     */
    private int id;
    /**
     * user_id is a String separate from the numeric id; one cannot stand in for the other.
     */
    private String user_id;
    private String user_name;
    private String user_img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }
}
