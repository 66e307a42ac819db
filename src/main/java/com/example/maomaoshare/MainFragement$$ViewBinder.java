/*
 * Connects MainFragement's view fields and its click handler to an inflated layout. bind looks up
 * each required view by resource id in source through the Finder, casts it into the matching field
 * on target, then gives each of seventeen clickable ids a listener that forwards to
 * target.onClick, so one method dispatches every click by view id. unbind only nulls the eleven
 * view fields; the click listeners stay on the views.
 */
package com.example.maomaoshare;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.utils.loadimage.CircleImageView;

/**
 * T is bounded by MainFragement so the binder can write its fields directly, which works only
 * while those fields are not private and the binder stays in the same package.
 */
public class MainFragement$$ViewBinder<T extends com.example.maomaoshare.MainFragement> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines overwrites it before reading it
    // again.
    View view;
    // findRequiredView fails at bind time if the id is not present under source, and the
    // description string names the field in that error, so a layout missing any of these ids
    // breaks the whole screen rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.m_main_relativelayout, "field 'mMainRelativelayout'");
    // castView casts the found view to the field's declared type, so a layout that puts a
    // different widget type under this id fails here, reported with the same id and description.
    target.mMainRelativelayout = finder.castView(view, R.id.m_main_relativelayout, "field 'mMainRelativelayout'");
    view = finder.findRequiredView(source, R.id.m_main_name, "field 'mMainName'");
    target.mMainName = finder.castView(view, R.id.m_main_name, "field 'mMainName'");
    view = finder.findRequiredView(source, R.id.m_main_xtbh, "field 'mMainXtbh'");
    target.mMainXtbh = finder.castView(view, R.id.m_main_xtbh, "field 'mMainXtbh'");
    view = finder.findRequiredView(source, R.id.m_main_zs, "field 'mMainZs'");
    target.mMainZs = finder.castView(view, R.id.m_main_zs, "field 'mMainZs'");
    view = finder.findRequiredView(source, R.id.m_main_mobile, "field 'mMainMobile'");
    target.mMainMobile = finder.castView(view, R.id.m_main_mobile, "field 'mMainMobile'");
    view = finder.findRequiredView(source, R.id.m_main_username, "field 'mMainUsername'");
    target.mMainUsername = finder.castView(view, R.id.m_main_username, "field 'mMainUsername'");
    view = finder.findRequiredView(source, R.id.m_main_header, "field 'mMainHeader'");
    target.mMainHeader = finder.castView(view, R.id.m_main_header, "field 'mMainHeader'");
    view = finder.findRequiredView(source, R.id.m_main_all_linear, "field 'mMainAllLinear'");
    target.mMainAllLinear = finder.castView(view, R.id.m_main_all_linear, "field 'mMainAllLinear'");
    view = finder.findRequiredView(source, R.id.m_main_t_layout, "field 'mMainTLayout'");
    target.mMainTLayout = finder.castView(view, R.id.m_main_t_layout, "field 'mMainTLayout'");
    view = finder.findRequiredView(source, R.id.m_main_message_num, "field 'mMainMessageNum'");
    target.mMainMessageNum = finder.castView(view, R.id.m_main_message_num, "field 'mMainMessageNum'");
    view = finder.findRequiredView(source, R.id.m_main_seller_img, "field 'mMainSellerImg'");
    target.mMainSellerImg = finder.castView(view, R.id.m_main_seller_img, "field 'mMainSellerImg'");
    // Click bindings start here; every one uses the same lookup, so each of these ids must also
    // exist in the layout or bind fails.
    view = finder.findRequiredView(source, R.id.m_main_hsewm, "method 'onClick'");
    // DebouncingOnClickListener calls doClick only when a click is not filtered as a rapid repeat,
    // which keeps a quick double tap from opening the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so onClick must tell the seventeen sources
        // apart by view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_main_skewm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_main_fxewm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_main_gldhy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_main_fjdsj, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_main_dlsxx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_main_qb, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_main_sz, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_main_znxx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_main_gymm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_main_scan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id and the two that follow it belong to the overlay that onClick shows and hides, but
    // they are bound the same way as the main tiles.
    view = finder.findRequiredView(source, R.id.m_main_t_kong, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound to the same onClick; its branch hides the overlay before opening the scanner.
    view = finder.findRequiredView(source, R.id.m_main_t_scan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_main_gw, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_main_saosao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_main_sjrz, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_main_xcsq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the fragment's references to views that are being destroyed; any
   * field read after this and before the next bind will be null.
   */
  @Override
  public void unbind(T target) {
    target.mMainRelativelayout = null;
    target.mMainName = null;
    target.mMainXtbh = null;
    target.mMainZs = null;
    target.mMainMobile = null;
    target.mMainUsername = null;
    target.mMainHeader = null;
    target.mMainAllLinear = null;
    target.mMainTLayout = null;
    target.mMainMessageNum = null;
    target.mMainSellerImg = null;
  }
}
