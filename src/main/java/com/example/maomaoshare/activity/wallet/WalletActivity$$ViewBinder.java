/*
 * Binds six view fields of a WalletActivity from a source view tree and sends clicks on eleven
 * views to the activity's single onClick method. bind must run before the activity reads those
 * fields. unbind clears the same six fields afterwards.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

/**
 * T is bounded to WalletActivity so the binder can assign the activity's package-private fields
 * and call onClick directly.
 */
public class WalletActivity$$ViewBinder<T extends com.example.maomaoshare.activity.wallet.WalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source. The quoted description names
    // the member being bound so that failure message points at it.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_wallet_account, "field 'mWalletAccount'");
    target.mWalletAccount = finder.castView(view, R.id.m_wallet_account, "field 'mWalletAccount'");
    // The view with id m_wallet_share is stored in mWalletCoupon, which later shows the coupon
    // amount rather than anything named share.
    view = finder.findRequiredView(source, R.id.m_wallet_share, "field 'mWalletCoupon'");
    target.mWalletCoupon = finder.castView(view, R.id.m_wallet_share, "field 'mWalletCoupon'");
    view = finder.findRequiredView(source, R.id.m_wallet_all_linear, "field 'mWalletAllLinear'");
    target.mWalletAllLinear = finder.castView(view, R.id.m_wallet_all_linear, "field 'mWalletAllLinear'");
    view = finder.findRequiredView(source, R.id.m_wallet_txtwo_linear, "field 'mWalletTxtwoLinear'");
    target.mWalletTxtwoLinear = finder.castView(view, R.id.m_wallet_txtwo_linear, "field 'mWalletTxtwoLinear'");
    view = finder.findRequiredView(source, R.id.m_wallet_tixian_img, "field 'mWalletTixianImg'");
    target.mWalletTixianImg = finder.castView(view, R.id.m_wallet_tixian_img, "field 'mWalletTixianImg'");
    // From here the single view variable is reused for each click target. Each listener is a
    // DebouncingOnClickListener, which drops a repeat click arriving before clicks are re-enabled
    // on the main thread.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // target is captured as final. Every listener forwards to the same onClick, which tells
          // the views apart by their id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_wallet_chongzhi, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_wallet_caiwu, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_wallet_yinhangka, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_wallet_tixian, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Both this view and m_wallet_caiwu lead to the same detail screen in onClick, each with a
    // different type extra.
    view = finder.findRequiredView(source, R.id.m_wallet_account_linear, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_wallet_share_linear, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_wallet_wxtx, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_wallet_yhktx, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_wallet_tx, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_wallet_zhjl, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the six view fields are cleared. The click listeners set in bind stay attached to their
    // views.
    target.mActionbarTitle = null;
    target.mWalletAccount = null;
    target.mWalletCoupon = null;
    target.mWalletAllLinear = null;
    target.mWalletTxtwoLinear = null;
    target.mWalletTixianImg = null;
  }
}
