/*
 * Checks that the box's call answers, in both the new frame (A8 A0 06) and the older firmware's
 * frame (AA AD), reach the phone's call handling only once ANSWER_PHONE_CALLS is granted, with
 * Telecom.done listing what was carried out.
 */
package com.bellatix.iaudio.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.host.Telecom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The box answers or rejects the ringing call: the app has the phone's TelecomManager do it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Telecom.class)
public class TelephonyActionsTest {

    @Test
    public void boxAnswersOrRejectsWithAnswerPhoneCallsOnly() throws Exception {
        Phone phone = Phone.connected();

        // Without the permission the answer must leave Telecom.done empty.
        phone.box.answerCall(true);
        phone.idle();
        assertEquals(List.of(), Telecom.done);

        shadowOf(phone.app).grantPermissions(Manifest.permission.ANSWER_PHONE_CALLS);
        phone.box.answerCall(true);
        phone.box.answerCall(false);
        phone.box.answerCallOld(true);
        phone.box.answerCallOld(false);
        // Box posts each frame to the main looper, so nothing arrives before this idle.
        phone.idle();
        // Order follows the frames sent: answering gives accept and rejecting gives end, for
        // either frame format.
        assertEquals(List.of("accept", "end", "accept", "end"), Telecom.done);
    }
}
