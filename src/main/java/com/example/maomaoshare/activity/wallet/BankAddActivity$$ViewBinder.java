/*
 * Connects the bank-card form layout to a BankAddActivity instance through ButterKnife's
 * generated-binder contract. bind looks up each view by its id, casts it to the type of its field
 * and stores it on the target, then gives five views a debouncing click listener that forwards to
 * the target's single onClick(View). unbind clears only the eleven view fields and leaves the
 * listeners attached, so the views are not kept reachable through the activity after teardown.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.maomaoshare.R;

/**
 * Each lookup uses a required view, so a layout without any one of these ids stops binding with an
 * exception that quotes the description string.
 */
public class BankAddActivity$$ViewBinder<T extends BankAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView returns a plain View; castView then casts it to the field's declared
        // type and reports the same description if the cast fails.
        view = (View) finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
        target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
        view = (View) finder.findRequiredView(source, R.id.m_actionbar_right, "field 'mActionbarRight'");
        target.mActionbarRight = finder.castView(view, R.id.m_actionbar_right, "field 'mActionbarRight'");
        view = (View) finder.findRequiredView(source, R.id.m_bank_add_smone, "field 'mBankAddSmone'");
        target.mBankAddSmone = finder.castView(view, R.id.m_bank_add_smone, "field 'mBankAddSmone'");
        view = (View) finder.findRequiredView(source, R.id.m_bank_add_khm, "field 'mBankAddKhm'");
        target.mBankAddKhm = finder.castView(view, R.id.m_bank_add_khm, "field 'mBankAddKhm'");
        // The bank-type text is both stored in a field and made clickable, which is why the
        // description names the field and the method.
        view = (View) finder.findRequiredView(source, R.id.m_bank_add_yhlx, "field 'mBankAddYhlx' and method 'onClick'");
        target.mBankAddYhlx = finder.castView(view, R.id.m_bank_add_yhlx, "field 'mBankAddYhlx'");
        // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
        // previous one is handled, then calls doClick, which hands the view to onClick so it can
        // switch on the id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
            target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.m_bank_add_kh, "field 'mBankAddKh'");
        target.mBankAddKh = finder.castView(view, R.id.m_bank_add_kh, "field 'mBankAddKh'");
        view = (View) finder.findRequiredView(source, R.id.m_bank_add_khh, "field 'mBankAddKhh'");
        target.mBankAddKhh = finder.castView(view, R.id.m_bank_add_khh, "field 'mBankAddKhh'");
        view = (View) finder.findRequiredView(source, R.id.m_bank_add_khdz, "field 'mBankAddKhdz'");
        target.mBankAddKhdz = finder.castView(view, R.id.m_bank_add_khdz, "field 'mBankAddKhdz'");
        view = (View) finder.findRequiredView(source, R.id.m_bank_add_all_linaer, "field 'mBankAddAllLinear'");
        target.mBankAddAllLinear = finder.castView(view, R.id.m_bank_add_all_linaer, "field 'mBankAddAllLinear'");
        // The bank-picker overlay is also bound both ways; in onClick a tap on it hides the
        // picker.
        view = (View) finder.findRequiredView(source, R.id.m_bank_add_bank_layout, "field 'mBanAddBankLayout' and method 'onClick'");
        target.mBanAddBankLayout = finder.castView(view, R.id.m_bank_add_bank_layout, "field 'mBanAddBankLayout'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
            target.onClick(p0);
            }
        });
        // This field name is spelled this way in the activity too, so the two must be renamed
        // together.
        view = (View) finder.findRequiredView(source, R.id.m_bank_add_bank_listview, "field 'mBankAddBankListiew'");
        target.mBankAddBankListiew = finder.castView(view, R.id.m_bank_add_bank_listview, "field 'mBankAddBankListiew'");
        // The back, submit and confirm views get only a listener and no field, so unbind has
        // nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
            target.onClick(p0);
            }
        });
        // The submit button sends the form through the same onClick dispatcher.
        view = (View) finder.findRequiredView(source, R.id.m_bank_add_submit, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
            target.onClick(p0);
            }
        });
        // The confirm button closes the bank picker once a bank has been chosen.
        view = (View) finder.findRequiredView(source, R.id.m_bank_add_sure, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
            target.onClick(p0);
            }
        });
    }

    /**
     * Only the eleven fields assigned in bind are nulled, so this list must grow or shrink
     * together with the field assignments above.
     */
    @Override
    public void unbind(T target) {
        target.mActionbarTitle = null;
        target.mActionbarRight = null;
        target.mBankAddSmone = null;
        target.mBankAddKhm = null;
        target.mBankAddYhlx = null;
        target.mBankAddKh = null;
        target.mBankAddKhh = null;
        target.mBankAddKhdz = null;
        target.mBankAddAllLinear = null;
        target.mBanAddBankLayout = null;
        target.mBankAddBankListiew = null;
    }
}
