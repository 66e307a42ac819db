/*
 * Looks up the web view and its enclosing layout in the given source and stores them in the
 * activity's fields, failing loudly if either is missing or has the wrong type; unbind clears both
 * references.
 */
package com.example.maomaoshare.activity.about;

import android.view.View;

import butterknife.ButterKnife;

import com.example.maomaoshare.R;

public class AboutGwWebActivity$$ViewBinder<T extends AboutGwWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only appears in the exception thrown when the id is absent.
    view = finder.findRequiredView(source, R.id.m_gw_webview, "field 'mGwWebview'");
    target.mGwWebview = finder.castView(view, R.id.m_gw_webview, "field 'mGwWebview'");
    view = finder.findRequiredView(source, R.id.m_gw_webview_alllayout, "field 'mGwWebviewAlllayout'");
    target.mGwWebviewAlllayout = finder.castView(view, R.id.m_gw_webview_alllayout, "field 'mGwWebviewAlllayout'");
  }

  @Override public void unbind(T target) {
    target.mGwWebview = null;
    target.mGwWebviewAlllayout = null;
  }
}
