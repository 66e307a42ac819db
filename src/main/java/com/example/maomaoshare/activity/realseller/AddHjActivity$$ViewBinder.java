/*
 * Binds AddHjActivity's layout views into its fields, and sends clicks on the image, the add
 * button, the update button and the back view to the activity's one onClick, which tells them
 * apart by view id. Every lookup is required, so bind fails when the layout lacks one of these
 * ids. unbind then clears the five view fields.
 */
package com.example.maomaoshare.activity.realseller;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class AddHjActivity$$ViewBinder<T extends AddHjActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup names the field or method for the error raised
   * when that id is missing. castView also checks the view's type before the field is assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = (TextView) finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.m_add_hj_image, "field 'mAddHjImage' and method 'onClick'");
    target.mAddHjImage = (ImageView) finder.castView(view, R.id.m_add_hj_image, "field 'mAddHjImage'");
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled on
    // the main thread. A quick double tap therefore opens only one picker or sends only one
    // upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.m_add_hj_scrollview, "field 'mAddHjScrollview'");
    target.mAddHjScrollview = (ScrollView) finder.castView(view, R.id.m_add_hj_scrollview, "field 'mAddHjScrollview'");
    view = (View) finder.findRequiredView(source, R.id.m_add_hj_btn, "field 'mAddHjBtn' and method 'onClick'");
    target.mAddHjBtn = (Button) finder.castView(view, R.id.m_add_hj_btn, "field 'mAddHjBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.m_add_hj_update_btn, "field 'mAddHjUpdateBtn' and method 'onClick'");
    target.mAddHjUpdateBtn = (Button) finder.castView(view, R.id.m_add_hj_update_btn, "field 'mAddHjUpdateBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field, only a listener, so unbind has nothing of its own to clear.
    view = (View) finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mAddHjImage = null;
    target.mAddHjScrollview = null;
    target.mAddHjBtn = null;
    target.mAddHjUpdateBtn = null;
  }
}
