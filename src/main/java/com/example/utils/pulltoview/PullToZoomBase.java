/*
 * Base layout that hosts one scrolling child (T), made by the subclass, and turns a downward drag
 * that starts while the child is at its top into a zoom of the header. onInterceptTouchEvent
 * decides when to take the gesture from the child by setting isBeingDragged. onTouchEvent then
 * passes each move to pullEvent, which turns the distance from the first touch into a
 * non-positive, friction-scaled value for the subclass's pullHeaderToZoom. On release it asks the
 * subclass to animate back with smoothScrollToTop. Subclasses supply the child, the header and
 * zoom views, the zoom itself and the at-top test.
 */
package com.example.utils.pulltoview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 下拉放大头部的基类：内容控件（T）到顶时继续下拉，放大ZoomView；松手后恢复。
 */
public abstract class PullToZoomBase<T extends View> extends LinearLayout implements IPullToZoom<T> {

    /**
     * The drag distance is divided by this, so the header grows by half of how far the finger has
     * moved.
     */
    private static final float FRICTION = 2.0f;

    protected T mRootView;
    protected View mHeaderView;
    protected View mZoomView;

    /**
     * These fields are private and this class has no setters for isZoomEnabled or isHideHeader.
     * Only overriding isPullToZoomEnabled or isHideHeader changes the early exits in the touch
     * methods.
     */
    private boolean isZoomEnabled = true;
    private boolean isParallax = true;
    /**
     * isZooming is set on the first handled move and cleared on release. isBeingDragged is set
     * only by onInterceptTouchEvent, once a move goes downward while the child is at its top.
     */
    private boolean isZooming = false;
    private boolean isHideHeader = false;
    private boolean isBeingDragged = false;
    /**
     * mInitialY is the Y at ACTION_DOWN and anchors the zoom amount. mLastY tracks the latest Y
     * seen.
     */
    private float mInitialY;
    private float mLastY;
    private OnPullZoomListener onPullZoomListener;

    public PullToZoomBase(Context context) {
        this(context, null);
    }

    public PullToZoomBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // This runs inside the superclass constructor, before the subclass's field initializers.
        // An override of createRootView therefore cannot rely on the subclass's own fields being
        // set.
        mRootView = createRootView(context, attrs);
        addView(mRootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPullZoomListener(OnPullZoomListener onPullZoomListener) {
        this.onPullZoomListener = onPullZoomListener;
    }

    @Override
    public T getPullRootView() {
        return mRootView;
    }

    @Override
    public View getZoomView() {
        return mZoomView;
    }

    @Override
    public View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public boolean isPullToZoomEnabled() {
        return isZoomEnabled;
    }

    @Override
    public boolean isZooming() {
        return isZooming;
    }

    @Override
    public boolean isParallax() {
        return isParallax;
    }

    @Override
    public boolean isHideHeader() {
        return isHideHeader;
    }

    public void setParallax(boolean isParallax) {
        this.isParallax = isParallax;
    }

    @Override
    public void handleStyledAttributes(TypedArray a) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With zoom off or the header hidden, the child keeps every touch event.
        if (!isPullToZoomEnabled() || isHideHeader()) {
            return false;
        }
        int action = event.getAction();
        // Up or cancel ends any drag and leaves the event to the child.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            isBeingDragged = false;
            return false;
        }
        // Once a drag is in progress, later moves are taken without checking the position again.
        if (action != MotionEvent.ACTION_DOWN && isBeingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPullStart()) {
                    // Recorded only when the child is at its top. Otherwise the old values remain,
                    // and no drag starts because every move checks isReadyForPullStart again.
                    mLastY = mInitialY = event.getY();
                    isBeingDragged = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isReadyForPullStart()) {
                    float y = event.getY();
                    // Only a move downward (a larger Y) from the last point starts a drag. For
                    // example, mLastY 100 and y 104 set isBeingDragged, while y 98 leaves the
                    // child to scroll.
                    if (y - mLastY > 0 && isReadyForPullStart()) {
                        mLastY = y;
                        isBeingDragged = true;
                    }
                }
                break;
        }
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isPullToZoomEnabled() || isHideHeader()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down event keeps later moves coming to this view when no child
                // takes them.
                if (isReadyForPullStart()) {
                    mLastY = mInitialY = event.getY();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves change the zoom only after the intercept step has marked a drag.
                if (isBeingDragged) {
                    mLastY = event.getY();
                    pullEvent();
                    isZooming = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The release is consumed whenever a drag was active. The return animation and
                // onPullZoomEnd run only if at least one move was zoomed.
                if (isBeingDragged) {
                    isBeingDragged = false;
                    if (isZooming()) {
                        smoothScrollToTop();
                        if (onPullZoomListener != null) {
                            onPullZoomListener.onPullZoomEnd();
                        }
                        isZooming = false;
                        return true;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    private void pullEvent() {
        // Math.min keeps the value at or below zero, so dragging above the start point gives no
        // zoom. For example, a down at 100 and a finger at 160 give -60 / 2 = -30, and a finger at
        // 80 gives 0.
        int newScrollValue = Math.round(Math.min(mInitialY - mLastY, 0) / FRICTION);
        pullHeaderToZoom(newScrollValue);
        if (onPullZoomListener != null) {
            onPullZoomListener.onPullZooming(newScrollValue);
        }
    }

    /**
     * Receives the non-positive value from pullEvent. The scroll-view subclass adds its absolute
     * value to the header height.
     */
    protected abstract void pullHeaderToZoom(int newScrollValue);

    public abstract void setHeaderView(View headerView);

    public abstract void setZoomView(View zoomView);

    protected abstract T createRootView(Context context, AttributeSet attrs);

    protected abstract void smoothScrollToTop();

    /**
     * Checked on down and on each intercepted move. True means the child is at the top and a pull
     * may begin.
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * 下拉放大回调
     */
    public interface OnPullZoomListener {
        void onPullZooming(int newScrollValue);

        void onPullZoomEnd();
    }
}
