/*
 * ButterKnife binder for DtActivity. bind finds the title, right-button and pull-to-zoom views in
 * the source, casts them into the activity's fields, and sends clicks on the right and back
 * buttons to the activity's onClick. unbind sets the three fields back to null.
 */
package com.example.maomaoshare.activity.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.pulltoview.PullToZoomScrollViewEx;

public class DtActivity$$ViewBinder<T extends DtActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    // The right button gets a field and a click listener. findRequiredView fails when the id is
    // missing, and the description string names the field and method in that failure.
    view = finder.findRequiredView(source, R.id.m_actionbar_right, "field 'mActionbarRight' and method 'onClick'");
    target.mActionbarRight = finder.castView(view, R.id.m_actionbar_right, "field 'mActionbarRight'");
    // DebouncingOnClickListener drops rapid repeat clicks before it forwards the click to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_fragement_five_pulltoScroll, "field 'mFragementFivePulltoScroll'");
    target.mFragementFivePulltoScroll = finder.castView(view, R.id.m_fragement_five_pulltoScroll, "field 'mFragementFivePulltoScroll'");
    // The back button only gets a listener and no field, so unbind has nothing to clear for it.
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
    target.mActionbarTitle = null;
    target.mActionbarRight = null;
    target.mFragementFivePulltoScroll = null;
  }
}
