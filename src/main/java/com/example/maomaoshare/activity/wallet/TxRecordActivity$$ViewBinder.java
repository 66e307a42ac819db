/*
 * Connects TxRecordActivity's layout to its fields. bind looks up six required views by resource
 * id in the source, casts each one to its field's type and stores it on the target. It then gives
 * the back button a click listener that calls the target's onClick. unbind clears the same six
 * fields, so bind has to run before the activity reads any of them.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class TxRecordActivity$$ViewBinder<T extends com.example.maomaoshare.activity.wallet.TxRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method in the error ButterKnife raises when the id
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_tx_record_listview, "field 'mTxRecordListview'");
    target.mTxRecordListview = finder.castView(view, R.id.m_tx_record_listview, "field 'mTxRecordListview'");
    view = finder.findRequiredView(source, R.id.m_tx_record_scrollview, "field 'mTxRecordScrollview'");
    target.mTxRecordScrollview = finder.castView(view, R.id.m_tx_record_scrollview, "field 'mTxRecordScrollview'");
    view = finder.findRequiredView(source, R.id.m_tx_record_linearlayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.m_tx_record_linearlayout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.m_tv_more, "field 'mTvMore'");
    // The back button is not stored on the target; only the listener below keeps a reference to it
    // and to the target.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared here; the click listener set on the back button stays
    // attached.
    target.mActionbarTitle = null;
    target.mTxRecordListview = null;
    target.mTxRecordScrollview = null;
    target.mLinearLayout = null;
    target.mProgressBar = null;
    target.mTvMore = null;
  }
}
