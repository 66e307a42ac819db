/*
 * Builds a fixed six-digit payment-password pad entirely in code. It has a title row with a cancel
 * action, six boxes that show a dot per entered digit, and a four-by-three keypad. Every key press
 * goes through onKey, which edits mPassword, redraws the boxes through refresh, and notifies the
 * listener when the sixth digit arrives. Callers read the digits with getStrPassword and reset
 * them with clearStrPassword.
 */
package com.example.utils.pwdinput;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付密码输入：6位密码格子和数字键盘。输满6位回调inputFinish，点"取消"回调cancle。
 */
public class PasswordView extends LinearLayout {

    private static final int LENGTH = 6;
    /**
     * One box per allowed digit. refresh fills the first mPassword.length() of them.
     */
    private final TextView[] mBoxes = new TextView[LENGTH];
    private final StringBuilder mPassword = new StringBuilder();
    private OnPasswordListener mListener;

    public PasswordView(Context context) {
        super(context);
        init();
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Converts dp to pixels for the current screen density and drops any fraction. For example, 12
     * dp at density 2.0 gives 24 px.
     */
    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private void init() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout title = new LinearLayout(getContext());
        title.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(getContext());
        cancel.setText("取消");
        cancel.setTextColor(Color.parseColor("#428BCA"));
        cancel.setPadding(dp(12), dp(10), dp(12), dp(10));
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.cancle();
                }
            }
        });
        title.addView(cancel);
        TextView hint = new TextView(getContext());
        hint.setText("请输入支付密码");
        hint.setTextColor(Color.BLACK);
        hint.setGravity(Gravity.CENTER);
        // Zero width with weight 1 lets the hint take all the space to the right of the cancel
        // text.
        title.addView(hint, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(title);

        LinearLayout boxes = new LinearLayout(getContext());
        boxes.setPadding(dp(12), dp(8), dp(12), dp(8));
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setBackgroundColor(Color.parseColor("#EEEEEE"));
            // Zero width with weight 1 shares the row equally among the six boxes.
            LayoutParams params = new LayoutParams(0, dp(44), 1);
            params.setMargins(dp(2), 0, dp(2), 0);
            mBoxes[i] = box;
            boxes.addView(box, params);
        }
        addView(boxes);

        // Keys are laid out row by row at index row*3+col. The blank key sits at bottom-left, and
        // the last key deletes.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(getContext());
            for (int col = 0; col < 3; col++) {
                final String key = keys[row * 3 + col];
                Button button = new Button(getContext());
                button.setText(key);
                // The blank key is disabled, so onKey never receives an empty string from it.
                button.setEnabled(!key.isEmpty());
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKey(key);
                    }
                });
                line.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line);
        }
    }

    private void onKey(String key) {
        if ("删除".equals(key)) {
            // A delete on an empty password changes nothing but still redraws.
            if (mPassword.length() > 0) {
                mPassword.deleteCharAt(mPassword.length() - 1);
            }
        } else if (mPassword.length() < LENGTH) {
            mPassword.append(key);
        } else {
            // A digit pressed when six are already entered is ignored entirely, with no redraw and
            // no callback.
            return;
        }
        refresh();
        // inputFinish runs only when a digit brings the length to six, never after a delete.
        // Further digits return early once the password is full, so it fires once per fill until a
        // delete or clearStrPassword.
        if (!"删除".equals(key) && mPassword.length() == LENGTH && mListener != null) {
            mListener.inputFinish();
        }
    }

    private void refresh() {
        for (int i = 0; i < LENGTH; i++) {
            // Boxes show a dot rather than the digit. The digits themselves are available only
            // through getStrPassword.
            mBoxes[i].setText(i < mPassword.length() ? "●" : "");
        }
    }

    public void setOnPasswordListener(OnPasswordListener listener) {
        this.mListener = listener;
    }

    public String getStrPassword() {
        return mPassword.toString();
    }

    /**
     * Empties the digits and blanks all boxes.
     */
    public void clearStrPassword() {
        mPassword.setLength(0);
        refresh();
    }

    /**
     * 输入完成/取消回调
     */
    public interface OnPasswordListener {
        void inputFinish();

        void cancle();
    }
}
