/*
 * Connects a StockListAcitivty to its layout. bind fills the title, list and outer layout fields,
 * and sends back-button clicks, along with the clicked view, to the activity's onClick. unbind
 * clears all three fields.
 */
package com.example.maomaoshare.activity.stock;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class StockListAcitivty$$ViewBinder<T extends StockListAcitivty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_stock_list_list, "field 'mStockListList'");
    target.mStockListList = finder.castView(view, R.id.m_stock_list_list, "field 'mStockListList'");
    // The field name is written as mStockListLiearLayout and must match the activity's field
    // exactly for this assignment to compile.
    view = finder.findRequiredView(source, R.id.m_stock_list_linearlayout, "field 'mStockListLiearLayout'");
    target.mStockListLiearLayout = finder.castView(view, R.id.m_stock_list_linearlayout, "field 'mStockListLiearLayout'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind, any code in the activity that reads these fields sees null.
    target.mActionbarTitle = null;
    target.mStockListList = null;
    target.mStockListLiearLayout = null;
  }
}
