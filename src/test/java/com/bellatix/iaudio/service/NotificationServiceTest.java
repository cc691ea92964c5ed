/*
 * Drives the notification listener of a connected phone and checks what reaches the box for three
 * kinds of notification: one from a messaging package, a long text from an unlisted package that
 * must arrive as several frames, and an SMS that is only cached on the service. Before each post
 * the test records the box's received count, so phone.received compares only the frames sent after
 * that point.
 */
package com.bellatix.iaudio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.utils.BTPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Notifications of the phone's apps, forwarded to the box by the app's listener. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    @Test
    public void forwardsKnownAndOtherAppsSplittingLongTextsAndOnlyCachesSms() throws Exception {
        Phone phone = Phone.connected();
        NotificationService service = phone.listen();

        int from = phone.box.received.size();
        service.onNotificationPosted(phone.notification("com.tencent.mm", "Anna", "Dinner at 8?"));
        assertEquals(Phone.text(BTPUtil.SET_BOX_MESSAGE2(5, "Anna", "Dinner at 8?")), phone.received(from, 1));

        // 45 characters repeated 8 times gives 360, and the assertion below makes sure that is
        // long enough for SET_BOX_MESSAGE2 to split it, so the case really tests splitting.
        String text = "The quick brown fox jumps over the lazy dog. ".repeat(8);
        List<byte[]> split = BTPUtil.SET_BOX_MESSAGE2(0, "Build bot", text);
        assertTrue(split.size() > 1);
        for (byte[] frame : split) assertEquals(split.size(), frame[3]); // each frame counts all, the tail too
        from = phone.box.received.size();
        service.onNotificationPosted(phone.notification("org.example.builds", "Build bot", text));
        // The service must send the same frames the builder makes, in order and with the same
        // count.
        assertEquals(Phone.text(split), phone.received(from, split.size()));

        // the SMS app's title and text are kept for the SMS receiver, not sent
        from = phone.box.received.size();
        service.onNotificationPosted(phone.notification("com.google.android.apps.messaging", "Ben", "On my way"));
        assertEquals("Ben", service.getTitle());
        assertEquals("On my way", service.getText());
        // The count was taken before the SMS, so expecting exactly one frame here also proves the
        // SMS sent nothing.
        service.onNotificationPosted(phone.notification("com.whatsapp", "Cleo", "Hi"));
        assertEquals(Phone.text(BTPUtil.SET_BOX_MESSAGE2(9, "Cleo", "Hi")), phone.received(from, 1));
    }
}
