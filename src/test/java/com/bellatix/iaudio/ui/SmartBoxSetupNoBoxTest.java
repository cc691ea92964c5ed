/*
 * Opens smart box setup on a phone with no box and touches both bars. Each touch only toasts:
 * nothing reaches the box, and the stored brightness and screensaver time keep their starting
 * values of 0 and 5. All four AI cards are hidden, while the brightness card stays shown.
 */
package com.bellatix.iaudio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.utils.DSUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Smart box setup without a box: the bars only tell that the box is not connected; the AI cards are hidden. */
@RunWith(RobolectricTestRunner.class)
public class SmartBoxSetupNoBoxTest {

    @Test
    public void barsToastAndAiCardsHideWithoutABox() throws Exception {
        Phone phone = Phone.start();
        SmartBoxSetupActivity screen = phone.<SmartBoxSetupActivity>menu(R.string.activity_main_fun_title_smart_box_setup).get();
        String notConnected = screen.getString(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);

        // Uses the touch helper from SmartBoxSetupActivityTest, which presses and lifts at the
        // given fraction of the bar's width.
        SmartBoxSetupActivityTest.touch(screen.findViewById(R.id.sbs_brilliance_control_progress), 0.5f);
        assertEquals(notConnected, ShadowToast.getTextOfLatestToast());
        // The reset means the next assertion sees the screensaver bar's own toast, not the
        // brightness bar's.
        ShadowToast.reset();
        SmartBoxSetupActivityTest.touch(screen.findViewById(R.id.sbs_screensaver_seek), 1f);
        assertEquals(notConnected, ShadowToast.getTextOfLatestToast());
        // The 500 ms idle gives any delayed send time to run, so the empty received list below
        // covers late sends too.
        phone.idleFor(500);
        assertEquals(0, DSUtil.getBoxLuminance());
        // 5 s is the screensaver bar's first step and stays stored, since no change was sent.
        assertEquals(5, DSUtil.getBoxScreensaver_time());
        assertTrue(phone.box.received.isEmpty());

        for (int card : new int[]{R.id.sbs_ai_dial_card, R.id.sbs_ai_translate_card, R.id.sbs_ai_creation_card, R.id.sbs_ai_records_card}) {
            assertEquals(View.GONE, screen.findViewById(card).getVisibility());
        }
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sbs_brilliance_control_card).getVisibility());
    }
}
