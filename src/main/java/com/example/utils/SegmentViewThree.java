/*
 * A row of three equal-width text segments built in code, with one selected at a time. The
 * selected segment has a filled blue background and white text; the others are white with blue
 * text. A tap selects its segment before calling the listener with its index, 0 to 2. Segment 0
 * starts selected. select is private, so the selection changes only through taps.
 */
package com.example.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 三段选择控件：点击一段时选中它并回调位置（0、1、2）
 */
public class SegmentViewThree extends LinearLayout {

    private final TextView[] mTexts = new TextView[3];
    private onSegmentViewClickListener mListener;

    public SegmentViewThree(Context context) {
        super(context);
        init();
    }

    public SegmentViewThree(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            // A final copy of i for the anonymous listener, so each segment reports its own index.
            final int position = i;
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // 8 dp converted to px for this screen, e.g. 16 px at density 2.0.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            textView.setPadding(0, pad, 0, pad);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (mListener != null) {
                        mListener.onSegmentViewClick(v, position);
                    }
                }
            });
            mTexts[i] = textView;
            // Width 0 with weight 1 gives each segment a third of the row.
            addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Sets the starting selection without firing the listener.
        select(0);
    }

    private void select(int position) {
        for (int i = 0; i < 3; i++) {
            mTexts[i].setSelected(i == position);
            mTexts[i].setBackgroundColor(i == position ? Color.parseColor("#428BCA") : Color.WHITE);
            mTexts[i].setTextColor(i == position ? Color.WHITE : Color.parseColor("#428BCA"));
        }
    }

    /**
     * 设置第position段的文字
     */
    public void setSegmentText(String text, int position) {
        // Positions outside 0 to 2 are ignored without error.
        if (position >= 0 && position < 3) {
            mTexts[position].setText(text);
        }
    }

    public void setOnSegmentViewClickListener(onSegmentViewClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 点击回调
     */
    public interface onSegmentViewClickListener {
        void onSegmentViewClick(View v, int position);
    }
}
