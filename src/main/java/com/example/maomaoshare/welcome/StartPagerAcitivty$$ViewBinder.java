/*
 * Binds StartPagerAcitivty's one field, mStartpagerAlllayout, to its LinearLayout by id in bind
 * and clears it in unbind; there are no click handlers.
 */
package com.example.maomaoshare.welcome;

import android.view.View;

import butterknife.ButterKnife;

import com.example.maomaoshare.R;

public class StartPagerAcitivty$$ViewBinder<T extends com.example.maomaoshare.welcome.StartPagerAcitivty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails when the id is missing from source.
    view = finder.findRequiredView(source, R.id.m_startpager_alllayout, "field 'mStartpagerAlllayout'");
    target.mStartpagerAlllayout = finder.castView(view, R.id.m_startpager_alllayout, "field 'mStartpagerAlllayout'");
  }

  @Override public void unbind(T target) {
    target.mStartpagerAlllayout = null;
  }
}
