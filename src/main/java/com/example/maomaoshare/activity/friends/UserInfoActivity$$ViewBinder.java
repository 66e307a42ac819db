/*
 * Connects UserInfoActivity to its layout for ButterKnife. bind looks up each view by resource id
 * in source, casts it into the matching package-private field of target, and attaches click
 * listeners that all forward to the target's single onClick, which then branches on the view id.
 * unbind clears the same eleven fields on the target. Because castView infers its return type from
 * the field it is assigned to, each field's declared type must match the widget used in the
 * layout.
 */
package com.example.maomaoshare.activity.friends;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup, so each field assignment and listener must come
    // right after its own findRequiredView, before view is overwritten by the next lookup.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field or method in that failure message. Every id listed here must therefore exist in the
    // layout.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_actionbar_right, "field 'mActionbarRight'");
    target.mActionbarRight = finder.castView(view, R.id.m_actionbar_right, "field 'mActionbarRight'");
    // The header is both a field and a click target, so its description names both the field and
    // onClick.
    view = finder.findRequiredView(source, R.id.m_userinfo_header, "field 'mUserinfoHeader' and method 'onClick'");
    target.mUserinfoHeader = finder.castView(view, R.id.m_userinfo_header, "field 'mUserinfoHeader'");
    // DebouncingOnClickListener drops extra clicks that come right after one it has just accepted,
    // then calls doClick. Every listener here forwards the same way and leaves the id check to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_userinfo_name, "field 'mUserinfoName'");
    target.mUserinfoName = finder.castView(view, R.id.m_userinfo_name, "field 'mUserinfoName'");
    view = finder.findRequiredView(source, R.id.m_userinfo_bh, "field 'mUserinfoBh'");
    target.mUserinfoBh = finder.castView(view, R.id.m_userinfo_bh, "field 'mUserinfoBh'");
    view = finder.findRequiredView(source, R.id.m_userinfo_mobile, "field 'mUserinfoMobile'");
    target.mUserinfoMobile = finder.castView(view, R.id.m_userinfo_mobile, "field 'mUserinfoMobile'");
    view = finder.findRequiredView(source, R.id.m_userinfo_bz_edittext, "field 'mUserinfoBzEdittext'");
    target.mUserinfoBzEdittext = finder.castView(view, R.id.m_userinfo_bz_edittext, "field 'mUserinfoBzEdittext'");
    view = finder.findRequiredView(source, R.id.m_userinfo_bd_mobile, "field 'mUserinfoBdMobile' and method 'onClick'");
    target.mUserinfoBdMobile = finder.castView(view, R.id.m_userinfo_bd_mobile, "field 'mUserinfoBdMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_userinfo_all_linear, "field 'mUserinfoAllLinear'");
    target.mUserinfoAllLinear = finder.castView(view, R.id.m_userinfo_all_linear, "field 'mUserinfoAllLinear'");
    view = finder.findRequiredView(source, R.id.m_userinfo_big_image, "field 'mUserinfoBigImage'");
    target.mUserinfoBigImage = finder.castView(view, R.id.m_userinfo_big_image, "field 'mUserinfoBigImage'");
    view = finder.findRequiredView(source, R.id.m_userinfo_big_image_layout, "field 'mUserinfoBigImageLayout' and method 'onClick'");
    target.mUserinfoBigImageLayout = finder.castView(view, R.id.m_userinfo_big_image_layout, "field 'mUserinfoBigImageLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views get a listener but no field, because the activity declares no field for
    // them. They still must exist in the layout, or bind fails here.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_userinfo_delete_friend, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_userinfo_sendmessage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_userinfo_bz_bt, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the eleven fields that bind assigned. The click listeners set in bind stay on
   * the views.
   */
  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mActionbarRight = null;
    target.mUserinfoHeader = null;
    target.mUserinfoName = null;
    target.mUserinfoBh = null;
    target.mUserinfoMobile = null;
    target.mUserinfoBzEdittext = null;
    target.mUserinfoBdMobile = null;
    target.mUserinfoAllLinear = null;
    target.mUserinfoBigImage = null;
    target.mUserinfoBigImageLayout = null;
  }
}
