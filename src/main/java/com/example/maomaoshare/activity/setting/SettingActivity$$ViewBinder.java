/*
 * Wires SettingActivity's views to its fields and its click handler. bind looks up each required
 * view in the source by id and casts it into the matching target field. It then gives ten
 * clickable rows a debouncing listener that forwards the click to the same target.onClick. That
 * method tells the rows apart by view id. unbind clears only the four field references.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class SettingActivity$$ViewBinder<T extends com.example.maomaoshare.activity.setting.SettingActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // missing, so each id must exist in the settings layout.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_setting_all_relative, "field 'mSettingAllRelative'");
    target.mSettingAllRelative = finder.castView(view, R.id.m_setting_all_relative, "field 'mSettingAllRelative'");
    view = finder.findRequiredView(source, R.id.m_setting_mima_img, "field 'mSettingMimaImg'");
    target.mSettingMimaImg = finder.castView(view, R.id.m_setting_mima_img, "field 'mSettingMimaImg'");
    // The description string names the target field mWalletPassLinear rather than the id. It only
    // feeds error messages, but it should keep matching the field assigned on the next line.
    view = finder.findRequiredView(source, R.id.m_setting_pass_linear, "field 'mWalletPassLinear'");
    target.mWalletPassLinear = finder.castView(view, R.id.m_setting_pass_linear, "field 'mWalletPassLinear'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // Every listener below has the same shape and forwards to target.onClick. Adding a clickable
    // row needs a lookup here and a matching case in SettingActivity.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_setting_geren, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_setting_zhanghao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // This row drives the expand and collapse toggle in onClick. Debouncing helps keep a fast
    // double tap from flipping the toggle twice.
    view = finder.findRequiredView(source, R.id.m_setting_mima, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_setting_dizhi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The logout row only opens a confirmation dialog. Debouncing keeps a double tap from stacking
    // two confirmations.
    view = finder.findRequiredView(source, R.id.m_setting_quit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_setting_loginpass, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_setting_zhifupass, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_setting_zksz, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_setting_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners stay on the views, and only the target's references are dropped here.
    target.mActionbarTitle = null;
    target.mSettingAllRelative = null;
    target.mSettingMimaImg = null;
    target.mWalletPassLinear = null;
  }
}
