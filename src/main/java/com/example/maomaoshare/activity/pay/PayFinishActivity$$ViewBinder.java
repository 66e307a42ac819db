/*
 * Binds PayFinishActivity's seven view fields by id and casts each to its declared type; each
 * lookup fails if its id is missing from the source. The finish button is both a field and a click
 * source, and its listener calls the no-argument target.onClick, which on the activity side calls
 * ManagerUtils.exit and finish. unbind nulls the seven fields but leaves the listener attached.
 */
package com.example.maomaoshare.activity.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class PayFinishActivity$$ViewBinder<T extends PayFinishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener, so its description names both for the
    // failure message.
    view = finder.findRequiredView(source, R.id.m_actionbar_finish, "field 'mActionbarFinish' and method 'onClick'");
    target.mActionbarFinish = finder.castView(view, R.id.m_actionbar_finish, "field 'mActionbarFinish'");
    // DebouncingOnClickListener ignores further clicks on bound views until its posted re-enable
    // runs on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.m_pay_finish_name, "field 'mPayFinishName'");
    target.mPayFinishName = finder.castView(view, R.id.m_pay_finish_name, "field 'mPayFinishName'");
    view = finder.findRequiredView(source, R.id.m_pay_finish_danhao, "field 'mPayFinishDanhao'");
    target.mPayFinishDanhao = finder.castView(view, R.id.m_pay_finish_danhao, "field 'mPayFinishDanhao'");
    view = finder.findRequiredView(source, R.id.m_pay_finish_time, "field 'mPayFinishTime'");
    target.mPayFinishTime = finder.castView(view, R.id.m_pay_finish_time, "field 'mPayFinishTime'");
    view = finder.findRequiredView(source, R.id.m_pay_finish_type, "field 'mPayFinishType'");
    target.mPayFinishType = finder.castView(view, R.id.m_pay_finish_type, "field 'mPayFinishType'");
    view = finder.findRequiredView(source, R.id.m_pay_finish_money, "field 'mPayFinishMoney'");
    target.mPayFinishMoney = finder.castView(view, R.id.m_pay_finish_money, "field 'mPayFinishMoney'");
    view = finder.findRequiredView(source, R.id.m_pay_finish_alllayout, "field 'mPayFinishAlllayout'");
    target.mPayFinishAlllayout = finder.castView(view, R.id.m_pay_finish_alllayout, "field 'mPayFinishAlllayout'");
  }

  @Override public void unbind(T target) {
    target.mActionbarFinish = null;
    target.mPayFinishName = null;
    target.mPayFinishDanhao = null;
    target.mPayFinishTime = null;
    target.mPayFinishType = null;
    target.mPayFinishMoney = null;
    target.mPayFinishAlllayout = null;
  }
}
