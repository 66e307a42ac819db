/*
 * Connects an AgentApplyActivity to its inflated layout. bind looks up five views by id and stores
 * them in the activity's fields, then wires three more clickable views to the activity's single
 * onClick, which tells them apart by view id. After unbind those five fields are null until bind
 * runs again, while the click listeners stay attached.
 */
package com.example.maomaoshare.activity.agent;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class AgentApplyActivity$$ViewBinder<T extends AgentApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so every id listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_argister_aname, "field 'mArgisterAname'");
    target.mArgisterAname = finder.castView(view, R.id.m_argister_aname, "field 'mArgisterAname'");
    view = finder.findRequiredView(source, R.id.m_argister_aphone, "field 'mArgisterAphone'");
    target.mArgisterAphone = finder.castView(view, R.id.m_argister_aphone, "field 'mArgisterAphone'");
    view = finder.findRequiredView(source, R.id.m_aregister_aaddress, "field 'mAregisterAaddress'");
    target.mAregisterAaddress = finder.castView(view, R.id.m_aregister_aaddress, "field 'mAregisterAaddress'");
    view = finder.findRequiredView(source, R.id.m_aregister_alllayout, "field 'mAregisterAlllayout'");
    target.mAregisterAlllayout = finder.castView(view, R.id.m_aregister_alllayout, "field 'mAregisterAlllayout'");
    // The back button, address row and submit button are bound only for clicks and kept in no
    // field; each listener is debounced so rapid repeat taps are dropped.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_aregister_aaddress_lay, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_aregister_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the five view fields are cleared; the listeners set in bind stay on the views and still
   * point at target.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mArgisterAname = null;
    target.mArgisterAphone = null;
    target.mAregisterAaddress = null;
    target.mAregisterAlllayout = null;
  }
}
