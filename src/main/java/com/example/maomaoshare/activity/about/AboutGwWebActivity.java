/*
 * A screen that sets a black status bar colour and loads one fixed site address into a WebView.
 * The view fields it uses are filled in by its view binder, and getRootView returns the outer
 * layout from those bindings.
 */
package com.example.maomaoshare.activity.about;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.WebViewUtil;
import com.example.utils.status.StatusBarUtil;

@MView(R.layout.activity_gw_webview)
public class AboutGwWebActivity extends BaseActivity {


    @Bind(R.id.m_gw_webview)
    WebView mGwWebview;
    @Bind(R.id.m_gw_webview_alllayout)
    LinearLayout mGwWebviewAlllayout;

    private String URL = "http://www.maker.example";//网址



    @Override
    public View getRootView() {
        return mGwWebviewAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, since initView dereferences mGwWebview, which stays null
        // until it is bound.
        initView();
    }

    private void initView() {
        //状态栏颜色
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        //加载网页
        WebViewUtil.mWebViewUtil(this, mGwWebview, URL);
    }







}
