/*
 * Wires LoginActivity's view fields and click handling to its inflated layout through
 * ButterKnife's Finder. bind looks up each required view by resource id and casts it into the
 * matching field on the target. For the seven clickable ids it installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind nulls the nine field
 * references but leaves the listeners on the views. bind needs the layout to exist already,
 * because findRequiredView throws rather than returning null when an id is missing, and the
 * description string given with each lookup names the field or method in that error.
 */
package com.example.maomaoshare.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

/**
 * T is bounded to LoginActivity so bind and unbind can write its package-visible fields directly.
 */
public class LoginActivity$$ViewBinder<T extends com.example.maomaoshare.login.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each cast reads the view found just before it, so
    // a lookup and its cast must stay adjacent and in this order.
    View view;
    view = finder.findRequiredView(source, R.id.m_login_mobile_edittext, "field 'mLoginMobileEdittext'");
    target.mLoginMobileEdittext = finder.castView(view, R.id.m_login_mobile_edittext, "field 'mLoginMobileEdittext'");
    view = finder.findRequiredView(source, R.id.m_login_mobile_pass, "field 'mLoginMobilePass'");
    target.mLoginMobilePass = finder.castView(view, R.id.m_login_mobile_pass, "field 'mLoginMobilePass'");
    view = finder.findRequiredView(source, R.id.m_login_all_relative, "field 'mLoginAllRelative'");
    target.mLoginAllRelative = finder.castView(view, R.id.m_login_all_relative, "field 'mLoginAllRelative'");
    view = finder.findRequiredView(source, R.id.m_login_mobile_layout, "field 'mLoginMobileLayout'");
    target.mLoginMobileLayout = finder.castView(view, R.id.m_login_mobile_layout, "field 'mLoginMobileLayout'");
    view = finder.findRequiredView(source, R.id.m_login_yzm, "field 'mLoginYzm'");
    target.mLoginYzm = finder.castView(view, R.id.m_login_yzm, "field 'mLoginYzm'");
    view = finder.findRequiredView(source, R.id.m_login_yzm_layout, "field 'mLoginYzmLayout'");
    target.mLoginYzmLayout = finder.castView(view, R.id.m_login_yzm_layout, "field 'mLoginYzmLayout'");
    view = finder.findRequiredView(source, R.id.m_login_checkbox, "field 'mLoginCheckbox'");
    target.mLoginCheckbox = finder.castView(view, R.id.m_login_checkbox, "field 'mLoginCheckbox'");
    // This id is both a bound field and a click target, so its description names both; the view is
    // cast into the field and then given a listener.
    view = finder.findRequiredView(source, R.id.m_login_dxyzm, "field 'mLoginDxymz' and method 'onClick'");
    target.mLoginDxymz = finder.castView(view, R.id.m_login_dxyzm, "field 'mLoginDxymz'");
    // The debouncing listener ignores a second click posted before the first has been handled, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_login_yzm_btn, "field 'mLoginYzmBtn' and method 'onClick'");
    target.mLoginYzmBtn = finder.castView(view, R.id.m_login_yzm_btn, "field 'mLoginYzmBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
    // From here the ids are click targets only, with no field, so no cast is made and the found
    // view is used just to attach the listener.
    view = finder.findRequiredView(source, R.id.m_login_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_login_forget_pass, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_login_weixin, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_login_show_pass, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_login_register, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields that bind assigned are cleared; the listeners stay on the views and still
    // capture target.
    target.mLoginMobileEdittext = null;
    target.mLoginMobilePass = null;
    target.mLoginAllRelative = null;
    target.mLoginMobileLayout = null;
    target.mLoginYzm = null;
    target.mLoginYzmLayout = null;
    target.mLoginCheckbox = null;
    target.mLoginDxymz = null;
    target.mLoginYzmBtn = null;
  }
}
