/*
 * Variant of the base screen that injects its MView layout, applies StatusBarUtil's screen style
 * with R.color.color_000000, binds views and builds a VaryViewHelper, without the title-bar,
 * orientation or view-state calls.
 */
package com.example.baseactivity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.example.maomaoshare.R;
import com.example.utils.error_handle.VaryViewHelper;
import com.example.utils.status.StatusBarUtil;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 自行设置状态栏样式的activity
 */
public abstract class NoStatusBarActivity extends AutoLayoutActivity {

    private VaryViewHelper mVaryViewHelper;///加载失败页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        /**注入layout*/
        try {
            setContentView(InjectHelper.injectObject(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        StatusBarUtil.mScreenStyle(this, R.color.color_000000);


        ButterKnife.bind(this);

        //加载失败页面
        mVaryViewHelper = new VaryViewHelper(getRootView());


    }

    /**
     * Called after ButterKnife.bind, so it may return a bound view field.
     */
    public abstract View getRootView();

}
