/*
 * Binds ViewPagerActivity's four view fields by id in bind and clears them in unbind. Each lookup
 * fails with the quoted description when its id is missing from source. The start text is both a
 * field and a click target. Its listener is a ButterKnife DebouncingOnClickListener, which drops
 * rapid repeated clicks, and it forwards to target.onClick. unbind leaves that listener on the
 * view.
 */
package com.example.maomaoshare.welcome;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class ViewPagerActivity$$ViewBinder<T extends com.example.maomaoshare.welcome.ViewPagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_vp_all_relative, "field 'mVpAllRelative'");
    target.mVpAllRelative = finder.castView(view, R.id.m_vp_all_relative, "field 'mVpAllRelative'");
    view = finder.findRequiredView(source, R.id.m_vp_viewpager, "field 'mVpViewpager'");
    target.mVpViewpager = finder.castView(view, R.id.m_vp_viewpager, "field 'mVpViewpager'");
    view = finder.findRequiredView(source, R.id.m_vp_linear, "field 'mVpLinear'");
    target.mVpLinear = finder.castView(view, R.id.m_vp_linear, "field 'mVpLinear'");
    view = finder.findRequiredView(source, R.id.m_vp_start_text, "field 'mVpStartText' and method 'onClick'");
    target.mVpStartText = finder.castView(view, R.id.m_vp_start_text, "field 'mVpStartText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mVpAllRelative = null;
    target.mVpViewpager = null;
    target.mVpLinear = null;
    target.mVpStartText = null;
  }
}
