package com.bellatix.iaudio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.utils.BTPUtil;
import com.bellatix.iaudio.utils.DSUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The saved box reconnects on start and after a drop, but not after the user disconnected it. */
@RunWith(RobolectricTestRunner.class)
public class ReconnectTest {

    @Test
    public void savedBoxReconnectsUnlessDisconnectedByHand() throws Exception {
        Phone phone = Phone.start();
        // the app starts again with the box saved by an earlier run
        DSUtil.setBoxMac(phone.box.mac);
        phone.main.pause().stop().destroy();
        Intent launcher = phone.app.getPackageManager().getLaunchIntentForPackage(phone.app.getPackageName());
        MainActivity main = phone.open(MainActivity.class, launcher).get();
        phone.idleFor(6000);
        assertTrue(SlaApplication.slaApplication.isConnectState());
        assertArrayEquals(BTPUtil.GET_HS_INFO, phone.box.received.get(0));

        // the box drops the link: the loop connects again after a second
        phone.box.drop();
        phone.idle();
        assertFalse(SlaApplication.slaApplication.isConnectState());
        phone.idleFor(1500);
        assertTrue(SlaApplication.slaApplication.isConnectState());

        // disconnected by hand: the loop leaves it so
        main.findViewById(R.id.toolbar_base_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_va_btn1).performClick();
        phone.idleFor(30000);
        assertFalse(SlaApplication.slaApplication.isConnectState());
        assertTrue(DSUtil.getManualDisconnect());
        assertEquals("", DSUtil.getBoxMac());
    }
}
