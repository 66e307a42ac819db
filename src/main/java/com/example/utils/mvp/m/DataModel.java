/*
 * Declares the model side of the request flow: a post, a post with files, and a get. Each takes an
 * Activity, url, parameters and a loading flag, and reports its outcome through
 * OnLoadDataListListener.
 */
package com.example.utils.mvp.m;

import android.app.Activity;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface DataModel {

    void loadDataPost(Activity activity, String url, Map<String, String> param, boolean isLoading, final DataModelImpl.OnLoadDataListListener listListener);

    void loadDataPostFile(Activity activity, String url, Map<String, String> param, List<File> list, String pic_key, boolean isLoading, final DataModelImpl.OnLoadDataListListener listListener);

    void loadDataGet(Activity activity, String url, Map<String, String> param, boolean isLoading, final DataModelImpl.OnLoadDataListListener listListener);
}
