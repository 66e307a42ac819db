/*
 * Concrete pull-to-zoom layout built on a private ScrollView subclass. The constructor nests a
 * vertical LinearLayout in the ScrollView, and its first child is a FrameLayout holding the zoom
 * and header views; setScrollContentView adds the body below it. Pulls from the base class grow
 * the FrameLayout's height above a remembered base height, and release animates it back. The inner
 * ScrollView's scroll callback shifts the zoom view for parallax, reports the scroll offset, and
 * fires load-more once per loading cycle, as governed by mCanLoadMore and mLoading.
 */
package com.example.utils.pulltoview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 下拉放大头部的ScrollView：头部（ZoomView在下、HeaderView在上）+ 内容View。
 * 滑到底部时加载更多（startLoadMore打开、endLoadMore关闭，与LoadMoreScrollView相同），并回调滑动距离。
 */
public class PullToZoomScrollViewEx extends PullToZoomBase<ScrollView> {

    private FrameLayout mHeaderContainer;
    private LinearLayout mRootContainer;
    private View mContentView;
    /**
     * Base header height that zooming grows from and the release animation returns to. It stays 0
     * until setHeaderLayoutParams sets it or the first pull reads it from the laid-out container.
     */
    private int mHeaderHeight;
    private OnLoadMoreListener mOnLoadMoreListener;
    private OnSlideYListener mOnSlideYListener;
    /**
     * mCanLoadMore allows load-more at all. mLoading blocks repeat calls until startLoadMore or
     * endLoadMore resets it.
     */
    private boolean mCanLoadMore = true;
    private boolean mLoading = false;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRootContainer = new LinearLayout(getContext());
        mRootContainer.setOrientation(LinearLayout.VERTICAL);
        mHeaderContainer = new FrameLayout(getContext());
        mRootContainer.addView(mHeaderContainer);
        // mRootView already exists here because the base constructor created it through
        // createRootView.
        mRootView.addView(mRootContainer);
    }

    @Override
    protected ScrollView createRootView(Context context, AttributeSet attrs) {
        // The attribute set is not passed on, so XML attributes apply to the outer layout and not
        // to the inner ScrollView.
        return new InternalScrollView(context, null);
    }

    private void updateHeaderView() {
        // The container is rebuilt from scratch so the zoom view is always added first and drawn
        // beneath the header view, whichever setter ran last.
        mHeaderContainer.removeAllViews();
        if (mZoomView != null) {
            mHeaderContainer.addView(mZoomView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mHeaderView != null) {
            mHeaderContainer.addView(mHeaderView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        updateHeaderView();
    }

    @Override
    public void setZoomView(View zoomView) {
        mZoomView = zoomView;
        updateHeaderView();
    }

    /**
     * 内容View，放在头部下面
     */
    public void setScrollContentView(View contentView) {
        // Only one content view is kept below the header, so a previous one is removed first.
        if (mContentView != null) {
            mRootContainer.removeView(mContentView);
        }
        mContentView = contentView;
        mRootContainer.addView(mContentView);
    }

    /**
     * 头部的大小
     */
    public void setHeaderLayoutParams(LinearLayout.LayoutParams layoutParams) {
        // The given height becomes the zoom base. MATCH_PARENT and WRAP_CONTENT are negative
        // constants, so with either one pullHeaderToZoom reads the measured height instead.
        mHeaderHeight = layoutParams.height;
        mHeaderContainer.setLayoutParams(layoutParams);
    }

    @Override
    protected void pullHeaderToZoom(int newScrollValue) {
        if (mHeaderHeight <= 0) {
            mHeaderHeight = mHeaderContainer.getHeight();
        }
        ViewGroup.LayoutParams params = mHeaderContainer.getLayoutParams();
        // newScrollValue is zero or negative, so its absolute value is added. A base of 300 and a
        // pull value of -30 give a height of 330.
        params.height = Math.abs(newScrollValue) + mHeaderHeight;
        mHeaderContainer.setLayoutParams(params);
    }

    @Override
    protected void smoothScrollToTop() {
        final ViewGroup.LayoutParams params = mHeaderContainer.getLayoutParams();
        // Animates from the current zoomed height back to the base over 200 ms, reusing the same
        // LayoutParams object on every frame.
        ValueAnimator animator = ValueAnimator.ofInt(params.height, mHeaderHeight);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.height = (Integer) animation.getAnimatedValue();
                mHeaderContainer.setLayoutParams(params);
            }
        });
        animator.start();
    }

    @Override
    protected boolean isReadyForPullStart() {
        // A pull can start only when the scroll view is exactly at its top.
        return mRootView.getScrollY() == 0;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mOnLoadMoreListener = listener;
    }

    public void setOnSlideYListener(OnSlideYListener listener) {
        this.mOnSlideYListener = listener;
    }

    /**
     * Call this after a load finishes when more data may follow. endLoadMore instead stops further
     * onLoad calls until startLoadMore runs again.
     */
    public void startLoadMore() {
        mCanLoadMore = true;
        mLoading = false;
    }

    public void endLoadMore() {
        mCanLoadMore = false;
        mLoading = false;
    }

    /**
     * 内部ScrollView：视差滚动头部，回调滑动距离，滑到底部时加载更多
     */
    private class InternalScrollView extends ScrollView {

        InternalScrollView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            // While the header is at least partly in view, the zoom view moves down by half the
            // scroll offset, so it scrolls up at half speed. For example, t 100 shifts it by 50.
            if (isParallax() && mZoomView != null && t <= mHeaderContainer.getHeight()) {
                mZoomView.setTranslationY(t / 2f);
            }
            if (mOnSlideYListener != null) {
                mOnSlideYListener.onScrollY(t);
            }
            View child = getChildAt(0);
            // Load-more fires only on a downward scroll (t growing) that reaches the bottom,
            // meaning scroll offset plus viewport height is at least the child's measured height.
            // For example, 1400 + 600 >= 2000.
            if (child != null && t > oldt && t + getHeight() >= child.getMeasuredHeight()) {
                if (mCanLoadMore && !mLoading && mOnLoadMoreListener != null) {
                    // Set before calling the listener, so further scroll events at the bottom do
                    // not call onLoad again.
                    mLoading = true;
                    mOnLoadMoreListener.onLoad();
                }
            }
        }
    }

    /**
     * 加载更多回调
     */
    public interface OnLoadMoreListener {
        void onLoad();
    }

    /**
     * 滑动距离回调
     */
    public interface OnSlideYListener {
        void onScrollY(int y);
    }
}
