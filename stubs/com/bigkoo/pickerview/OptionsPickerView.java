// Stand-in for Android-PickerView 3.x's OptionsPickerView: show() opens a bottom Dialog with up to three linked wheels
// (android.widget.NumberPicker, tagged "options1".."options3"; a wheel with no items is GONE) over the lists given to
// setPicker, a title, "取消" and "确定". Turning a wheel (a fling, or setValue from a test) refills the wheels below it
// from position 0; "确定" reports the three positions to OnOptionsSelectListener. A test: ShadowDialog.getLatestDialog(),
// findViewWithTag("options1").setValue(n) on the decor view, then performClick() on the "确定" button.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context mContext;
        private final OnOptionsSelectListener mListener;
        private String mTitle = "";
        private int mTextSize = 18;
        private int mDividerColor = 0xFFd5d5d5;
        private final int[] mSelect = new int[3];
        private int mBgColor = 0xFFFFFFFF;
        private int mTitleBgColor = 0xFFF5F5F5;
        private int mTitleColor = 0xFF000000;
        private int mCancelColor = 0xFF057dff;
        private int mSubmitColor = 0xFF057dff;
        private int mTextColorCenter = 0xFF2a2a2a;
        private boolean mCenterLabel = true;
        private final String[] mLabels = {"", "", ""};
        private int mBackgroundId = 0x66000000;

        public Builder(Context context, OnOptionsSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public Builder setTitleText(String title) {
            mTitle = title;
            return this;
        }

        public Builder setContentTextSize(int size) {
            mTextSize = size;
            return this;
        }

        /**
         * In the library this colours the lines around the chosen item; here it only paints the
         * row behind the wheels, mostly hidden by their own background.
         */
        public Builder setDividerColor(int color) {
            mDividerColor = color;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            mSelect[0] = option1;
            mSelect[1] = option2;
            mSelect[2] = option3;
            return this;
        }

        public Builder setBgColor(int color) {
            mBgColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            mTitleBgColor = color;
            return this;
        }

        public Builder setTitleColor(int color) {
            mTitleColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            mCancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            mSubmitColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            mTextColorCenter = color;
            return this;
        }

        /** Whether only the middle (chosen) item carries the label; false: every item does. */
        public Builder isCenterLabel(boolean centerLabel) {
            mCenterLabel = centerLabel;
            return this;
        }

        public Builder setLabels(String label1, String label2, String label3) {
            mLabels[0] = label1 == null ? "" : label1;
            mLabels[1] = label2 == null ? "" : label2;
            mLabels[2] = label3 == null ? "" : label3;
            return this;
        }

        /** The colour of the mask outside the picker. */
        public Builder setBackgroundId(int color) {
            mBackgroundId = color;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder mB;
    private List<T> mItems1;
    private List<List<T>> mItems2;
    private List<List<List<T>>> mItems3;
    private final Wheel[] mWheels = new Wheel[3];

    /** A wheel that notices its value changing however it is turned. */
    private static class Wheel extends NumberPicker {
        private final OptionsPickerView<?> mOwner;
        private final int mLevel;
        private final boolean mReady;
        private boolean mFilling;
        private int mLast;

        Wheel(Context context, OptionsPickerView<?> owner, int level) {
            super(context);
            mOwner = owner;
            mLevel = level;
            mReady = true;
        }

        @Override
        public void setValue(int value) {
            super.setValue(value);
            check();
        }

        @Override
        public void invalidate() {
            super.invalidate();
            check();
        }

        void check() {
            if (mReady && !mFilling && getValue() != mLast) {
                mLast = getValue();
                mOwner.turned(mLevel);
            }
        }
    }

    private OptionsPickerView(Builder builder) {
        mB = builder;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mItems1 = options1Items;
        mItems2 = options2Items;
        mItems3 = options3Items;
    }

    public void show() {
        Context context = mB.mContext;
        // The library by default adds its picker to the activity's own views rather than opening a
        // Dialog; this stub always uses a Dialog, which is how tests find it.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout mask = new FrameLayout(context);
        mask.setBackgroundColor(mB.mBackgroundId);
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(mB.mBgColor);
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(mB.mTitleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = button(context, "取消", mB.mCancelColor);
        cancel.setTag("cancel");
        TextView title = new TextView(context);
        title.setText(mB.mTitle);
        title.setTextColor(mB.mTitleColor);
        title.setGravity(Gravity.CENTER);
        Button submit = button(context, "确定", mB.mSubmitColor);
        submit.setTag("submit");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        panel.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setBackgroundColor(mB.mDividerColor);
        for (int i = 0; i < 3; i++) {
            Wheel wheel = new Wheel(context, this, i);
            wheel.setTag("options" + (i + 1));
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setBackgroundColor(mB.mBgColor);
            // Text size and colour are applied only from API 29, where NumberPicker has these
            // setters; below that both settings are ignored, unlike the library's wheels. The
            // colour also goes to every item, not just the centre one.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextColor(mB.mTextColorCenter);
                wheel.setTextSize(mB.mTextSize * context.getResources().getDisplayMetrics().scaledDensity);
            }
            mWheels[i] = wheel;
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        panel.addView(wheels);
        for (final Wheel wheel : mWheels) {
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    wheel.check();
                }
            });
        }
        fill(0, mItems1, mB.mSelect[0]);
        fill(1, level2(), mB.mSelect[1]);
        fill(2, level3(), mB.mSelect[2]);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mB.mListener != null) {
                    mB.mListener.onOptionsSelect(chosen(0), chosen(1), chosen(2), v);
                }
            }
        });
        mask.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog.setContentView(mask);
        dialog.show();
    }

    private static Button button(Context context, String text, int color) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(color);
        button.setBackgroundColor(0);
        return button;
    }

    /** A wheel was turned: the wheels below it show the items under its choice, from the first. */
    private void turned(int level) {
        if (level == 0) {
            fill(1, level2(), 0);
        }
        if (level <= 1) {
            fill(2, level3(), 0);
        }
    }

    private int chosen(int level) {
        return mWheels[level].getVisibility() == View.VISIBLE ? mWheels[level].getValue() : 0;
    }

    private List<T> level2() {
        int i = chosen(0);
        return mItems2 != null && i < mItems2.size() ? mItems2.get(i) : null;
    }

    private List<T> level3() {
        int i = chosen(0);
        int j = chosen(1);
        return mItems3 != null && i < mItems3.size() && mItems3.get(i) != null && j < mItems3.get(i).size()
                ? mItems3.get(i).get(j) : null;
    }

    /** Puts the items' names on a wheel (hidden when there are none) and selects one, kept in range. */
    private void fill(int level, List<T> items, int selected) {
        Wheel wheel = mWheels[level];
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] names = new String[items.size()];
        for (int k = 0; k < names.length; k++) {
            T item = items.get(k);
            String name = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            // With centre labels on, this stub shows no label at all, whereas the library draws
            // the label once beside the chosen item.
            names[k] = mB.mCenterLabel ? name : name + mB.mLabels[level];
        }
        wheel.mFilling = true;
        wheel.setVisibility(View.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.max(0, Math.min(selected, names.length - 1)));
        wheel.mLast = wheel.getValue();
        wheel.mFilling = false;
    }
}
