/*
 * Colors the status bar on API 21 and later; on older versions both methods do nothing.
 * mColorStyle only sets the color, while mScreenStyle also lets the layout extend beneath the
 * status bar.
 */
package com.example.utils.status;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏样式
 */
public class StatusBarUtil {

    /**
     * 状态栏设成colorRes的颜色
     */
    public static void mColorStyle(Activity activity, int colorRes) {
        // Translucency must be cleared and the bar-background flag added, or setStatusBarColor has
        // no visible effect.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    /**
     * 内容延伸到状态栏下（沉浸式）；colorRes为0时状态栏透明，否则为colorRes的颜色
     */
    public static void mScreenStyle(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // LAYOUT_FULLSCREEN draws content under the status bar. LAYOUT_STABLE keeps the insets
            // from changing as system bars show or hide.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // A colorRes of 0 is treated as no resource and gives a transparent bar.
            window.setStatusBarColor(colorRes == 0 ? Color.TRANSPARENT : ContextCompat.getColor(activity, colorRes));
        }
    }
}
