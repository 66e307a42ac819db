/*
 * Fills the eight view fields of ResettingPassActivity from its layout and routes clicks on the
 * code button, the back button and the submit button to its onClick(View) method. bind looks up
 * each required view by id in source and casts it into the target's field. Where a click is
 * needed, it attaches a DebouncingOnClickListener that passes the clicked view on. unbind clears
 * the fields again, so any field access after it gives null.
 */
package com.example.maomaoshare.activity.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class ResettingPassActivity$$ViewBinder<T extends ResettingPassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description text when the id is missing from source, so
    // every id listed here has to exist in the bound layout.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_actionbar_right, "field 'mActionbarRight'");
    target.mActionbarRight = finder.castView(view, R.id.m_actionbar_right, "field 'mActionbarRight'");
    view = finder.findRequiredView(source, R.id.m_rest_pass_mobile, "field 'mRestPassMobile'");
    target.mRestPassMobile = finder.castView(view, R.id.m_rest_pass_mobile, "field 'mRestPassMobile'");
    // This button is both a field and a click source, so one lookup feeds the cast and the
    // listener below.
    view = finder.findRequiredView(source, R.id.m_rest_pass_yzmbtn, "field 'mRestPassYzmbtn' and method 'onClick'");
    target.mRestPassYzmbtn = finder.castView(view, R.id.m_rest_pass_yzmbtn, "field 'mRestPassYzmbtn'");
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap does not send two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view is passed through so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_rest_pass_yzm, "field 'mRestPassYzm'");
    target.mRestPassYzm = finder.castView(view, R.id.m_rest_pass_yzm, "field 'mRestPassYzm'");
    view = finder.findRequiredView(source, R.id.m_rest_pass_one, "field 'mRestPassOne'");
    target.mRestPassOne = finder.castView(view, R.id.m_rest_pass_one, "field 'mRestPassOne'");
    view = finder.findRequiredView(source, R.id.m_rest_pass_two, "field 'mRestPassTwo'");
    target.mRestPassTwo = finder.castView(view, R.id.m_rest_pass_two, "field 'mRestPassTwo'");
    view = finder.findRequiredView(source, R.id.m_rest_pass_all_linear, "field 'mRestPassAllLinear'");
    target.mRestPassAllLinear = finder.castView(view, R.id.m_rest_pass_all_linear, "field 'mRestPassAllLinear'");
    // Back and submit only need click handling, so their views are never cast or stored.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_rest_pass_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared; the listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mActionbarRight = null;
    target.mRestPassMobile = null;
    target.mRestPassYzmbtn = null;
    target.mRestPassYzm = null;
    target.mRestPassOne = null;
    target.mRestPassTwo = null;
    target.mRestPassAllLinear = null;
  }
}
