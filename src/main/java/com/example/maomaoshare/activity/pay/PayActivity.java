/*
 * A bare activity subclass that returns no root view and adds nothing to onCreate beyond the
 * BaseActivity call.
 */
package com.example.maomaoshare.activity.pay;

import android.os.Bundle;
import android.view.View;

import com.example.baseactivity.BaseActivity;

public class PayActivity extends BaseActivity{

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
    }



}
