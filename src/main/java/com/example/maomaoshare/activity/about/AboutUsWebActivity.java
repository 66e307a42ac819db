/*
 * Displays one web page chosen by the launching intent. initView reads the url and title extras,
 * puts the title in the action bar and loads the url into the WebView, and the back button
 * finishes the activity.
 */
package com.example.maomaoshare.activity.about;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.baseactivity.BaseActivity;
import com.example.baseactivity.MView;
import com.example.maomaoshare.R;
import com.example.utils.WebViewUtil;
import com.example.utils.status.StatusBarUtil;

@MView(R.layout.activity_about_us_webview)
public class AboutUsWebActivity extends BaseActivity {

    @Bind(R.id.m_about_us_webview_alllayout)
    LinearLayout mAboutUsWebviewAlllayout;
    @Bind(R.id.m_about_us_webview_web)
    WebView mAboutUsWebviewWeb;
    @Bind(R.id.m_actionbar_title)
    TextView mActionbarTitle;

    private String URL = "";//网址
    private String mTitle = "";


    @Override
    public View getRootView() {
        return mAboutUsWebviewAlllayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView()
    {
        StatusBarUtil.mColorStyle(this,R.color.color_000000);
        // These overwrite the empty defaults with the extras; getStringExtra returns null when a
        // key is missing, so either value can end up null.
        URL = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        mActionbarTitle.setText(mTitle);
        WebViewUtil.mWebViewUtil(this, mAboutUsWebviewWeb, URL);
    }

    @OnClick(R.id.m_actionbar_back)
    public void onClick() {
        // Only closes this screen; it does not step back through the WebView's page history.
        finish();
    }
}
