/*
 * Broadcast receiver whose onReceive takes no action for any intent it is given.
 */
package com.example.utils.payutil.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
