/*
 * Wires ForgetLoginActivity to its layout. bind finds each required view by resource id in source,
 * casts it into the matching field of target, and attaches click listeners that forward to
 * target.onClick. The get-code button, the back button and the submit button all reach that one
 * onClick, which tells them apart by view id. unbind clears the six fields afterwards but leaves
 * the listeners on the views.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class ForgetLoginActivity$$ViewBinder<T extends com.example.maomaoshare.activity.setting.ForgetLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string passed to findRequiredView and castView names the field in the error
    // ButterKnife raises if the id is missing from the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_forget_login_mobile, "field 'mForgetLoginMobile'");
    target.mForgetLoginMobile = finder.castView(view, R.id.m_forget_login_mobile, "field 'mForgetLoginMobile'");
    view = finder.findRequiredView(source, R.id.m_forget_login_pass, "field 'mForgetLoginPass'");
    target.mForgetLoginPass = finder.castView(view, R.id.m_forget_login_pass, "field 'mForgetLoginPass'");
    view = finder.findRequiredView(source, R.id.m_forget_login_yzm, "field 'mForgetLoginYzm'");
    target.mForgetLoginYzm = finder.castView(view, R.id.m_forget_login_yzm, "field 'mForgetLoginYzm'");
    view = finder.findRequiredView(source, R.id.m_forget_login_get_yzm, "field 'mForgetLoginGetYzm' and method 'onClick'");
    target.mForgetLoginGetYzm = finder.castView(view, R.id.m_forget_login_get_yzm, "field 'mForgetLoginGetYzm'");
    // The same view object is both a stored field and a click source. The debouncing listener
    // collapses rapid repeat clicks before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_forget_login_alllayout, "field 'mForgetLoginAlllayout'");
    target.mForgetLoginAlllayout = finder.castView(view, R.id.m_forget_login_alllayout, "field 'mForgetLoginAlllayout'");
    // Back and submit are looked up only to attach listeners, so they have no field and nothing to
    // clear in unbind.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_forget_login_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mForgetLoginMobile = null;
    target.mForgetLoginPass = null;
    target.mForgetLoginYzm = null;
    target.mForgetLoginGetYzm = null;
    target.mForgetLoginAlllayout = null;
  }
}
