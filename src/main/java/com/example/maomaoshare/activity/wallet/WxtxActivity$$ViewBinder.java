/*
 * Connects WxtxActivity's annotated fields and its click handler to the views in its inflated
 * layout. bind looks up each id in the source, casts it to the field's declared type and stores it
 * on the target. It then attaches a debouncing listener to the back, submit and record ids, and
 * each of these forwards accepted taps to the single target.onClick, which branches on the view
 * id. unbind only clears the stored view references.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class WxtxActivity$$ViewBinder<T extends WxtxActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. The description string passed with each id is what a
    // missing-view error will name, so it should match the field or method being bound.
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_wxtx_balance, "field 'mWxtxBalance'");
    target.mWxtxBalance = finder.castView(view, R.id.m_wxtx_balance, "field 'mWxtxBalance'");
    view = finder.findRequiredView(source, R.id.m_wxtx_ke_balance, "field 'mWxtxKeBalance'");
    target.mWxtxKeBalance = finder.castView(view, R.id.m_wxtx_ke_balance, "field 'mWxtxKeBalance'");
    view = finder.findRequiredView(source, R.id.m_wxtx_sj_money, "field 'mWxtxSjMoney'");
    target.mWxtxSjMoney = finder.castView(view, R.id.m_wxtx_sj_money, "field 'mWxtxSjMoney'");
    view = finder.findRequiredView(source, R.id.m_wxtx_money, "field 'mWxtxMoney'");
    target.mWxtxMoney = finder.castView(view, R.id.m_wxtx_money, "field 'mWxtxMoney'");
    view = finder.findRequiredView(source, R.id.m_wxtx_beizhu, "field 'mWxtxBeizhu'");
    target.mWxtxBeizhu = finder.castView(view, R.id.m_wxtx_beizhu, "field 'mWxtxBeizhu'");
    view = finder.findRequiredView(source, R.id.m_wxtx_all_linear, "field 'mWxtxAllLinear'");
    target.mWxtxAllLinear = finder.castView(view, R.id.m_wxtx_all_linear, "field 'mWxtxAllLinear'");
    view = finder.findRequiredView(source, R.id.m_wxtx_all_scroll, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.m_wxtx_all_scroll, "field 'mScrollView'");
    // The three click ids are looked up only to attach listeners, and none of them is stored in a
    // field.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener drops further taps until the main thread has handled the current
      // one, so a quick double tap on submit yields a single onClick.
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_wxtx_submit, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_wxtx_tx_jl, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners set in bind stay attached to the views; only these eight field references are
    // released.
    target.mActionbarTitle = null;
    target.mWxtxBalance = null;
    target.mWxtxKeBalance = null;
    target.mWxtxSjMoney = null;
    target.mWxtxMoney = null;
    target.mWxtxBeizhu = null;
    target.mWxtxAllLinear = null;
    target.mScrollView = null;
  }
}
