/*
 * Enum whose constants each hold a text that getCode returns. OkHttpUtil passes the CodeNONet and
 * CodeNoData texts to IUpdateUI.error as messages.
 */
package com.example.utils.http;

// 错误码
public enum CodeType {
    CodeNONet("网络为连接，连接网络再试试"),
    CodeNoData("网络不给力，重新刷新试试"),
    CodeNetChai("网络开小差了，重新刷新试试"),

    Code1006("1006");

    private String detail;

    CodeType(String Code) {
        this.detail = Code;
    }

    public String getCode() {
        return detail;
    }
}
