/*
 * Screen for sound amplification settings: an on/off switch, a balance seek bar whose value is
 * mirrored as text, and a gain control. Both sliders start at 50 in initData. Each control's
 * handler checks whether a device is connected and shows a toast if it is not. For the switch,
 * that check also hands it to setChecked.
 */
package com.bellatix.iaudio.ui;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.databinding.ActivityAmplifySoundBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;

public class AmplifySoundActivity extends BaseActivity {


    private ActivityAmplifySoundBinding binding;

    @Override
    protected View onCreateLayoutView() {
        binding = ActivityAmplifySoundBinding.inflate(getLayoutInflater());
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        tBBinding.toolbarBaseTitle.setText(R.string.activity_main_fun_title_amplify_sound);
        setOnClickListener(tBBinding.toolbarBaseLeft);
        binding.asAmplifySoundSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only touch-driven changes pass, so changes made in code, such as the one setChecked
            // may make below, do not re-enter this handler.
            if (!buttonView.isPressed()) return;
            if (!SlaApplication.slaApplication.isConnectState()) {
                showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
                setChecked(buttonView);
            }
        });
        binding.asBalanceProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for every change, including the initial setProgress(50), so the label
                // starts at "50".
                binding.asBalanceProgressText.setText("" + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The connection check runs once, when the user releases the bar, not on every
                // step of a drag.
                if (!SlaApplication.slaApplication.isConnectState()) {
                    showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
                }
            }
        });
        // Unlike the balance bar, the gain control's check runs on every progress callback it
        // sends.
        binding.asGainProgress.setOnProgressChangeListener(progress -> {
            if (!SlaApplication.slaApplication.isConnectState()) {
                showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
            }
        });
    }

    @Override
    protected void initData() {
        // Both controls start at the midpoint of 50.
        binding.asBalanceProgress.setProgress(50);
        binding.asGainProgress.setProgress(50);
    }

    @Override
    public void onClick(@NonNull View view) {
        if (view == tBBinding.toolbarBaseLeft) {
            finish();
        }
    }
}
