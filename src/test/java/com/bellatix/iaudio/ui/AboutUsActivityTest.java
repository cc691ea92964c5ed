/*
 * Checks the About screen: the shown version is the package's versionName prefixed with "V ", and
 * the update card either toasts that the app is current or starts a VIEW intent. `installed`
 * rewrites the installed versionName so one test can act as several builds, and `checkUpdate` taps
 * the card and waits for the started activity.
 */
package com.bellatix.iaudio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** About us: the app's version, and "check update" against the server's app versions (1.0 for both builds). */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void checkUpdateSaysUpToDateOrOpensTheDownloadPage() throws Exception {
        Phone phone = Phone.start();
        AboutUsActivity about = phone.open(AboutUsActivity.class).get();
        assertEquals("V " + phone.app.getPackageManager().getPackageInfo(phone.app.getPackageName(), 0).versionName,
                ((TextView) about.findViewById(R.id.au_customer_app_version)).getText().toString());

        // With versionName equal to the server's 1.0 no update is due: only a toast, and no
        // activity is started.
        installed(phone, "1.0");
        phone.tap(about.findViewById(R.id.au_customer_app_card));
        // The check finishes off the tap's own call, so the test polls for the toast before
        // reading it.
        phone.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(about.getString(R.string.activity_about_us_customer_app_update_point_text), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(about).peekNextStartedActivity());

        // an older release build goes to the download page, an older test build to the test builds' page;
        // versions are compared part by part, so 0.10 is older than 1.0
        installed(phone, "0.10");
        assertEquals("/iAudio/download_index.html", checkUpdate(phone, about).getData().getPath());
        // The build kind comes from the "test " prefix; the number after it, 0.9, is still
        // compared against 1.0.
        installed(phone, "test 0.9");
        assertEquals("https://www.pgyer.com/iAudio", checkUpdate(phone, about).getDataString());
    }

    private static void installed(Phone phone, String versionName) {
        // Changes the package record in place, so the activity's next getPackageInfo sees the new
        // versionName.
        shadowOf(phone.app.getPackageManager()).getInternalMutablePackageInfo(phone.app.getPackageName()).versionName = versionName;
    }

    private static Intent checkUpdate(Phone phone, AboutUsActivity about) throws InterruptedException {
        phone.tap(about.findViewById(R.id.au_customer_app_card));
        phone.await(() -> shadowOf(about).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent off the queue, so each checkUpdate call sees
        // only the intent its own tap started.
        Intent view = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view;
    }
}
