/*
 * Wires ConversationListActivity's views: the title text and the outer linear layout are looked up
 * by the same ids the conversation screen uses and cast into the target's fields. Clicks on the
 * back button call the target's no-argument onClick, so the clicked view is dropped. unbind nulls
 * both fields.
 */
package com.example.maomaoshare.activity.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class ConversationListActivity$$ViewBinder<T extends ConversationListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_conversation_alllinear, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.m_conversation_alllinear, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mLinearLayout = null;
  }
}
