/*
 * Shows the voice prompt screen, which swaps two panels in place: a point panel with an on/off
 * switch and a language panel with seven radio buttons. Tapping the language card while a device
 * is connected hides the point panel, shows the language panel and retitles the toolbar. The
 * toolbar back button undoes that swap before it ever finishes the activity. The connection state
 * is read from SlaApplication at each tap rather than kept here.
 */
package com.bellatix.iaudio.ui;

import android.view.View;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.databinding.ActivityVoicePromptBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;

/**
 * @Desc: 语音提示 view
 */
public class VoicePromptActivity extends BaseActivity {
    private ActivityVoicePromptBinding binding;
    /**
     * Language index 1 to 7, matching radio buttons vpLVRb1 to vpLVRb7. It starts at 1 and keeps
     * its value when checkedId matches none of them.
     */
    private int currentLanguage = 1;

    @Override
    protected View onCreateLayoutView() {
        binding = ActivityVoicePromptBinding.inflate(getLayoutInflater());
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        tBBinding.toolbarBaseTitle.setText(R.string.activity_main_fun_title_voice_prompt);
        setOnClickListener(tBBinding.toolbarBaseLeft, binding.vpLCard);
        binding.vpPSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only changes made while the user presses the switch go on; changes made in code
            // arrive with the view not pressed and return here.
            if (!buttonView.isPressed()) {
                return;
            }
            // Without a connected device a toast is shown and the switch is handed to the base
            // class's setChecked.
            if (!SlaApplication.slaApplication.isConnectState()) {
                showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
                setChecked(buttonView);
            }
        });

        binding.vpLVRg.setOnCheckedChangeListener((group, checkedId) -> {
            // 当RadioGroup中的任何一个RadioButton被选中时，触发这个方法
            if (checkedId == binding.vpLVRb1.getId()) {
                currentLanguage = 1;
            } else if (checkedId == binding.vpLVRb2.getId()) {
                currentLanguage = 2;
            } else if (checkedId == binding.vpLVRb3.getId()) {
                currentLanguage = 3;
            } else if (checkedId == binding.vpLVRb4.getId()) {
                currentLanguage = 4;
            } else if (checkedId == binding.vpLVRb5.getId()) {
                currentLanguage = 5;
            } else if (checkedId == binding.vpLVRb6.getId()) {
                currentLanguage = 6;
            } else if (checkedId == binding.vpLVRb7.getId()) {
                currentLanguage = 7;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v == tBBinding.toolbarBaseLeft) {
            // Back first leaves the language panel if it is open, so a second press is needed to
            // close the screen.
            if (binding.vpLanguageView.getVisibility() == View.VISIBLE) {
                tBBinding.toolbarBaseTitle.setText(R.string.activity_main_fun_title_voice_prompt);
                binding.vpLanguageView.setVisibility(View.GONE);
                binding.vpPointView.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
        } else if (v == binding.vpLCard) {
            if (!SlaApplication.slaApplication.isConnectState()) {
                showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
                return;
            }
            tBBinding.toolbarBaseTitle.setText(R.string.activity_voice_prompt_language_title);
            binding.vpLanguageView.setVisibility(View.VISIBLE);
            binding.vpPointView.setVisibility(View.GONE);
        }
    }
}
