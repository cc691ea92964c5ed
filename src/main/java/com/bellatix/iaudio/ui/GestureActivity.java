/*
 * Lets the user choose, for each ear, which gesture mode applies and toggle one option, keeping
 * every choice in the five-slot customEarType array. The radio group picks which ear is being
 * edited. The "more" card opens a chooser that writes that ear's gesture type, and the checkbox
 * writes that ear's switch state. Each of these paths then calls setCustomView, which rebuilds the
 * card from the array. Edits stay in memory only: this class neither sends them to the device nor
 * saves them.
 */
package com.bellatix.iaudio.ui;

import android.view.View;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.databinding.ActivityGestureBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.utils.DSUtil;
import com.bellatix.iaudio.utils.UIUtil;

/**
 * 设置双击三击长按手势
 */
public class GestureActivity extends BaseActivity {

    private ActivityGestureBinding binding;

    // [0] 当前耳机(0左/1右), [1][2] 左右手势类型, [3][4] 左右开关状态
    private final int[] customEarType = {0, 0, 0, 0, 0};

    @Override
    protected View onCreateLayoutView() {
        binding = ActivityGestureBinding.inflate(getLayoutInflater());
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        tBBinding.toolbarBaseTitle.setText(R.string.activity_main_switch_gesture_title);
        setOnClickListener(tBBinding.toolbarBaseLeft,
                binding.gestureEarCardCustomMore);

        // Slot 0 is rewritten before the redraw so that setCustomView reads the newly chosen ear.
        // For example, picking the right ear with slots {0,2,0,0,1} shows type 0 with the switch
        // on.
        binding.gestureEarRg.setOnCheckedChangeListener((radioGroup, i) -> {
            customEarType[0] = 0;
            int earImageRes = R.mipmap.ic_ear_l;
            if (i == binding.gestureEarR.getId()) {
                customEarType[0] = 1;
                earImageRes = R.mipmap.ic_ear_r;
            }
            binding.gestureEarImg.setImageResource(earImageRes);
            setCustomView();
        });

        binding.gestureEarCardCustomInfoClickFunCb3.setOnCheckedChangeListener((compoundButton, b) -> {
            // isPressed is true only for changes made by touch, so the setChecked call in
            // setCustomView returns here without touching the array.
            if (!compoundButton.isPressed()) return;
            // If either connection check fails, the array keeps its old value, so the next
            // setCustomView puts the checkbox back to the stored state.
            if (!SlaApplication.slaApplication.isConnectState()) {
                showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
                return;
            }
            if (DSUtil.getHSConnectStatus() == 0) {
                showToast(R.string.toast_point_ear_not_connect);
                return;
            }
            if (customEarType[0] == 0) customEarType[3] = b ? 1 : 0;
            else customEarType[4] = b ? 1 : 0;
        });

        setCustomView();
    }

    @Override
    protected void initData() {}

    @Override
    public void onClick(View view) {
        if (view == tBBinding.toolbarBaseLeft) finish();
        else if (view == binding.gestureEarCardCustomMore) {
            if (DSUtil.getHSConnectStatus() == 0) {
                showToast(R.string.toast_point_ear_not_connect);
                return;
            }
            // The chooser opens with the current ear's stored type preselected. The callback reads
            // slot 0 again when it fires and stores the picked index for that ear.
            int i = customEarType[1];
            if (customEarType[0] == 1) i = customEarType[2];
            UIUtil.selectorItemDialog(this, R.string.activity_gesture_custom_title, i, (dialogInterface, i1) -> {
                if (customEarType[0] == 0) customEarType[1] = i1;
                else customEarType[2] = i1;
                setCustomView();
            });
        }
    }

    private void setCustomView() {
        int i = customEarType[1];
        int i2 = customEarType[3];
        if (customEarType[0] == 1) {
            i = customEarType[2];
            i2 = customEarType[4];
        }

        int one_title = R.string.activity_gesture_custom_desc1, one_desc_id = R.string.activity_gesture_custom_info_click_desc;
        int one2_visibility = View.GONE, more_layout_visibility = View.VISIBLE;
        int two_desc_id = R.string.activity_gesture_custom_info_click2_desc, two2_visibility = View.GONE;

        // The defaults set above are the layout for type 1 and for any index that has no case.
        switch (i) {
            // Type 0 hides the whole info block, so the switch and both descriptions disappear.
            case 0:
                one_title = R.string.activity_gesture_custom_desc;
                more_layout_visibility = View.GONE;
                break;
            case 2:
                one_title = R.string.activity_gesture_custom_desc2;
                one2_visibility = View.VISIBLE;
                two_desc_id = R.string.activity_gesture_custom_info_click2_desc2;
                break;
            // Type 3 is the only case that shows the third icon and swaps the first description
            // text.
            case 3:
                one_title = R.string.activity_gesture_custom_desc3;
                one2_visibility = View.VISIBLE;
                one_desc_id = R.string.activity_gesture_custom_info_click_desc2;
                two2_visibility = View.VISIBLE;
                two_desc_id = R.string.activity_gesture_custom_info_click2_desc3;
                break;
        }
        binding.gestureEarCardCustomInfo.setVisibility(more_layout_visibility);
        binding.gestureEarCardCustomInfoClickDesc.setVisibility(one2_visibility);
        // Within the info block, the function row and the description row are always opposite: the
        // function row shows for types 0 and 1 and hides for types 2 and 3.
        binding.gestureEarCardCustomInfoClickFun.setVisibility(one2_visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        binding.gestureEarCardCustomInfoClickIc3.setVisibility(two2_visibility);
        binding.gestureEarCardCustomDesc.setText(one_title);
        binding.gestureEarCardCustomInfoClickDesc.setText(one_desc_id);
        binding.gestureEarCardCustomInfoClickFunCb3.setChecked(i2 == 1);
        binding.gestureEarCardCustomInfoClick2Desc.setText(two_desc_id);
    }
}
