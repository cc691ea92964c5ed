/*
 * Checks the gesture screen against the simulated box: opening it from the main card sends four
 * gesture reads in a fixed order, the descriptions follow the box's answers for the shown earbud,
 * and a choice in the dialog sends one set frame and changes the box's stored gesture.
 */
package com.bellatix.iaudio.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.utils.BTPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The gesture screen reads the four gestures from the box and sets the one chosen. */
@RunWith(RobolectricTestRunner.class)
public class Gesture2ActivityTest {

    @Test
    public void opensWithBoxGesturesAndSetsChoice() throws Exception {
        Phone phone = Phone.connected();
        // The stored gestures are set before the screen opens, so the replies to its reads carry
        // them; index 3 is the right triple tap changed below.
        System.arraycopy(new int[]{1, 2, 3, 4}, 0, phone.box.gestures, 0, 4);
        int sent = phone.box.received.size();
        phone.main.get().findViewById(R.id.switch_gesture_card).performClick();
        Gesture2Activity gestures = phone.<Gesture2Activity>follow(phone.main.get()).get();

        // double left, double right, triple left, triple right: each reply asks for the next one
        List<byte[]> read = phone.box.received.subList(sent, phone.box.received.size());
        // Exactly four frames: once the last gesture is read the chain stops and nothing else is
        // sent on opening.
        assertEquals(4, read.size());
        assertArrayEquals(BTPUtil.GET_HS_GESTURE_DC_LEFT, read.get(0));
        assertArrayEquals(BTPUtil.GET_HS_GESTURE_DC_RIGHT, read.get(1));
        assertArrayEquals(BTPUtil.GET_HS_GESTURE_TC_LEFT, read.get(2));
        assertArrayEquals(BTPUtil.GET_HS_GESTURE_TC_RIGHT, read.get(3));
        phone.idle();
        // The left earbud is shown first, so these texts come from its stored gestures; the right
        // tab then shows different ones.
        assertEquals(gestures.getString(R.string.activity_gesture_custom_info_click3_desc), text(gestures, R.id.gesture_ear_card_custom_info_click2_desc));
        assertEquals(gestures.getString(R.string.activity_gesture_custom_info_click_desc), text(gestures, R.id.gesture_ear_card_custom_info_click3_desc));
        gestures.findViewById(R.id.gesture_ear_r).performClick();
        assertEquals(gestures.getString(R.string.activity_gesture_custom_info_click2_desc3), text(gestures, R.id.gesture_ear_card_custom_info_click2_desc));
        assertEquals(gestures.getString(R.string.activity_gesture_custom_info_click2_desc2), text(gestures, R.id.gesture_ear_card_custom_info_click3_desc));

        // right earbud, triple tap: play / pause
        gestures.findViewById(R.id.gesture_ear_card_tc).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.dialog_vi2_rb).performClick();
        // The set frame is the fifth sent since opening, right after the four reads, hence index
        // sent + 4.
        assertArrayEquals(BTPUtil.SET_HS_GESTURE_TC_RIGHT(0), phone.box.received.get(sent + 4));
        // Idling lets the box's reply come back; only then do the stored gesture and the
        // triple-tap text show the new choice.
        phone.idle();
        assertEquals(0, phone.box.gestures[3]);
        assertEquals(gestures.getString(R.string.activity_gesture_custom_info_click_desc2), text(gestures, R.id.gesture_ear_card_custom_info_click3_desc));
    }

    private static String text(Gesture2Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
