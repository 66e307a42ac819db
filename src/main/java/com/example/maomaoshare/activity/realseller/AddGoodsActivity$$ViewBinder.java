/*
 * Connects AddGoodsActivity's annotated view fields and its click handler to the views of the
 * layout it inflated. bind finds each id in source through the Finder, casts the view to the
 * field's declared type and stores it on target. For seven ids it also installs a debouncing
 * listener that forwards to target.onClick, which then picks the action by view id. unbind clears
 * the twelve fields that bind set.
 */
package com.example.maomaoshare.activity.realseller;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

/**
 * T is bounded by AddGoodsActivity, so subclasses of that screen can reuse this binder and their
 * inherited fields get filled too.
 */
public class AddGoodsActivity$$ViewBinder<T extends AddGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id. A renamed
    // or removed id therefore shows up as soon as bind runs, rather than as a null field later.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_add_goods_image, "field 'mAddGoodsImage' and method 'onClick'");
    target.mAddGoodsImage = finder.castView(view, R.id.m_add_goods_image, "field 'mAddGoodsImage'");
    // Every listener here hands the same clicked view to target.onClick, and the activity's switch
    // on getId chooses the action. Adding a clickable button therefore takes both a listener here
    // and a matching case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_add_goods_name, "field 'mAddGoodsName'");
    target.mAddGoodsName = finder.castView(view, R.id.m_add_goods_name, "field 'mAddGoodsName'");
    view = finder.findRequiredView(source, R.id.m_add_goods_price, "field 'mAddGoodsPrice'");
    target.mAddGoodsPrice = finder.castView(view, R.id.m_add_goods_price, "field 'mAddGoodsPrice'");
    view = finder.findRequiredView(source, R.id.m_add_goods_jj, "field 'mAddGoodsJj'");
    target.mAddGoodsJj = finder.castView(view, R.id.m_add_goods_jj, "field 'mAddGoodsJj'");
    view = finder.findRequiredView(source, R.id.m_add_goods_btn_layout, "field 'mAddGoodsBtnLayout'");
    target.mAddGoodsBtnLayout = finder.castView(view, R.id.m_add_goods_btn_layout, "field 'mAddGoodsBtnLayout'");
    view = finder.findRequiredView(source, R.id.m_add_goods_scrollview, "field 'mAddGoodsScrollview'");
    target.mAddGoodsScrollview = finder.castView(view, R.id.m_add_goods_scrollview, "field 'mAddGoodsScrollview'");
    view = finder.findRequiredView(source, R.id.m_add_goods_btn, "field 'mAddGoodsBtn' and method 'onClick'");
    target.mAddGoodsBtn = finder.castView(view, R.id.m_add_goods_btn, "field 'mAddGoodsBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_add_goods_xj, "field 'mAddGoodsXj' and method 'onClick'");
    target.mAddGoodsXj = finder.castView(view, R.id.m_add_goods_xj, "field 'mAddGoodsXj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_add_goods_delete, "field 'mAddGoodsDelete' and method 'onClick'");
    target.mAddGoodsDelete = finder.castView(view, R.id.m_add_goods_delete, "field 'mAddGoodsDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_add_goods_update, "field 'mAddGoodsUpdate' and method 'onClick'");
    target.mAddGoodsUpdate = finder.castView(view, R.id.m_add_goods_update, "field 'mAddGoodsUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_add_goods_sj, "field 'mAddGoodsSj' and method 'onClick'");
    target.mAddGoodsSj = finder.castView(view, R.id.m_add_goods_sj, "field 'mAddGoodsSj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is looked up only to attach its listener. No field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears, in the same order, the twelve fields bind assigned, so the views can no longer be
   * reached through the activity's fields after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mAddGoodsImage = null;
    target.mAddGoodsName = null;
    target.mAddGoodsPrice = null;
    target.mAddGoodsJj = null;
    target.mAddGoodsBtnLayout = null;
    target.mAddGoodsScrollview = null;
    target.mAddGoodsBtn = null;
    target.mAddGoodsXj = null;
    target.mAddGoodsDelete = null;
    target.mAddGoodsUpdate = null;
    target.mAddGoodsSj = null;
  }
}
