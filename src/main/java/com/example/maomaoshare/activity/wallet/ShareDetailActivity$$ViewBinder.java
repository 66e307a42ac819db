/*
 * Connects ShareDetailActivity to its layout. bind looks up each of eleven views by id, casts it
 * to the field's type and stores it on the target, then wires the back button to the activity's
 * onClick. unbind clears those same eleven fields. bind must run before the activity reads any of
 * these fields, and after unbind any code that touches them sees null.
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

public class ShareDetailActivity$$ViewBinder<T extends ShareDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the field when an id is absent from the source. A
   * layout missing any of these views therefore stops binding at that point instead of leaving a
   * null field behind. The string argument only describes the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_share_detail_segmentview, "field 'mFrecordSegmentview'");
    target.mFrecordSegmentview = finder.castView(view, R.id.m_share_detail_segmentview, "field 'mFrecordSegmentview'");
    view = finder.findRequiredView(source, R.id.m_share_detail_all_scrollview, "field 'mFrecordAllScrollview'");
    target.mFrecordAllScrollview = finder.castView(view, R.id.m_share_detail_all_scrollview, "field 'mFrecordAllScrollview'");
    view = finder.findRequiredView(source, R.id.m_share_detail_listview, "field 'mShareDetailListview'");
    target.mShareDetailListview = finder.castView(view, R.id.m_share_detail_listview, "field 'mShareDetailListview'");
    view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.m_tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.m_share_detail_linearlayout, "field 'mShareDetailLinearlayout'");
    target.mShareDetailLinearlayout = finder.castView(view, R.id.m_share_detail_linearlayout, "field 'mShareDetailLinearlayout'");
    view = finder.findRequiredView(source, R.id.m_share_detail_bt1, "field 'mShareDetailBt1'");
    target.mShareDetailBt1 = finder.castView(view, R.id.m_share_detail_bt1, "field 'mShareDetailBt1'");
    view = finder.findRequiredView(source, R.id.m_share_detail_price1, "field 'mShareDetailPrice1'");
    target.mShareDetailPrice1 = finder.castView(view, R.id.m_share_detail_price1, "field 'mShareDetailPrice1'");
    view = finder.findRequiredView(source, R.id.m_share_detail_bt2, "field 'mShareDetailBt2'");
    target.mShareDetailBt2 = finder.castView(view, R.id.m_share_detail_bt2, "field 'mShareDetailBt2'");
    view = finder.findRequiredView(source, R.id.m_share_detail_price2, "field 'mShareDetailPrice2'");
    target.mShareDetailPrice2 = finder.castView(view, R.id.m_share_detail_price2, "field 'mShareDetailPrice2'");
    // The back button is looked up but kept in no field, so only its listener refers to it.
    // DebouncingOnClickListener drops repeated clicks that arrive before its reset runs on the
    // main thread, so a quick double tap calls onClick once.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Clears each bound field so the views can be released. The click listener set on the back
   * button stays on that view.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mFrecordSegmentview = null;
    target.mFrecordAllScrollview = null;
    target.mShareDetailListview = null;
    target.mProgressBar = null;
    target.mTvMore = null;
    target.mShareDetailLinearlayout = null;
    target.mShareDetailBt1 = null;
    target.mShareDetailPrice1 = null;
    target.mShareDetailBt2 = null;
    target.mShareDetailPrice2 = null;
  }
}
