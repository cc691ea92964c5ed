/*
 * Walks the notification switch of smart box setup from a phone with nothing granted to forwarding
 * on, and back off. The first tap reverts the switch and opens a dialog whose first button
 * requests the phone permissions. After the grant, a notify-point dialog leads to the system's
 * listener settings, which are started for a result. Returning with the app listed as an enabled
 * listener starts NotificationService and stores the switch as on. A later tap only stores it as
 * off and shows no dialog.
 */
package com.bellatix.iaudio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.Switch;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.service.NotificationService;
import com.bellatix.iaudio.utils.DSUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The notification switch asks the permissions and the listener access, then forwards notifications. */
@RunWith(RobolectricTestRunner.class)
public class SmartBoxSetupNotifyTest {

    @Test
    public void switchAsksPermissionsAndListenerAccessThenStartsTheService() throws Exception {
        Phone phone = Phone.start();
        SmartBoxSetupActivity screen = phone.<SmartBoxSetupActivity>menu(R.string.activity_main_fun_title_smart_box_setup).get();
        Switch notify = screen.findViewById(R.id.sbs_notify_switch);

        // not granted: the switch goes back and the permission dialog asks; agreeing requests them
        phone.tap(notify);
        // 300 ms lets the switch fall back to off after the tap.
        phone.idleFor(300);
        assertFalse(notify.isChecked());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_va_btn1).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(
                android.Manifest.permission.ANSWER_PHONE_CALLS, android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.RECEIVE_SMS)));
        int[] granted = new int[request.requestedPermissions.length];
        // Every entry is set to PERMISSION_GRANTED, so the screen sees a full grant.
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        shadowOf(phone.app).grantPermissions(request.requestedPermissions);
        // The grant is recorded on the shadow app first, so checks made inside the callback find
        // the permissions held.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        phone.idle();

        // granted: the notify-point dialog leads to the system's listener settings
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_onp_root).performClick();
        phone.idle();
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.intent.getAction());
        // Opening the settings alone does not store the switch; it stays off until the return
        // below.
        assertFalse(DSUtil.getBoxNotifySwitch());

        // the user allows the app there and comes back: the service starts and the switch is stored on
        Settings.Secure.putString(phone.app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(phone.app, NotificationService.class).flattenToString());
        // The result is RESULT_CANCELED with no data, so the switch turning on comes from the
        // enabled-listener setting written above, not from the result code.
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        // getNextStartedService reads the service start that the return caused.
        assertEquals(NotificationService.class.getName(), shadowOf(phone.app).getNextStartedService().getComponent().getClassName());
        assertTrue(notify.isChecked());
        assertTrue(DSUtil.getBoxNotifySwitch());

        // all granted: switching off just stores it
        phone.tap(notify);
        phone.idleFor(300);
        assertFalse(notify.isChecked());
        assertFalse(DSUtil.getBoxNotifySwitch());
        // Had switching off asked anything, the latest dialog would be a new one that is showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
