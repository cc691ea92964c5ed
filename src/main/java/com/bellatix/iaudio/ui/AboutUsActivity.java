/*
 * Shows the about screen with the running app version and checks it against the newest version
 * when the version card is tapped. A tap asks the shared view model for version data and shows a
 * progress bar. The observer set up in initData reacts only to the version-URL response and reads
 * the "android" and "android_test" fields. It compares them with the installed version using
 * compareVersion, then either shows an up-to-date toast or opens a download page in a browser.
 * Builds whose version name contains "test" are checked against the test field and sent to a
 * separate page.
 */
package com.bellatix.iaudio.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.BaseViewModel;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.databinding.ActivityAboutUsBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.http.RequestConfig;
import com.bellatix.iaudio.utils.LogUtil;

import org.json.JSONObject;

public class AboutUsActivity extends BaseActivity {

    private static final String TAG = "SLA_AboutUsActivity";


    private ActivityAboutUsBinding binding;
    private BaseViewModel baseViewModel;


    @Override
    protected View onCreateLayoutView() {
        // initData and onClick both dereference baseViewModel and binding, so both are assigned
        // here.
        baseViewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        // The toolbar views sit inside this activity's own layout, so the inherited tBBinding
        // binds to the same root.
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        tBBinding.toolbarBaseTitle.setText(R.string.activity_help_about_title);
        setOnClickListener(tBBinding.toolbarBaseLeft, binding.auCustomerAppCard);
        binding.auCustomerAppVersion.setText("V " + SlaApplication.slaApplication.getVersionName());

    }

    @Override
    protected void initData() {
        // The view model's response stream carries replies for other requests too, so the key
        // filter below is required; the key itself must be non-null.
        baseViewModel.responseHttpData().observe(this, info -> {
            if (info == null) return;
            String key = info.key;
            if (!key.equals(RequestConfig.URL_APP_VERSION)) return;
            String json = info.json;
            if (json == null) return;
            if (json.isEmpty()) return;
            // The progress bar is hidden for any non-empty reply, even if parsing below then
            // fails.
            binding.auCustomerAppUpdatePb.setVisibility(View.GONE);
            try {
                JSONObject jsonObject = new JSONObject(json);
                // getString throws if a field is missing; the catch below then swallows it, so the
                // user sees no toast and no page.
                String av = jsonObject.getString("android");//当前最新版本号 线上
                String atv = jsonObject.getString("android_test");//当前最新版本号 测试
                String cv = SlaApplication.slaApplication.getVersionName();//当前版本号
                // The dot-stripped numbers, such as 123.0 for "1.2.3", are only logged. Versions
                // are compared part by part, so "1.2.10" is newer than "1.2.9".
                double sv = Double.parseDouble(av.replace(".", ""));
                double stv = Double.parseDouble(atv.replace(".", ""));
                LogUtil.d(TAG, "sv= " + sv);
                LogUtil.d(TAG, "stv= " + stv);
                if (cv.contains("test")) {
                    // The second space-separated token is taken as the version, e.g. "test 1.4.0"
                    // becomes ["test","1.4.0"]; a name without a space throws
                    // ArrayIndexOutOfBounds, which is caught.
                    String[] testV = cv.replace(" ", ",").split(",");
                    double ctv = Double.parseDouble(testV[1].replace(".", ""));
                    LogUtil.d(TAG, "ctv= " + ctv);
                    // A result of zero or more means the installed build is equal or newer, so
                    // only a toast is shown.
                    if (compareVersion(testV[1], atv) >= 0) {
                        showToast(R.string.activity_about_us_customer_app_update_point_text);
                    } else {
                        openLink(this, "https://www.pgyer.com/iAudio");
                    }
                } else {
                    double v = Double.parseDouble(cv.replace(".", ""));
                    LogUtil.d(TAG, "cv= " + v);
                    if (compareVersion(cv, av) >= 0) {
                        showToast(R.string.activity_about_us_customer_app_update_point_text);
                    } else {
                        openLink(this, "http://www.appvendor.example/iAudio/download_index.html");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }


    @Override
    public void onClick(@NonNull View view) {
        if (view == tBBinding.toolbarBaseLeft) {
            finish();
        } else if (view == binding.auCustomerAppCard) {
            baseViewModel.requestAppVersionData();
            binding.auCustomerAppUpdatePb.setVisibility(View.VISIBLE);
            // The bar is also hidden after 5000 ms whether or not a reply arrived; the Handler
            // uses the main looper, because onClick runs on it.
            new Handler().postDelayed(() -> binding.auCustomerAppUpdatePb.setVisibility(View.GONE), 5000);
        }
    }

    /**
     * Compares dot-separated parts left to right, with a missing part counting as 0, so "1.2"
     * equals "1.2.0". "1.2.9" against "1.2.10" compares 9 with 10 and returns a negative number. A
     * non-numeric part throws NumberFormatException.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            long x = i < pa.length ? Long.parseLong(pa[i].trim()) : 0;
            long y = i < pb.length ? Long.parseLong(pb[i].trim()) : 0;
            if (x != y) return Long.compare(x, y);
        }
        return 0;
    }

    private void openLink(@NonNull Context context, @NonNull String url) {
        Uri uri = Uri.parse(url);
        Intent lookup = new Intent(Intent.ACTION_VIEW, uri);
        // If no app can handle the URI, startActivity throws ActivityNotFoundException; inside the
        // observer this is caught by its try block.
        context.startActivity(lookup);
    }
}
