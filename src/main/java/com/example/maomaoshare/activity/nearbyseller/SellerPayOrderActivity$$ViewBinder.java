/*
 * Wires SellerPayOrderActivity's views. bind finds each id in source, casts the view and stores it
 * in the matching field. It attaches debouncing listeners that forward taps on the back button,
 * m_sporder_addlayout, m_sporder_bz and m_sporder_tjdd to target.onClick. unbind nulls the nine
 * view fields and leaves the listeners on the views.
 */
package com.example.maomaoshare.activity.nearbyseller;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class SellerPayOrderActivity$$ViewBinder<T extends SellerPayOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so a missing id stops binding with an error that names the
        // described field.
        view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
        target.mActionbarTitle = (TextView) finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
        view = finder.findRequiredView(source, R.id.m_sporder_addimg, "field 'mSporderAddimg'");
        target.mSporderAddimg = (ImageView) finder.castView(view, R.id.m_sporder_addimg, "field 'mSporderAddimg'");
        view = finder.findRequiredView(source, R.id.m_sporder_name, "field 'mSporderName'");
        target.mSporderName = (TextView) finder.castView(view, R.id.m_sporder_name, "field 'mSporderName'");
        view = finder.findRequiredView(source, R.id.m_sporder_mobile, "field 'mSporderMobile'");
        target.mSporderMobile = (TextView) finder.castView(view, R.id.m_sporder_mobile, "field 'mSporderMobile'");
        view = finder.findRequiredView(source, R.id.m_sporder_dm, "field 'mSporderDm'");
        target.mSporderDm = (TextView) finder.castView(view, R.id.m_sporder_dm, "field 'mSporderDm'");
        view = finder.findRequiredView(source, R.id.m_sporder_listview, "field 'mSporderListview'");
        target.mSporderListview = (ListView) finder.castView(view, R.id.m_sporder_listview, "field 'mSporderListview'");
        // m_sporder_bz is both stored and clickable, so the same view is cast into the field and
        // also gets a listener.
        view = finder.findRequiredView(source, R.id.m_sporder_bz, "field 'mSporderBz' and method 'onClick'");
        target.mSporderBz = (TextView) finder.castView(view, R.id.m_sporder_bz, "field 'mSporderBz'");
        // Debouncing ignores further taps until the main thread has handled the first, so onClick
        // runs once for a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_sporder_scroll, "field 'mSporderScroll'");
        target.mSporderScroll = (ScrollView) finder.castView(view, R.id.m_sporder_scroll, "field 'mSporderScroll'");
        view = finder.findRequiredView(source, R.id.m_sporder_price, "field 'mSporderPrice'");
        target.mSporderPrice = (TextView) finder.castView(view, R.id.m_sporder_price, "field 'mSporderPrice'");
        view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The add layout and the tjdd view have listeners only. No field refers to them, so unbind
        // has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.m_sporder_addlayout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_sporder_tjdd, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views after unbind.
        target.mActionbarTitle = null;
        target.mSporderAddimg = null;
        target.mSporderName = null;
        target.mSporderMobile = null;
        target.mSporderDm = null;
        target.mSporderListview = null;
        target.mSporderBz = null;
        target.mSporderScroll = null;
        target.mSporderPrice = null;
    }
}
