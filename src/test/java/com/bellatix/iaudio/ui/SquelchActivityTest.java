package com.bellatix.iaudio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Quiet mode: the start-time and duration wheels set their rows' texts; start asks to confirm. */
@RunWith(RobolectricTestRunner.class)
public class SquelchActivityTest {

    @Test
    public void wheelsSetTextsAndStartAsks() throws Exception {
        Phone phone = Phone.connected();
        SquelchActivity squelch = phone.open(SquelchActivity.class).get();

        // start time: the wheel opens on "10"; two items down is "30"
        phone.tap(squelch.findViewById(R.id.squelch_item_start_time));
        Dialog wheel = ShadowDialog.getLatestDialog();
        turn(phone, wheel.findViewById(R.id.dialog_wwv), 2);
        phone.tap(wheel.findViewById(R.id.dialog_wwv_ok));
        assertEquals("30" + squelch.getString(R.string.activity_squelch_start_time_unit_d), text(squelch, R.id.squelch_item_start_time_txt));

        // duration: 1 h 0 min; the minutes wheel one item down gives 1 h 15 min
        phone.tap(squelch.findViewById(R.id.squelch_item_duration));
        wheel = ShadowDialog.getLatestDialog();
        turn(phone, wheel.findViewById(R.id.dialog_wwv2), 1);
        phone.tap(wheel.findViewById(R.id.dialog_wwv_ok));
        assertEquals("1" + squelch.getString(R.string.activity_squelch_duration_unit) + "15"
                + squelch.getString(R.string.activity_squelch_duration_unit2), text(squelch, R.id.squelch_item_duration_txt));

        phone.tap(squelch.findViewById(R.id.squelch_start));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals(squelch.getString(R.string.activity_squelch_start_dialog_title), ((TextView) confirm.findViewById(R.id.dialog_va_title)).getText().toString());
        phone.tap(confirm.findViewById(R.id.dialog_va_btn2));
        // The second button closes the confirmation.
        assertTrue(!confirm.isShowing());
    }

    /** A finger drags the wheel up by about that many items and lets it settle. */
    private static void turn(Phone phone, View wheel, int items) {
        // One item is taken as a fifth of the wheel's height: a 500 px wheel gives 100 px per
        // item, so two items is a 200 px drag.
        float item = wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f;
        // The finger goes down at the wheel's vertical middle, 10 px in from the left edge.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 100 ms apart, each a further tenth of the distance: for two 100 px items,
            // y rises 20 px per step and ends 200 px above the start.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 10, y - item * items * i / 10, 0));
        }
        // The finger lifts where the last move left it, a second after that move, so the lift adds
        // no distance.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, y - item * items, 0));
        // the frames the display would draw, each moving the wheel on until it snaps
        for (int i = 0; i < 120; i++) {
            // 120 frames of 16 ms step the clock about 1.9 s, with a scroll computation after
            // each.
            phone.idleFor(16);
            wheel.computeScroll();
        }
        phone.idle();
    }

    private static String text(SquelchActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
