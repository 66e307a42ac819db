/*
 * Enum of exception categories, each paired with a short description that getDetail returns. The
 * constant names match exception class names, but the constants are plain labels and not the
 * exception types themselves.
 */
package com.example.utils.http;

// 异常类型
public enum ExceptionType {
    JsonParseException("json解析错误"),

    JsonMappingException("jso映射错误"),

    IOException("io错误"),

    Exception("未知错误"),

    NoNetworkException("没有网络"),

    RequestFailException("请求失败"),

    ParamsException("参数错误");

    private String detail;

    ExceptionType(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

}
