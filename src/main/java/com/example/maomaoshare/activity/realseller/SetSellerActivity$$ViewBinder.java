/*
 * Binds SetSellerActivity's time field, price field, title and root layout from a layout source,
 * and sends the back and confirm buttons to the target's shared onClick. unbind nulls those four
 * fields but leaves the click listeners in place.
 */
package com.example.maomaoshare.activity.realseller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class SetSellerActivity$$ViewBinder<T extends SetSellerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string if the id is absent,
    // so the layout must hold every view bound here.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_setseller_time, "field 'mSetsellerTime'");
    target.mSetsellerTime = finder.castView(view, R.id.m_setseller_time, "field 'mSetsellerTime'");
    view = finder.findRequiredView(source, R.id.m_setseller_price, "field 'mSetsellerPrice'");
    target.mSetsellerPrice = finder.castView(view, R.id.m_setseller_price, "field 'mSetsellerPrice'");
    view = finder.findRequiredView(source, R.id.m_setseller_alllayout, "field 'mSetsellerAlllayout'");
    target.mSetsellerAlllayout = finder.castView(view, R.id.m_setseller_alllayout, "field 'mSetsellerAlllayout'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one is handled, so
    // one tap of the confirm button gives one post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_setseller_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mSetsellerTime = null;
    target.mSetsellerPrice = null;
    target.mSetsellerAlllayout = null;
  }
}
