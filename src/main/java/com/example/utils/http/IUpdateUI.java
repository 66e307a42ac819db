/*
 * Result callbacks for OkHttpUtil requests: the raw body on success, a parsed CodeMsgBean on a
 * failure code, and message text otherwise.
 */
package com.example.utils.http;

// OKhttp 请求结果回调
public interface IUpdateUI {
    void success(String data);

    void failCode(CodeMsgBean data);

    void error(String data);

}
