/*
 * Looks up SMainActivity's frame container and root layout by id in the source and stores them in
 * its fields. unbind sets both back to null.
 */
package com.example.maomaoshare.activity.nearbyseller.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.example.maomaoshare.R;

public class SMainActivity$$ViewBinder<T extends SMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing, so the layout must
    // contain both ids. castView then converts each view to its field's declared type.
    view = finder.findRequiredView(source, R.id.m_smain_framelayout, "field 'mMainFramelayout'");
    target.mMainFramelayout = finder.castView(view, R.id.m_smain_framelayout, "field 'mMainFramelayout'");
    view = finder.findRequiredView(source, R.id.m_smain_relativeLayout, "field 'mMainLinearLayout'");
    target.mMainLinearLayout = finder.castView(view, R.id.m_smain_relativeLayout, "field 'mMainLinearLayout'");
  }

  @Override public void unbind(T target) {
    target.mMainFramelayout = null;
    target.mMainLinearLayout = null;
  }
}
