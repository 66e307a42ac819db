/*
 * Connects PersonalActivity's view fields and taps to the inflated layout. bind looks up each
 * required view by resource id in source, casts it to the field's declared type and stores it on
 * target. Every clickable view, including the back and save buttons that have no field, forwards
 * its tap to target.onClick, so that method's switch on view id decides what each tap does. unbind
 * later clears the eleven view fields but leaves the click listeners attached to the views. The
 * activity's fields stay null until bind has run, so they can only be read after it.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class PersonalActivity$$ViewBinder<T extends PersonalActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is resolved from source with a required lookup, so a layout lacking any of these
     * ids fails here instead of leaving a null field for later code to trip over.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The quoted description only names the field or method in the error raised when the id is
        // missing; it does not affect what gets bound.
        View titleView = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
        // castView checks the found view against the field's type, so changing a widget type in
        // the layout without changing the field makes binding fail at this point.
        target.mActionbarTitle = (TextView) finder.castView(titleView, R.id.m_actionbar_title, "field 'mActionbarTitle'");
        View mobileView = finder.findRequiredView(source, R.id.m_personal_mobile, "field 'mPersonalMobile'");
        target.mPersonalMobile = (TextView) finder.castView(mobileView, R.id.m_personal_mobile, "field 'mPersonalMobile'");
        View statusView = finder.findRequiredView(source, R.id.m_personal_status, "field 'mPersonalStatus'");
        target.mPersonalStatus = (TextView) finder.castView(statusView, R.id.m_personal_status, "field 'mPersonalStatus'");
        // This view is both stored in a field and given a click handler, which is why its
        // description mentions the field and onClick together.
        View personalTitleView = finder.findRequiredView(source, R.id.m_personal_title,
                "field 'mPersonalTitle' and method 'onClick'");
        target.mPersonalTitle = (TextView) finder.castView(personalTitleView, R.id.m_personal_title, "field 'mPersonalTitle'");
        // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a fast
        // double tap reaches onClick once; the clicked view is passed through so onClick can
        // switch on its id.
        personalTitleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View nameView = finder.findRequiredView(source, R.id.m_personal_name,
                "field 'mPersonalName' and method 'onClick'");
        target.mPersonalName = (TextView) finder.castView(nameView, R.id.m_personal_name, "field 'mPersonalName'");
        // Tapping the name label goes to the shared onClick, which only acts while verification is
        // unapplied or failed.
        nameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View statusTwoView = finder.findRequiredView(source, R.id.m_personal_status_two, "field 'mPersonalStatusTwo'");
        target.mPersonalStatusTwo = (TextView) finder.castView(statusTwoView, R.id.m_personal_status_two,
                "field 'mPersonalStatusTwo'");
        View cardView = finder.findRequiredView(source, R.id.m_personal_card,
                "field 'mPersonalCard' and method 'onClick'");
        target.mPersonalCard = (TextView) finder.castView(cardView, R.id.m_personal_card, "field 'mPersonalCard'");
        cardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The custom-name field is an EditText but also takes taps; onClick uses them to open the
        // verification screen in some states.
        View zdyncView = finder.findRequiredView(source, R.id.m_personal_zdync,
                "field 'mPersonalZdync' and method 'onClick'");
        target.mPersonalZdync = (EditText) finder.castView(zdyncView, R.id.m_personal_zdync, "field 'mPersonalZdync'");
        // This listener fires on every tap of the custom-name field, whether or not the field can
        // currently take focus.
        zdyncView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View scrollView = finder.findRequiredView(source, R.id.m_personal_scrollview, "field 'mPersonalScrollview'");
        target.mPersonalScrollview = (ScrollView) finder.castView(scrollView, R.id.m_personal_scrollview,
                "field 'mPersonalScrollview'");
        View toView = finder.findRequiredView(source, R.id.m_personal_to,
                "field 'mPersonalTo' and method 'onClick'");
        target.mPersonalTo = (TextView) finder.castView(toView, R.id.m_personal_to, "field 'mPersonalTo'");
        toView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The visibility button is stored as a Button so the activity can change its label after
        // each update request.
        View mobileShowView = finder.findRequiredView(source, R.id.m_personal_mobile_show,
                "field 'mPersonalMobileShow' and method 'onClick'");
        target.mPersonalMobileShow = (Button) finder.castView(mobileShowView, R.id.m_personal_mobile_show,
                "field 'mPersonalMobileShow'");
        mobileShowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Back and save have no field; only their click listener is installed.
        View backView = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The save tap, like every tap above, ends in the same onClick method.
        View saveView = finder.findRequiredView(source, R.id.m_personal_btn, "method 'onClick'");
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Clears only the field references; the listeners set in bind stay on the views and still
     * point at target.
     */
    @Override
    public void unbind(T target) {
        target.mActionbarTitle = null;
        target.mPersonalMobile = null;
        target.mPersonalStatus = null;
        target.mPersonalTitle = null;
        target.mPersonalName = null;
        target.mPersonalStatusTwo = null;
        target.mPersonalCard = null;
        target.mPersonalZdync = null;
        target.mPersonalScrollview = null;
        target.mPersonalTo = null;
        target.mPersonalMobileShow = null;
    }
}
