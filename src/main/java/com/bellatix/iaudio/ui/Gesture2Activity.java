/*
 * Lets the user pick the action for a double tap and a triple tap on the left or right earbud.
 * Choices are sent to the device over Bluetooth and stored through DSUtil, and the two description
 * lines are redrawn from the stored values for the selected ear. On start the screen asks for the
 * left double-tap setting and redraws whenever a matching reply arrives.
 */
package com.bellatix.iaudio.ui;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.BaseViewModel;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.databinding.ActivityGesture2Binding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.utils.BTPUtil;
import com.bellatix.iaudio.utils.DSUtil;
import com.bellatix.iaudio.utils.UIUtil;

public class Gesture2Activity extends BaseActivity {
    private ActivityGesture2Binding binding;
    private BaseViewModel baseViewModel;
    /**
     * 0 for the left ear, 1 for the right; it selects both the command sent and the stored slot
     * read.
     */
    private int customEarMode = 0;
    /**
     * Gesture keys passed to DSUtil: 2 for double tap, 3 for triple tap.
     */
    private final int nc2 = 2;
    private final int nc3 = 3;
    /**
     * Descriptions indexed by the stored gesture value, so a stored or chosen value must be 0 to 4
     * or the lookup throws.
     */
    private final int[] descs = new int[] {R.string.activity_gesture_custom_info_click_desc2, R.string.activity_gesture_custom_info_click3_desc, R.string.activity_gesture_custom_info_click2_desc3, R.string.activity_gesture_custom_info_click_desc, R.string.activity_gesture_custom_info_click2_desc2};
    @Override
    protected View onCreateLayoutView() {
        baseViewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        binding = ActivityGesture2Binding.inflate(getLayoutInflater());
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        tBBinding.toolbarBaseTitle.setText(R.string.activity_main_switch_gesture_title);
        setOnClickListener(tBBinding.toolbarBaseLeft, binding.gestureEarCardDc, binding.gestureEarCardTc);
        setCustomView();
        // Any choice other than the right button counts as the left ear.
        binding.gestureEarRg.setOnCheckedChangeListener((v, i) -> {
            customEarMode = 0;
            int imgId = R.mipmap.ic_ear_l;
            if (i == binding.gestureEarR.getId()) {
                customEarMode = 1;
                imgId = R.mipmap.ic_ear_r;
            }
            binding.gestureEarImg.setImageResource(imgId);
            setCustomView();
        });
    }

    @Override
    protected void initData() {
        baseViewModel.getLdPhdData().observe(this, info -> {
            if (info == null) return;
            // Replies with header 0x35 to 0x38 trigger a redraw from the values in DSUtil.
            if (info.ph1 == 0x35 || info.ph1 == 0x36 || info.ph1 == 0x37 || info.ph1 == 0x38) {
                setCustomView();
            }
        });

        // Only the left double-tap setting is requested here.
        SlaApplication.bleBluetoothManager.sendData(BTPUtil.GET_HS_GESTURE_DC_LEFT);
    }

    @Override
    public void onClick(View v) {
        if (v == tBBinding.toolbarBaseLeft) {
            finish();
        } else if (v == binding.gestureEarCardDc) {
            //双击
            if (!SlaApplication.slaApplication.isConnectState()) {
                showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device); return;
            }
            // Besides the box link, an earbud must be reported connected (status not 0).
            if (DSUtil.getHSConnectStatus() == 0) {
                showToast(R.string.toast_point_ear_not_connect); return;
            }
            // The dialog opens on the stored choice; the picked index w is sent, stored and shown,
            // in that order.
            int ncMode = DSUtil.getHsGesture(nc2, customEarMode);
            UIUtil.selectorItemDialog2(this, getString(R.string.activity_gesture_custom_info_click_title2), ncMode, (d, w) -> {
                if (customEarMode == 0) {
                    SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_HS_GESTURE_DC_LEFT(w));
                } else {
                    SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_HS_GESTURE_DC_RIGHT(w));
                }
                DSUtil.setHsGesture(nc2, customEarMode, w);
                binding.gestureEarCardCustomInfoClick2Desc.setText(descs[w]);
            });
        } else if (v == binding.gestureEarCardTc) {
            //三击操作
            if (!SlaApplication.slaApplication.isConnectState()) {
                showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device); return;
            }
            if (DSUtil.getHSConnectStatus() == 0) {
                showToast(R.string.toast_point_ear_not_connect); return;
            }
            int ncMode = DSUtil.getHsGesture(nc3, customEarMode);
            // Same flow as the double tap, with the triple-tap commands and key.
            UIUtil.selectorItemDialog2(this, getString(R.string.activity_gesture_custom_info_click_title3), ncMode, (d, w) -> {
                if (customEarMode == 0) {
                    SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_HS_GESTURE_TC_LEFT(w));
                } else {
                    SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_HS_GESTURE_TC_RIGHT(w));
                }
                DSUtil.setHsGesture(nc3, customEarMode, w);
                binding.gestureEarCardCustomInfoClick3Desc.setText(descs[w]);
            });
        }
    }

    private void setCustomView() {
        // Reads both gestures for the current ear only.
        int dc = DSUtil.getHsGesture(nc2, customEarMode);
        binding.gestureEarCardCustomInfoClick2Desc.setText(descs[dc]);
        int tc = DSUtil.getHsGesture(nc3, customEarMode);
        binding.gestureEarCardCustomInfoClick3Desc.setText(descs[tc]);
    }
}
