/*
 * Connects MyUserActivity to its layout: bind looks up nine views by id, casts each one to the
 * type of the matching field and stores it on the activity. It then hooks the back and search
 * buttons to the activity's onClick. unbind later clears those nine fields so the activity no
 * longer holds the views, while the two click listeners stay on their views.
 */
package com.example.maomaoshare.activity.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;

public class MyUserActivity$$ViewBinder<T extends MyUserActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from source, and castView throws if the view is
   * not of the field's type. The quoted text names the field or method in that error, so a layout
   * change fails here at bind time rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_user_all_people, "field 'mUserAllPeople'");
    target.mUserAllPeople = finder.castView(view, R.id.m_user_all_people, "field 'mUserAllPeople'");
    view = finder.findRequiredView(source, R.id.m_user_ready_money, "field 'mUserReadyMoney'");
    target.mUserReadyMoney = finder.castView(view, R.id.m_user_ready_money, "field 'mUserReadyMoney'");
    view = finder.findRequiredView(source, R.id.m_user_share_money, "field 'mUserShareMoney'");
    target.mUserShareMoney = finder.castView(view, R.id.m_user_share_money, "field 'mUserShareMoney'");
    view = finder.findRequiredView(source, R.id.m_user_bianma, "field 'mUserBianma'");
    target.mUserBianma = finder.castView(view, R.id.m_user_bianma, "field 'mUserBianma'");
    view = finder.findRequiredView(source, R.id.m_user_recyclerview, "field 'mUserRecyclerview'");
    target.mUserRecyclerview = finder.castView(view, R.id.m_user_recyclerview, "field 'mUserRecyclerview'");
    view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.m_tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.m_user_all_scrollview, "field 'mUserAllScrollview'");
    target.mUserAllScrollview = finder.castView(view, R.id.m_user_all_scrollview, "field 'mUserAllScrollview'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_user_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the nine fields that bind set, so call it only after bind.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mUserAllPeople = null;
    target.mUserReadyMoney = null;
    target.mUserShareMoney = null;
    target.mUserBianma = null;
    target.mUserRecyclerview = null;
    target.mProgressBar = null;
    target.mTvMore = null;
    target.mUserAllScrollview = null;
  }
}
