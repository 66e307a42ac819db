/*
 * Wires the scan screen's views into a ScanActivity once its layout is inflated. Three required
 * views are found by id, cast to their field types and stored on the target. The back button gets
 * a debounced click listener that calls the target's no-argument onClick.
 */
package com.example.maomaoshare.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.example.maomaoshare.R;

public class ScanActivity$$ViewBinder<T extends com.example.maomaoshare.activity.ScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    // findRequiredView fails when the id is absent from the inflated layout, so every id looked up
    // here must stay in activity_scan.
    view = finder.findRequiredView(source, R.id.m_scan_zxingview, "field 'mQRCodeView'");
    target.mQRCodeView = finder.castView(view, R.id.m_scan_zxingview, "field 'mQRCodeView'");
    view = finder.findRequiredView(source, R.id.m_scan_all_layout, "field 'mScanAllLayout'");
    target.mScanAllLayout = finder.castView(view, R.id.m_scan_all_layout, "field 'mScanAllLayout'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the three field references are cleared; the back button's listener set in bind stays on
   * its view.
   */
  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mQRCodeView = null;
    target.mScanAllLayout = null;
  }
}
