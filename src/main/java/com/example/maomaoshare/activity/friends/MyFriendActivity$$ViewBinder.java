/*
 * Connects MyFriendActivity's annotated fields and its onClick handler to the inflated layout.
 * bind looks up each view in source by id, casts it to the field's declared type and stores it on
 * the target. Six views also get a debounced click listener that forwards to the target's single
 * onClick, which tells them apart by view id. unbind clears the field references again, so bind
 * must run before the activity reads any of these fields.
 */
package com.example.maomaoshare.activity.friends;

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

/**
 * Generic over subclasses of the activity, so one binder serves the activity and anything
 * extending it; ButterKnife finds it by the activity class name plus the $$ViewBinder suffix.
 */
public class MyFriendActivity$$ViewBinder<T extends MyFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView throws with the quoted
    // description if the id is absent from source, so a layout missing any of these ids fails at
    // bind time instead of leaving a null field.
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_friend_all_people, "field 'mFriendAllPeople'");
    target.mFriendAllPeople = finder.castView(view, R.id.m_friend_all_people, "field 'mFriendAllPeople'");
    view = finder.findRequiredView(source, R.id.m_friend_all_income, "field 'mFriendAllIncome'");
    target.mFriendAllIncome = finder.castView(view, R.id.m_friend_all_income, "field 'mFriendAllIncome'");
    view = finder.findRequiredView(source, R.id.m_friend_month_income, "field 'mFriendMonthIncome'");
    target.mFriendMonthIncome = finder.castView(view, R.id.m_friend_month_income, "field 'mFriendMonthIncome'");
    view = finder.findRequiredView(source, R.id.m_friend_smonth_income, "field 'mFriendSmonthIncome'");
    target.mFriendSmonthIncome = finder.castView(view, R.id.m_friend_smonth_income, "field 'mFriendSmonthIncome'");
    view = finder.findRequiredView(source, R.id.m_friend_bianma, "field 'mFriendBianma'");
    target.mFriendBianma = finder.castView(view, R.id.m_friend_bianma, "field 'mFriendBianma'");
    view = finder.findRequiredView(source, R.id.m_friend_listview, "field 'mFriendListview'");
    target.mFriendListview = finder.castView(view, R.id.m_friend_listview, "field 'mFriendListview'");
    view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.m_tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.m_friend_all_scrollview, "field 'mFriendAllScrollview'");
    target.mFriendAllScrollview = finder.castView(view, R.id.m_friend_all_scrollview, "field 'mFriendAllScrollview'");
    view = finder.findRequiredView(source, R.id.m_friend_linearlayout, "field 'mFriendLinearLayout'");
    target.mFriendLinearLayout = finder.castView(view, R.id.m_friend_linearlayout, "field 'mFriendLinearLayout'");
    // This description names both the field and the click method, because this one lookup serves
    // both the field assignment and the listener set below.
    view = finder.findRequiredView(source, R.id.m_friend_tjr, "field 'mFriendTjr' and method 'onClick'");
    target.mFriendTjr = finder.castView(view, R.id.m_friend_tjr, "field 'mFriendTjr'");
    // DebouncingOnClickListener drops further clicks that arrive before its posted re-enable runs
    // on the main thread, so a double tap triggers one action, not two; the clicked view is passed
    // on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_friend_glr, "field 'mFriendGlr' and method 'onClick'");
    target.mFriendGlr = finder.castView(view, R.id.m_friend_glr, "field 'mFriendGlr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back, search and the two remaining buttons only get a click listener; no field holds them,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_friend_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_friend_xc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_friend_pyq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same thirteen fields that bind assigned; the click listeners set on the views are
   * left in place.
   */
  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mFriendAllPeople = null;
    target.mFriendAllIncome = null;
    target.mFriendMonthIncome = null;
    target.mFriendSmonthIncome = null;
    target.mFriendBianma = null;
    target.mFriendListview = null;
    target.mProgressBar = null;
    target.mTvMore = null;
    target.mFriendAllScrollview = null;
    target.mFriendLinearLayout = null;
    target.mFriendTjr = null;
    target.mFriendGlr = null;
  }
}
