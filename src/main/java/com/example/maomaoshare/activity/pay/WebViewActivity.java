/*
 * Shows a page in a WebView titled 快速支付 (quick payment). onCreate reads the address from the "url"
 * intent extra and passes it, with the bound web view, to WebViewUtil, and the back button
 * finishes the activity. The bound fields are used right after super.onCreate, so binding has to
 * be done by then.
 */
package com.example.maomaoshare.activity.pay;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.WebViewUtil;
import com.example.utils.status.StatusBarUtil;

/**
 *  快速支付
 */
@MView(R.layout.activity_webview)
public class WebViewActivity extends BaseActivity {
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.m_webview)
    WebView mWebview;

    /**
     * Holds the address from the intent and is passed on unchanged.
     */
    private String URL;


    @Override
    public View getRootView() {
        return mWebview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set before the page is handed to WebViewUtil.
        this.mActionbarTitle.setText("快速支付");
        StatusBarUtil.mColorStyle(this, R.color.color_000000);
        this.URL = getIntent().getStringExtra("url");
        WebViewUtil.mWebViewUtil(this,this.mWebview,this.URL);
    }

    /**
     * Only one view is bound to this handler, so it needs no view parameter.
     */
    @OnClick(R.id.m_actionbar_back)
    public void onClick() {
        finish();
    }
}
