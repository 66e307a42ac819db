/*
 * Connects BankUpdateActivity's annotated fields and its click handler to the inflated layout.
 * bind finds each view by id in source, casts it to the field's type and stores it on target, and
 * attaches listeners that pass clicks to target.onClick. It fills eleven fields and wires five
 * clickable views, two of which are both a field and a click source. unbind clears the same eleven
 * fields, so it is meant to follow bind, and those fields are null afterward.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class BankUpdateActivity$$ViewBinder<T extends com.example.maomaoshare.activity.wallet.BankUpdateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from source. castView
   * fails the same way when the view's type does not match the field. Every id listed here must
   * therefore exist in the layout with a compatible type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_actionbar_right, "field 'mActionbarRight'");
    target.mActionbarRight = finder.castView(view, R.id.m_actionbar_right, "field 'mActionbarRight'");
    view = finder.findRequiredView(source, R.id.m_bank_update_smone, "field 'mBankUpdateSmone'");
    target.mBankUpdateSmone = finder.castView(view, R.id.m_bank_update_smone, "field 'mBankUpdateSmone'");
    view = finder.findRequiredView(source, R.id.m_bank_update_khm, "field 'mBankUpdateKhm'");
    target.mBankUpdateKhm = finder.castView(view, R.id.m_bank_update_khm, "field 'mBankUpdateKhm'");
    // The description names both the field and the method because this view fills mBankUpdateYhlx
    // and also sends its clicks to onClick.
    view = finder.findRequiredView(source, R.id.m_bank_update_yhklx, "field 'mBankUpdateYhlx' and method 'onClick'");
    target.mBankUpdateYhlx = finder.castView(view, R.id.m_bank_update_yhklx, "field 'mBankUpdateYhlx'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has finished
    // with the previous one, so a fast double tap reaches onClick once. The tapped view is passed
    // on, and onClick branches on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_bank_update_kh, "field 'mBankUpdateKh'");
    target.mBankUpdateKh = finder.castView(view, R.id.m_bank_update_kh, "field 'mBankUpdateKh'");
    view = finder.findRequiredView(source, R.id.m_bank_update_khh, "field 'mBankUpdateKhh'");
    target.mBankUpdateKhh = finder.castView(view, R.id.m_bank_update_khh, "field 'mBankUpdateKhh'");
    view = finder.findRequiredView(source, R.id.m_bank_update_khdz, "field 'mBankUpdateKhdz'");
    target.mBankUpdateKhdz = finder.castView(view, R.id.m_bank_update_khdz, "field 'mBankUpdateKhdz'");
    view = finder.findRequiredView(source, R.id.m_bank_update_all_linaer, "field 'mBankUpdateAllLinear'");
    target.mBankUpdateAllLinear = finder.castView(view, R.id.m_bank_update_all_linaer, "field 'mBankUpdateAllLinear'");
    view = finder.findRequiredView(source, R.id.m_bank_update_bank_layout, "field 'mBanAddBankLayout' and method 'onClick'");
    target.mBanAddBankLayout = finder.castView(view, R.id.m_bank_update_bank_layout, "field 'mBanAddBankLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_bank_update_bank_listview, "field 'mBankUpdateBankListiew'");
    target.mBankUpdateBankListiew = finder.castView(view, R.id.m_bank_update_bank_listview, "field 'mBankUpdateBankListiew'");
    // The back, submit and confirm views are click sources only, so no field is stored for them.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_bank_update_submit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_bank_update_sure, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are reset; the listeners attached in bind stay on their views.
    target.mActionbarTitle = null;
    target.mActionbarRight = null;
    target.mBankUpdateSmone = null;
    target.mBankUpdateKhm = null;
    target.mBankUpdateYhlx = null;
    target.mBankUpdateKh = null;
    target.mBankUpdateKhh = null;
    target.mBankUpdateKhdz = null;
    target.mBankUpdateAllLinear = null;
    target.mBanAddBankLayout = null;
    target.mBankUpdateBankListiew = null;
  }
}
