/*
 * Wires RealNameActivity's layout views into its fields and its click handling, as ButterKnife
 * does for a class with @Bind and @OnClick members. bind looks up each view by id in the source,
 * casts it to the field's type and stores it on the target. Each of the five clickable views,
 * including the back button, which has no field, gets a listener that forwards to the single
 * target.onClick. unbind later clears the same twelve fields.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

/**
 * T is bounded to RealNameActivity, and this class is in the same package, so the package-private
 * fields can be assigned directly.
 */
public class RealNameActivity$$ViewBinder<T extends com.example.maomaoshare.activity.setting.RealNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_real_jd, "field 'mRealJd'");
    target.mRealJd = finder.castView(view, R.id.m_real_jd, "field 'mRealJd'");
    view = finder.findRequiredView(source, R.id.m_real_name, "field 'mRealName'");
    target.mRealName = finder.castView(view, R.id.m_real_name, "field 'mRealName'");
    view = finder.findRequiredView(source, R.id.m_real_sfz, "field 'mRealSfz'");
    target.mRealSfz = finder.castView(view, R.id.m_real_sfz, "field 'mRealSfz'");
    view = finder.findRequiredView(source, R.id.m_real_zm, "field 'mRealZm' and method 'onClick'");
    target.mRealZm = finder.castView(view, R.id.m_real_zm, "field 'mRealZm'");
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap on a photo opens one picker. doClick passes the clicked view on, so
    // onClick can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_real_bm, "field 'mRealBm' and method 'onClick'");
    target.mRealBm = finder.castView(view, R.id.m_real_bm, "field 'mRealBm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_real_scrollview, "field 'mRealScrollview'");
    target.mRealScrollview = finder.castView(view, R.id.m_real_scrollview, "field 'mRealScrollview'");
    view = finder.findRequiredView(source, R.id.m_real_yzmbtn, "field 'mRealYzmbtn' and method 'onClick'");
    target.mRealYzmbtn = finder.castView(view, R.id.m_real_yzmbtn, "field 'mRealYzmbtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_real_yzm, "field 'mRealYzm'");
    target.mRealYzm = finder.castView(view, R.id.m_real_yzm, "field 'mRealYzm'");
    view = finder.findRequiredView(source, R.id.m_real_mobile, "field 'mRealMobile'");
    target.mRealMobile = finder.castView(view, R.id.m_real_mobile, "field 'mRealMobile'");
    view = finder.findRequiredView(source, R.id.m_real_btn, "field 'mRealBtn' and method 'onClick'");
    target.mRealBtn = finder.castView(view, R.id.m_real_btn, "field 'mRealBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_real_yzm_layout, "field 'mRealYzmLayout'");
    target.mRealYzmLayout = finder.castView(view, R.id.m_real_yzm_layout, "field 'mRealYzmLayout'");
    // The back button is looked up only for its click listener, with no field to hold it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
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
    target.mActionbarTitle = null;
    target.mRealJd = null;
    target.mRealName = null;
    target.mRealSfz = null;
    target.mRealZm = null;
    target.mRealBm = null;
    target.mRealScrollview = null;
    target.mRealYzmbtn = null;
    target.mRealYzm = null;
    target.mRealMobile = null;
    target.mRealBtn = null;
    target.mRealYzmLayout = null;
  }
}
