/*
 * Lets the user pick one voice assistant, either the phone's or another device's, from two check
 * boxes that act as a pair. Touch listeners stop the selected box from being unchecked, and they
 * route selection of the other-device box through a dialog that needs a connected device. The
 * phone box's change listener handles selecting the phone. Both paths set currentVA and swap the
 * title colours and descriptions, and initData sets the boxes from currentVA.
 */
package com.bellatix.iaudio.ui;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.databinding.ActivityVoiceAssistantBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.utils.UIUtil;

/**
 * 语音助手
 */
public class VoiceAssistantActivity extends BaseActivity {
    private ActivityVoiceAssistantBinding binding;

    /**
     * Set by both selection paths and read by initData.
     */
    private int currentVA = 0;  // 0手机1其他设备

    @Override
    protected View onCreateLayoutView() {
        binding = ActivityVoiceAssistantBinding.inflate(getLayoutInflater());
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        tBBinding.toolbarBaseTitle.setText(R.string.activity_main_fun_voice_assistant);
        setOnClickListener(tBBinding.toolbarBaseLeft);

        binding.vaPhoneAssistantCheck.setOnTouchListener((v, event) -> {
            // Consuming the down event while the box is checked stops a tap from unchecking the
            // phone box. When the box is unchecked, the tap passes through and the change listener
            // runs.
            if (event.getAction() == MotionEvent.ACTION_DOWN) return binding.vaPhoneAssistantCheck.isChecked();
            return false;
        });

        binding.vaOtherAssistantCheck.setOnTouchListener((v, event) -> {
            // Every down event is consumed, so this box never toggles by itself. It changes only
            // through the dialog callback, and the dialog opens only while a device is connected.
            if (event.getAction() == MotionEvent.ACTION_DOWN){
                if (binding.vaOtherAssistantCheck.isChecked()) return true;
                if (SlaApplication.slaApplication.isConnectState()) {
                    UIUtil.selectorCheckedDialog(mActivity, 1, (dialog, which) -> {
                        // Choice 0 leaves the other-device box unchecked. Any other choice makes
                        // it the selection and swaps the colours and descriptions.
                        if (which == 0) binding.vaOtherAssistantCheck.setChecked(false);
                        else {
                            currentVA = 1;
                            binding.vaPhoneAssistantCheck.setChecked(false);
                            binding.vaOtherAssistantCheck.setChecked(true);
                            binding.vaPhoneAssistantTitle.setTextColor(getColor(R.color.black));
                            binding.vaOtherAssistantTitle.setTextColor(getColor(R.color.whole_btn));
                            binding.vaOtherAssistantDesc.setText(R.string.activity_voice_assistant_select_desc);
                            binding.vaPhoneAssistantDesc.setText(R.string.activity_voice_assistant_select_desc2);
                        }
                    });
                } else showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
                return true;
            } else return false;
        });

        binding.vaPhoneAssistantCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only user presses count, so the setChecked calls made from the other box's dialog do
            // not run this logic.
            if (!buttonView.isPressed()) return;
            // Checking the box selects the phone and makes the same update as the dialog path. An
            // uncheck is undone 100 ms later by setButtonView.
            if (isChecked) {
                currentVA = 0;
                binding.vaOtherAssistantCheck.setChecked(false);
                binding.vaOtherAssistantTitle.setTextColor(getColor(R.color.black));
                binding.vaPhoneAssistantTitle.setTextColor(getColor(R.color.whole_btn));
                binding.vaOtherAssistantDesc.setText(R.string.activity_voice_assistant_select_desc2);
                binding.vaPhoneAssistantDesc.setText(R.string.activity_voice_assistant_select_desc);
            } else setButtonView(buttonView, true);
        });


    }

    @Override
    protected void initData() {
        boolean currentIsVAPhone;
        // Any value other than 1 shows the phone box as selected.
        if (currentVA == 1) currentIsVAPhone = false;
        else currentIsVAPhone = true;

        binding.vaPhoneAssistantCheck.setChecked(currentIsVAPhone);
        binding.vaOtherAssistantCheck.setChecked(!currentIsVAPhone);
    }

    @Override
    public void onClick(View v) {
        if (v == tBBinding.toolbarBaseLeft) finish();
    }

    /**
     * Posts the setChecked call to a Handler on the calling thread's looper, so it runs about 100
     * ms later, after the current check change has finished.
     */
    private static void setButtonView(CompoundButton buttonView, boolean checked){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                buttonView.setChecked(checked);
            }
        }, 100);
    }
}
