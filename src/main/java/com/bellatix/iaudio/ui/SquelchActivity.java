/*
 * Sets up a screen with a start-time wheel, a duration wheel, a start button and an alarm clock
 * switch, all wired in initView. The start button and the switch first check the device connection
 * on the application object and show a toast when no device is connected. initData loads nothing.
 */
package com.bellatix.iaudio.ui;

import android.view.View;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.databinding.ActivitySquelchBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.utils.UIUtil;

/**
 * 静寂模式
 */
public class SquelchActivity extends BaseActivity {
    private ActivitySquelchBinding binding;

    @Override
    protected View onCreateLayoutView() {
        binding = ActivitySquelchBinding.inflate(getLayoutInflater());
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        tBBinding.toolbarBaseTitle.setText(R.string.activity_main_fun_title_squelch);
        setOnClickListener(tBBinding.toolbarBaseLeft, binding.squelchItemStartTime, binding.squelchItemDuration, binding.squelchStart);
        // Only user presses are handled. With no device connected, a toast shows and the button is
        // passed to the inherited setChecked.
        binding.squelchItemAlarmClockSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) return;
            if (!SlaApplication.slaApplication.isConnectState()) {
                showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
                setChecked(buttonView);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v == tBBinding.toolbarBaseLeft) finish();
        else if (v == binding.squelchItemStartTime) {
            // The first entry is the localized immediate-start label, followed by numeric choices.
            // The picker also receives squelchItemStartTimeTxt, the unit string and the extra
            // value "10".
            String[] listTitle = new String[] {
                    getString(R.string.activity_squelch_start_time_at_once),
                    "5", "10", "15", "30", "45", "60", "90"};
            UIUtil.selectorWheelWindow3(this, getString(R.string.activity_squelch_start_time),
                    binding.squelchItemStartTimeTxt, getString(R.string.activity_squelch_start_time_unit),
                    "10", (dialog, id) -> {

                    }, listTitle);
        } else if (v == binding.squelchItemDuration){
            // Two wheels: the first offers 0 to 8 and the second offers 0, 15, 30 or 45. Each
            // wheel is paired with its own entry from unit and from title.
            String[][] listTitle = new String[][]{
                    new String[] {"0", "1", "2", "3", "4", "5", "6", "7", "8"},
                    new String[] {"0", "15", "30", "45"}
            };
            String[] unit = new String[] {
                    getString(R.string.activity_squelch_duration_unit),
                    getString(R.string.activity_squelch_duration_unit2)
            };
            String[] title = new String[] {"1", "0"};

            UIUtil.selectorWheelWindow4(this, getString(R.string.activity_squelch_duration),
                    binding.squelchItemDurationTxt, unit, title, (result, id) -> {
                        // The result is cast to int[], so the picker must deliver an int array;
                        // any other type throws ClassCastException here.
                        int[] indexes = (int[]) result;
                    }, listTitle);
        } else if (v == binding.squelchStart) {
            // The confirmation dialog opens only while a device is connected; otherwise a toast
            // shows instead.
            if (SlaApplication.slaApplication.isConnectState()) {
                UIUtil.selectorButtonDialog(this, R.string.activity_squelch_start_dialog_title, R.string.activity_squelch_start_dialog_text,
                        R.string.activity_squelch_start_dialog_on, R.string.activity_squelch_start_dialog_cancel,
                        true, 3, (dialog, id) -> {

                        });
            } else showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
        }
    }
}
