package com.bellatix.iaudio.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.telecom.TelecomManager;

import com.bellatix.iaudio.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;

import java.util.ArrayList;
import java.util.List;

/** The box answers or rejects the ringing call: the app has the phone's TelecomManager do it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TelephonyActionsTest.Telecom.class)
public class TelephonyActionsTest {

    /** The phone's telecom service, keeping what it was asked to do with the ringing call. */
    @Implements(TelecomManager.class)
    public static class Telecom extends ShadowTelecomManager {
        static final List<String> done = new ArrayList<>();

        @Implementation
        @Override
        public boolean endCall() {
            done.add("end");
            return true;
        }

        @Implementation
        @Override
        protected void acceptRingingCall() {
            done.add("accept");
        }
    }

    @Test
    public void boxAnswersOrRejectsWithAnswerPhoneCallsOnly() throws Exception {
        Phone phone = Phone.connected();

        phone.box.answerCall(true);
        phone.idle();
        assertEquals(List.of(), Telecom.done);

        shadowOf(phone.app).grantPermissions(Manifest.permission.ANSWER_PHONE_CALLS);
        phone.box.answerCall(true);
        phone.box.answerCall(false);
        phone.box.answerCallOld(true);
        phone.box.answerCallOld(false);
        phone.idle();
        assertEquals(List.of("accept", "end", "accept", "end"), Telecom.done);
    }
}
