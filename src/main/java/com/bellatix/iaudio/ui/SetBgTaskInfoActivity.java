/*
 * Guides the user through keeping the app alive in the background. It shows the detected device
 * brand, loads a brand-specific autostart tutorial into one WebView and a lock-app tutorial into a
 * second WebView, and opens the autostart or battery-optimization settings. Both WebViews report
 * into one shared progress bar. The isWeb flag links the tutorial methods to onClick: while a
 * tutorial is open, the toolbar back button hides it instead of closing the screen. The autostart
 * settings screen is chosen by taking the first resolvable intent from
 * AutoStartAppUtil.POWERMANAGER_INTENTS, both on a tap and after permission request code 1 is
 * granted.
 */
package com.bellatix.iaudio.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.databinding.ActivitySetBgTaskInfoBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.http.RequestConfig;
import com.bellatix.iaudio.utils.AutoStartAppUtil;
import com.bellatix.iaudio.utils.LogUtil;
import com.bellatix.iaudio.utils.SystemUtil;
import com.bellatix.iaudio.utils.UIUtil;

public class SetBgTaskInfoActivity extends BaseActivity {

    private static final String TAG = "SLA_" + SetBgTaskInfoActivity.class.getSimpleName();
    private ActivitySetBgTaskInfoBinding binding;

    // webview 是否展示
    private boolean isWeb = false;

    @Override
    protected View onCreateLayoutView() {
        binding = ActivitySetBgTaskInfoBinding.inflate(getLayoutInflater());
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        tBBinding.toolbarBaseTitle.setText(R.string.activity_setbg_task_info_title);
        // This shows the same brand string that setSbtiTutorials and setSbtiAutoStart compare
        // against, so the user sees which case applies.
        binding.sbtiName.setText(SystemUtil.getDeviceBrand());
        setOnClickListener(tBBinding.toolbarBaseLeft, binding.sbtiTutorials, binding.sbtiAutoStart, binding.sbtiLockApp, binding.sbtiBatteryOptimization);

    }

    @Override
    protected void initData() {
        // The progress bar sbtiPb is shared by both WebViews. At 100 it is hidden and reset to 0,
        // so the next load starts from empty. Any other value shows it at that percentage; for
        // example, 40 makes it visible at 40, and a later 100 hides it.
        binding.sbtiWeb.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    binding.sbtiPb.setVisibility(View.GONE);
                    binding.sbtiPb.setProgress(0);
                } else {
                    binding.sbtiPb.setVisibility(View.VISIBLE);
                    binding.sbtiPb.setProgress(progress);
                }

            }

        });

        // This is the same handler for the lock-app WebView. Because the bar is shared, whichever
        // view reports last decides its state.
        binding.sbtiWeb2.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    binding.sbtiPb.setVisibility(View.GONE);
                    binding.sbtiPb.setProgress(0);
                } else {
                    binding.sbtiPb.setVisibility(View.VISIBLE);
                    binding.sbtiPb.setProgress(progress);
                }

            }

        });
    }

    @Override
    public void onClick(View v) {
        if (v == tBBinding.toolbarBaseLeft) {
            // The first back press while a tutorial is open hides both WebViews and clears the
            // flag, keeping the screen open. Both are hidden because which one is showing is not
            // recorded. Only a later press finishes the activity.
            if (isWeb) {
                isWeb = false;
                binding.sbtiWeb.setVisibility(View.GONE);
                binding.sbtiWeb2.setVisibility(View.GONE);
            } else {
                finish();
            }
        } else if (v == binding.sbtiTutorials) {
            setSbtiTutorials();
        } else if (v == binding.sbtiAutoStart) {
            setSbtiAutoStart();
        } else if (v == binding.sbtiLockApp) {
            setSbtiLockApp();
        } else if (v == binding.sbtiBatteryOptimization) {
            setSbtiBatteryOptimization();
        }

    }


    /**
     * 展示对应品牌教程
     */
    private void setSbtiTutorials() {
        isWeb = true;
        binding.sbtiWeb.setVisibility(View.VISIBLE);
        String devicesBrandName = SystemUtil.getDeviceBrand();
        // The brand is matched case-insensitively to a page key. Any brand not listed shows a
        // toast and returns without loading a page, although the flag and visibility above are
        // already set.
        String webName = "huawei";
        if (devicesBrandName.equalsIgnoreCase("huawei")) {
            webName = "huawei";
        } else if (devicesBrandName.equalsIgnoreCase("honor")) {
            webName = "honor";
        } else if (devicesBrandName.equalsIgnoreCase("infinix")) {
            webName = "infinix";
        } else if (devicesBrandName.equalsIgnoreCase("meizu")) {
            webName = "meizu";
        } else if (devicesBrandName.equalsIgnoreCase("xiaomi")) {
            webName = "xiaomi";
        } else if (devicesBrandName.equalsIgnoreCase("redmi")) {
            webName = "redmi";
        } else if (devicesBrandName.equalsIgnoreCase("oppo")) {
            webName = "oppo";
        } else if (devicesBrandName.equalsIgnoreCase("realme")) {
            webName = "realme";
        } else if (devicesBrandName.equalsIgnoreCase("onePlus")) {
            webName = "onePlus";
        } else if (devicesBrandName.equalsIgnoreCase("vivo")) {
            webName = "vivo";
        } else if (devicesBrandName.equalsIgnoreCase("iqoo")) {
            webName = "iqoo";
        } else if (devicesBrandName.equalsIgnoreCase("smartisan")) {
            webName = "smartisan";
        } else if (devicesBrandName.equalsIgnoreCase("samsung")) {
            webName = "sumsang";
        } else if (devicesBrandName.equalsIgnoreCase("asus")) {
            webName = "asus";
        } else if (devicesBrandName.equalsIgnoreCase("lenovo")) {
            webName = "lenovo";
        } else if (devicesBrandName.equalsIgnoreCase("nubia")) {
            webName = "nubia";
        } else {
            showToast(R.string.activity_set_bg_task_info_not_tutorial);
            return;
        }
        // A system language without "zh" gets the "_e" page. For example, brand "Xiaomi" on an
        // English system gives the key "xiaomi_e" and loads
        // ".../iAudio/autostart/autostart_xiaomi_e.html". Both the brand and the language string
        // must be non-null, because equalsIgnoreCase and contains are called on them.
        String language = SystemUtil.getSystemLanguage();
        if (!language.contains("zh")) {
            webName = webName.concat("_e");
        }

        // The server root ends with '/', so the path below is appended directly.
        String url = RequestConfig.URL_SERVER;
        binding.sbtiWeb.loadUrl(url + "iAudio/autostart/autostart_" + webName + ".html");
    }

    /**
     * 设置 应用程序自动启动
     */
    private void setSbtiAutoStart() {
        Intent intent = null;
        // The intent list's order sets its priority: the first entry that resolves to an activity
        // under MATCH_DEFAULT_ONLY is used. If none resolves, intent stays null and the fallback
        // branch below runs.
        for (Intent in : AutoStartAppUtil.POWERMANAGER_INTENTS) {
            if (getPackageManager().resolveActivity(in, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                intent = in;
                break;
            }
        }
        LogUtil.e(TAG, "手机品牌 device brand：" + SystemUtil.getDeviceBrand());
        if (intent != null) {
            // For this brand, the not-permitted toast is shown even when a settings intent
            // resolves.
            if (SystemUtil.getDeviceBrand().equalsIgnoreCase("Infinix")) {
                showToast(R.string.activity_setbg_task_info_not_permis);
                return;
            }

            // For these two brands, the settings screen opens only if the vendor-specific
            // permission has been granted to this app. Otherwise a toast explains that it cannot
            // be opened.
            if (SystemUtil.getDeviceBrand().equalsIgnoreCase("OPPO") ||
                    SystemUtil.getDeviceBrand().equalsIgnoreCase("realme")) {
                int permissionCheck = ContextCompat.checkSelfPermission(this, "oppo.permission.OPPO_COMPONENT_SAFE");
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    showToast(R.string.activity_setbg_task_info_not_permis);
                } else {
                    startActivity(intent);
                }
            } else {
                // For every other brand, any exception from the launch (for example, a component
                // that is protected or no longer present) shows the not-permitted toast instead of
                // ending the activity.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    showToast(R.string.activity_setbg_task_info_not_permis);
                    e.printStackTrace();
                }
            }
        } else {
            // When no listed intent resolves, this one brand gets a system background-optimize
            // settings action instead. Every other brand gets the toast.
            if (SystemUtil.getDeviceBrand().equalsIgnoreCase("OnePlus")) {
                intent = new Intent("com.android.settings.action.BACKGROUND_OPTIMIZE");
                startActivity(intent);
                return;
            }
            showToast(R.string.activity_setbg_task_info_not_permis);
        }

    }

    /**
     * 展示锁定应用教程
     */
    private void setSbtiLockApp() {
        // The lock-app tutorial does not depend on the brand. It is a single page, lockApp.html,
        // or lockApp_e.html on non-Chinese systems, and it loads in the second WebView.
        isWeb = true;
        binding.sbtiWeb2.setVisibility(View.VISIBLE);
        String webName = "lockApp";
        String language = SystemUtil.getSystemLanguage();
        if (!language.contains("zh")) {
            webName = webName.concat("_e");
        }

        String url = RequestConfig.URL_SERVER;
        binding.sbtiWeb2.loadUrl(url + "iAudio/locktask/" + webName + ".html");
    }


    /**
     * 设置 电池电量优化
     */
    private void setSbtiBatteryOptimization() {
        // If the app is already exempt from battery optimization, nothing is shown at all.
        boolean isIgnoringBatteryOptimizations = isIgnoringBatteryOptimizations();

        LogUtil.i(TAG, "isIgnoringBatteryOptimizations：" + isIgnoringBatteryOptimizations);

        if (!isIgnoringBatteryOptimizations) {
            UIUtil.selectorButtonDialog(this, getString(R.string.activity_set_bg_task_info_ignore_battery_optimization), getString(R.string.activity_set_bg_task_info_ignore_battery_message1) + getString(R.string.app_name) + getResources().getString(R.string.activity_set_bg_task_info_ignore_battery_message2), getString(R.string.activity_set_bg_task_info_set_ignore), getString(R.string.activity_main_dialog_add_device_btn2), false, 0, (dialog, i) -> {
                // Only the callback value 1 leads on to the settings screens; any other value
                // closes the dialog without action.
                if (i == 1) {
                    try {
                        // The per-app exemption request is tried first. If nothing handles it, the
                        // general battery-optimization settings screen is tried with the same
                        // package data. If neither resolves, a toast is shown. Exceptions are only
                        // printed.
                        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        if (intent.resolveActivity(getPackageManager()) == null) {
                            intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            if (intent.resolveActivity(getPackageManager()) == null) {
                                showToast(R.string.activity_set_bg_task_info_set_ignore_error_point);
                            } else {
                                startActivity(intent);
                            }
                        } else {
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    // 判断app是否已忽略电池优化
    private boolean isIgnoringBatteryOptimizations() {
        // If the power service is unavailable, the result stays false, so the app counts as not
        // exempt and the dialog is offered.
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1 is handled. An empty result array (an interrupted request) or a
        // denial shows a toast. A grant repeats the intent search from setSbtiAutoStart and starts
        // the first match, doing nothing if none resolves and skipping the brand checks made
        // there.
        switch (requestCode) {
            case 1:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showToast(R.string.activity_setbg_task_info_denied_permis);
                } else {
                    Intent intent = null;
                    for (Intent in : AutoStartAppUtil.POWERMANAGER_INTENTS) {
                        if (getPackageManager().resolveActivity(in, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            intent = in;
                            break;
                        }
                    }
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;

        }

    }

}
