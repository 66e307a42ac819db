/*
 * Callbacks that a screen implements to show or hide loading per tag and to receive data, failure
 * or error results.
 */
package com.example.utils.mvp.v;

import com.example.utils.http.CodeMsgBean;

public interface DataView {

    void showLoading(String tag);

    void hideLoading(String tag);

    void getData(String allData, String tag);


    /**
     * 请求错误时返回失败
     */
    void fail(CodeMsgBean codeMsgBean, String tag);

    /**
     * 请求抛出异常
     */
    void error(String msg, String tag);


}
