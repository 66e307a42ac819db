/*
 * Base screen that hides the title bar, locks portrait orientation, sets its layout from the
 * class's MView annotation through InjectHelper, binds views with ButterKnife and wraps the
 * subclass's getRootView() in a VaryViewHelper. The show*View methods forward to that helper to
 * switch between data, loading, error and empty states. The list callbacks and onErrorClick are
 * empty, so subclasses override only the ones they use.
 */
package com.example.baseactivity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import com.example.utils.error_handle.ErrorClickIntetrface;
import com.example.utils.error_handle.ErrorListener;
import com.example.utils.error_handle.IViewResponse;
import com.example.utils.error_handle.VaryData;
import com.example.utils.error_handle.VaryViewHelper;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.List;

public abstract class BaseActivity extends AutoLayoutActivity implements IViewResponse<VaryData>,ErrorClickIntetrface {
    /**
     * Created at the end of onCreate; every show*View method dereferences it, so calling one
     * before onCreate finishes throws NullPointerException.
     */
    private VaryViewHelper mVaryViewHelper;///加载失败页面
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before any content is set, because Android rejects window
        // features requested after content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        //屏幕竖屏设置
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        /**注入layout*/
        try {
            setContentView(InjectHelper.injectObject(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //绑定控件
        ButterKnife.bind(this);
        //加载失败页面
        mVaryViewHelper=new VaryViewHelper(getRootView());
    }
    /**
     * Called once in onCreate after setContentView and ButterKnife.bind, so it may return a view
     * field that binding filled in.
     */
    public abstract View getRootView();
    //没有更多数据
    @Override
    public void onNoMore(List<VaryData> lists) {

    }
    //加载更多失败
    @Override
    public void onLoadMoreError(List<VaryData> lists) {

    }
    //刷新成功
    @Override
    public void onLoadSuccess(List<VaryData> lists) {

    }
    //刷新失败
    @Override
    public void onLoadError() {

    }
    //显示数据
    @Override
    public void showDataView() {
        mVaryViewHelper.showDataView();
    }
    //显示加载
    @Override
    public void showLoadingView() {
        mVaryViewHelper.showLoadingView();
    }
    //显示加载失败
    @Override
    public void showErrorView() {
        // A new ErrorListener is built on each call around this activity, which is itself the
        // ErrorClickIntetrface.
        mVaryViewHelper.showErrorView(new ErrorListener(this));
    }

    @Override
    public void showEmptyView() {
        mVaryViewHelper.showEmptyView();
    }

    @Override
    public void showEmptyView(String message){
        mVaryViewHelper.showEmptyView(message);
    }

    /**
     * 点击错误重新刷新*/
    @Override
    public void onErrorClick() {
    }
}
