/*
 * Swaps a data view in its parent for a status page built in code: a spinner with a loading
 * message, an empty message, or an error message with a retry link. CaseViewHelper does the
 * swapping; it is created lazily and only once the data view has a ViewGroup parent, and until
 * then every show method returns without effect. Each status call builds a new page that takes
 * over the data view's slot and layout params, and showDataView puts the original view back in
 * that same slot.
 */
package com.example.utils.error_handle;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中/空数据/加载失败页面切换：在数据View的父布局里，用对应的页面替换数据View（同位置、同布局参数），
 * showDataView时换回数据View。
 */
public class VaryViewHelper {

    private final View mDataView;
    /**
     * Null until the data view is attached to a ViewGroup; after that it holds the one helper that
     * remembers the original slot.
     */
    private ICaseViewHelper mHelper;

    public VaryViewHelper(View dataView) {
        this.mDataView = dataView;
    }

    private ICaseViewHelper helper() {
        // The parent, index and layout params are captured when the helper is created, so it is
        // built only once a parent exists; a view that is not yet attached gets no status pages.
        if (mHelper == null && mDataView != null && mDataView.getParent() instanceof ViewGroup) {
            mHelper = new CaseViewHelper(mDataView);
        }
        return mHelper;
    }

    public void showDataView() {
        if (helper() != null) {
            mHelper.restoreLayout();
        }
    }

    public void showLoadingView() {
        if (helper() == null) {
            return;
        }
        // A new page is built on every call, so the identity check in showCaseLayout never skips
        // it, and the previous status page is replaced.
        LinearLayout layout = page(mHelper.getContext());
        layout.addView(new ProgressBar(mHelper.getContext()));
        layout.addView(text(mHelper.getContext(), "加载中..."));
        mHelper.showCaseLayout(layout);
    }

    public void showEmptyView() {
        showEmptyView("暂无数据");
    }

    public void showEmptyView(String message) {
        if (helper() == null) {
            return;
        }
        LinearLayout layout = page(mHelper.getContext());
        layout.addView(text(mHelper.getContext(), message));
        mHelper.showCaseLayout(layout);
    }

    /**
     * 加载失败页面，点击"点击重试"时回调listener
     */
    public void showErrorView(View.OnClickListener listener) {
        if (helper() == null) {
            return;
        }
        LinearLayout layout = page(mHelper.getContext());
        layout.addView(text(mHelper.getContext(), "加载失败"));
        TextView retry = text(mHelper.getContext(), "点击重试");
        // The listener is attached only to the retry text, not to the whole page.
        retry.setOnClickListener(listener);
        layout.addView(retry);
        mHelper.showCaseLayout(layout);
    }

    /**
     * Vertical, centred container with an opaque white background, which all three status pages
     * share.
     */
    private static LinearLayout page(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        return layout;
    }

    private static TextView text(Context context, String s) {
        TextView textView = new TextView(context);
        textView.setText(s);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(20, 20, 20, 20);
        return textView;
    }

    /**
     * 在数据View的父布局中替换View
     */
    private static class CaseViewHelper implements ICaseViewHelper {

        private final View mView;
        private final ViewGroup mParent;
        private final ViewGroup.LayoutParams mParams;
        private final int mIndex;
        private View mCurrentView;

        /**
         * Records where the data view sits. Every later swap reuses this index and these layout
         * params, so the slot is fixed from the moment of creation.
         */
        CaseViewHelper(View view) {
            this.mView = view;
            this.mParent = (ViewGroup) view.getParent();
            this.mParams = view.getLayoutParams();
            this.mIndex = mParent.indexOfChild(view);
            this.mCurrentView = view;
        }

        @Override
        public void showCaseLayout(View view) {
            // Showing the view already in the slot does nothing, so repeated showDataView calls
            // leave the layout alone.
            if (mCurrentView == view) {
                return;
            }
            // Removes whatever occupies the saved index, whether that is the data view or an
            // earlier status page.
            mParent.removeViewAt(mIndex);
            // A view can have only one parent, so it is detached from any other parent before it
            // is added here.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // The new view gets the data view's own layout params, so it takes the same size and
            // placement.
            mParent.addView(view, mIndex, mParams);
            mCurrentView = view;
        }

        @Override
        public void showCaseLayout(int layoutID) {
            showCaseLayout(inflate(layoutID));
        }

        @Override
        public void restoreLayout() {
            showCaseLayout(mView);
        }

        @Override
        public View getCurrentView() {
            return mCurrentView;
        }

        @Override
        public View getDataView() {
            return mView;
        }

        @Override
        public Context getContext() {
            return mView.getContext();
        }

        @Override
        public View inflate(int layoutId) {
            // Inflated without a parent, so the layout root's params are dropped; showCaseLayout
            // supplies the data view's params instead.
            return LayoutInflater.from(getContext()).inflate(layoutId, null, false);
        }
    }
}
