/*
 * Wires InstationActivity's views: the title, a content text, a time text, a message count and an
 * outer layout are each looked up by id and cast into the target's fields, and the lookup fails if
 * one of them is not found. Two views, the back button and the system layout, share the target's
 * onClick, which receives the clicked view to tell them apart. unbind clears the five fields and
 * leaves the click listeners set.
 */
package com.example.maomaoshare.activity.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class InstationActivity$$ViewBinder<T extends InstationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_instation_content, "field 'mInstationContent'");
    target.mInstationContent = finder.castView(view, R.id.m_instation_content, "field 'mInstationContent'");
    view = finder.findRequiredView(source, R.id.m_instation_time, "field 'mInstationTime'");
    target.mInstationTime = finder.castView(view, R.id.m_instation_time, "field 'mInstationTime'");
    view = finder.findRequiredView(source, R.id.m_instation_message_num, "field 'mInstationMessageNum'");
    target.mInstationMessageNum = finder.castView(view, R.id.m_instation_message_num, "field 'mInstationMessageNum'");
    view = finder.findRequiredView(source, R.id.m_instation_alllayout, "field 'mInstationAlllayout'");
    target.mInstationAlllayout = finder.castView(view, R.id.m_instation_alllayout, "field 'mInstationAlllayout'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Reuses the view variable; this listener also passes p0, so onClick can branch on the system
    // layout's id.
    view = finder.findRequiredView(source, R.id.m_instation_systemlayout, "method 'onClick'");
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
    target.mInstationContent = null;
    target.mInstationTime = null;
    target.mInstationMessageNum = null;
    target.mInstationAlllayout = null;
  }
}
