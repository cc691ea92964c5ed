/*
 * Shows the standby and power-saving switches, whose only behaviour is a connection check when
 * touched. Nothing here reads or sends their state, so when the app is connected a touched switch
 * simply keeps its new position.
 */
package com.bellatix.iaudio.ui;

import android.view.View;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.databinding.ActivityPowerSavingBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;

/**
 * 省电方案
 */
public class PowerSavingActivity extends BaseActivity {

    private ActivityPowerSavingBinding binding;

    @Override
    protected View onCreateLayoutView() {
        binding = ActivityPowerSavingBinding.inflate(getLayoutInflater());
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        tBBinding.toolbarBaseTitle.setText(R.string.activity_main_fun_title_power_saving);
        setOnClickListener(tBBinding.toolbarBaseLeft);

        binding.psStandbySwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    // Only changes made by touch go on. When the app is not connected, a toast
                    // appears and the button is handed to the base class's setChecked.
                    if (!compoundButton.isPressed()) return;
                    if (!SlaApplication.slaApplication.isConnectState()) {
                        showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
                        setChecked(compoundButton);
                    }
                }
        );

        // This is set before the listener is attached, so the initial off state never reaches the
        // listener.
        binding.psPowerSwitch.setChecked(false);
        binding.psPowerSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    // Same connection check as the standby switch, with the same handling when it
                    // fails.
                    if (!compoundButton.isPressed()) return;
                    if (!SlaApplication.slaApplication.isConnectState()) {
                        showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
                        setChecked(compoundButton);
                    }
                }
        );
    }

    @Override
    protected void initData() {}

    @Override
    public void onClick(View view) {
        if (view == tBBinding.toolbarBaseLeft) finish();
    }
}
