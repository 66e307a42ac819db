/*
 * Wires the views of AgentShActivity's layout into its fields and sends back-button taps to its
 * onClick method. bind runs once per inflated layout: it looks up each required view, casts it to
 * its field's type and assigns it, then attaches the back-button listener. unbind later clears the
 * eight view fields.
 */
package com.example.maomaoshare.activity.agent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.MyListView;

public class AgentShActivity$$ViewBinder<T extends AgentShActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout. castView then casts the found view to the declared field type, so a layout change
    // that drops or retypes one of these views breaks binding here.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_ash_listview, "field 'mAshListview'");
    target.mAshListview = finder.castView(view, R.id.m_ash_listview, "field 'mAshListview'");
    view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.m_tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.m_ash_listview_layout, "field 'mAshListviewLayout'");
    target.mAshListviewLayout = finder.castView(view, R.id.m_ash_listview_layout, "field 'mAshListviewLayout'");
    view = finder.findRequiredView(source, R.id.m_ash_scrollview, "field 'mAshScrollview'");
    target.mAshScrollview = finder.castView(view, R.id.m_ash_scrollview, "field 'mAshScrollview'");
    view = finder.findRequiredView(source, R.id.m_ash_alllayout, "field 'mAshAlllayout'");
    target.mAshAlllayout = finder.castView(view, R.id.m_ash_alllayout, "field 'mAshAlllayout'");
    view = finder.findRequiredView(source, R.id.m_ash_status_text, "field 'mAshStatusText'");
    target.mAshStatusText = finder.castView(view, R.id.m_ash_status_text, "field 'mAshStatusText'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // DebouncingOnClickListener filters out rapid repeat taps, so a burst of back taps reaches the
    // activity's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set on the back button stays
    // attached to that view.
    target.mActionbarTitle = null;
    target.mAshListview = null;
    target.mProgressBar = null;
    target.mTvMore = null;
    target.mAshListviewLayout = null;
    target.mAshScrollview = null;
    target.mAshAlllayout = null;
    target.mAshStatusText = null;
  }
}
