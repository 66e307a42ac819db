/*
 * Connects ForgetPassActivity to its layout. bind finds each required view by id in source, casts
 * it into the matching target field, and forwards clicks from the get-code, back and submit views
 * to target.onClick through debouncing listeners. unbind clears the six fields but does not detach
 * the listeners.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class ForgetPassActivity$$ViewBinder<T extends com.example.maomaoshare.activity.setting.ForgetPassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    // mForgetPassMobile is declared as a TextView in the activity, so castView yields a TextView
    // here, not an EditText.
    view = finder.findRequiredView(source, R.id.m_forget_pass_mobile, "field 'mForgetPassMobile'");
    target.mForgetPassMobile = finder.castView(view, R.id.m_forget_pass_mobile, "field 'mForgetPassMobile'");
    view = finder.findRequiredView(source, R.id.m_forget_pass_pass, "field 'mForgetPassPass'");
    target.mForgetPassPass = finder.castView(view, R.id.m_forget_pass_pass, "field 'mForgetPassPass'");
    view = finder.findRequiredView(source, R.id.m_forget_pass_yzm, "field 'mForgetPassYzm'");
    target.mForgetPassYzm = finder.castView(view, R.id.m_forget_pass_yzm, "field 'mForgetPassYzm'");
    // This view is cast and stored first, then given its listener. The one local variable serves
    // both steps before it is reused for the next id.
    view = finder.findRequiredView(source, R.id.m_forget_pass_get_yzm, "field 'mForgetPassGetYzm' and method 'onClick'");
    target.mForgetPassGetYzm = finder.castView(view, R.id.m_forget_pass_get_yzm, "field 'mForgetPassGetYzm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_forget_pass_alllayout, "field 'mForgetPassAlllayout'");
    target.mForgetPassAlllayout = finder.castView(view, R.id.m_forget_pass_alllayout, "field 'mForgetPassAlllayout'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit has no field; it is looked up only to route clicks to onClick, which sorts them by
    // view id.
    view = finder.findRequiredView(source, R.id.m_forget_pass_submit, "method 'onClick'");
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
    target.mForgetPassMobile = null;
    target.mForgetPassPass = null;
    target.mForgetPassYzm = null;
    target.mForgetPassGetYzm = null;
    target.mForgetPassAlllayout = null;
  }
}
