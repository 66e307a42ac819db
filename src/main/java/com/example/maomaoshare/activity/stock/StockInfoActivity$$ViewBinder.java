/*
 * Connects a StockInfoActivity to its layout. bind fills the title and list fields from the view
 * tree and sends back-button clicks to the activity's onClick. unbind clears both fields again.
 */
package com.example.maomaoshare.activity.stock;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class StockInfoActivity$$ViewBinder<T extends StockInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_stockinfo_listview, "field 'mStockinfoListview'");
    target.mStockinfoListview = finder.castView(view, R.id.m_stockinfo_listview, "field 'mStockinfoListview'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped here because the target's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mStockinfoListview = null;
  }
}
