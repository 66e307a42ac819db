/*
 * Binds the activity's views by resource id. It looks up the title text, the pull-to-zoom scroll
 * container and the right action-bar image, and casts each one into its field. Clicks on the right
 * image and on the back button are routed through debouncing listeners to the activity's onClick.
 * unbind resets the three fields; the back button has no field, so nothing is reset for it.
 */
package com.example.maomaoshare.activity.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.pulltoview.PullToZoomScrollViewEx;

public class MyDtActivity$$ViewBinder<T extends MyDtActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView takes a description of what needs the view, so each of these ids has to
        // exist in the layout the activity binds against.
        view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
        target.mActionbarTitle = (TextView) finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
        view = finder.findRequiredView(source, R.id.m_fragement_five_pulltoScroll, "field 'mFragementFivePulltoScroll'");
        target.mFragementFivePulltoScroll = (PullToZoomScrollViewEx) finder.castView(view, R.id.m_fragement_five_pulltoScroll, "field 'mFragementFivePulltoScroll'");
        view = finder.findRequiredView(source, R.id.m_actionbar_right, "field 'mActionbarRight' and method 'onClick'");
        target.mActionbarRight = (ImageView) finder.castView(view, R.id.m_actionbar_right, "field 'mActionbarRight'");
        // Both listeners forward to the same target.onClick, which tells the two buttons apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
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
        target.mFragementFivePulltoScroll = null;
        target.mActionbarRight = null;
    }
}
