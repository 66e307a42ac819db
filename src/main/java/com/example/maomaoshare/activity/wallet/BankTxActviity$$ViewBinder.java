/*
 * Connects a BankTxActviity instance to its layout: bind finds each required view in source, casts
 * it to the field's declared type and stores it on the target, then gives four views click
 * listeners that all forward to the target's single onClick. unbind later clears the stored view
 * fields, so bind must run before the activity touches any of them.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class BankTxActviity$$ViewBinder<T extends com.example.maomaoshare.activity.wallet.BankTxActviity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, and each findRequiredView call passes a description
    // naming the field or method, used in the error raised when the id is missing from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    // castView converts the found View to the field's declared type, so a layout whose view type
    // does not match the declaration fails here at bind time rather than later.
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_bank_tx_bank, "field 'mBankTxBank'");
    target.mBankTxBank = finder.castView(view, R.id.m_bank_tx_bank, "field 'mBankTxBank'");
    view = finder.findRequiredView(source, R.id.m_bank_tx_name, "field 'mBankTxName'");
    target.mBankTxName = finder.castView(view, R.id.m_bank_tx_name, "field 'mBankTxName'");
    view = finder.findRequiredView(source, R.id.m_bank_tx_account, "field 'mBankTxAccount'");
    target.mBankTxAccount = finder.castView(view, R.id.m_bank_tx_account, "field 'mBankTxAccount'");
    view = finder.findRequiredView(source, R.id.m_bank_tx_ke_balance, "field 'mBankTxKeBalance'");
    target.mBankTxKeBalance = finder.castView(view, R.id.m_bank_tx_ke_balance, "field 'mBankTxKeBalance'");
    view = finder.findRequiredView(source, R.id.m_bank_tx_address, "field 'mBankTxAddress'");
    target.mBankTxAddress = finder.castView(view, R.id.m_bank_tx_address, "field 'mBankTxAddress'");
    view = finder.findRequiredView(source, R.id.m_bank_tx_money, "field 'mBankTxMoney'");
    target.mBankTxMoney = finder.castView(view, R.id.m_bank_tx_money, "field 'mBankTxMoney'");
    view = finder.findRequiredView(source, R.id.m_bank_tx_dzmoney, "field 'mBankTxDzmoney'");
    target.mBankTxDzmoney = finder.castView(view, R.id.m_bank_tx_dzmoney, "field 'mBankTxDzmoney'");
    view = finder.findRequiredView(source, R.id.m_bank_tx_beizhu, "field 'mBankTxBeizhu'");
    target.mBankTxBeizhu = finder.castView(view, R.id.m_bank_tx_beizhu, "field 'mBankTxBeizhu'");
    view = finder.findRequiredView(source, R.id.m_bank_tx_all_linear, "field 'mBankTxAllLinear'");
    target.mBankTxAllLinear = finder.castView(view, R.id.m_bank_tx_all_linear, "field 'mBankTxAllLinear'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // DebouncingOnClickListener drops repeated clicks arriving in quick succession, so a double
    // tap on submit yields one onClick call rather than two withdrawal requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_bank_tx_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_bank_tx_jl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_bank_tx_csmr, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the ten view fields are nulled; the click listeners attached in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mBankTxBank = null;
    target.mBankTxName = null;
    target.mBankTxAccount = null;
    target.mBankTxKeBalance = null;
    target.mBankTxAddress = null;
    target.mBankTxMoney = null;
    target.mBankTxDzmoney = null;
    target.mBankTxBeizhu = null;
    target.mBankTxAllLinear = null;
  }
}
