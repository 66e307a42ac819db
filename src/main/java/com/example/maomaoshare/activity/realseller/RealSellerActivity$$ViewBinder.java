/*
 * Connects RealSellerActivity to its layout. bind looks up each required view by id in the given
 * source, casts it to the type of the matching field on the target and stores it. For the nine
 * clickable ids it also attaches a debounced listener that forwards to target.onClick. unbind
 * later clears the stored view fields; listeners stay attached to the views. bind must run before
 * the activity reads any of these fields, and unbind only after it stops using them.
 */
package com.example.maomaoshare.activity.realseller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class RealSellerActivity$$ViewBinder<T extends RealSellerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each id appears in the exception when the view is missing
   * or has the wrong type. So a layout lacking any of these ids makes bind throw rather than leave
   * a field null. One local view is reused for every lookup, and each listener captures target,
   * not view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_real_seller_jd, "field 'mRealSellerJd'");
    target.mRealSellerJd = finder.castView(view, R.id.m_real_seller_jd, "field 'mRealSellerJd'");
    view = finder.findRequiredView(source, R.id.m_real_seller_name, "field 'mRealSellerName'");
    target.mRealSellerName = finder.castView(view, R.id.m_real_seller_name, "field 'mRealSellerName'");
    // Area is both a bound field and a click source, so the same found view gets the field
    // assignment and a listener; the combined description reflects both uses.
    view = finder.findRequiredView(source, R.id.m_real_seller_area, "field 'mRealSellerArea' and method 'onClick'");
    target.mRealSellerArea = finder.castView(view, R.id.m_real_seller_area, "field 'mRealSellerArea'");
    // DebouncingOnClickListener ignores further clicks arriving in quick succession after one it
    // has dispatched, so a double tap on a submit or delete control reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener calls the same onClick, which tells the controls apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_real_seller_address, "field 'mRealSellerAddress'");
    target.mRealSellerAddress = finder.castView(view, R.id.m_real_seller_address, "field 'mRealSellerAddress'");
    view = finder.findRequiredView(source, R.id.m_real_seller_latlng, "field 'mRealSellerLatlng'");
    target.mRealSellerLatlng = finder.castView(view, R.id.m_real_seller_latlng, "field 'mRealSellerLatlng'");
    view = finder.findRequiredView(source, R.id.m_real_seller_yyzz, "field 'mRealSellerYyzz'");
    target.mRealSellerYyzz = finder.castView(view, R.id.m_real_seller_yyzz, "field 'mRealSellerYyzz'");
    view = finder.findRequiredView(source, R.id.m_real_seller_mobile, "field 'mRealSellerMobile'");
    target.mRealSellerMobile = finder.castView(view, R.id.m_real_seller_mobile, "field 'mRealSellerMobile'");
    view = finder.findRequiredView(source, R.id.m_real_seller_zj, "field 'mRealSellerZj'");
    target.mRealSellerZj = finder.castView(view, R.id.m_real_seller_zj, "field 'mRealSellerZj'");
    view = finder.findRequiredView(source, R.id.m_real_seller_yzm, "field 'mRealSellerYzm'");
    target.mRealSellerYzm = finder.castView(view, R.id.m_real_seller_yzm, "field 'mRealSellerYzm'");
    view = finder.findRequiredView(source, R.id.m_real_seller_yzm_layout, "field 'mRealSellerYzmLayout'");
    target.mRealSellerYzmLayout = finder.castView(view, R.id.m_real_seller_yzm_layout, "field 'mRealSellerYzmLayout'");
    view = finder.findRequiredView(source, R.id.m_real_seller_imgone, "field 'mRealSellerImgone' and method 'onClick'");
    target.mRealSellerImgone = finder.castView(view, R.id.m_real_seller_imgone, "field 'mRealSellerImgone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_real_seller_imgtwo, "field 'mRealSellerImgtwo' and method 'onClick'");
    target.mRealSellerImgtwo = finder.castView(view, R.id.m_real_seller_imgtwo, "field 'mRealSellerImgtwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layouts and the scroll view are bound only as fields, with no listener; the activity
    // changes their visibility or returns the scroll view as its root.
    view = finder.findRequiredView(source, R.id.m_real_seller_btn_layout, "field 'mRealSellerBtnLayout'");
    target.mRealSellerBtnLayout = finder.castView(view, R.id.m_real_seller_btn_layout, "field 'mRealSellerBtnLayout'");
    view = finder.findRequiredView(source, R.id.m_real_seller_scrollview, "field 'mRealSellerScrollview'");
    target.mRealSellerScrollview = finder.castView(view, R.id.m_real_seller_scrollview, "field 'mRealSellerScrollview'");
    view = finder.findRequiredView(source, R.id.m_real_seller_yzmbtn, "field 'mRealSellerYzmbtn' and method 'onClick'");
    target.mRealSellerYzmbtn = finder.castView(view, R.id.m_real_seller_yzmbtn, "field 'mRealSellerYzmbtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_real_seller_btn, "field 'mRealSellerBtn' and method 'onClick'");
    target.mRealSellerBtn = finder.castView(view, R.id.m_real_seller_btn, "field 'mRealSellerBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_real_seller_delete, "field 'mRealSellerDelete' and method 'onClick'");
    target.mRealSellerDelete = finder.castView(view, R.id.m_real_seller_delete, "field 'mRealSellerDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_real_seller_update, "field 'mRealSellerUpdate' and method 'onClick'");
    target.mRealSellerUpdate = finder.castView(view, R.id.m_real_seller_update, "field 'mRealSellerUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // m_actionbar_back and m_real_seller_latlng_btn have no field on the activity, so only a
    // listener is attached and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_real_seller_latlng_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the nineteen view fields set in bind, in the same order; after this each is null, so
   * the activity must not read them.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mRealSellerJd = null;
    target.mRealSellerName = null;
    target.mRealSellerArea = null;
    target.mRealSellerAddress = null;
    target.mRealSellerLatlng = null;
    target.mRealSellerYyzz = null;
    target.mRealSellerMobile = null;
    target.mRealSellerZj = null;
    target.mRealSellerYzm = null;
    target.mRealSellerYzmLayout = null;
    target.mRealSellerImgone = null;
    target.mRealSellerImgtwo = null;
    target.mRealSellerBtnLayout = null;
    target.mRealSellerScrollview = null;
    target.mRealSellerYzmbtn = null;
    target.mRealSellerBtn = null;
    target.mRealSellerDelete = null;
    target.mRealSellerUpdate = null;
  }
}
