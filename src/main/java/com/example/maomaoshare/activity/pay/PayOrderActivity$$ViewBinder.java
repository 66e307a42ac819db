/*
 * Wires the views of PayOrderActivity's layout into the activity's fields and click handler. bind
 * looks up each view by id in source, casts it to the field's type and stores it on target. The
 * five selectable rows, plus the back and pay buttons, also get a listener that forwards to
 * target.onClick. unbind nulls the fields again, so it pairs with one earlier bind on the same
 * target. The fields written here must match the @Bind declarations in PayOrderActivity, and the
 * click ids must match the ids its onClick switch handles.
 */
package com.example.maomaoshare.activity.pay;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.pwdinput.PasswordView;

public class PayOrderActivity$$ViewBinder<T extends PayOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field or method if the id is absent
   * from source, so a layout missing any of these ids stops binding at that line instead of
   * leaving a null field. castView uses the same text if the view's class does not fit the field
   * type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_pay_order_ye_money, "field 'mPayOrderYeMoney'");
    target.mPayOrderYeMoney = finder.castView(view, R.id.m_pay_order_ye_money, "field 'mPayOrderYeMoney'");
    view = finder.findRequiredView(source, R.id.m_pay_order_ye_radio, "field 'mPayOrderYeRadio'");
    target.mPayOrderYeRadio = finder.castView(view, R.id.m_pay_order_ye_radio, "field 'mPayOrderYeRadio'");
    view = finder.findRequiredView(source, R.id.m_pay_order_xyf_radio, "field 'mPayOrderXyfRadio'");
    target.mPayOrderXyfRadio = finder.castView(view, R.id.m_pay_order_xyf_radio, "field 'mPayOrderXyfRadio'");
    view = finder.findRequiredView(source, R.id.m_pay_order_zfb_radio, "field 'mPayOrderZfbRadio'");
    target.mPayOrderZfbRadio = finder.castView(view, R.id.m_pay_order_zfb_radio, "field 'mPayOrderZfbRadio'");
    view = finder.findRequiredView(source, R.id.m_pay_order_wx_radio, "field 'mPayOrderWxRadio'");
    target.mPayOrderWxRadio = finder.castView(view, R.id.m_pay_order_wx_radio, "field 'mPayOrderWxRadio'");
    view = finder.findRequiredView(source, R.id.m_pay_order_fh_money, "field 'mPayOrderFhMoney'");
    target.mPayOrderFhMoney = finder.castView(view, R.id.m_pay_order_fh_money, "field 'mPayOrderFhMoney'");
    view = finder.findRequiredView(source, R.id.m_pay_order_fh_radio, "field 'mPayOrderFhRadio'");
    target.mPayOrderFhRadio = finder.castView(view, R.id.m_pay_order_fh_radio, "field 'mPayOrderFhRadio'");
    view = finder.findRequiredView(source, R.id.m_pay_order_all_money, "field 'mPayOrderAllMoney'");
    target.mPayOrderAllMoney = finder.castView(view, R.id.m_pay_order_all_money, "field 'mPayOrderAllMoney'");
    view = finder.findRequiredView(source, R.id.m_pay_order_pay_money, "field 'mPayOrderPayMoney'");
    target.mPayOrderPayMoney = finder.castView(view, R.id.m_pay_order_pay_money, "field 'mPayOrderPayMoney'");
    // mPayOrderPwdView is cast to PasswordView, so the view with this id in the layout must be of
    // that class.
    view = finder.findRequiredView(source, R.id.m_pay_order_pwd_view, "field 'mPayOrderPwdView'");
    target.mPayOrderPwdView = finder.castView(view, R.id.m_pay_order_pwd_view, "field 'mPayOrderPwdView'");
    view = finder.findRequiredView(source, R.id.m_pay_order_all_relative, "field 'mPayOrderAllRelative'");
    target.mPayOrderAllRelative = finder.castView(view, R.id.m_pay_order_all_relative, "field 'mPayOrderAllRelative'");
    view = finder.findRequiredView(source, R.id.m_pay_order_pwd_layout, "field 'mPayOrderPwdLayout'");
    target.mPayOrderPwdLayout = finder.castView(view, R.id.m_pay_order_pwd_layout, "field 'mPayOrderPwdLayout'");
    // This row is both stored and clickable, so its description names the field and onClick
    // together, giving one message whichever use fails.
    view = finder.findRequiredView(source, R.id.m_pay_order_ye_relative, "field 'mPayOrderYeRelative' and method 'onClick'");
    target.mPayOrderYeRelative = finder.castView(view, R.id.m_pay_order_ye_relative, "field 'mPayOrderYeRelative'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a double tap on a row reaches onClick once. doClick passes the clicked
    // view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_pay_order_xyf_relative, "field 'mPayOrderXyfRelative' and method 'onClick'");
    target.mPayOrderXyfRelative = finder.castView(view, R.id.m_pay_order_xyf_relative, "field 'mPayOrderXyfRelative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_pay_order_zfb_relative, "field 'mPayOrderZfbRelative' and method 'onClick'");
    target.mPayOrderZfbRelative = finder.castView(view, R.id.m_pay_order_zfb_relative, "field 'mPayOrderZfbRelative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_pay_order_wx_relative, "field 'mPayOrderWxRelative' and method 'onClick'");
    target.mPayOrderWxRelative = finder.castView(view, R.id.m_pay_order_wx_relative, "field 'mPayOrderWxRelative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_pay_order_fh_relative, "field 'mPayOrderFhRelative' and method 'onClick'");
    target.mPayOrderFhRelative = finder.castView(view, R.id.m_pay_order_fh_relative, "field 'mPayOrderFhRelative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and pay buttons have no field in the activity, so only the listener is attached,
    // and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_pay_order_topay_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the eighteen fields set by bind, dropping the activity's references to the views; the
   * click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mPayOrderYeMoney = null;
    target.mPayOrderYeRadio = null;
    target.mPayOrderXyfRadio = null;
    target.mPayOrderZfbRadio = null;
    target.mPayOrderWxRadio = null;
    target.mPayOrderFhMoney = null;
    target.mPayOrderFhRadio = null;
    target.mPayOrderAllMoney = null;
    target.mPayOrderPayMoney = null;
    target.mPayOrderPwdView = null;
    target.mPayOrderAllRelative = null;
    target.mPayOrderPwdLayout = null;
    target.mPayOrderYeRelative = null;
    target.mPayOrderXyfRelative = null;
    target.mPayOrderZfbRelative = null;
    target.mPayOrderWxRelative = null;
    target.mPayOrderFhRelative = null;
  }
}
