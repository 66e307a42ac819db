/*
 * Carries out the DataModel requests by building a fresh OkHttpUtil for every call and giving it
 * an IUpdateUI adapter. The adapter turns each OkHttpUtil outcome into the matching
 * OnLoadDataListListener call: success, failure code or error. It adds the request url, so one
 * listener can tell several requests apart. No state is kept between calls.
 */
package com.example.utils.mvp.m;

import android.app.Activity;

import com.example.utils.http.CodeMsgBean;
import com.example.utils.http.IUpdateUI;
import com.example.utils.http.OkHttpUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

public class DataModelImpl implements DataModel {


    /**
     * Each method receives, as its second argument, the url the request was started with;
     * DataPresenterImpl uses it as the tag for the view.
     */
    public interface OnLoadDataListListener {
        void onSuccess(String allData, String url);

        void onFailure(CodeMsgBean codeMsgBean, String url);

        void onError(String msg, String url);
    }

    @Override
    public void loadDataPost(Activity activity, final String url, Map<String, String> param, boolean isLoading, final OnLoadDataListListener listListener) {
        // url and listListener are final so the anonymous IUpdateUI can capture them; success,
        // failCode and error are forwarded with that url attached.
        OkHttpUtil okHttpUtil = new OkHttpUtil(activity, new IUpdateUI() {
            @Override
            public void success(String allData) {
                listListener.onSuccess(allData, url);
            }

            @Override
            public void failCode(CodeMsgBean codeMsgBean) {
                listListener.onFailure(codeMsgBean, url);
            }

            @Override
            public void error(String msg) {
                listListener.onError(msg, url);
            }
        });
        // The request is started only after the adapter is in place; isLoading is passed through
        // unchanged.
        okHttpUtil.post(url, param, isLoading);
    }

    @Override
    public void loadDataPostFile(Activity activity, final String url, Map<String, String> param, List<File> list, String pic_key, boolean isLoading, final OnLoadDataListListener listListener) {
        OkHttpUtil okHttpUtil = new OkHttpUtil(activity, new IUpdateUI() {
            @Override
            public void success(String allData) {
                listListener.onSuccess(allData, url);
            }

            @Override
            public void failCode(CodeMsgBean codeMsgBean) {
                listListener.onFailure(codeMsgBean, url);
            }

            @Override
            public void error(String msg) {
                listListener.onError(msg, url);
            }
        });
        // Same forwarding as loadDataPost, but the files in list and pic_key go to
        // OkHttpUtil.postFile along with param.
        okHttpUtil.postFile(url, param, list, pic_key, isLoading);

    }

    @Override
    public void loadDataGet(Activity activity, final String url, Map<String, String> param, boolean isLoading, final OnLoadDataListListener listListener) {
        OkHttpUtil okHttpUtil = new OkHttpUtil(activity, new IUpdateUI() {
            @Override
            public void success(String allData) {
                listListener.onSuccess(allData, url);
            }

            @Override
            public void failCode(CodeMsgBean codeMsgBean) {
                listListener.onFailure(codeMsgBean, url);
            }

            @Override
            public void error(String msg) {
                listListener.onError(msg, url);
            }
        });
        okHttpUtil.get(url, param, isLoading);
    }
}
