/*
 * Connects AgentLoginActivity's four view fields and three click targets to the inflated layout.
 * bind runs each lookup in turn, so a view missing from the layout stops binding at that id.
 * unbind later clears only the field references. All three clickable views report to the same
 * target.onClick, which tells them apart by view id.
 */
package com.example.maomaoshare.activity.agent;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class AgentLoginActivity$$ViewBinder<T extends AgentLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field or method
    // in that failure; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_alogin_aaddress, "field 'mAloginAaddress'");
    target.mAloginAaddress = finder.castView(view, R.id.m_alogin_aaddress, "field 'mAloginAaddress'");
    view = finder.findRequiredView(source, R.id.m_alogin_pass, "field 'mAloginPass'");
    target.mAloginPass = finder.castView(view, R.id.m_alogin_pass, "field 'mAloginPass'");
    view = finder.findRequiredView(source, R.id.m_alogin_alllayout, "field 'mAloginAlllayout'");
    target.mAloginAlllayout = finder.castView(view, R.id.m_alogin_alllayout, "field 'mAloginAlllayout'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // The debouncing listener filters rapid repeat taps before forwarding the tapped view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_alogin_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_alogin_aaddress_lay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views once it is unbound.
    target.mActionbarTitle = null;
    target.mAloginAaddress = null;
    target.mAloginPass = null;
    target.mAloginAlllayout = null;
  }
}
