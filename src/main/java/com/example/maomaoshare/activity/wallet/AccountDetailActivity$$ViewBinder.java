/*
 * Binds the account-detail screen's views to the activity's fields and sends the back button's
 * clicks to its onClick handler. bind looks up each view by resource id in the source, fails with
 * the quoted field description if one is missing, and casts it to the field's declared type.
 * unbind clears the seven view fields so the activity stops holding those views.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.MyListView;
import com.example.utils.SegmentViewThree;

/**
 * Generic over T, so the same binding code serves AccountDetailActivity and any subclass of it.
 */
public class AccountDetailActivity$$ViewBinder<T extends com.example.maomaoshare.activity.wallet.AccountDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = (TextView) finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_account_detail_segmentview, "field 'mFrecordSegmentview'");
    target.mFrecordSegmentview = (SegmentViewThree) finder.castView(view, R.id.m_account_detail_segmentview, "field 'mFrecordSegmentview'");
    view = finder.findRequiredView(source, R.id.m_account_detail_all_scrollview, "field 'mFrecordAllScrollview'");
    target.mFrecordAllScrollview = (LoadMoreScrollView) finder.castView(view, R.id.m_account_detail_all_scrollview, "field 'mFrecordAllScrollview'");
    view = finder.findRequiredView(source, R.id.m_account_detail_recyclerview, "field 'mFamiliarRecyclerView'");
    target.mFamiliarRecyclerView = (MyListView) finder.castView(view, R.id.m_account_detail_recyclerview, "field 'mFamiliarRecyclerView'");
    view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'");
    target.mTvMore = (TextView) finder.castView(view, R.id.m_tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.m_account_detail_all_linear, "field 'mAccountDetailAllLinear'");
    target.mAccountDetailAllLinear = (LinearLayout) finder.castView(view, R.id.m_account_detail_all_linear, "field 'mAccountDetailAllLinear'");
    // The back button is looked up only to attach a listener and is stored in no field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a fast double tap calls onClick, and therefore finish, only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Clears only the view fields; the click listener set in bind stays attached to the back button
   * view.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mFrecordSegmentview = null;
    target.mFrecordAllScrollview = null;
    target.mFamiliarRecyclerView = null;
    target.mProgressBar = null;
    target.mTvMore = null;
    target.mAccountDetailAllLinear = null;
  }
}
