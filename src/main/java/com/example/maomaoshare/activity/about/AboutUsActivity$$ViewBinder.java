/*
 * Binds the about screen's title text view and outer layout to fields, and wires the back button
 * and five link rows to one shared onClick handler on the activity, which branches on the clicked
 * view's id. Each listener is debounced, so rapid repeat taps are dropped. unbind clears only the
 * two field references.
 */
package com.example.maomaoshare.activity.about;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_about_all_linear, "field 'mAboutAllLinearLayout'");
    target.mAboutAllLinearLayout = finder.castView(view, R.id.m_about_all_linear, "field 'mAboutAllLinearLayout'");
    // Views bound only for clicks still go through findRequiredView, so the layout must contain
    // every one of these ids or bind throws.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // The view passed to doClick is forwarded unchanged, because target.onClick relies on its id
    // to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_about_sybz, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_about_wtjd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_about_zsxy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_about_mmsp, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_about_yhxz, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay attached; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mAboutAllLinearLayout = null;
  }
}
