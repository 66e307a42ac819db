/*
 * Keeps one line of text within the view's width by shrinking its size one pixel at a time,
 * starting from the size it had when built. Each text change and each width change calls
 * refitText. That method measures with a private Paint copy, so the view's own paint is not
 * resized while it searches for a size that fits.
 */
package com.example.utils;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 单行文字放不下时缩小字号，使文字适应控件宽度
 */
public class AutoFitTextView extends TextView {

    private float mMaxTextSize;
    private final Paint mPaint = new Paint();

    public AutoFitTextView(Context context) {
        super(context);
        init();
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The size in px at construction. Every refit starts again from this value, so shorter
        // text can grow back after being shrunk.
        mMaxTextSize = getTextSize();
        setSingleLine(true);
    }

    private void refitText(String text, int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // Before layout the width is 0, so available is zero or less and nothing is fitted;
        // onSizeChanged runs the fit later with the real width.
        if (available <= 0) {
            return;
        }
        float size = mMaxTextSize;
        mPaint.set(getPaint());
        mPaint.setTextSize(size);
        // Stops at the first whole px size whose measured width fits, or at 8 px even if the text
        // still overflows.
        while (size > 8 && mPaint.measureText(text) > available) {
            size -= 1;
            mPaint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }
}
