/*
 * Wires BindingActivity's views to its fields and its click handler with ButterKnife, and clears
 * those fields again. bind looks up each id in source through the finder and casts the view to the
 * field's type. It routes three views, the bind button, the back button and the WeChat-binding
 * button, to target.onClick through debouncing listeners. unbind nulls the five view fields.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class BindingActivity$$ViewBinder<T extends com.example.maomaoshare.activity.setting.BindingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, and
    // castView fails when the view is not of the field's type. A layout change to any of these ids
    // therefore breaks binding when the screen opens.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_binding_status_textview, "field 'mBindingStatusTextview'");
    target.mBindingStatusTextview = finder.castView(view, R.id.m_binding_status_textview, "field 'mBindingStatusTextview'");
    view = finder.findRequiredView(source, R.id.m_bingding_alllayout, "field 'mBingdingAlllayout'");
    target.mBingdingAlllayout = finder.castView(view, R.id.m_bingding_alllayout, "field 'mBingdingAlllayout'");
    view = finder.findRequiredView(source, R.id.m_binding_btn, "field 'mBindingBtn' and method 'onClick'");
    target.mBindingBtn = finder.castView(view, R.id.m_binding_btn, "field 'mBindingBtn'");
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession and only
    // then calls target.onClick, so a fast double tap does not start the next screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_binding_status_wx_textview, "field 'mBingdingStatusWxTextView'");
    target.mBingdingStatusWxTextView = finder.castView(view, R.id.m_binding_status_wx_textview, "field 'mBingdingStatusWxTextView'");
    // The back button has no field, so only a listener is attached and unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_binding_wx_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mBindingStatusTextview = null;
    target.mBingdingAlllayout = null;
    target.mBindingBtn = null;
    target.mBingdingStatusWxTextView = null;
  }
}
