/*
 * Checks the older gesture screen through taps: each earbud tab keeps its own custom choice and
 * function switch, and once the link drops a switch tap only toasts, so switching tabs back and
 * forth restores the switch as it was kept.
 */
package com.bellatix.iaudio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older gesture screen: each earbud keeps its own custom gesture and switch; not connected, nothing is kept. */
@RunWith(RobolectricTestRunner.class)
public class GestureActivityTest {

    @Test
    public void customGesturePerEarbud() throws Exception {
        Phone phone = Phone.connected();
        GestureActivity gesture = phone.open(GestureActivity.class).get();
        assertEquals(gesture.getString(R.string.activity_gesture_custom_desc), text(gesture, R.id.gesture_ear_card_custom_desc));
        // Before any choice the custom info block is hidden; picking a choice shows its click
        // description.
        assertEquals(View.GONE, gesture.findViewById(R.id.gesture_ear_card_custom_info).getVisibility());

        // left: the third choice
        phone.tap(gesture.findViewById(R.id.gesture_ear_card_custom_more));
        phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vi_rb2));
        assertEquals(gesture.getString(R.string.activity_gesture_custom_desc2), text(gesture, R.id.gesture_ear_card_custom_desc));
        assertEquals(View.VISIBLE, gesture.findViewById(R.id.gesture_ear_card_custom_info_click_desc).getVisibility());

        // right: its own, the second choice with its switch on
        phone.tap(gesture.findViewById(R.id.gesture_ear_r));
        // The right tab starts with the default description, so the left tab's choice did not
        // carry over.
        assertEquals(gesture.getString(R.string.activity_gesture_custom_desc), text(gesture, R.id.gesture_ear_card_custom_desc));
        phone.tap(gesture.findViewById(R.id.gesture_ear_card_custom_more));
        phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vi_rb1));
        assertEquals(gesture.getString(R.string.activity_gesture_custom_desc1), text(gesture, R.id.gesture_ear_card_custom_desc));
        CompoundButton fun = gesture.findViewById(R.id.gesture_ear_card_custom_info_click_fun_cb3);
        phone.tap(fun);
        // Leaving the right tab and coming back checks that each tab restores its own state: the
        // left still shows its choice, the right its checked switch.
        phone.tap(gesture.findViewById(R.id.gesture_ear_l));
        assertEquals(gesture.getString(R.string.activity_gesture_custom_desc2), text(gesture, R.id.gesture_ear_card_custom_desc));
        phone.tap(gesture.findViewById(R.id.gesture_ear_r));
        assertTrue(fun.isChecked());

        // the link gone: the switch's change is not kept
        phone.box.drop();
        phone.idle();
        // Without a link the tap only toasts; the tab round trip then rebuilds the switch from the
        // kept state, which is still checked.
        phone.tap(fun);
        assertEquals(gesture.getString(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device), ShadowToast.getTextOfLatestToast());
        phone.tap(gesture.findViewById(R.id.gesture_ear_l));
        phone.tap(gesture.findViewById(R.id.gesture_ear_r));
        assertTrue(fun.isChecked());
    }

    private static String text(GestureActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
