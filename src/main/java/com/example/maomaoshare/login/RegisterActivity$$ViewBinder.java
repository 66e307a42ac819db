/*
 * Connects RegisterActivity's annotated fields and click handler to the views of its layout. bind
 * looks up each required view by id in source, casts it to the field's type and stores it on the
 * target. Three clickable views get listeners that all forward to the single target.onClick: the
 * get-code button, the action bar back view and the submit view. onClick tells them apart by view
 * id. unbind clears the six view fields again but leaves the click listeners set on the views.
 */
package com.example.maomaoshare.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class RegisterActivity$$ViewBinder<T extends com.example.maomaoshare.login.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_register_edittext, "field 'mRegisterEdittext'");
    target.mRegisterEdittext = finder.castView(view, R.id.m_register_edittext, "field 'mRegisterEdittext'");
    view = finder.findRequiredView(source, R.id.m_register_yzm, "field 'mRegisterYzm'");
    target.mRegisterYzm = finder.castView(view, R.id.m_register_yzm, "field 'mRegisterYzm'");
    view = finder.findRequiredView(source, R.id.m_register_getyzm, "field 'mRegisterGetyzm' and method 'onClick'");
    target.mRegisterGetyzm = finder.castView(view, R.id.m_register_getyzm, "field 'mRegisterGetyzm'");
    // DebouncingOnClickListener comes from ButterKnife and drops rapid repeated clicks before they
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_register_pass, "field 'mRegisterPass'");
    target.mRegisterPass = finder.castView(view, R.id.m_register_pass, "field 'mRegisterPass'");
    view = finder.findRequiredView(source, R.id.m_register_all_linear, "field 'mRegisterAllLinear'");
    target.mRegisterAllLinear = finder.castView(view, R.id.m_register_all_linear, "field 'mRegisterAllLinear'");
    // The back view has no field; it is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_register_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mRegisterEdittext = null;
    target.mRegisterYzm = null;
    target.mRegisterGetyzm = null;
    target.mRegisterPass = null;
    target.mRegisterAllLinear = null;
  }
}
