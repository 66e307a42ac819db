/*
 * Counts down on a button: each tick disables it and shows the whole seconds left, and onFinish
 * restores the label read in the constructor.
 */
package com.example.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取验证码按钮倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复
 */
public class CountDownUtil extends CountDownTimer {

    private Button mButton;
    private String mText;

    public CountDownUtil(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.mButton = button;
        // The label is read once, here.
        this.mText = button.getText().toString();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        mButton.setClickable(false);
        // Integer division floors the value, e.g. 59 500 ms left shows 59.
        mButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mButton.setEnabled(true);
        mButton.setClickable(true);
        mButton.setText(mText);
    }
}
