/*
 * Declares the view-state callbacks for a loading screen: loading, empty, data and error views.
 * The first-load and load-more result callbacks carry the loaded items as a list of T.
 */
package com.example.utils.error_handle;

import java.util.List;

// 显示控件接口
public interface IViewResponse<T> {
    void showLoadingView();

    void showEmptyView();

    void showEmptyView(String tips);

    void showDataView();

    void showErrorView();

    void onNoMore(List<T> data);

    void onLoadMoreError(List<T> data);

    void onLoadSuccess(List<T> data);

    void onLoadError();
}
