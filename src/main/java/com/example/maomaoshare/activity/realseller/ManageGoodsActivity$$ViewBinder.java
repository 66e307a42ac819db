/*
 * Binds ManageGoodsActivity's title, list view and load-more scroll view into its fields. Clicks
 * on the back view and the add button go to the activity's onClick. Every lookup is required, so
 * bind fails if the layout lacks any of these ids. unbind nulls the three fields but leaves the
 * click listeners attached.
 */
package com.example.maomaoshare.activity.realseller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.MyListView;

public class ManageGoodsActivity$$ViewBinder<T extends ManageGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = (TextView) finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.m_goods_manage_listview, "field 'mGoodsManageListview'");
    // castView checks that the found view really is a MyListView before it is stored; the next
    // lookup does the same for the scroll view's type.
    target.mGoodsManageListview = (MyListView) finder.castView(view, R.id.m_goods_manage_listview, "field 'mGoodsManageListview'");
    view = (View) finder.findRequiredView(source, R.id.m_goods_manage_scrollview, "field 'mGoodsManageScrollview'");
    target.mGoodsManageScrollview = (LoadMoreScrollView) finder.castView(view, R.id.m_goods_manage_scrollview, "field 'mGoodsManageScrollview'");
    // Back and add have only listeners and no fields, so unbind has nothing of theirs to clear.
    view = (View) finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.m_goods_manage_add_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mGoodsManageListview = null;
    target.mGoodsManageScrollview = null;
  }
}
