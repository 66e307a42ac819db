/*
 * Connects DiscountActivity to its layout. bind finds five required views by id and casts each
 * into its field, then attaches the back and submit click handlers. Both handlers pass the clicked
 * view to the one onClick method, which tells them apart by id. unbind clears the five fields but
 * leaves the listeners on the views.
 */
package com.example.maomaoshare.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class DiscountActivity$$ViewBinder<T extends com.example.maomaoshare.activity.DiscountActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_discount_now, "field 'mDiscountNow'");
    target.mDiscountNow = finder.castView(view, R.id.m_discount_now, "field 'mDiscountNow'");
    view = finder.findRequiredView(source, R.id.m_discount_default, "field 'mDiscountDefault'");
    target.mDiscountDefault = finder.castView(view, R.id.m_discount_default, "field 'mDiscountDefault'");
    view = finder.findRequiredView(source, R.id.m_discount_edit, "field 'mDiscountEdit'");
    target.mDiscountEdit = finder.castView(view, R.id.m_discount_edit, "field 'mDiscountEdit'");
    view = finder.findRequiredView(source, R.id.m_discount_alllayout, "field 'mDiscountAlllayout'");
    target.mDiscountAlllayout = finder.castView(view, R.id.m_discount_alllayout, "field 'mDiscountAlllayout'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // After one click, DebouncingOnClickListener ignores others until a re-enable it posts to the
    // main thread runs, so a quick double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The "method 'onClick'" text only names the target in the error thrown when m_discount_submit
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.m_discount_submit, "method 'onClick'");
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
    target.mActionbarTitle = null;
    target.mDiscountNow = null;
    target.mDiscountDefault = null;
    target.mDiscountEdit = null;
    target.mDiscountAlllayout = null;
  }
}
