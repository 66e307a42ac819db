/*
 * Wires MainActivity's two view fields to its layout. bind looks each id up in source, throws if
 * it is missing, and casts it into the field. unbind sets both fields back to null so the views
 * are no longer referenced from the activity.
 */
package com.example.maomaoshare;

import android.view.View;

import butterknife.ButterKnife;

import com.example.maomaoshare.R;

public class MainActivity$$ViewBinder<T extends com.example.maomaoshare.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_main_framelayout, "field 'mMainFramelayout'");
    target.mMainFramelayout = finder.castView(view, R.id.m_main_framelayout, "field 'mMainFramelayout'");
    view = finder.findRequiredView(source, R.id.m_main_activity_layout, "field 'mMainActivityLayout'");
    target.mMainActivityLayout = finder.castView(view, R.id.m_main_activity_layout, "field 'mMainActivityLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mMainFramelayout = null;
    target.mMainActivityLayout = null;
  }
}
