/*
 * Connects BindingPhoneActivity's views to its fields and to its single onClick handler using
 * ButterKnife, then releases them. bind resolves five view fields from source. It attaches
 * debouncing listeners to the get-code, back and submit buttons, and each listener forwards the
 * clicked view to target.onClick, which tells them apart by id.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class BindingPhoneActivity$$ViewBinder<T extends com.example.maomaoshare.activity.setting.BindingPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted description if the id is missing or the view is of another
    // type, so the layout and the field types must stay in step.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_bind_phone_edittext, "field 'mBindPhoneEdittext'");
    target.mBindPhoneEdittext = finder.castView(view, R.id.m_bind_phone_edittext, "field 'mBindPhoneEdittext'");
    view = finder.findRequiredView(source, R.id.m_bind_phone_yzm, "field 'mBindPhoneYzm'");
    target.mBindPhoneYzm = finder.castView(view, R.id.m_bind_phone_yzm, "field 'mBindPhoneYzm'");
    view = finder.findRequiredView(source, R.id.m_bind_phone_getyzm, "field 'mBindPhoneGetYzm' and method 'onClick'");
    target.mBindPhoneGetYzm = finder.castView(view, R.id.m_bind_phone_getyzm, "field 'mBindPhoneGetYzm'");
    // The get-code button is both a field and a click target, because the activity also disables
    // it and hands it to its countdown.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_bind_phone_all_linear, "field 'mBindPhoneAllLinear'");
    target.mBindPhoneAllLinear = finder.castView(view, R.id.m_bind_phone_all_linear, "field 'mBindPhoneAllLinear'");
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
    // Submit needs only a listener because its view is never touched elsewhere, so it has no
    // field.
    view = finder.findRequiredView(source, R.id.m_bind_phone_submit, "method 'onClick'");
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
    target.mBindPhoneEdittext = null;
    target.mBindPhoneYzm = null;
    target.mBindPhoneGetYzm = null;
    target.mBindPhoneAllLinear = null;
  }
}
