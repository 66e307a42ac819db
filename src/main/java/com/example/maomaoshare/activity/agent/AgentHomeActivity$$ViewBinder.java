/*
 * Connects an AgentHomeActivity to its layout. bind finds twelve views by id and stores them in
 * the activity's fields: the title bar text, the scroll view used as root, the text views and two
 * image views. It then attaches debounced click listeners to four views that all call the
 * activity's onClick. unbind nulls those twelve fields and leaves the listeners in place.
 */
package com.example.maomaoshare.activity.agent;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class AgentHomeActivity$$ViewBinder<T extends AgentHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description naming the target field, which appears in the error thrown
    // when the id is missing. A layout change that drops an id therefore fails here at bind time
    // rather than later in getData.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    // This scroll view is the one the activity returns from getRootView.
    view = finder.findRequiredView(source, R.id.m_ahome_scrollview, "field 'mAhomeScrollview'");
    target.mAhomeScrollview = finder.castView(view, R.id.m_ahome_scrollview, "field 'mAhomeScrollview'");
    view = finder.findRequiredView(source, R.id.m_ahome_title1, "field 'mAhomeTitle1'");
    target.mAhomeTitle1 = finder.castView(view, R.id.m_ahome_title1, "field 'mAhomeTitle1'");
    view = finder.findRequiredView(source, R.id.m_ahome_content1, "field 'mAhomeContent1'");
    target.mAhomeContent1 = finder.castView(view, R.id.m_ahome_content1, "field 'mAhomeContent1'");
    view = finder.findRequiredView(source, R.id.m_ahome_title2, "field 'mAhomeTitle2'");
    target.mAhomeTitle2 = finder.castView(view, R.id.m_ahome_title2, "field 'mAhomeTitle2'");
    view = finder.findRequiredView(source, R.id.m_ahome_content3, "field 'mAhomeContent3'");
    target.mAhomeContent3 = finder.castView(view, R.id.m_ahome_content3, "field 'mAhomeContent3'");
    view = finder.findRequiredView(source, R.id.m_ahome_content4, "field 'mAhomeContent4'");
    target.mAhomeContent4 = finder.castView(view, R.id.m_ahome_content4, "field 'mAhomeContent4'");
    view = finder.findRequiredView(source, R.id.m_ahome_content5, "field 'mAhomeContent5'");
    target.mAhomeContent5 = finder.castView(view, R.id.m_ahome_content5, "field 'mAhomeContent5'");
    view = finder.findRequiredView(source, R.id.m_ahome_content6, "field 'mAhomeContent6'");
    target.mAhomeContent6 = finder.castView(view, R.id.m_ahome_content6, "field 'mAhomeContent6'");
    // castView casts to the declared type of the field being assigned, ImageView here, so the
    // layout's view at this id must be of that type.
    view = finder.findRequiredView(source, R.id.m_ahome_img1, "field 'mAhomeImg1'");
    target.mAhomeImg1 = finder.castView(view, R.id.m_ahome_img1, "field 'mAhomeImg1'");
    view = finder.findRequiredView(source, R.id.m_ahome_content7, "field 'mAhomeContent7'");
    target.mAhomeContent7 = finder.castView(view, R.id.m_ahome_content7, "field 'mAhomeContent7'");
    view = finder.findRequiredView(source, R.id.m_ahome_img2, "field 'mAhomeImg2'");
    target.mAhomeImg2 = finder.castView(view, R.id.m_ahome_img2, "field 'mAhomeImg2'");
    // The back, register, login and m_ahome_zt views are click-only and get no field; the shared
    // onClick switches on the id of the view passed in as p0.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_ahome_register, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_ahome_login, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_ahome_zt, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the twelve fields so the activity no longer holds the views; the listeners set in bind
   * remain and still call target.onClick.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mAhomeScrollview = null;
    target.mAhomeTitle1 = null;
    target.mAhomeContent1 = null;
    target.mAhomeTitle2 = null;
    target.mAhomeContent3 = null;
    target.mAhomeContent4 = null;
    target.mAhomeContent5 = null;
    target.mAhomeContent6 = null;
    target.mAhomeImg1 = null;
    target.mAhomeContent7 = null;
    target.mAhomeImg2 = null;
  }
}
