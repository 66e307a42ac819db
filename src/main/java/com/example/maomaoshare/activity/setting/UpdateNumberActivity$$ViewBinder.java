/*
 * Connects an UpdateNumberActivity to its layout. bind looks up each required view by id, casts it
 * into the matching field, and sends clicks on the back and submit views to the activity's
 * onClick. unbind sets the four view fields back to null. The activity's fields stay null until
 * bind has run.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class UpdateNumberActivity$$ViewBinder<T extends UpdateNumberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup carries a description string, so a missing id is reported together with the
    // field or method it was meant for.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_update_number_edittext, "field 'mBindPhoneEdittext'");
    target.mBindPhoneEdittext = finder.castView(view, R.id.m_update_number_edittext, "field 'mBindPhoneEdittext'");
    view = finder.findRequiredView(source, R.id.m_update_number_pass, "field 'mBindPhonePass'");
    target.mBindPhonePass = finder.castView(view, R.id.m_update_number_pass, "field 'mBindPhonePass'");
    view = finder.findRequiredView(source, R.id.m_update_number_all_linear, "field 'mBindPhoneAllLinear'");
    target.mBindPhoneAllLinear = finder.castView(view, R.id.m_update_number_all_linear, "field 'mBindPhoneAllLinear'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // Both listeners forward the clicked view to the same onClick, which tells the back and submit
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_update_number_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay attached to their
    // views.
    target.mActionbarTitle = null;
    target.mBindPhoneEdittext = null;
    target.mBindPhonePass = null;
    target.mBindPhoneAllLinear = null;
  }
}
