/*
 * Connects the activity's views and click handling after its layout is inflated. bind looks up
 * three views in source and casts them into the activity's fields. It then routes taps on the back
 * and add buttons into the activity's single onClick, which tells them apart by view id. unbind
 * clears the three view fields only; the click listeners stay attached to their views.
 */
package com.example.maomaoshare.activity.realseller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.MyListView;
import com.example.utils.MyScrollview;

public class ManageHjActivity$$ViewBinder<T extends com.example.maomaoshare.activity.realseller.ManageHjActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source.
    // castView converts the found view to the declared type of the target field.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_manage_hj_listview, "field 'mHjListListview'");
    target.mHjListListview = finder.castView(view, R.id.m_manage_hj_listview, "field 'mHjListListview'");
    view = finder.findRequiredView(source, R.id.m_manage_hj_scrollview, "field 'mHjListScrollview'");
    target.mHjListScrollview = finder.castView(view, R.id.m_manage_hj_scrollview, "field 'mHjListScrollview'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeated taps before forwarding to target.onClick.
    // Both buttons share that one handler, which branches on view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_manage_hj_btn, "method 'onClick'");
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
    // Nulling these fields lets the activity's views be released. Any use of them after unbind
    // dereferences null.
    target.mActionbarTitle = null;
    target.mHjListListview = null;
    target.mHjListScrollview = null;
  }
}
