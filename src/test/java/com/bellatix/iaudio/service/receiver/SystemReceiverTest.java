/*
 * Checks how system broadcasts reach the box: a locale change yields one language frame, each of
 * three clock actions one date frame, bonding starts a sync with GET_HS_INFO, and unbonding clears
 * the stored box address and drops the link.
 */
package com.bellatix.iaudio.service.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.utils.BTPUtil;
import com.bellatix.iaudio.utils.DSUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** The system's language, clock and bonding broadcasts, as the app's SystemReceiver passes them on. */
@RunWith(RobolectricTestRunner.class)
public class SystemReceiverTest {

    @Test
    public void sendsLanguageAndDateOnChangesAndFollowsTheBoxBonding() throws Exception {
        Phone phone = Phone.connected();

        int from = phone.box.received.size();
        // The default locale is set before the broadcast, so the receiver sees the new language
        // when it builds the frame.
        Locale.setDefault(Locale.FRANCE);
        phone.app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        phone.idle();
        assertEquals(Phone.text(List.of(BTPUtil.SET_BOX_LANGUAGE2(8))), phone.received(from, 1));

        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        for (String action : new String[]{Intent.ACTION_TIME_CHANGED, Intent.ACTION_DATE_CHANGED, Intent.ACTION_TIMEZONE_CHANGED}) {
            from = phone.box.received.size();
            phone.app.sendBroadcast(new Intent(action));
            phone.idle();
            // The action is the assertion message, so a failure names the broadcast that produced
            // no frame or the wrong one.
            assertEquals(action, Phone.text(List.of(BTPUtil.SET_BOX_DATE2())), phone.received(from, 1));
        }

        // bonded: the app syncs the box
        from = phone.box.received.size();
        phone.box.bond(true);
        // Six seconds of looper time cover the delayed sync; only its first new frame is compared,
        // through subList(0, 1).
        phone.idleFor(6000);
        assertEquals(Phone.text(List.of(BTPUtil.GET_HS_INFO)), phone.received(from, 1).subList(0, 1));
        // unbonded: the box is cleared and its link closed
        phone.box.bond(false);
        phone.idle();
        assertEquals("", DSUtil.getBoxMac());
        assertFalse(SlaApplication.slaApplication.isConnectState());
    }
}
