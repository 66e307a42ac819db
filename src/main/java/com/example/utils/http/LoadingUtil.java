/*
 * Keeps at most one progress dialog per instance: showDialog creates one unless the activity is
 * finishing or a dialog is already showing, and dismissDialog closes the dialog and forgets it.
 */
package com.example.utils.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 网络请求时的加载框。没显示过时dismissDialog什么也不做。
 */
public class LoadingUtil {

    private ProgressDialog mDialog;

    public void showDialog(Context context) {
        // No dialog is shown for an activity that is already finishing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        mDialog = new ProgressDialog(context);
        mDialog.setMessage("加载中...");
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // 窗口已随Activity关闭
            }
        }
        // Cleared even when nothing was showing, so the next showDialog builds a new dialog.
        mDialog = null;
    }
}
