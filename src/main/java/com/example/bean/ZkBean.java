/*
 * Serializable holder of six String fields, code, msg, lastzhekou, sqzhekou, defautlzhekou and
 * status, each with a plain getter and setter and no parsing.
 */
package com.example.bean;

import java.io.Serializable;

public class ZkBean implements Serializable{

    /**
     * code : 1
     * msg : 加载成功
     * lastzhekou : 0.0
     * sqzhekou : 0.6
     * defautlzhekou : 0.6
     * status : 0
     */

    private String code;
    private String msg;
    /**
     * The three *zhekou values stay as text such as "0.6"; Double.parseDouble("0.6") yields 0.6
     * for arithmetic, and a null field makes that call throw.
     */
    private String lastzhekou;
    private String sqzhekou;
    private String defautlzhekou;
    /**
     * status is text too, so compare with equals, e.g. "0".equals(getStatus()), which gives false
     * rather than throwing when status is null.
     */
    private String status;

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

    public String getLastzhekou() {
        return lastzhekou;
    }

    public void setLastzhekou(String lastzhekou) {
        this.lastzhekou = lastzhekou;
    }

    public String getSqzhekou() {
        return sqzhekou;
    }

    public void setSqzhekou(String sqzhekou) {
        this.sqzhekou = sqzhekou;
    }

    public String getDefautlzhekou() {
        return defautlzhekou;
    }

    public void setDefautlzhekou(String defautlzhekou) {
        this.defautlzhekou = defautlzhekou;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
