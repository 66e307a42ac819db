/*
 * Declares the calls a view makes to start a post, a post with files, or a get request; each
 * returns nothing, so results must come back through callbacks.
 */
package com.example.utils.mvp.p;

import android.app.Activity;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface DataPresenter {

    void loadDataPost(Activity activity, String url, Map<String, String> param, boolean isLoading);

    void loadDataPostFile(Activity activity, String url, Map<String, String> param, List<File> list, String pic_key, boolean isLoading);

    void loadDataGet(Activity activity, String url, Map<String, String> param, boolean isLoading);

}
