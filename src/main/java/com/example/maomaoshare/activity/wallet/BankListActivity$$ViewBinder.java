/*
 * Wires the bank-card list screen's views to the activity. bind finds each required view in the
 * source by id, casts it into the matching field of the target, and attaches click handlers that
 * send both the back button and the add-card button to the target's single onClick. unbind clears
 * the six view fields so the target stops holding those views. The click listeners attached in
 * bind are not detached there.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.MyListView;
import com.example.utils.MyScrollview;

public class BankListActivity$$ViewBinder<T extends com.example.maomaoshare.activity.wallet.BankListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // source, so a layout lacking any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_actionbar_right, "field 'mActionbarRight'");
    target.mActionbarRight = finder.castView(view, R.id.m_actionbar_right, "field 'mActionbarRight'");
    view = finder.findRequiredView(source, R.id.m_banklist_smone, "field 'mBanklistSmone'");
    target.mBanklistSmone = finder.castView(view, R.id.m_banklist_smone, "field 'mBanklistSmone'");
    view = finder.findRequiredView(source, R.id.m_banklist_smtwo, "field 'mBanklistSmtwo'");
    target.mBanklistSmtwo = finder.castView(view, R.id.m_banklist_smtwo, "field 'mBanklistSmtwo'");
    view = finder.findRequiredView(source, R.id.m_banklist_listview, "field 'mBanklistListview'");
    target.mBanklistListview = finder.castView(view, R.id.m_banklist_listview, "field 'mBanklistListview'");
    view = finder.findRequiredView(source, R.id.m_banklist_scrollview, "field 'mBanklistScrollview'");
    target.mBanklistScrollview = finder.castView(view, R.id.m_banklist_scrollview, "field 'mBanklistScrollview'");
    // The same local view variable is reused for both clickable ids, and no field keeps these
    // views, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_banklist_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mActionbarRight = null;
    target.mBanklistSmone = null;
    target.mBanklistSmtwo = null;
    target.mBanklistListview = null;
    target.mBanklistScrollview = null;
  }
}
