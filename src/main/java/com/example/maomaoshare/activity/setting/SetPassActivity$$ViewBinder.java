/*
 * Wires SetPassActivity's views to its fields and its click handler. bind looks up each required
 * view in the source by id and casts it into the matching target field. It then gives the back,
 * submit and find-password views a debouncing listener that forwards each click to target.onClick.
 * unbind clears only the five field references.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class SetPassActivity$$ViewBinder<T extends com.example.maomaoshare.activity.setting.SetPassActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // missing, so every id here must exist in the layout the activity shows.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_set_pass_oldpass, "field 'mSetPassOldpass'");
    target.mSetPassOldpass = finder.castView(view, R.id.m_set_pass_oldpass, "field 'mSetPassOldpass'");
    view = finder.findRequiredView(source, R.id.m_set_pass_one, "field 'mSetPassOne'");
    target.mSetPassOne = finder.castView(view, R.id.m_set_pass_one, "field 'mSetPassOne'");
    view = finder.findRequiredView(source, R.id.m_set_pass_two, "field 'mSetPassTwo'");
    target.mSetPassTwo = finder.castView(view, R.id.m_set_pass_two, "field 'mSetPassTwo'");
    view = finder.findRequiredView(source, R.id.m_set_pass_all_linear, "field 'mSetPassAllLinear'");
    target.mSetPassAllLinear = finder.castView(view, R.id.m_set_pass_all_linear, "field 'mSetPassAllLinear'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeat clicks, which helps keep a quick double tap
    // on submit from posting the password twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_set_pass_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_set_pass_find_pass, "method 'onClick'");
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
    // The click listeners stay attached to their views, and only the target's references are
    // released here.
    target.mActionbarTitle = null;
    target.mSetPassOldpass = null;
    target.mSetPassOne = null;
    target.mSetPassTwo = null;
    target.mSetPassAllLinear = null;
  }
}
