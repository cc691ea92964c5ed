package com.bellatix.iaudio.ui;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.utils.DSUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screen settings of the connected box: the brightness and screensaver-time bars. */
@RunWith(RobolectricTestRunner.class)
public class SmartBoxSetupActivityTest {

    /** A finger put on the view at `fraction` of its width and lifted there. */
    static void touch(View view, float fraction) {
        // The finger lands at the given fraction of the width, halfway down the view.
        float x = view.getWidth() * fraction, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point make a tap: the bar jumps there without a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void barsSendAndStoreBrightnessAndScreensaverTime() throws Exception {
        Phone phone = Phone.connected();
        SmartBoxSetupActivity screen = phone.<SmartBoxSetupActivity>menu(R.string.activity_main_fun_title_smart_box_setup).get();

        touch(screen.findViewById(R.id.sbs_brilliance_control_progress), 0.5f);
        // 500 ms covers the send and the box's update.
        phone.idleFor(500);
        // The middle of the bar gives 50, on the box and in storage.
        assertEquals(50, phone.box.brightness);
        assertEquals(50, DSUtil.getBoxLuminance());

        // the bar's steps are 5, 15, 30 and 60 s: its right end is 60 s
        touch(screen.findViewById(R.id.sbs_screensaver_seek), 1f);
        phone.idleFor(500);
        // The label shows the seconds with an upper-case S.
        assertEquals("60S", ((TextView) screen.findViewById(R.id.sbs_screensaver_seek_progress)).getText().toString());
        assertEquals(60, phone.box.screensaverTime);
        assertEquals(60, DSUtil.getBoxScreensaver_time());
    }
}
