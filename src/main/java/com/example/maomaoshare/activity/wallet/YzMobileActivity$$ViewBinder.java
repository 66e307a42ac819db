/*
 * Connects YzMobileActivity's four view fields and its click handler to the layout. bind looks up
 * each required view, casts it and stores it on the target. It then routes taps on the back,
 * get-code and submit ids through debouncing listeners to target.onClick, which branches on the
 * view id. unbind clears only the four field references.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class YzMobileActivity$$ViewBinder<T extends YzMobileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_yz_textview, "field 'mYzTextview'");
    target.mYzTextview = finder.castView(view, R.id.m_yz_textview, "field 'mYzTextview'");
    view = finder.findRequiredView(source, R.id.m_yz_yzm, "field 'mYzYzm'");
    target.mYzYzm = finder.castView(view, R.id.m_yz_yzm, "field 'mYzYzm'");
    view = finder.findRequiredView(source, R.id.m_yz_all_linear, "field 'mYzAllLinear'");
    target.mYzAllLinear = finder.castView(view, R.id.m_yz_all_linear, "field 'mYzAllLinear'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The debounce keeps a rapid double tap on get-code from reaching onClick twice, so only one
    // send-code request is posted.
    view = finder.findRequiredView(source, R.id.m_yz_getyzm, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_yz_submit, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners attached in bind are left on the views.
    target.mActionbarTitle = null;
    target.mYzTextview = null;
    target.mYzYzm = null;
    target.mYzAllLinear = null;
  }
}
