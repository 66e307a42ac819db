/*
 * A ScrollView that asks its listener for the next page once each time the bottom is reached. Two
 * flags gate loadMore: mCanLoadMore, cleared by endLoadMore when there is no more data, and
 * mLoading, set when onLoad fires. Scrolling down to the bottom triggers it, and so does a pull-up
 * on content shorter than the view. startLoadMore must be called after each page arrives before
 * the next can load. Each vertical scroll offset is also passed to an optional listener.
 */
package com.example.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 滑到底部加载更多的ScrollView。startLoadMore()打开加载更多（每次数据返回时调用），
 * endLoadMore()关闭（数据已全部加载）；打开时滑到底部（内容不满一屏时上拉）回调一次onLoad，直到再次startLoadMore。
 */
public class LoadMoreScrollView extends ScrollView {

    private OnLoadMoreListener mOnLoadMoreListener;
    private OnSlideYListener mOnSlideYListener;
    private boolean mCanLoadMore = true;
    /**
     * Stays true until startLoadMore or endLoadMore is called; without either call no further
     * onLoad fires.
     */
    private boolean mLoading = false;
    private float mDownY;

    public LoadMoreScrollView(Context context) {
        super(context);
    }

    public LoadMoreScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mOnLoadMoreListener = listener;
    }

    public void setOnSlideYListener(OnSlideYListener listener) {
        this.mOnSlideYListener = listener;
    }

    public void startLoadMore() {
        mCanLoadMore = true;
        mLoading = false;
    }

    public void endLoadMore() {
        mCanLoadMore = false;
        mLoading = false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnSlideYListener != null) {
            mOnSlideYListener.onScrollY(t);
        }
        View child = getChildAt(0);
        // Only downward scrolls count. Example: child 2000 px, view 800 px; the bottom is reached
        // at t = 1200, since 1200 + 800 >= 2000.
        if (child != null && t > oldt && t + getHeight() >= child.getMeasuredHeight()) {
            loadMore();
        }
    }

    /**
     * A page shorter than the view can't be scrolled to its bottom: there a pull-up (a finger
     * moved up by more than the touch slop) loads more.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Start Y of the gesture, compared with the Y at ACTION_UP.
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && child != null && child.getMeasuredHeight() <= getHeight()
                && mDownY - ev.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            loadMore();
        }
        // The event always continues to ScrollView, so normal scrolling and clicks keep working.
        return super.dispatchTouchEvent(ev);
    }

    private void loadMore() {
        // With no listener set, nothing happens and mLoading stays false.
        if (mCanLoadMore && !mLoading && mOnLoadMoreListener != null) {
            mLoading = true;
            mOnLoadMoreListener.onLoad();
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
