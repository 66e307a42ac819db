/*
 * Helpers for the agent tests: they work the region picker dialog and read or fill views inside
 * list rows. area clicks a screen's area row and takes the latest dialog. It flattens that
 * dialog's view tree with collect and finds the number pickers, in tree order, and the button
 * labelled 确定. It turns the first three wheels as province, city and district, presses the button,
 * and idles the main looper so the screen can update its address text.
 */
package com.example.maomaoshare.activity.agent;

import static com.example.maomaoshare.AppTestSupport.click;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Steps of the agent tests: the region picker (turn the wheels, press 确定) and row views. */
final class Pick {
    private Pick() {
    }

    /** Opens the region picker from the screen's area row, turns its wheels to the positions and confirms. */
    static void area(Activity screen, int areaRowId, int province, int city, int district) {
        click(screen, areaRowId);
        // The picker must be the most recent dialog and must be showing, or the test fails here.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue("no picker", picker != null && picker.isShowing());
        List<View> views = new ArrayList<>();
        // collect walks the tree in pre-order, so the wheels are found in layout order, and that
        // order decides which wheel counts as province, city or district.
        collect(picker.getWindow().getDecorView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        Button submit = null;
        for (View v : views) {
            if (v instanceof NumberPicker) {
                wheels.add((NumberPicker) v);
            } else if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) {
                submit = (Button) v;
            }
        }
        turn(wheels.get(0), province);
        turn(wheels.get(1), city);
        turn(wheels.get(2), district);
        // If no button reads 确定, submit is still null here and the click throws, which fails the
        // test.
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets a wheel as a fling would, telling its listener. */
    private static void turn(NumberPicker wheel, int value) {
        // The old value is read first so that the listener gets the same old and new pair a real
        // scroll would give.
        int old = wheel.getValue();
        wheel.setValue(value);
        NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
        // setValue does not notify the listener, so it is called by hand, and only for a real
        // change, as a scroll would.
        if (listener != null && old != value) {
            listener.onValueChange(wheel, old, value);
        }
    }

    /**
     * A parent is added before its children, and every view is added, not just leaves.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void type(View row, int id, String value) {
        ((TextView) row.findViewById(id)).setText(value);
    }
}
