/*
 * Wires BindingNumberActivity's views for ButterKnife. bind looks up thirteen views by id and
 * stores each in its field. It also gives six views a debouncing click listener that forwards to
 * the activity's onClick, which then switches on the view id. Two of these views have both a field
 * and a listener, and four have only a listener. unbind nulls the thirteen fields. The listener
 * ids match the activity's OnClick list, so the two must change together.
 */
package com.example.maomaoshare.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class BindingNumberActivity$$ViewBinder<T extends BindingNumberActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView throws if the layout lacks that id, so every listed id must exist in
     * the layout. The local view variable is reused for each lookup in turn.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
        target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
        // The description names both the field and the method, so a missing view's error message
        // points at both.
        view = finder.findRequiredView(source, R.id.m_binding_create, "field 'mBindingCreate' and method 'onClick'");
        target.mBindingCreate = finder.castView(view, R.id.m_binding_create, "field 'mBindingCreate'");
        // ButterKnife's debouncing listener drops further clicks until the main thread runs its
        // posted re-enable. A fast double tap on the create tab therefore calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // target is final so the anonymous listener can capture it. The clicked view is
                // passed on so onClick can switch on its id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_binding_binding, "field 'mBindingBinding' and method 'onClick'");
        target.mBindingBinding = finder.castView(view, R.id.m_binding_binding, "field 'mBindingBinding'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // From here to the back button, views get fields only and no click handling.
        view = finder.findRequiredView(source, R.id.m_binding_img, "field 'mBindingImg'");
        target.mBindingImg = finder.castView(view, R.id.m_binding_img, "field 'mBindingImg'");
        view = finder.findRequiredView(source, R.id.m_binding_name, "field 'mBindingName'");
        target.mBindingName = finder.castView(view, R.id.m_binding_name, "field 'mBindingName'");
        view = finder.findRequiredView(source, R.id.m_binding_checkbox, "field 'mBindingCheckbox'");
        target.mBindingCheckbox = finder.castView(view, R.id.m_binding_checkbox, "field 'mBindingCheckbox'");
        view = finder.findRequiredView(source, R.id.m_binding_create_layout, "field 'mBindingCreateLayout'");
        target.mBindingCreateLayout = finder.castView(view, R.id.m_binding_create_layout, "field 'mBindingCreateLayout'");
        view = finder.findRequiredView(source, R.id.m_binding_binding_bh, "field 'mBindingBindingBh'");
        target.mBindingBindingBh = finder.castView(view, R.id.m_binding_binding_bh, "field 'mBindingBindingBh'");
        view = finder.findRequiredView(source, R.id.m_binding_binding_password, "field 'mBindingBindingPassword'");
        target.mBindingBindingPassword = finder.castView(view, R.id.m_binding_binding_password, "field 'mBindingBindingPassword'");
        view = finder.findRequiredView(source, R.id.m_binding_binding_checkbox, "field 'mBindingBindingCheckbox'");
        target.mBindingBindingCheckbox = finder.castView(view, R.id.m_binding_binding_checkbox, "field 'mBindingBindingCheckbox'");
        view = finder.findRequiredView(source, R.id.m_binding_binding_xy, "field 'mBindingBindingXy'");
        target.mBindingBindingXy = finder.castView(view, R.id.m_binding_binding_xy, "field 'mBindingBindingXy'");
        view = finder.findRequiredView(source, R.id.m_binding_binding_layout, "field 'mBindingBindingLayout'");
        target.mBindingBindingLayout = finder.castView(view, R.id.m_binding_binding_layout, "field 'mBindingBindingLayout'");
        view = finder.findRequiredView(source, R.id.m_binding_alllayout, "field 'mBindingAlllayout'");
        target.mBindingAlllayout = finder.castView(view, R.id.m_binding_alllayout, "field 'mBindingAlllayout'");
        // The back button has a listener but no field.
        view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // m_binding_xy only gets a listener. The separate id m_binding_binding_xy above only gets
        // a field.
        view = finder.findRequiredView(source, R.id.m_binding_xy, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_binding_create_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_binding_binding_btn, "method 'onClick'");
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
     * Clears exactly the thirteen fields set in bind. The click listeners stay on the views and
     * still capture target.
     */
    @Override
    public void unbind(T target) {
        target.mActionbarTitle = null;
        target.mBindingCreate = null;
        target.mBindingBinding = null;
        target.mBindingImg = null;
        target.mBindingName = null;
        target.mBindingCheckbox = null;
        target.mBindingCreateLayout = null;
        target.mBindingBindingBh = null;
        target.mBindingBindingPassword = null;
        target.mBindingBindingCheckbox = null;
        target.mBindingBindingXy = null;
        target.mBindingBindingLayout = null;
        target.mBindingAlllayout = null;
    }
}
