/*
 * Binds the activity's views to its fields and sends clicks to its onClick method, following
 * ButterKnife's ViewBinder contract. bind looks up each view in the source by id, casts it to the
 * field's type and stores it in the target; four of the views also get a click listener. unbind
 * clears the eight field references so the activity no longer holds the views.
 */
package com.example.maomaoshare.activity.message;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.MyListView;

public class SystemMessagesActivity$$ViewBinder<T extends SystemMessagesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, and the quoted text names the
    // field or method that needed the view in that error; castView then checks the view against
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_system_listview, "field 'mSystemListview'");
    target.mSystemListview = finder.castView(view, R.id.m_system_listview, "field 'mSystemListview'");
    view = finder.findRequiredView(source, R.id.m_system_loadmorescrollview, "field 'mSystemLoadMoreScrollView'");
    target.mSystemLoadMoreScrollView = finder.castView(view, R.id.m_system_loadmorescrollview, "field 'mSystemLoadMoreScrollView'");
    view = finder.findRequiredView(source, R.id.m_system_all, "field 'mSystemAll' and method 'onClick'");
    target.mSystemAll = finder.castView(view, R.id.m_system_all, "field 'mSystemAll'");
    // Every click listener calls the same target.onClick, which tells the buttons apart by view
    // id; the debouncing base class drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_system_editor, "field 'mSystemEditor' and method 'onClick'");
    target.mSystemEditor = finder.castView(view, R.id.m_system_editor, "field 'mSystemEditor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_system_delete, "field 'mSystemDelete' and method 'onClick'");
    target.mSystemDelete = finder.castView(view, R.id.m_system_delete, "field 'mSystemDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.m_tv_more, "field 'mTvMore'");
    // The back button has no field, so only its listener is attached and unbind has nothing to
    // clear for it.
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
    // Only the fields are nulled; the listeners set in bind stay on the views.
    target.mActionbarTitle = null;
    target.mSystemListview = null;
    target.mSystemLoadMoreScrollView = null;
    target.mSystemAll = null;
    target.mSystemEditor = null;
    target.mSystemDelete = null;
    target.mProgressBar = null;
    target.mTvMore = null;
  }
}
