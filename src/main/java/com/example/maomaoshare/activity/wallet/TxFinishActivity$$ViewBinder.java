/*
 * Connects TxFinishActivity to its layout. bind looks up four views by id, casts them and stores
 * them on the target, and wires the finish button to onClick; unbind clears those four fields. The
 * action bar's back view is kept as a field here because the activity hides it.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.zhy.autolayout.AutoLinearLayout;

public class TxFinishActivity$$ViewBinder<T extends TxFinishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_tx_finish_alllayout, "field 'mTxFinishAlllayout'");
    target.mTxFinishAlllayout = finder.castView(view, R.id.m_tx_finish_alllayout, "field 'mTxFinishAlllayout'");
    view = finder.findRequiredView(source, R.id.m_tx_finish_price, "field 'mTxFinishPrice'");
    target.mTxFinishPrice = finder.castView(view, R.id.m_tx_finish_price, "field 'mTxFinishPrice'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "field 'mActionbarBack'");
    target.mActionbarBack = finder.castView(view, R.id.m_actionbar_back, "field 'mActionbarBack'");
    // The finish button keeps no field. Its debounced listener calls onClick once for a quick
    // burst of taps.
    view = finder.findRequiredView(source, R.id.m_tx_finish_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * The listener on the finish button is left on that view.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mTxFinishAlllayout = null;
    target.mTxFinishPrice = null;
    target.mActionbarBack = null;
  }
}
