// Stand-in for liuli's TimeSelector: show() opens a bottom Dialog with wheels (android.widget.NumberPicker, tagged
// "year", "month" (1-12), "day", and in YMDHM mode "hour", "minute") that only reach times between the start and the
// end ("yyyy-MM-dd HH:mm"); the choice starts at the end time. "确定" hands the chosen time, "yyyy-MM-dd HH:mm", to
// the ResultHandler. A test: ShadowDialog.getLatestDialog(), findViewWithTag("year").setValue(2020) on the decor view
// (a value outside the range is clamped), then performClick() on the "确定" button.
package org.feezu.liuli.timeselector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeSelector {
    public interface ResultHandler {
        void handle(String time);
    }

    public enum MODE {
        YMD, YMDHM
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";
    private final Context mContext;
    private final ResultHandler mHandler;
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private final Calendar mSelected = Calendar.getInstance();
    private boolean mLoop = true;
    private MODE mMode = MODE.YMDHM;
    /** year, month, day, hour, minute */
    private final Wheel[] mWheels = new Wheel[5];
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    /** wheel value = calendar field + offset (months show 1-12) */
    private static final int[] OFFSETS = {0, 1, 0, 0, 0};
    private static final String[] TAGS = {"year", "month", "day", "hour", "minute"};

    /** A wheel that notices its value changing however it is turned. */
    private class Wheel extends NumberPicker {
        private final int mLevel;
        private final boolean mReady;
        private boolean mFilling;
        private int mLast;

        Wheel(Context context, int level) {
            super(context);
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
                choose(mLevel, getValue() - OFFSETS[mLevel]);
            }
        }
    }

    public TimeSelector(Context context, ResultHandler handler, String startDate, String endDate) {
        mContext = context;
        mHandler = handler;
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.CHINA);
        try {
            mStart.setTime(format.parse(startDate));
            mEnd.setTime(format.parse(endDate));
        } catch (ParseException e) {
            throw new IllegalArgumentException("times must be " + FORMAT + ": " + startDate + ", " + endDate, e);
        }
        mStart.set(Calendar.SECOND, 0);
        mEnd.set(Calendar.SECOND, 0);
        mStart.set(Calendar.MILLISECOND, 0);
        mEnd.set(Calendar.MILLISECOND, 0);
    }

    public void setIsLoop(boolean loop) {
        mLoop = loop;
    }

    public void setMode(MODE mode) {
        mMode = mode;
    }

    public void show() {
        // Here a start later than the end only returns, without a message; liuli's TimeSelector
        // shows a toast in that case.
        if (mStart.after(mEnd)) {
            return;
        }
        // the choice starts at the end time (the latest allowed); in YMD mode hours and minutes are 00:00
        mSelected.setTime(mEnd.getTime());
        if (mMode == MODE.YMD) {
            mSelected.set(Calendar.HOUR_OF_DAY, 0);
            mSelected.set(Calendar.MINUTE, 0);
            if (mSelected.before(mStart)) {
                mSelected.setTime(mStart.getTime());
            }
        }
        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout mask = new FrameLayout(mContext);
        mask.setBackgroundColor(0x66000000);
        LinearLayout panel = new LinearLayout(mContext);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(mContext);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(mContext);
        cancel.setText("取消");
        TextView title = new TextView(mContext);
        title.setText("选择时间");
        title.setTextColor(0xFF333333);
        title.setGravity(Gravity.CENTER);
        Button submit = new Button(mContext);
        submit.setText("确定");
        submit.setTag("submit");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        panel.addView(bar);
        LinearLayout wheels = new LinearLayout(mContext);
        final String[] units = {"年", "月", "日", "时", "分"};
        int count = mMode == MODE.YMD ? 3 : 5;
        for (int i = 0; i < count; i++) {
            final int level = i;
            final Wheel wheel = new Wheel(mContext, i);
            wheel.setTag(TAGS[i]);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return String.format(Locale.CHINA, level == 0 ? "%d%s" : "%02d%s", value, units[level]);
                }
            });
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    wheel.check();
                }
            });
            mWheels[i] = wheel;
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        panel.addView(wheels);
        refresh();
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
                mHandler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(mSelected.getTime()));
            }
        });
        mask.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog.setContentView(mask);
        dialog.show();
    }

    /** Sets one field, keeps the day within its month and the time within start..end, and redraws the wheels. */
    private void choose(int level, int value) {
        if (level == 2) {
            mSelected.set(Calendar.DAY_OF_MONTH, value);
        } else {
            int day = mSelected.get(Calendar.DAY_OF_MONTH);
            mSelected.set(Calendar.DAY_OF_MONTH, 1);
            mSelected.set(FIELDS[level], value);
            mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        if (mSelected.before(mStart)) {
            mSelected.setTime(mStart.getTime());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTime(mEnd.getTime());
        }
        refresh();
    }

    /** Each wheel runs over the values that keep the chosen time between start and end. */
    private void refresh() {
        for (int i = 0; i < 5 && mWheels[i] != null; i++) {
            mWheels[i].mFilling = true;
        }
        for (int i = 0; i < 5 && mWheels[i] != null; i++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int k = 0; k < i; k++) {
                atStart &= mSelected.get(FIELDS[k]) == mStart.get(FIELDS[k]);
                atEnd &= mSelected.get(FIELDS[k]) == mEnd.get(FIELDS[k]);
            }
            int min = atStart ? mStart.get(FIELDS[i]) : mSelected.getActualMinimum(FIELDS[i]);
            int max = atEnd ? mEnd.get(FIELDS[i]) : mSelected.getActualMaximum(FIELDS[i]);
            Wheel wheel = mWheels[i];
            wheel.setMinValue(min + OFFSETS[i]);
            wheel.setMaxValue(max + OFFSETS[i]);
            wheel.setWrapSelectorWheel(mLoop);
            wheel.setValue(mSelected.get(FIELDS[i]) + OFFSETS[i]);
            wheel.mLast = wheel.getValue();
        }
        for (int i = 0; i < 5 && mWheels[i] != null; i++) {
            mWheels[i].mFilling = false;
        }
    }
}
