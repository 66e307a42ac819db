/*
 * Wires ConversationActivity's views from a layout source: bind looks up the title text and the
 * outer linear layout by id, casts them into the target's fields, and routes clicks on the back
 * button to the target's onClick. unbind clears those two fields afterwards.
 */
package com.example.maomaoshare.activity.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class ConversationActivity$$ViewBinder<T extends ConversationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_conversation_alllinear, "field 'mConversationAlllinear'");
    target.mConversationAlllinear = finder.castView(view, R.id.m_conversation_alllinear, "field 'mConversationAlllinear'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // The debouncing listener passes the clicked view p0 through, so onClick can switch on its id.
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
    target.mConversationAlllinear = null;
  }
}
