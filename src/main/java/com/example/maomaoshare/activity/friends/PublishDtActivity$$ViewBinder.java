/*
 * Wires PublishDtActivity to its layout: bind stores the text box, image grid and outer layout in
 * the activity's fields and routes clicks on the cancel and send buttons to its onClick. unbind
 * nulls those three fields.
 */
package com.example.maomaoshare.activity.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class PublishDtActivity$$ViewBinder<T extends PublishDtActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails at once with an error naming the field or method if the id is missing or the
   * view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_publish_content, "field 'mPublishContent'");
    target.mPublishContent = finder.castView(view, R.id.m_publish_content, "field 'mPublishContent'");
    view = finder.findRequiredView(source, R.id.m_publish_gridview, "field 'mPublishGridview'");
    target.mPublishGridview = finder.castView(view, R.id.m_publish_gridview, "field 'mPublishGridview'");
    view = finder.findRequiredView(source, R.id.m_publish_alllayout, "field 'mPublishAlllayout'");
    target.mPublishAlllayout = finder.castView(view, R.id.m_publish_alllayout, "field 'mPublishAlllayout'");
    view = finder.findRequiredView(source, R.id.m_publish_cancle, "method 'onClick'");
    // Debounced, so a double tap on send calls onClick once instead of uploading twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_publish_fs, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mPublishContent = null;
    target.mPublishGridview = null;
    target.mPublishAlllayout = null;
  }
}
