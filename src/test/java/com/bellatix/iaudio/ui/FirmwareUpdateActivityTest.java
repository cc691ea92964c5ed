package com.bellatix.iaudio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.application.SlaApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Help → box firmware: the update over the box's OTA service, and a download whose CRC doesn't match, and one that fails. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateActivityTest {

    @Test
    public void helpUpdatesTheBoxAndShowsItsNewVersion() throws Exception {
        Phone phone = Phone.connected();
        ActivityController<HelpActivity> help = phone.open(HelpActivity.class);
        // Help offers the update only once the app knows of a newer firmware.
        phone.await(() -> SlaApplication.slaApplication.isOtaNewVersion());
        help.get().findViewById(R.id.help_ear_box_card).performClick();
        Intent started = shadowOf(help.get()).getNextStartedActivity();
        // Help goes to the background, as when the update screen covers it.
        help.pause().stop();

        // Opened with Help's own intent, whose bundle carries the firmware's URL and CRC.
        ActivityController<FirmwareUpdateActivity> update = pickBox(phone, phone.open(FirmwareUpdateActivity.class, started));
        String complete = phone.app.getString(R.string.activity_firmware_update_complete);
        phone.await(() -> complete.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(complete, ShadowToast.getTextOfLatestToast());
        // the countdown reconnects and closes the screen, Help closes after it; the reconnect syncs
        phone.idleFor(6000);
        assertTrue(update.get().isFinishing());
        update.pause().stop().destroy();
        // Restarting Help lets it see that the update ended and finish.
        help.restart();
        assertTrue(help.get().isFinishing());
        // Waits for the reconnect's sync, which brings the box's new version.
        phone.idleFor(6000);
        assertTrue(SlaApplication.slaApplication.isConnectState());
        TextView version = phone.open(HelpActivity.class).get().findViewById(R.id.help_ear_box_version);
        assertEquals(phone.app.getString(R.string.activity_help_ear_box_version) + "V1.05", version.getText().toString());

        // the same firmware with a CRC that isn't the file's: the update does not start
        started.getBundleExtra(FirmwareUpdateActivity.fu_bundle).putString(FirmwareUpdateActivity.fu_rcrCode, "00000000");
        pickBox(phone, phone.open(FirmwareUpdateActivity.class, started));
        String again = phone.app.getString(R.string.activity_firmware_re_update_now);
        phone.await(() -> again.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(again, ShadowToast.getTextOfLatestToast());

        // a firmware file the server doesn't have: the download fails, the dialog closes and asks again
        Bundle bundle = started.getBundleExtra(FirmwareUpdateActivity.fu_bundle);
        // The suffix keeps the same server but names a file it lacks.
        bundle.putString(FirmwareUpdateActivity.fu_fileUrl, bundle.getString(FirmwareUpdateActivity.fu_fileUrl) + ".gone");
        // Cleared so the wait below sees this run's toast, not the earlier one with the same text.
        ShadowToast.reset();
        pickBox(phone, phone.open(FirmwareUpdateActivity.class, started));
        phone.await(() -> again.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the update button and, once the box's battery passed, the box in the scan list. */
    private static ActivityController<FirmwareUpdateActivity> pickBox(Phone phone, ActivityController<FirmwareUpdateActivity> update) {
        update.get().findViewById(R.id.fu_update).performClick();
        // Half a second lets the battery check pass before the scan list is filled.
        phone.idleFor(500);
        ((RecyclerView) update.get().findViewById(R.id.fu_device_recycler)).getChildAt(0).performClick();
        return update;
    }
}
