/*
 * Checks the find-earbuds screen opened from the main menu: each checkbox tap sends a find frame
 * and changes the box's finding flag and the ripple, finding started or stopped on the box is
 * shown on screen, and with the earbuds out or the box gone a tap only toasts and sends nothing.
 */
package com.bellatix.iaudio.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.CheckBox;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.utils.BTPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Find the earbuds from the phone and from the box; the toasts without a box or earbuds. */
@RunWith(RobolectricTestRunner.class)
public class HeadphonesActivityTest {

    @Test
    public void checkboxesFindEarbudsAndBoxFindShows() throws Exception {
        Phone phone = Phone.connected();
        HeadphonesActivity find = phone.<HeadphonesActivity>menu(R.string.activity_main_fun_title_find_headphones).get();
        View leftRipple = find.findViewById(R.id.hp_img_l_ripple);
        View rightRipple = find.findViewById(R.id.hp_img_r_ripple);
        CheckBox left = find.findViewById(R.id.hp_check_l);
        CheckBox right = find.findViewById(R.id.hp_check_r);

        phone.tap(left);
        // Each tap is compared with the newest frame the box received, so only the frame of this
        // tap is checked.
        assertArrayEquals(BTPUtil.SET_HS_FIND2(0), last(phone));
        assertTrue(phone.box.finding[0]);
        assertEquals(View.VISIBLE, leftRipple.getVisibility());
        assertTrue(((AnimationDrawable) leftRipple.getBackground()).isRunning());
        phone.tap(left);
        assertArrayEquals(BTPUtil.SET_HS_FIND2(2), last(phone));
        assertFalse(phone.box.finding[0]);
        assertEquals(View.INVISIBLE, leftRipple.getVisibility());

        // the box starts finding the right earbud: the next tap stops it; the box starts and stops again
        phone.box.find(true, true);
        // 300 ms of looper time lets the screen take in the box's change before the ripple is
        // checked.
        phone.idleFor(300);
        assertEquals(View.VISIBLE, rightRipple.getVisibility());
        phone.tap(right);
        assertArrayEquals(BTPUtil.SET_HS_FIND2(3), last(phone));
        assertFalse(phone.box.finding[1]);
        phone.box.find(true, true);
        phone.idleFor(300);
        phone.box.find(true, false);
        phone.idleFor(300);
        assertEquals(View.INVISIBLE, rightRipple.getVisibility());
        // When the box stops finding by itself, the checkbox is cleared as well as the ripple
        // hidden.
        assertFalse(right.isChecked());

        // earbuds out of the box: the sync on returning to the main screen reads it; nothing is sent
        phone.box.earbudsConnected = false;
        phone.main.pause().stop().restart().resume();
        phone.idleFor(300);
        // This count is compared at the end and covers both refused taps: neither the earbud toast
        // nor the no-box toast comes with a frame.
        int sent = phone.box.received.size();
        phone.tap(right);
        assertEquals(find.getString(R.string.toast_point_ear_not_connect), ShadowToast.getTextOfLatestToast());
        phone.idleFor(200);
        // After 200 ms the refused tap has left the checkbox unchecked, even though the tap
        // toggled it.
        assertFalse(right.isChecked());
        // the box gone
        phone.box.drop();
        phone.idle();
        phone.tap(right);
        assertEquals(find.getString(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, phone.box.received.size());
    }

    private static byte[] last(Phone phone) {
        // Returns the newest frame; with no frame received the index is -1 and get throws.
        return phone.box.received.get(phone.box.received.size() - 1);
    }
}
