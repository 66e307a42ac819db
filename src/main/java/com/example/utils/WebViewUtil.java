/*
 * Prepares a WebView for script-driven pages: it turns on JavaScript and DOM storage, lets the
 * page use its own viewport width and start zoomed out to fit, and installs a client that sends
 * link navigation back into the same view before loading the given url.
 */
package com.example.utils;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView设置：开启JS，页面内的链接在本WebView中打开
 */
public class WebViewUtil {

    public static void mWebViewUtil(Activity activity, WebView webView, String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true marks the link as handled here, so the loadUrl call above is the
                // only navigation that happens.
                return true;
            }
        });
        webView.loadUrl(url);
    }
}
