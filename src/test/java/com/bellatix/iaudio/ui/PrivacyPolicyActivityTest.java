/*
 * Follows the Help screen's privacy row into the policy screen and checks which page its web view
 * loads. Under the default locale it loads the English page. After the default locale is set to
 * simplified Chinese, it loads the page without the language suffix.
 */
package com.bellatix.iaudio.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.bellatix.iaudio.Phone;
import com.bellatix.iaudio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** The privacy policy, from Help: the page in the phone's language (Chinese, else English). */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void loadsPolicyForLanguage() throws Exception {
        Phone phone = Phone.start();
        HelpActivity help = phone.<HelpActivity>menu(R.string.activity_main_fun_title_help).get();
        phone.tap(help.findViewById(R.id.help_privacy_policy_card));
        PrivacyPolicyActivity policy = phone.<PrivacyPolicyActivity>follow(help).get();
        assertEquals("http://www.app-vendor.example/iAudio/PrivacyPolicy_en.html", url(policy));

        // Only screens created after this line see the new locale, so a fresh policy screen is
        // opened to read it.
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        assertEquals("http://www.app-vendor.example/iAudio/PrivacyPolicy.html", url(phone.open(PrivacyPolicyActivity.class).get()));
    }

    private static String url(PrivacyPolicyActivity screen) {
        // Returns the address the web view was last asked to load, as recorded by its Robolectric
        // shadow.
        return shadowOf((WebView) screen.findViewById(R.id.pp_web)).getLastLoadedUrl();
    }
}
