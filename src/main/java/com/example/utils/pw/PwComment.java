/*
 * Shows a full-width comment popup at the bottom of the window. It is inflated on the first
 * showPopup call and reused on every later call. Each call reapplies the focus, touch, background
 * and soft-input settings before showing, then installs a dismiss listener and a touch
 * interceptor.
 */
package com.example.utils.pw;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.example.maomaoshare.R;

/**
 * 评论弹出框<br/>
 */
public class PwComment {
    // 弹出框
    private PopupWindow popWindow = null;
    // 上下文对象
    private Activity mActivity = null;

    public PwComment(Activity activity) {
        mActivity = activity;
    }

    // 显示弹出框
    public void showPopup(View view) {
        // Built only when null, so later calls reuse the same view. Width matches the parent,
        // height is a fixed 100 pixels, and the last argument makes the window focusable.
        if (popWindow == null) {
            LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View menuView = inflater.inflate(R.layout.popwindow_pinglun, null);
            popWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, 100, true);
        }
        // 可获取焦点，外部不可触摸
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        // 设置一个空背景，避免放不消失
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // 必须设置此行，避免输入时被键盘遮挡
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 显示PopupWindow
        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // 添加pop窗口关闭事件
        popWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // 触摸拦截，不拦截任何事件
        popWindow.setTouchInterceptor(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the popup's normal handling.
                return false;
            }
        });
    }
}
