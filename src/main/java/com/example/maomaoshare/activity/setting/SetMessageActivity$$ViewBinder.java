/*
 * Wires SetMessageActivity's views into its fields and sends clicks on the finish and back views
 * to its onClick. Each view is found by ID in source and cast to its field's type. unbind nulls
 * the five fields set here.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class SetMessageActivity$$ViewBinder<T extends com.example.maomaoshare.activity.setting.SetMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_setmessage_yybutton, "field 'mSetmessageYybutton'");
    target.mSetmessageYybutton = finder.castView(view, R.id.m_setmessage_yybutton, "field 'mSetmessageYybutton'");
    view = finder.findRequiredView(source, R.id.m_setmessage_fxbutton, "field 'mSetmessageFxbutton'");
    target.mSetmessageFxbutton = finder.castView(view, R.id.m_setmessage_fxbutton, "field 'mSetmessageFxbutton'");
    view = finder.findRequiredView(source, R.id.m_setmessage_alllayout, "field 'mSetmessageAlllayout'");
    target.mSetmessageAlllayout = finder.castView(view, R.id.m_setmessage_alllayout, "field 'mSetmessageAlllayout'");
    // The finish view is both stored and given a listener, so one lookup serves both. The
    // description names both uses for the error raised when the ID is missing.
    view = finder.findRequiredView(source, R.id.m_actionbar_finish, "field 'mActionbarFinish' and method 'onClick'");
    target.mActionbarFinish = finder.castView(view, R.id.m_actionbar_finish, "field 'mActionbarFinish'");
    // The debouncing listener drops a click that comes before it has re-enabled itself, so a fast
    // double tap on finish does not reach onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Back is looked up only for its listener and never stored, so unbind has nothing of it to
    // clear.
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
  }

  @Override 
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mSetmessageYybutton = null;
    target.mSetmessageFxbutton = null;
    target.mSetmessageAlllayout = null;
    target.mActionbarFinish = null;
  }
}
