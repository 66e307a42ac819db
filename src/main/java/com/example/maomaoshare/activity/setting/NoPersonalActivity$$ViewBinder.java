/*
 * Wires the views of NoPersonalActivity for ButterKnife. bind looks up each required view by id in
 * the source, casts it into the matching field of the target, and routes clicks on three views to
 * the target's single onClick. unbind clears the five fields afterwards.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class NoPersonalActivity$$ViewBinder<T extends com.example.maomaoshare.activity.setting.NoPersonalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // every listed view must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_actionbar_right, "field 'mActionbarRight'");
    target.mActionbarRight = finder.castView(view, R.id.m_actionbar_right, "field 'mActionbarRight'");
    view = finder.findRequiredView(source, R.id.m_nopersonal_hint, "field 'mNopersonalHint' and method 'onClick'");
    target.mNopersonalHint = finder.castView(view, R.id.m_nopersonal_hint, "field 'mNopersonalHint'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, then passes the view to onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_nopersonal_zdybz, "field 'mNopersonalZdybz'");
    target.mNopersonalZdybz = finder.castView(view, R.id.m_nopersonal_zdybz, "field 'mNopersonalZdybz'");
    view = finder.findRequiredView(source, R.id.m_nopersonal_alllayout, "field 'mNopersonalAlllayout'");
    target.mNopersonalAlllayout = finder.castView(view, R.id.m_nopersonal_alllayout, "field 'mNopersonalAlllayout'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_nopersonal_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay attached to the views.
    target.mActionbarTitle = null;
    target.mActionbarRight = null;
    target.mNopersonalHint = null;
    target.mNopersonalZdybz = null;
    target.mNopersonalAlllayout = null;
  }
}
