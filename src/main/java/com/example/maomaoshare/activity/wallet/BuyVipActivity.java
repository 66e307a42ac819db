/*
 * Declares an activity that runs only BaseActivity's creation steps and returns no root view, with
 * no @MView layout annotation.
 */
package com.example.maomaoshare.activity.wallet;

import android.os.Bundle;
import android.view.View;

import com.example.baseactivity.BaseActivity;

/**
 * 购买VIP
 */
public class BuyVipActivity extends BaseActivity{

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
