/*
 * Drives the Help screen, opened from the main menu of a connected phone, through one scenario
 * that shares one phone and one Help screen. It waits for the firmware check to settle and then
 * reads the version rows. It follows the firmware row into the update screen and inspects the
 * bundle handed over. It confirms the box's factory reset and checks what the box received, then
 * follows the privacy and about rows. Each step relies on the state the earlier steps left behind.
 */
package com.bellatix.iaudio.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.http.RequestConfig;
import com.bellatix.iaudio.utils.BTPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Help, from the main menu: versions, the firmware check, the box's factory reset and the links. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void showsVersionsAndFirmwareResetsBoxAndLinks() throws Exception {
        // earbuds 1.05, box 1.02; the server holds firmware 1.05 for the box 4028
        Phone phone = Phone.connected();
        HelpActivity help = phone.<HelpActivity>menu(R.string.activity_main_fun_title_help).get();
        TextView point = help.findViewById(R.id.help_ear_box_update_point);
        // The firmware check finishes later than the screen opens, so the test waits for the hint
        // text before reading any version row.
        phone.await(() -> point.getText().toString().equals(help.getString(R.string.activity_help_ear_box_update_point)));
        assertEquals(help.getString(R.string.activity_help_ear_box_update_point), point.getText().toString());
        // The earbud row joins the label with both sides' versions, left then right, separated by
        // a comma and a tab.
        assertEquals(help.getString(R.string.activity_help_software_version) + "L V1.05,\tR V1.05",
                ((TextView) help.findViewById(R.id.help_software_version)).getText().toString());
        assertEquals(help.getString(R.string.activity_help_ear_box_version) + "V1.02",
                ((TextView) help.findViewById(R.id.help_ear_box_version)).getText().toString());

        // the firmware row hands the server's firmware to the update screen
        phone.tap(help.findViewById(R.id.help_ear_box_card));
        // getNextStartedActivity takes the recorded intent off the list, so each later tap is
        // checked against its own start.
        Intent update = shadowOf(help).getNextStartedActivity();
        assertEquals(FirmwareUpdateActivity.class.getName(), update.getComponent().getClassName());
        Bundle firmware = update.getBundleExtra("fu_bundle");
        assertEquals("1.05", firmware.getString("fu_version"));
        // The address is built as server base + iAudio/firmware/ + box type + underscore + version
        // + .zip; here that is 4028 and 1.05.
        assertEquals(RequestConfig.URL_SERVER + "iAudio/firmware/4028_1.05.zip", firmware.getString("fu_fileUrl"));

        // the box's factory reset, confirmed
        phone.box.brightness = 80;
        // The recovery card opens a confirmation dialog, and its first button confirms the reset.
        phone.tap(help.findViewById(R.id.help_box_recovery_card));
        phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_va_btn1));
        phone.idle();
        // Only the last frame the box received is compared, so frames sent before the reset do not
        // affect this check.
        assertArrayEquals(BTPUtil.SET_BOX_RECOVERY2, phone.box.received.get(phone.box.received.size() - 1));
        // Brightness was set to 80 beforehand, so ending at 50 shows that the reset changed it
        // rather than leaving it as it was.
        assertEquals(50, phone.box.brightness);

        phone.tap(help.findViewById(R.id.help_privacy_policy_card));
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        phone.tap(help.findViewById(R.id.help_about_card));
        assertEquals(AboutUsActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }
}
