/*
 * Binds AgentShResultActivity's title, message text, password inputs and layouts to its fields.
 * Taps on the back button and the submit button both go to the same onClick(View). bind looks up
 * and casts each required view once, and unbind afterwards clears the six view fields.
 */
package com.example.maomaoshare.activity.agent;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class AgentShResultActivity$$ViewBinder<T extends AgentShResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    // The field mAshAlllayout is filled from the m_ash_result_alllayout id, so the field name and
    // id name differ here.
    view = finder.findRequiredView(source, R.id.m_ash_result_alllayout, "field 'mAshAlllayout'");
    target.mAshAlllayout = finder.castView(view, R.id.m_ash_result_alllayout, "field 'mAshAlllayout'");
    view = finder.findRequiredView(source, R.id.m_ash_result_text, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.m_ash_result_text, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.m_ash_result_setting_layout, "field 'mAshResultSettingLayout'");
    target.mAshResultSettingLayout = finder.castView(view, R.id.m_ash_result_setting_layout, "field 'mAshResultSettingLayout'");
    view = finder.findRequiredView(source, R.id.m_ash_result_password, "field 'mAshResultPassword'");
    target.mAshResultPassword = finder.castView(view, R.id.m_ash_result_password, "field 'mAshResultPassword'");
    view = finder.findRequiredView(source, R.id.m_ash_result_next_pass, "field 'mAshResultNextPass'");
    target.mAshResultNextPass = finder.castView(view, R.id.m_ash_result_next_pass, "field 'mAshResultNextPass'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // Both listeners pass the tapped view through, and the activity's onClick tells them apart by
    // its id. Each listener filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.m_ash_result_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears only the field references; the listeners on the back and submit buttons remain on
    // those views.
    target.mActionbarTitle = null;
    target.mAshAlllayout = null;
    target.mTextView = null;
    target.mAshResultSettingLayout = null;
    target.mAshResultPassword = null;
    target.mAshResultNextPass = null;
  }
}
