/*
 * Wires MapActivity's views: bind looks up the title, map and outer layout by id, casts them into
 * the activity's fields, and hooks the back button to onClick through a debouncing listener, which
 * drops rapid repeat taps; unbind nulls those three fields again.
 */
package com.example.maomaoshare.activity.nearbyseller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps2d.MapView;
import com.example.maomaoshare.R;

public class MapActivity$$ViewBinder<T extends MapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_map, "field 'mMap'");
    target.mMap = finder.castView(view, R.id.m_map, "field 'mMap'");
    view = finder.findRequiredView(source, R.id.m_map_alllayout, "field 'mMapAlllayout'");
    target.mMapAlllayout = finder.castView(view, R.id.m_map_alllayout, "field 'mMapAlllayout'");
    // The back button is looked up only to attach the click handler, so it gets no field and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mMap = null;
    target.mMapAlllayout = null;
  }
}
