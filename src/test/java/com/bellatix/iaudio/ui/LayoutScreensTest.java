/*
 * Opens three layout screens on a phone with no box connected and checks that every control
 * reports the missing connection. Each switch is expected to turn on when tapped, show the
 * not-connected toast and fall back to off shortly after. On the amplify screen, the two bars are
 * dragged with synthetic touch events and must toast as well. The dial push screen is checked only
 * for its title and its back button.
 */
package com.bellatix.iaudio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.ui.sbs.DialPushActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Amplify sound, power saving and dial push show their layout; not connected, their controls toast and the switches revert. */
@RunWith(RobolectricTestRunner.class)
public class LayoutScreensTest {

    @Test
    public void controlsToastAndRevertWhenNotConnected() throws Exception {
        Phone phone = Phone.start();
        String notConnected = phone.app.getString(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);

        AmplifySoundActivity amplify = phone.open(AmplifySoundActivity.class).get();
        TextView balance = amplify.findViewById(R.id.as_balance_progress_text);
        // The balance bar starts in the middle, so its label reads 50 before any drag.
        assertEquals("50", balance.getText().toString());
        switchReverts(phone, amplify.findViewById(R.id.as_amplify_sound_switch), notConnected);
        // The toast is reset between controls so that each assertion sees the toast this control
        // raised, not one left by the switch.
        ShadowToast.reset();
        drag(phone, amplify.findViewById(R.id.as_balance_progress), 0.8f);
        // A drag from the middle to 0.8 of the width moves the label above 50 even with no box;
        // only the direction is checked, not an exact value.
        assertTrue(Integer.parseInt(balance.getText().toString()) > 50);
        assertEquals(notConnected, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        drag(phone, amplify.findViewById(R.id.as_gain_progress), 0.3f);
        assertEquals(notConnected, ShadowToast.getTextOfLatestToast());

        PowerSavingActivity saving = phone.open(PowerSavingActivity.class).get();
        switchReverts(phone, saving.findViewById(R.id.ps_power_switch), notConnected);
        switchReverts(phone, saving.findViewById(R.id.ps_standby_switch), notConnected);

        DialPushActivity push = phone.open(DialPushActivity.class).get();
        assertEquals(push.getString(R.string.activity_smart_box_setup_dial_push_title), ((TextView) push.findViewById(R.id.toolbar_base_title)).getText().toString());
        phone.tap(push.findViewById(R.id.toolbar_base_left));
        assertTrue(push.isFinishing());
    }

    /**
     * Taps the switch and checks that it turns on at once with the toast, then, after 200 ms have
     * been let pass, has gone back to off.
     */
    private static void switchReverts(Phone phone, CompoundButton toggle, String toast) {
        ShadowToast.reset();
        phone.tap(toggle);
        assertTrue(toggle.isChecked());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        phone.idleFor(200);
        assertFalse(toggle.isChecked());
    }

    /** A finger along the bar, from its middle to that fraction of its width. */
    private static void drag(Phone phone, View bar, float to) {
        // All three events share one down time t, as one gesture needs, and their event times step
        // by 50 ms.
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        // The move and the lift both land at the target fraction; for example, 0.3 of a
        // 100-pixel-wide bar puts x at 30.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth() * to, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getWidth() * to, y, 0));
        // Idling runs any reaction the gesture posted, such as the toast, before the caller
        // asserts.
        phone.idle();
    }
}
