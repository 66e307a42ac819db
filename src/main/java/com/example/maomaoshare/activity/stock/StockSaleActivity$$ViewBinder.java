/*
 * Connects a StockSaleActivity to its layout. bind looks up eight views by id and casts each one
 * into its field, including a MyListView, an EditText and a MyScrollview. It then sends clicks on
 * the back view and on the sale button view, along with the clicked view, to the activity's
 * onClick. unbind sets the eight fields to null but leaves both click listeners attached.
 */
package com.example.maomaoshare.activity.stock;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class StockSaleActivity$$ViewBinder<T extends StockSaleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the type of the field being assigned, so each id must name a view of that
    // type; a mismatch fails with the description string.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_stocksale_listview, "field 'mStocksaleListview'");
    target.mStocksaleListview = finder.castView(view, R.id.m_stocksale_listview, "field 'mStocksaleListview'");
    view = finder.findRequiredView(source, R.id.m_stocksale_text, "field 'mStocksaleText'");
    target.mStocksaleText = finder.castView(view, R.id.m_stocksale_text, "field 'mStocksaleText'");
    view = finder.findRequiredView(source, R.id.m_stocksale_salenum, "field 'mStocksaleSalenum'");
    target.mStocksaleSalenum = finder.castView(view, R.id.m_stocksale_salenum, "field 'mStocksaleSalenum'");
    view = finder.findRequiredView(source, R.id.m_stocksale_kysl, "field 'mStocksaleKysl'");
    target.mStocksaleKysl = finder.castView(view, R.id.m_stocksale_kysl, "field 'mStocksaleKysl'");
    view = finder.findRequiredView(source, R.id.m_stocksale_zhxj, "field 'mStocksaleZhxj'");
    target.mStocksaleZhxj = finder.castView(view, R.id.m_stocksale_zhxj, "field 'mStocksaleZhxj'");
    view = finder.findRequiredView(source, R.id.m_stocksale_hint, "field 'mStocksaleHint'");
    target.mStocksaleHint = finder.castView(view, R.id.m_stocksale_hint, "field 'mStocksaleHint'");
    view = finder.findRequiredView(source, R.id.m_stocksale_scrollview, "field 'mStocksaleScrollview'");
    target.mStocksaleScrollview = finder.castView(view, R.id.m_stocksale_scrollview, "field 'mStocksaleScrollview'");
    // The back and sale button views have no fields of their own and are looked up only to attach
    // listeners.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_stocksale_btn, "method 'onClick'");
    // Both listeners call the same onClick, which must tell the two views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mStocksaleListview = null;
    target.mStocksaleText = null;
    target.mStocksaleSalenum = null;
    target.mStocksaleKysl = null;
    target.mStocksaleZhxj = null;
    target.mStocksaleHint = null;
    target.mStocksaleScrollview = null;
  }
}
