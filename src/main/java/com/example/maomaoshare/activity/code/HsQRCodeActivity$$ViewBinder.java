/*
 * Fills an HsQRCodeActivity's view fields from its layout and hooks up its back button. bind finds
 * each required view by resource id, casts it to the field's widget type and stores it on the
 * target, so a missing or wrongly typed view fails right here with the quoted field name; unbind
 * clears the same three fields.
 */
package com.example.maomaoshare.activity.code;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class HsQRCodeActivity$$ViewBinder<T extends HsQRCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
        target.mActionbarTitle = (TextView) finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
        view = (View) finder.findRequiredView(source, R.id.m_hs_qrcode_img, "field 'mHsQrcodeImg'");
        target.mHsQrcodeImg = (ImageView) finder.castView(view, R.id.m_hs_qrcode_img, "field 'mHsQrcodeImg'");
        view = (View) finder.findRequiredView(source, R.id.m_hs_scrollView, "field 'mHsAllScrollView'");
        target.mHsAllScrollView = (ScrollView) finder.castView(view, R.id.m_hs_scrollView, "field 'mHsAllScrollView'");
        view = (View) finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
        // Clicks go through a debouncing listener before reaching the activity's onClick, so rapid
        // repeat taps on the back button are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are nulled; the back button keeps its click listener.
        target.mActionbarTitle = null;
        target.mHsQrcodeImg = null;
        target.mHsAllScrollView = null;
    }
}
