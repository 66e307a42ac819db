/*
 * Wires the views of SetLoginActivity's layout into its fields and sends three clicks to its
 * onClick. bind looks up each view by ID in source, casts it to the field's type and assigns it.
 * unbind clears the same six fields, so a field added to bind must also be cleared there.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class SetLoginActivity$$ViewBinder<T extends com.example.maomaoshare.activity.setting.SetLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the ID is absent, so every listed ID
    // must exist in whatever layout source holds.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_set_username, "field 'mLoginUsername'");
    target.mLoginUsername = finder.castView(view, R.id.m_set_username, "field 'mLoginUsername'");
    view = finder.findRequiredView(source, R.id.m_set_oldpass, "field 'mLoginOldpass'");
    target.mLoginOldpass = finder.castView(view, R.id.m_set_oldpass, "field 'mLoginOldpass'");
    view = finder.findRequiredView(source, R.id.m_set_newone, "field 'mLoginNewone'");
    target.mLoginNewone = finder.castView(view, R.id.m_set_newone, "field 'mLoginNewone'");
    view = finder.findRequiredView(source, R.id.m_set_newtwo, "field 'mLoginNewtwo'");
    target.mLoginNewtwo = finder.castView(view, R.id.m_set_newtwo, "field 'mLoginNewtwo'");
    view = finder.findRequiredView(source, R.id.m_set_alllayout, "field 'mLoginAlllayout'");
    target.mLoginAlllayout = finder.castView(view, R.id.m_set_alllayout, "field 'mLoginAlllayout'");
    // These three views are looked up only to attach listeners and are not stored. All of them
    // call target.onClick, which tells them apart by view ID.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // The debouncing listener drops a click that arrives before it has re-enabled itself after the
    // previous one, so rapid repeated taps do not each reach onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_set_submit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_set_pass, "method 'onClick'");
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
    // Only the stored fields are nulled. The listeners attached in bind stay on their views.
    target.mActionbarTitle = null;
    target.mLoginUsername = null;
    target.mLoginOldpass = null;
    target.mLoginNewone = null;
    target.mLoginNewtwo = null;
    target.mLoginAlllayout = null;
  }
}
