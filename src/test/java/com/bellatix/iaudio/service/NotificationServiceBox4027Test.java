/*
 * Checks that a phone linked to box "4027" gets no app notification frames from the listener: it
 * counts the box's frames, posts one notification, lets background work finish and expects nothing
 * new.
 */
package com.bellatix.iaudio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.application.SlaApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The box 4027 gets no app notifications (its own phone, in a JVM of its own). */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceBox4027Test {

    @Test
    public void sendsNothingToBox4027() throws Exception {
        Phone phone = Phone.connected("4027");
        NotificationService service = phone.listen();
        assertTrue(SlaApplication.slaApplication.isConnectState());
        int from = phone.box.received.size();
        service.onNotificationPosted(phone.notification("com.tencent.mm", "Anna", "Dinner at 8?"));
        // The half-second sleep and the idle give any background send time to reach the box, so an
        // empty result means nothing was sent rather than nothing sent yet.
        Thread.sleep(500);
        phone.idle();
        assertEquals(List.of(), phone.received(from));
    }
}
