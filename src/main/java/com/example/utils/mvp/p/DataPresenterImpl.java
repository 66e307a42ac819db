/*
 * Connects a DataView to a DataModelImpl. Each load call shows loading for the url, then starts
 * the request with this presenter as the listener. When the model reports back, the presenter
 * hides loading for that url and passes the data, failure bean or error message to the view. The
 * request url serves as the tag throughout.
 */
package com.example.utils.mvp.p;

import android.app.Activity;

import com.example.utils.http.CodeMsgBean;
import com.example.utils.mvp.m.DataModel;
import com.example.utils.mvp.m.DataModelImpl;
import com.example.utils.mvp.v.DataView;

import java.io.File;
import java.util.List;
import java.util.Map;

public class DataPresenterImpl implements DataPresenter, DataModelImpl.OnLoadDataListListener {
    private DataView mDataView;
    private DataModel mDataModel;


    /**
     * Each presenter owns its own new DataModelImpl.
     */
    public DataPresenterImpl(DataView dataView) {
        mDataView = dataView;
        mDataModel = new DataModelImpl();
    }


    @Override
    public void loadDataPost(Activity activity, String url, Map<String, String> param, boolean isLoading) {
        // Loading is shown before the request starts, so the hideLoading from the outcome comes
        // after it.
        mDataView.showLoading(url);
        mDataModel.loadDataPost(activity, url, param, isLoading, this);
    }


    @Override
    public void loadDataPostFile(Activity activity, String url, Map<String, String> param, List<File> list, String pic_key, boolean isLoading) {
        mDataView.showLoading(url);
        mDataModel.loadDataPostFile(activity, url, param, list, pic_key, isLoading, this);
    }

    @Override
    public void loadDataGet(Activity activity, String url, Map<String, String> param, boolean isLoading) {
        mDataView.showLoading(url);
        mDataModel.loadDataGet(activity, url, param, isLoading, this);

    }


    @Override
    public void onSuccess(String allData, String tag) {
        // In every outcome, loading is hidden first and then one result method is called with the
        // same tag.
        mDataView.hideLoading(tag);
        mDataView.getData(allData, tag);
    }

    @Override
    public void onError(String msg, String tag) {
        mDataView.hideLoading(tag);
        mDataView.error(msg, tag);
    }

    @Override
    public void onFailure(CodeMsgBean codeMsgBean, String tag) {
        mDataView.hideLoading(tag);
        mDataView.fail(codeMsgBean, tag);
    }
}
