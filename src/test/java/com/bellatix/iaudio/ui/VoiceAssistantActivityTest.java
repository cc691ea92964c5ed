/*
 * Drives the voice assistant screen with a connected Phone and checks how the choice passes
 * between its two check boxes. Picking the other device opens a dialog, and only that dialog's
 * next button commits the choice; backing out of it leaves the phone's check set. The phone's own
 * check commits directly. The two description texts swap along with the checks. Once the box link
 * is dropped, the other check opens no dialog, stays unchecked and a toast gives the reason.
 */
package com.bellatix.iaudio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Voice assistant: the other device is chosen through its dialog, the phone back by its check; one stays chosen. */
@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantActivityTest {

    @Test
    public void choosesAssistant() throws Exception {
        Phone phone = Phone.connected();
        VoiceAssistantActivity va = phone.open(VoiceAssistantActivity.class).get();
        CompoundButton phoneCheck = va.findViewById(R.id.va_phone_assistant_check);
        CompoundButton otherCheck = va.findViewById(R.id.va_other_assistant_check);
        // Starting state: the phone's assistant is chosen and the other device's is not.
        assertTrue(phoneCheck.isChecked());
        assertFalse(otherCheck.isChecked());

        // the dialog closed without next leaves the phone's assistant
        phone.tap(otherCheck);
        // Backing out instead of pressing next; idle lets the screen revert the tapped check
        // before it is read.
        ShadowDialog.getLatestDialog().onBackPressed();
        phone.idle();
        assertFalse(otherCheck.isChecked());
        phone.tap(otherCheck);
        // Next in this second dialog is what commits, and both checks flip together.
        phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_va2_btn_next));
        assertTrue(otherCheck.isChecked());
        assertFalse(phoneCheck.isChecked());
        // The chosen row gets the select_desc text and the other row select_desc2; further down,
        // select_desc is checked again on the phone's row once it is chosen again.
        assertEquals(va.getString(R.string.activity_voice_assistant_select_desc), text(va, R.id.va_other_assistant_desc));
        assertEquals(va.getString(R.string.activity_voice_assistant_select_desc2), text(va, R.id.va_phone_assistant_desc));

        // the phone's check takes it back; a tap on the chosen one changes nothing
        phone.tap(phoneCheck);
        assertTrue(phoneCheck.isChecked());
        assertFalse(otherCheck.isChecked());
        assertEquals(va.getString(R.string.activity_voice_assistant_select_desc), text(va, R.id.va_phone_assistant_desc));
        // A second tap on the already chosen check still leaves it checked after 200 ms, so one of
        // the two is always chosen.
        phone.tap(phoneCheck);
        phone.idleFor(200);
        assertTrue(phoneCheck.isChecked());

        // Dropping the box link; idle lets the screen handle the disconnect before the next tap.
        phone.box.drop();
        phone.idle();
        // Kept so the assertSame below shows that the tap opened no new dialog.
        Dialog last = ShadowDialog.getLatestDialog();
        phone.tap(otherCheck);
        assertSame(last, ShadowDialog.getLatestDialog());
        assertEquals(va.getString(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device), ShadowToast.getTextOfLatestToast());
        assertFalse(otherCheck.isChecked());
    }

    /**
     * Reads the view with this id as a TextView and returns its text as a String.
     */
    private static String text(VoiceAssistantActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
