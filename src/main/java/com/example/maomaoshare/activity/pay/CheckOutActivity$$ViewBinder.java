/*
 * Wires CheckOutActivity to its layout by finding six view fields by id and casting each to its
 * declared type. The back button and the submit button both forward clicks to target.onClick with
 * the clicked view, and the activity switches on that view's id. Clicks pass through
 * DebouncingOnClickListener, which ignores further clicks on bound views until its posted
 * re-enable runs on the main thread, so a quick double tap on submit calls onClick once.
 */
package com.example.maomaoshare.activity.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class CheckOutActivity$$ViewBinder<T extends CheckOutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_checkout_header, "field 'mCheckoutHeader'");
    target.mCheckoutHeader = finder.castView(view, R.id.m_checkout_header, "field 'mCheckoutHeader'");
    view = finder.findRequiredView(source, R.id.m_checkout_nickname, "field 'mCheckoutNickname'");
    target.mCheckoutNickname = finder.castView(view, R.id.m_checkout_nickname, "field 'mCheckoutNickname'");
    view = finder.findRequiredView(source, R.id.m_checkout_hint, "field 'mCheckoutHint'");
    target.mCheckoutHint = finder.castView(view, R.id.m_checkout_hint, "field 'mCheckoutHint'");
    view = finder.findRequiredView(source, R.id.m_checkout_edittext, "field 'mCheckoutEditText'");
    target.mCheckoutEditText = finder.castView(view, R.id.m_checkout_edittext, "field 'mCheckoutEditText'");
    view = finder.findRequiredView(source, R.id.m_checkout_all_linear, "field 'mCheckoutAllLinear'");
    target.mCheckoutAllLinear = finder.castView(view, R.id.m_checkout_all_linear, "field 'mCheckoutAllLinear'");
    // The two click ids are bound only for their listeners and no field keeps these views, which
    // is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_checkout_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only the six view fields, and the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mCheckoutHeader = null;
    target.mCheckoutNickname = null;
    target.mCheckoutHint = null;
    target.mCheckoutEditText = null;
    target.mCheckoutAllLinear = null;
  }
}
