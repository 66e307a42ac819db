/*
 * Fills WebViewActivity's title and web view fields from its layout and makes the back button call
 * the activity's no-argument onClick. unbind clears both fields.
 */
package com.example.maomaoshare.activity.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_webview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.m_webview, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // WebViewActivity.onClick takes no parameter, so the clicked view is dropped here.
        target.onClick();
      }
    });
  }

  /**
   * Only the two fields are cleared; the back listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mWebview = null;
  }
}
