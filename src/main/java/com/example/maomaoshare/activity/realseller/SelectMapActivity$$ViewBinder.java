/*
 * Binds SelectMapActivity's views and clicks from a layout source. bind looks up each view by id,
 * casts it into the target's field, and sends both the back button and the select button to the
 * target's one onClick. unbind clears only the four view fields, and the click listeners stay on
 * their views.
 */
package com.example.maomaoshare.activity.realseller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class SelectMapActivity$$ViewBinder<T extends SelectMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string if the id is missing
    // from the source, so each view bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_select_map_alllayout, "field 'mSelectMapAlllayout'");
    target.mSelectMapAlllayout = finder.castView(view, R.id.m_select_map_alllayout, "field 'mSelectMapAlllayout'");
    view = finder.findRequiredView(source, R.id.m_select_map, "field 'mSelectMap'");
    target.mSelectMap = finder.castView(view, R.id.m_select_map, "field 'mSelectMap'");
    view = finder.findRequiredView(source, R.id.m_select_map_address, "field 'mSelectMapAddress'");
    target.mSelectMapAddress = finder.castView(view, R.id.m_select_map_address, "field 'mSelectMapAddress'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the last one is handled, so
    // one tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_select_map_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mSelectMapAlllayout = null;
    target.mSelectMap = null;
    target.mSelectMapAddress = null;
  }
}
