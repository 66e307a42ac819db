/*
 * Binds the views of the scanned-friends list screen into a TAPayActivity. Eight required views
 * are found by id, cast and stored in the target's fields, and two buttons get debounced click
 * listeners. unbind later clears the same eight fields so the activity no longer holds those
 * views.
 */
package com.example.maomaoshare.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.MyListView;

public class TAPayActivity$$ViewBinder<T extends com.example.maomaoshare.activity.TAPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each string argument names the field or method for the error raised when a view is missing
    // or has the wrong type.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_ta_pay_all_people, "field 'mTaPayAllPeople'");
    target.mTaPayAllPeople = finder.castView(view, R.id.m_ta_pay_all_people, "field 'mTaPayAllPeople'");
    view = finder.findRequiredView(source, R.id.m_ta_pay_bianma, "field 'mTaPayBianma'");
    target.mTaPayBianma = finder.castView(view, R.id.m_ta_pay_bianma, "field 'mTaPayBianma'");
    view = finder.findRequiredView(source, R.id.m_ta_pay_listview, "field 'mTaPayListview'");
    target.mTaPayListview = finder.castView(view, R.id.m_ta_pay_listview, "field 'mTaPayListview'");
    view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.m_tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.m_ta_pay_all_scrollview, "field 'mTaPayAllScrollview'");
    target.mTaPayAllScrollview = finder.castView(view, R.id.m_ta_pay_all_scrollview, "field 'mTaPayAllScrollview'");
    view = finder.findRequiredView(source, R.id.m_collection_AllLayout, "field 'mCollectionAlllayout'");
    target.mCollectionAlllayout = finder.castView(view, R.id.m_collection_AllLayout, "field 'mCollectionAlllayout'");
    // Back and search both call the single onClick(View) with the clicked view, so the target
    // tells them apart by the view's id.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // m_friend_search must exist in the layout as well, because findRequiredView fails on a
    // missing id even when only a listener is bound to it.
    view = finder.findRequiredView(source, R.id.m_friend_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners set in bind are not removed here; only the eight field references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mTaPayAllPeople = null;
    target.mTaPayBianma = null;
    target.mTaPayListview = null;
    target.mProgressBar = null;
    target.mTvMore = null;
    target.mTaPayAllScrollview = null;
    target.mCollectionAlllayout = null;
  }
}
