/*
 * Fills a ShareQRCodeActivity's view fields from its layout and connects its back button. bind
 * looks up each required view by resource id, casts it to the field's widget type and stores it on
 * the target, so a missing or wrongly typed view fails here with the quoted field name; unbind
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

public class ShareQRCodeActivity$$ViewBinder<T extends ShareQRCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
        target.mActionbarTitle = (TextView) finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
        view = (View) finder.findRequiredView(source, R.id.m_share_qrcode_img, "field 'mShareQrcodeImg'");
        target.mShareQrcodeImg = (ImageView) finder.castView(view, R.id.m_share_qrcode_img, "field 'mShareQrcodeImg'");
        view = (View) finder.findRequiredView(source, R.id.m_share_scrollView, "field 'mShareScrollView'");
        target.mShareScrollView = (ScrollView) finder.castView(view, R.id.m_share_scrollView, "field 'mShareScrollView'");
        view = (View) finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
        // Back-button clicks pass through a debouncing listener before the activity's onClick, so
        // rapid repeat taps are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are nulled; the back button keeps its listener.
        target.mActionbarTitle = null;
        target.mShareQrcodeImg = null;
        target.mShareScrollView = null;
    }
}
