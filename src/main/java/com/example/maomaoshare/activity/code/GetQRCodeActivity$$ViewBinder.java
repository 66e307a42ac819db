/*
 * Binds GetQRCodeActivity's title, QR image and scroll view by id and casts each into its matching
 * field. It routes back-button clicks through a debouncing listener to target.onClick. unbind
 * clears the three view fields and leaves the listener on the view.
 */
package com.example.maomaoshare.activity.code;

import android.view.View;

import com.example.maomaoshare.R;

public class GetQRCodeActivity$$ViewBinder<T extends com.example.maomaoshare.activity.code.GetQRCodeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_get_qrcode_img, "field 'mGetQrcodeImg'");
    target.mGetQrcodeImg = finder.castView(view, R.id.m_get_qrcode_img, "field 'mGetQrcodeImg'");
    view = finder.findRequiredView(source, R.id.m_get_scrollView, "field 'mGetScrollView'");
    target.mGetScrollView = finder.castView(view, R.id.m_get_scrollView, "field 'mGetScrollView'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    // Nulling these lets the target drop its view references, so any access before the next bind
    // sees null.
    target.mActionbarTitle = null;
    target.mGetQrcodeImg = null;
    target.mGetScrollView = null;
  }
}
