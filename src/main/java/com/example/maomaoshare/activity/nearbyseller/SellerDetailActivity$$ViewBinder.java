/*
 * Connects SellerDetailActivity's layout views to its fields and sends their clicks to its single
 * onClick handler. bind looks up each id in source through the Finder, casts the view, and stores
 * it in the matching target field. For every clickable id it also attaches a
 * DebouncingOnClickListener that forwards to target.onClick, which tells the views apart by id.
 * Six ids (jiesuan, car_kong, car_delete, info, chat, pay) get a listener but no field. unbind
 * clears the fields again but leaves the listeners attached, so fields are usable only between a
 * bind and the next unbind.
 */
package com.example.maomaoshare.activity.nearbyseller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

/**
 * The type bound lets the same binder serve SellerDetailActivity or any subclass of it.
 */
public class SellerDetailActivity$$ViewBinder<T extends SellerDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, since each view is needed only until it is stored
    // or given its listener.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source; the
    // description names both the field and the method so the failure says which binding broke.
    view = finder.findRequiredView(source, R.id.m_sdetail_background, "field 'mSdetailBackground' and method 'onClick'");
    // castView converts the view to the field's declared type; if the layout holds a different
    // widget type for this id, the cast fails here with the field description.
    target.mSdetailBackground = finder.castView(view, R.id.m_sdetail_background, "field 'mSdetailBackground'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so fast double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_sdetail_back, "field 'mSdetailBack' and method 'onClick'");
    target.mSdetailBack = finder.castView(view, R.id.m_sdetail_back, "field 'mSdetailBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only view: it gets a field but no click listener.
    view = finder.findRequiredView(source, R.id.m_sdetail_numphoto, "field 'mSdetailNumphoto'");
    target.mSdetailNumphoto = finder.castView(view, R.id.m_sdetail_numphoto, "field 'mSdetailNumphoto'");
    view = finder.findRequiredView(source, R.id.m_sdetail_name, "field 'mSdetailName'");
    target.mSdetailName = finder.castView(view, R.id.m_sdetail_name, "field 'mSdetailName'");
    view = finder.findRequiredView(source, R.id.m_sdetail_address_text, "field 'mSdetailAddressText'");
    target.mSdetailAddressText = finder.castView(view, R.id.m_sdetail_address_text, "field 'mSdetailAddressText'");
    // The field name does not follow the id's naming, so this pairing must be kept in step with
    // the matching @Bind declaration by hand.
    view = finder.findRequiredView(source, R.id.m_sdetail_scroll, "field 'mLoadMoreScrollView'");
    target.mLoadMoreScrollView = finder.castView(view, R.id.m_sdetail_scroll, "field 'mLoadMoreScrollView'");
    view = finder.findRequiredView(source, R.id.m_sdetail_allphoto, "field 'mSdetailAllphoto'");
    target.mSdetailAllphoto = finder.castView(view, R.id.m_sdetail_allphoto, "field 'mSdetailAllphoto'");
    view = finder.findRequiredView(source, R.id.m_sdetail_address, "field 'mSdetailAddress' and method 'onClick'");
    target.mSdetailAddress = finder.castView(view, R.id.m_sdetail_address, "field 'mSdetailAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_sdetail_listview, "field 'mMyListView'");
    target.mMyListView = finder.castView(view, R.id.m_sdetail_listview, "field 'mMyListView'");
    view = finder.findRequiredView(source, R.id.m_sdetail_title_layout, "field 'mSdetailTitleLayout'");
    target.mSdetailTitleLayout = finder.castView(view, R.id.m_sdetail_title_layout, "field 'mSdetailTitleLayout'");
    view = finder.findRequiredView(source, R.id.m_sdetail_title, "field 'mSdetailTitle'");
    target.mSdetailTitle = finder.castView(view, R.id.m_sdetail_title, "field 'mSdetailTitle'");
    view = finder.findRequiredView(source, R.id.m_sdetail_alllayoutt, "field 'mAllRelativeLayout'");
    target.mAllRelativeLayout = finder.castView(view, R.id.m_sdetail_alllayoutt, "field 'mAllRelativeLayout'");
    view = finder.findRequiredView(source, R.id.m_sdetail_linearlayout, "field 'mSdetailLinearlayout'");
    target.mSdetailLinearlayout = finder.castView(view, R.id.m_sdetail_linearlayout, "field 'mSdetailLinearlayout'");
    view = finder.findRequiredView(source, R.id.m_sdetail_car_lay, "field 'mCarLay' and method 'onClick'");
    target.mCarLay = finder.castView(view, R.id.m_sdetail_car_lay, "field 'mCarLay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_sdetail_phone, "field 'mSdetailPhone' and method 'onClick'");
    target.mSdetailPhone = finder.castView(view, R.id.m_sdetail_phone, "field 'mSdetailPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_sdetail_car, "field 'mSdetailCar'");
    target.mSdetailCar = finder.castView(view, R.id.m_sdetail_car, "field 'mSdetailCar'");
    view = finder.findRequiredView(source, R.id.m_sdetail_num, "field 'mSdetailNum'");
    target.mSdetailNum = finder.castView(view, R.id.m_sdetail_num, "field 'mSdetailNum'");
    view = finder.findRequiredView(source, R.id.m_sdetail_allprice, "field 'mSdetailAllprice'");
    target.mSdetailAllprice = finder.castView(view, R.id.m_sdetail_allprice, "field 'mSdetailAllprice'");
    view = finder.findRequiredView(source, R.id.m_sdetail_bottom_layout, "field 'mSdetailBottomLayout'");
    target.mSdetailBottomLayout = finder.castView(view, R.id.m_sdetail_bottom_layout, "field 'mSdetailBottomLayout'");
    view = finder.findRequiredView(source, R.id.m_sdetail_car_listview, "field 'mSdetailCarListview'");
    target.mSdetailCarListview = finder.castView(view, R.id.m_sdetail_car_listview, "field 'mSdetailCarListview'");
    view = finder.findRequiredView(source, R.id.m_sdetail_car_layout, "field 'mSdetailCarLayout'");
    target.mSdetailCarLayout = finder.castView(view, R.id.m_sdetail_car_layout, "field 'mSdetailCarLayout'");
    view = finder.findRequiredView(source, R.id.m_sdetail_header, "field 'mSdetailHeader'");
    target.mSdetailHeader = finder.castView(view, R.id.m_sdetail_header, "field 'mSdetailHeader'");
    view = finder.findRequiredView(source, R.id.m_sdetail_nname, "field 'mSdetailNname'");
    target.mSdetailNname = finder.castView(view, R.id.m_sdetail_nname, "field 'mSdetailNname'");
    view = finder.findRequiredView(source, R.id.m_sdetail_number, "field 'mSdetailNumber'");
    target.mSdetailNumber = finder.castView(view, R.id.m_sdetail_number, "field 'mSdetailNumber'");
    view = finder.findRequiredView(source, R.id.m_sdetail_time, "field 'mSdetailTime'");
    target.mSdetailTime = finder.castView(view, R.id.m_sdetail_time, "field 'mSdetailTime'");
    // Method-only binding: the view is not kept, and the listener is its only link to the
    // activity.
    view = finder.findRequiredView(source, R.id.m_sdetail_jiesuan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_sdetail_car_kong, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_sdetail_car_delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_sdetail_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_sdetail_chat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_sdetail_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the 25 fields that bind assigned; the 11 click listeners stay on their views and
   * still hold the target.
   */
  @Override
  public void unbind(T target) {
    target.mSdetailBackground = null;
    target.mSdetailBack = null;
    target.mSdetailNumphoto = null;
    target.mSdetailName = null;
    target.mSdetailAddressText = null;
    target.mLoadMoreScrollView = null;
    target.mSdetailAllphoto = null;
    target.mSdetailAddress = null;
    target.mMyListView = null;
    target.mSdetailTitleLayout = null;
    target.mSdetailTitle = null;
    target.mAllRelativeLayout = null;
    target.mSdetailLinearlayout = null;
    target.mCarLay = null;
    target.mSdetailPhone = null;
    target.mSdetailCar = null;
    target.mSdetailNum = null;
    target.mSdetailAllprice = null;
    target.mSdetailBottomLayout = null;
    target.mSdetailCarListview = null;
    target.mSdetailCarLayout = null;
    target.mSdetailHeader = null;
    target.mSdetailNname = null;
    target.mSdetailNumber = null;
    target.mSdetailTime = null;
  }
}
