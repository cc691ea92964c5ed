/*
 * Checks the keep-alive guide screen against the device brand that Robolectric reports. The brand
 * decides the name shown, the tutorial page loaded into the first web view, and which auto-start
 * screen opens, if any. The auto-start choice also depends on which entries of
 * AutoStartAppUtil.POWERMANAGER_INTENTS the package manager can resolve. The battery row asks
 * through a dialog, tries settings screens in turn and toasts when none resolves. It asks nothing
 * once the app is already exempt.
 */
package com.bellatix.iaudio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.http.RequestConfig;
import com.bellatix.iaudio.utils.AutoStartAppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The keep-alive guide: the phone's brand, its tutorial, the vendors' auto-start screens, lock app, battery. */
@RunWith(RobolectricTestRunner.class)
public class SetBgTaskInfoActivityTest {

    @Test
    public void guidesByBrand() throws Exception {
        // The brand is set before the phone starts, so the name row shows it when the screen
        // opens; later taps read the brand again, as the second test relies on.
        ShadowBuild.setBrand("Xiaomi");
        Phone phone = Phone.start();
        SetBgTaskInfoActivity guide = phone.open(SetBgTaskInfoActivity.class).get();
        assertEquals("Xiaomi", ((TextView) guide.findViewById(R.id.sbti_name)).getText().toString());

        phone.tap(guide.findViewById(R.id.sbti_tutorials));
        // For this brand the page name is the brand in lower case, placed between
        // iAudio/autostart/autostart_ and _e.html.
        assertEquals(RequestConfig.URL_SERVER + "iAudio/autostart/autostart_xiaomi_e.html", url(guide, R.id.sbti_web));
        phone.tap(guide.findViewById(R.id.sbti_lock_app));
        // The lock-app page loads into the second web view, leaving the tutorial's web view as it
        // was.
        assertEquals(RequestConfig.URL_SERVER + "iAudio/locktask/lockApp_e.html", url(guide, R.id.sbti_web2));

        // no vendor screen on the phone; then two: the first in the list's order opens
        phone.tap(guide.findViewById(R.id.sbti_autoStart));
        // No listed screen resolves yet, so the tap only toasts.
        assertEquals(guide.getString(R.string.activity_setbg_task_info_not_permis), ShadowToast.getTextOfLatestToast());
        // Entries 10 and 3 are made resolvable, entry 10 first; entry 3 still opens, because it
        // comes earlier in the list.
        ComponentName vivo = AutoStartAppUtil.POWERMANAGER_INTENTS.get(10).getComponent();
        ComponentName huawei = AutoStartAppUtil.POWERMANAGER_INTENTS.get(3).getComponent();
        shadowOf(phone.app.getPackageManager()).addActivityIfNotPresent(vivo);
        shadowOf(phone.app.getPackageManager()).addActivityIfNotPresent(huawei);
        phone.tap(guide.findViewById(R.id.sbti_autoStart));
        assertEquals(huawei, shadowOf(guide).getNextStartedActivity().getComponent());

        // battery: neither settings screen there, then the general list
        phone.tap(guide.findViewById(R.id.sbti_battery_optimization));
        // The battery row first shows a dialog, and its first button goes on to the settings
        // attempts.
        phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_va_btn1));
        // Nothing resolves yet, so the error toast appears in place of a started screen.
        assertEquals(guide.getString(R.string.activity_set_bg_task_info_set_ignore_error_point), ShadowToast.getTextOfLatestToast());
        Intent list = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).setData(Uri.parse("package:" + guide.getPackageName()));
        // The general battery list is made resolvable for the app's package URI, so the next
        // attempt can start it.
        shadowOf(phone.app.getPackageManager()).addResolveInfoForIntent(list, settings());
        phone.tap(guide.findViewById(R.id.sbti_battery_optimization));
        phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_va_btn1));
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(guide).getNextStartedActivity().getAction());

        // already exempt: nothing is asked
        shadowOf((PowerManager) guide.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(guide.getPackageName(), true);
        // The latest dialog is kept so the test can show that the next tap opens no new one.
        Dialog last = ShadowDialog.getLatestDialog();
        phone.tap(guide.findViewById(R.id.sbti_battery_optimization));
        assertEquals(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void brandRules() throws Exception {
        // A brand with no tutorial page: the tap toasts and loads nothing, so the last loaded URL
        // stays null.
        ShadowBuild.setBrand("Nokia");
        Phone phone = Phone.start();
        SetBgTaskInfoActivity guide = phone.open(SetBgTaskInfoActivity.class).get();
        phone.tap(guide.findViewById(R.id.sbti_tutorials));
        assertEquals(guide.getString(R.string.activity_set_bg_task_info_not_tutorial), ShadowToast.getTextOfLatestToast());
        assertNull(url(guide, R.id.sbti_web));
        // Samsung: its tutorial, under the page name the server gives it
        ShadowBuild.setBrand("samsung");
        phone.tap(guide.findViewById(R.id.sbti_tutorials));
        // Here the page name differs from the brand string, so the address is not built from the
        // brand alone.
        assertEquals(RequestConfig.URL_SERVER + "iAudio/autostart/autostart_sumsang_e.html", url(guide, R.id.sbti_web));

        // OnePlus with no listed screen: its own background-optimise screen
        ShadowBuild.setBrand("OnePlus");
        phone.tap(guide.findViewById(R.id.sbti_autoStart));
        // This brand's fallback is started by an action, not by a component.
        assertEquals("com.android.settings.action.BACKGROUND_OPTIMIZE", shadowOf(guide).getNextStartedActivity().getAction());

        // a listed screen there: Infinix, and OPPO without the vendor permission, get the toast only
        shadowOf(phone.app.getPackageManager()).addActivityIfNotPresent(AutoStartAppUtil.POWERMANAGER_INTENTS.get(5).getComponent());
        // The toast is reset for each brand, so each pass checks the toast its own tap raised.
        for (String brand : new String[]{"Infinix", "OPPO"}) {
            ShadowBuild.setBrand(brand);
            ShadowToast.reset();
            phone.tap(guide.findViewById(R.id.sbti_autoStart));
            assertEquals(guide.getString(R.string.activity_setbg_task_info_not_permis), ShadowToast.getTextOfLatestToast());
            // A null next started activity shows that this pass started no screen.
            assertNull(shadowOf(guide).getNextStartedActivity());
        }
    }

    private static String url(SetBgTaskInfoActivity screen, int id) {
        return shadowOf((WebView) screen.findViewById(id)).getLastLoadedUrl();
    }

    /**
     * Builds a ResolveInfo naming one settings activity, which is enough for the package manager
     * to report the intent as resolvable.
     */
    private static ResolveInfo settings() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "com.android.settings.Settings";
        return info;
    }
}
