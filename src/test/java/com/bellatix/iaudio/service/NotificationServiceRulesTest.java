package com.bellatix.iaudio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.utils.BTPUtil;
import com.bellatix.iaudio.utils.DSUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** When the listener sends nothing, and its own reconnect loop. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceRulesTest {

    @Test
    public void sendsNothingWithSwitchOffOrEmptyTitleOrTextAndReconnectsItself() throws Exception {
        Phone phone = Phone.connected();
        NotificationService service = phone.listen();
        phone.idleFor(1000); // its start check finds the box linked
        int from = phone.box.received.size();

        // Each of the next three must be dropped: one with the switch off, one with an empty
        // title, one with an empty text.
        DSUtil.setBoxNotifySwitch(false);
        service.onNotificationPosted(phone.notification("com.tencent.mm", "Anna", "switch off"));
        // The switch is back on before the next two, so only the empty title or text can stop
        // them.
        DSUtil.setBoxNotifySwitch(true);
        service.onNotificationPosted(phone.notification("com.tencent.mm", "", "no title"));
        service.onNotificationPosted(phone.notification("com.tencent.mm", "Anna", ""));
        // Any late send gets time to arrive before the check that none came.
        Thread.sleep(500);
        assertEquals(List.of(), phone.received(from));
        // Dropping the link must clear the app's connect state. The listener's loop then restores
        // it.
        phone.box.drop();
        phone.idle();
        assertFalse(SlaApplication.slaApplication.isConnectState());

        // the listener's loop links the box again (the screen's own loop waits while it listens)
        phone.idleFor(1000);
        assertTrue(SlaApplication.slaApplication.isConnectState());
        // Lets the reconnect's sync finish, so the frames counted next come only from the
        // notification.
        phone.idleFor(6000);
        from = phone.box.received.size();
        service.onNotificationPosted(phone.notification("com.tencent.mm", "Anna", "back"));
        assertEquals(Phone.text(BTPUtil.SET_BOX_MESSAGE2(5, "Anna", "back")), phone.received(from, 1));

        // the app counts the box as unlinked (as the update screen does before it drops the link): nothing goes out
        SlaApplication.slaApplication.setConnectState(false);
        from = phone.box.received.size();
        service.onNotificationPosted(phone.notification("com.tencent.mm", "Anna", "unlinked"));
        // A longer wait than above, so a send made after a delay would still show up before the
        // check that none went out.
        Thread.sleep(1500);
        phone.idle();
        assertEquals(List.of(), phone.received(from));
    }
}
