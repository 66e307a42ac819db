/*
 * Binds the web page screen's title view, web view and outer layout, and attaches a debounced
 * listener to the back button that calls the activity's no-argument onClick, discarding the
 * clicked view. unbind clears the three field references.
 */
package com.example.maomaoshare.activity.about;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class AboutUsWebActivity$$ViewBinder<T extends AboutUsWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_about_us_webview_web, "field 'mAboutUsWebviewWeb'");
    target.mAboutUsWebviewWeb = finder.castView(view, R.id.m_about_us_webview_web, "field 'mAboutUsWebviewWeb'");
    view = finder.findRequiredView(source, R.id.m_about_us_webview_alllayout, "field 'mAboutUsWebviewAlllayout'");
    target.mAboutUsWebviewAlllayout = finder.castView(view, R.id.m_about_us_webview_alllayout, "field 'mAboutUsWebviewAlllayout'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is not passed because the target handler takes no parameters; changing
        // that signature means changing this call too.
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mAboutUsWebviewWeb = null;
    target.mAboutUsWebviewAlllayout = null;
  }
}
