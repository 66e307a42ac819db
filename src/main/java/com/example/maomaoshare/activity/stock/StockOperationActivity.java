/*
 * Sets the status bar colour on create and does nothing else. Unlike the other screens, it has no
 * layout annotation and no bound views, and getRootView returns null.
 */
package com.example.maomaoshare.activity.stock;

import android.os.Bundle;
import android.view.View;

import com.example.baseactivity.BaseActivity;
import com.example.maomaoshare.R;
import com.example.utils.status.StatusBarUtil;

public class StockOperationActivity extends BaseActivity {

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.mColorStyle(this, R.color.color_000000);
    }
}
