/*
 * Connects OneFragment's inflated layout to its view fields and its click handler for ButterKnife.
 * bind looks up each required view by id in source and casts it into the matching fragment field.
 * It then gives four views a debouncing click listener that forwards the clicked view to
 * target.onClick. unbind nulls the eight view fields again. Binding must run on an already
 * inflated layout, since every lookup is required.
 */
package com.example.maomaoshare.activity.nearbyseller.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.AutoFitTextView;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.MyListView;
import com.example.utils.SearchEditText;

public class OneFragment$$ViewBinder<T extends com.example.maomaoshare.activity.nearbyseller.fragment.OneFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks the view up by id and fails with the quoted description if the layout lacks
    // it. It then casts the view to the field's declared type, so the layout view must be of that
    // type.
    view = finder.findRequiredView(source, R.id.m_fragment_one_address, "field 'mFragmentOneAddress'");
    target.mFragmentOneAddress = finder.castView(view, R.id.m_fragment_one_address, "field 'mFragmentOneAddress'");
    view = finder.findRequiredView(source, R.id.m_fragment_one_search, "field 'mFragmentOneSearch'");
    target.mFragmentOneSearch = finder.castView(view, R.id.m_fragment_one_search, "field 'mFragmentOneSearch'");
    view = finder.findRequiredView(source, R.id.m_fragment_one_listview, "field 'mFragmentOneListview'");
    target.mFragmentOneListview = finder.castView(view, R.id.m_fragment_one_listview, "field 'mFragmentOneListview'");
    view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.m_tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.edittext, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.edittext, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_fragment_one_loadmorescroll, "field 'mFragmentOneLoadmorescroll'");
    target.mFragmentOneLoadmorescroll = finder.castView(view, R.id.m_fragment_one_loadmorescroll, "field 'mFragmentOneLoadmorescroll'");
    // All four click ids share one handler. ButterKnife's DebouncingOnClickListener suppresses
    // repeated clicks in quick succession before calling doClick.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Passes the clicked view itself, so onClick can tell the four sources apart by id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_fragment_one_address_layout, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_fragment_one_alllinear, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the eight view fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mFragmentOneAddress = null;
    target.mFragmentOneSearch = null;
    target.mFragmentOneListview = null;
    target.mProgressBar = null;
    target.mTvMore = null;
    target.mEditText = null;
    target.mActionbarTitle = null;
    target.mFragmentOneLoadmorescroll = null;
  }
}
