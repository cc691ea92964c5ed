/*
 * Shows the ear and box firmware versions, checks a server for newer box firmware, and links to
 * the recovery, privacy, about and update screens. initData listens for device packets that
 * refresh the version text, asks the device for its info, and then requests the OTA version. The
 * HTTP observer compares the server version with the stored box version and keeps the download
 * details in fields. onClick passes those fields to FirmwareUpdateActivity, so they carry whatever
 * the last response left, which may be null. onRestart closes the screen when the
 * application-level OTA result code is 1001.
 */
package com.bellatix.iaudio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.BaseViewModel;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.databinding.ActivityHelpBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.http.RequestConfig;
import com.bellatix.iaudio.utils.BTPUtil;
import com.bellatix.iaudio.utils.DSUtil;
import com.bellatix.iaudio.utils.LogUtil;
import com.bellatix.iaudio.utils.UIUtil;

import org.json.JSONObject;

/**
 * 帮助
 */
public class HelpActivity extends BaseActivity {

    private ActivityHelpBinding binding;

    private BaseViewModel baseViewModel;

    private static final String TAG = "SLA_HelpActivity";

    /**
     * version is set from any parsed response before the comparison. pro_file and pro_rcrCode are
     * set only when the server version is newer, so otherwise they stay null.
     */
    private String version, pro_file, pro_rcrCode;

    @Override
    protected View onCreateLayoutView() {
        baseViewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        binding = ActivityHelpBinding.inflate(getLayoutInflater());
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.d(TAG, "onRestart getOtaResultCode= " + SlaApplication.slaApplication.getOtaResultCode());
        // The code is reset to 0 before finishing, so a later restart does not trigger the close
        // again.
        if (SlaApplication.slaApplication.getOtaResultCode() == 1001) {
            SlaApplication.slaApplication.setOtaResultCode(0);
            finish();
        }
    }

    @Override
    protected void initView() {
        tBBinding.toolbarBaseTitle.setText(R.string.activity_main_fun_title_help);

        setOnClickListener(tBBinding.toolbarBaseLeft,
                binding.helpEarRecoveryCard,
                binding.helpBoxRecoveryCard,
                binding.helpPrivacyPolicyCard,
                binding.helpAboutCard,
                binding.helpSoftwareCard,
                binding.helpEarBoxCard);

        // Filled here from stored values; initData redraws it when device data arrives.
        setView();
    }

    @Override
    protected void initData() {
        // Registered before GET_HS_INFO is sent so the reply can reach it. Any packet whose ph2 is
        // 0 triggers a redraw from DSUtil's stored versions.
        baseViewModel.getLdPhdData().observe(this, blueInfo -> {
            if (blueInfo == null) return;
            if (blueInfo.ph2 == 0x00) {
                setView();
            }
        });
        SlaApplication.bleBluetoothManager.sendData(BTPUtil.GET_HS_INFO);

        baseViewModel.responseHttpData().observe(this, httpInfo -> {
            if (httpInfo == null) return;
            // Responses to other requests share this live data and are ignored here.
            if (!httpInfo.key.equals(RequestConfig.URL_OTA_VERSION)) return;
            if (httpInfo.json == null) return;
            if (httpInfo.json.isEmpty()) return;
            try {
                JSONObject object = new JSONObject(httpInfo.json);
                version = object.getString("version");
                if (version.isEmpty()) return;
                String version_box = DSUtil.getBoxVersion();
                // Dots are stripped and the remaining digits are compared as numbers. For example,
                // server "1.0.3" becomes 103 and box "1.0.2" becomes 102; 102 is lower, so the
                // new-version flag is set and the label changes.
                double v1 = Double.parseDouble(version.replace(".", ""));
                double v2 = Double.parseDouble(version_box.replace(".", ""));
                if (v2 >= v1) {
                    SlaApplication.slaApplication.setOtaNewVersion(false);
                    return;
                }
                SlaApplication.slaApplication.setOtaNewVersion(true);
                binding.helpEarBoxUpdatePoint.setTextColor(getColor(R.color.whole_btn));
                binding.helpEarBoxUpdatePoint.setText(R.string.activity_help_ear_box_update_point);
                pro_file = object.getString("pro_file");
                pro_rcrCode = object.getString("pro_rcrCode");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        baseViewModel.requestOtaVersionData();
    }

    @Override
    public void onClick(View view) {
        if (view == tBBinding.toolbarBaseLeft) finish();
        else if (view == binding.helpEarRecoveryCard) {
            UIUtil.selectorButtonDialog(this,
                    R.string.activity_help_recovery_ear_title,
                    R.string.activity_help_recovery_dialog_text,
                    R.string.activity_help_recovery_dialog_ok,
                    R.string.activity_help_recovery_dialog_cancel, true,
                    2, (dialogInterface, i) -> {});
        } else if (view == binding.helpBoxRecoveryCard) {
            // Box recovery requires the app connection, and the command is sent only when the
            // dialog callback reports 1.
            if (!SlaApplication.slaApplication.isConnectState()) {
                showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
                return;
            }
            UIUtil.selectorButtonDialog(this,
                    R.string.activity_help_recovery_box_title,
                    R.string.activity_help_recovery_dialog_text2,
                    R.string.activity_help_recovery_dialog_ok,
                    R.string.activity_help_recovery_dialog_cancel, true,
                    2, (dialogInterface, i) -> {
                        if (i == 1) SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_BOX_RECOVERY2);
                    });
        } else if (view == binding.helpPrivacyPolicyCard) {
            UIUtil.startActivity(this, PrivacyPolicyActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
        } else if (view == binding.helpAboutCard) {
            UIUtil.startActivity(this, AboutUsActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
        } else if (view == binding.helpSoftwareCard) {

        } else if (view == binding.helpEarBoxCard) {
            // All three values can be null if the OTA response has not arrived yet or showed no
            // newer version.
            Bundle bundle = new Bundle();
            bundle.putString("fu_version", version);
            bundle.putString("fu_fileUrl", pro_file);
            bundle.putString("fu_rcrCode", pro_rcrCode);
            UIUtil.startActivity(this, FirmwareUpdateActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false, "fu_bundle", bundle);
        }
    }

    private void setView() {
        // An empty stored version falls back to the label "L V1.0"; for example, a left version of
        // "2.1" gives "L V2.1".
        String h_s_version_l = "L V1.0";
        if (!DSUtil.getHSVersion(0).isEmpty()) h_s_version_l = "L V" + DSUtil.getHSVersion(0);

        String h_s_version_r = h_s_version_l;
        if (!DSUtil.getHSVersion(1).isEmpty()) h_s_version_r = "R V" + DSUtil.getHSVersion(1);

        binding.helpSoftwareVersion.setText(getString(R.string.activity_help_software_version) + h_s_version_l + ",\t" + h_s_version_r);

        binding.helpEarBoxVersion.setText(getString(R.string.activity_help_ear_box_version) + "V" + DSUtil.getBoxVersion());

        binding.helpSerialNumberNumber.setText("GJHK-FKHD-KUH1-U564-JD54");
    }
}
