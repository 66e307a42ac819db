/*
 * Wires AgentUpdatePassActivity to its layout. bind looks up six required views by id, casts each
 * one to its field's type and stores it on the target. It then attaches click handlers to the back
 * and submit views, and both forward to target.onClick. unbind is the counterpart to bind and
 * clears the six view fields so the activity no longer holds them.
 */
package com.example.maomaoshare.activity.agent;

import android.view.View;

import com.example.maomaoshare.R;

public class AgentUpdatePassActivity$$ViewBinder<T extends com.example.maomaoshare.activity.agent.AgentUpdatePassActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so a
    // layout that lacks any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_upass_address, "field 'mUpassAddress'");
    target.mUpassAddress = finder.castView(view, R.id.m_upass_address, "field 'mUpassAddress'");
    view = finder.findRequiredView(source, R.id.m_upass_old_pass, "field 'mUpassOldPass'");
    target.mUpassOldPass = finder.castView(view, R.id.m_upass_old_pass, "field 'mUpassOldPass'");
    view = finder.findRequiredView(source, R.id.m_upass_new_pass, "field 'mUpassNewPass'");
    target.mUpassNewPass = finder.castView(view, R.id.m_upass_new_pass, "field 'mUpassNewPass'");
    view = finder.findRequiredView(source, R.id.m_upass_new_next_pass, "field 'mUpassNewNextPass'");
    target.mUpassNewNextPass = finder.castView(view, R.id.m_upass_new_next_pass, "field 'mUpassNewNextPass'");
    view = finder.findRequiredView(source, R.id.m_upass_alllayout, "field 'mUpassAlllayout'");
    target.mUpassAlllayout = finder.castView(view, R.id.m_upass_alllayout, "field 'mUpassAlllayout'");
    // Both click ids use a debouncing listener, which drops rapid repeat taps before they reach
    // target.onClick; the activity tells the two views apart by view id.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_upass_btn, "method 'onClick'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    // Only the view fields are cleared here; the click listeners set in bind stay attached to
    // their views.
    target.mActionbarTitle = null;
    target.mUpassAddress = null;
    target.mUpassOldPass = null;
    target.mUpassNewPass = null;
    target.mUpassNewNextPass = null;
    target.mUpassAlllayout = null;
  }
}
