/*
 * Wires SellerImgActivity's views to its fields. bind looks up each layout id in source through
 * the ButterKnife finder, casts the view to the field's type and stores it on the target. For the
 * back button and the Hj and Cp labels it attaches a debouncing listener that forwards the tap to
 * target.onClick. unbind clears every stored view field but leaves the listeners on the views.
 * bind must run before the activity touches any of these fields.
 */
package com.example.maomaoshare.activity.nearbyseller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.MyGridView;

public class SellerImgActivity$$ViewBinder<T extends SellerImgActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is not in the inflated layout, and the quoted
        // description names the field in that error. castView uses the same text if the view has a
        // different type.
        view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
        target.mActionbarTitle = (TextView) finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
        view = finder.findRequiredView(source, R.id.m_seller_img_hj, "field 'mSellerImgHj' and method 'onClick'");
        target.mSellerImgHj = (TextView) finder.castView(view, R.id.m_seller_img_hj, "field 'mSellerImgHj'");
        // DebouncingOnClickListener ignores further taps until the main thread has handled the
        // first, so a quick double tap on a label runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_seller_img_cp, "field 'mSellerImgCp' and method 'onClick'");
        target.mSellerImgCp = (TextView) finder.castView(view, R.id.m_seller_img_cp, "field 'mSellerImgCp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_seller_img_hj_view, "field 'mSellerImgHjView'");
        // Plain View fields need no cast. These are the indicator views that the activity shows or
        // hides along with the selected label.
        target.mSellerImgHjView = view;
        view = finder.findRequiredView(source, R.id.m_seller_img_cp_view, "field 'mSellerImgCpView'");
        target.mSellerImgCpView = view;
        view = finder.findRequiredView(source, R.id.m_seller_img_hj_gridview, "field 'mSellerImgHjGridview'");
        target.mSellerImgHjGridview = (MyGridView) finder.castView(view, R.id.m_seller_img_hj_gridview, "field 'mSellerImgHjGridview'");
        view = finder.findRequiredView(source, R.id.m_seller_img_cp_gridview, "field 'mSellerImgCpGridview'");
        target.mSellerImgCpGridview = (MyGridView) finder.castView(view, R.id.m_seller_img_cp_gridview, "field 'mSellerImgCpGridview'");
        view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
        target.mProgressBar = (ProgressBar) finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'");
        target.mTvMore = (TextView) finder.castView(view, R.id.m_tv_more, "field 'mTvMore'");
        view = finder.findRequiredView(source, R.id.m_seller_img_linearlayout, "field 'mSellerImgLinearlayout'");
        target.mSellerImgLinearlayout = (LinearLayout) finder.castView(view, R.id.m_seller_img_linearlayout, "field 'mSellerImgLinearlayout'");
        view = finder.findRequiredView(source, R.id.m_seller_img_loadmore, "field 'mSellerImgLoadMore'");
        target.mSellerImgLoadMore = (LoadMoreScrollView) finder.castView(view, R.id.m_seller_img_loadmore, "field 'mSellerImgLoadMore'");
        // The back button gets a listener but no field, so unbind has nothing to clear for it.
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
        // Only the fields are nulled, so any access to them after unbind sees null.
        target.mActionbarTitle = null;
        target.mSellerImgHj = null;
        target.mSellerImgCp = null;
        target.mSellerImgHjView = null;
        target.mSellerImgCpView = null;
        target.mSellerImgHjGridview = null;
        target.mSellerImgCpGridview = null;
        target.mProgressBar = null;
        target.mTvMore = null;
        target.mSellerImgLinearlayout = null;
        target.mSellerImgLoadMore = null;
    }
}
