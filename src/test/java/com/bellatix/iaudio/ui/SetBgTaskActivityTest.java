/*
 * Opens the background-process screen from the main menu and checks its two rows. The notification
 * row starts the system's notification-listener settings for a result. The background row starts
 * the keep-alive guide screen.
 */
package com.bellatix.iaudio.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.utils.SystemUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** App background process, from the main menu: the notification-listener settings and the keep-alive guide. */
@RunWith(RobolectricTestRunner.class)
public class SetBgTaskActivityTest {

    @Test
    public void opensListenerSettingsAndGuide() throws Exception {
        Phone phone = Phone.start();
        SetBgTaskActivity bg = phone.<SetBgTaskActivity>menu(R.string.activity_main_fun_title_app_background_process).get();

        phone.tap(bg.findViewById(R.id.sbt_set_notification));
        // The settings are started for a result, so the request code is checked along with the
        // action.
        ShadowActivity.IntentForResult settings = shadowOf(bg).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.intent.getAction());
        assertEquals(SystemUtil.OPEN_LISTENER_SETTINGS, settings.requestCode);

        phone.tap(bg.findViewById(R.id.sbt_set_background_Task));
        // The guide is started as a plain activity, so it is read from the ordinary
        // started-activity list.
        assertEquals(SetBgTaskInfoActivity.class.getName(), shadowOf(bg).getNextStartedActivity().getComponent().getClassName());
    }
}
