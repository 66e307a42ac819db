/*
 * A single-line search box with a clear icon. init sets the keyboard action to search and routes
 * both that action and a hardware Enter to onSearchClick. It shows the clear drawable in the right
 * compound slot only while there is text. onTouchEvent treats an ACTION_UP inside that drawable's
 * area as a tap on it, which empties the text and calls onCloseClick. setOnClickListener takes the
 * nested interface, so it overloads View's method rather than replacing the view's click listener.
 */
package com.example.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 搜索输入框：键盘上的"搜索"键回调onSearchClick；有文字时右边显示清除图标，点击清空并回调onCloseClick
 */
public class SearchEditText extends EditText {

    private OnClickListener mOnClickListener;
    private Drawable mClearDrawable;

    public SearchEditText(Context context) {
        super(context);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // A square icon 1.2 times the text size, e.g. 40 px text gives a 48 px icon.
        int size = (int) (getTextSize() * 1.2f);
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null when the keyboard sends only an action id, hence the null check
                // before reading the key.
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onSearchClick(SearchEditText.this);
                    }
                    // Returns true even without a listener, so the search action is consumed
                    // either way.
                    return true;
                }
                return false;
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon shows exactly while there is text, so setText("") on a clear also hides
                // it.
                setClearIconVisible(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Slots 0 to 3 are left, top, right, bottom; only the right one changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit zone spans from where the right drawable begins to the inner padding edge.
        // Example: width 600, total right padding 70, right padding 10 gives x between 530 and
        // 590.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            setText("");
            if (mOnClickListener != null) {
                mOnClickListener.onCloseClick();
            }
            // Consuming the UP keeps the base class from also treating it as a tap on the text.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    /**
     * 搜索/清除回调
     */
    public interface OnClickListener {
        void onSearchClick(View view);

        void onCloseClick();
    }
}
