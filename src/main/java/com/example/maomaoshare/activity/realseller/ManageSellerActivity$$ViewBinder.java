/*
 * Links the seller-management activity to its views. bind casts four views into the activity's
 * fields. The add button and the back view both send their taps to the activity's shared onClick.
 * unbind clears the four view fields but leaves the listeners in place.
 */
package com.example.maomaoshare.activity.realseller;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.MyListView;
import com.example.utils.MyScrollview;

public class ManageSellerActivity$$ViewBinder<T extends com.example.maomaoshare.activity.realseller.ManageSellerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_manage_seller_listview, "field 'mManageSellerListview'");
    target.mManageSellerListview = finder.castView(view, R.id.m_manage_seller_listview, "field 'mManageSellerListview'");
    // A single lookup serves both the field and the click binding. The same view is cast into
    // mManageSellerBtn and then given the listener.
    view = finder.findRequiredView(source, R.id.m_manage_seller_btn, "field 'mManageSellerBtn' and method 'onClick'");
    target.mManageSellerBtn = finder.castView(view, R.id.m_manage_seller_btn, "field 'mManageSellerBtn'");
    // Taps are debounced before reaching onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_manage_seller_scrollview, "field 'mManageSellerScrollview'");
    target.mManageSellerScrollview = finder.castView(view, R.id.m_manage_seller_scrollview, "field 'mManageSellerScrollview'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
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
    // After unbind, the activity must not touch these views, because the fields are null.
    target.mActionbarTitle = null;
    target.mManageSellerListview = null;
    target.mManageSellerBtn = null;
    target.mManageSellerScrollview = null;
  }
}
