/*
 * Lets the user start or stop the find function for the left or right ear and shows a ripple
 * animation while a side is on. Touching a side's button checks the app and ear connections, then
 * setLView or setRView updates the button and ripple and sends a command. Packets observed from
 * the view model drive the same two methods with sending turned off, so device-side changes only
 * update the screen. Command codes and status codes use one scheme: 0 and 2 open and close the
 * left side, 1 and 3 the right.
 */
package com.bellatix.iaudio.ui;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.BaseViewModel;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.databinding.ActivityHeadphonesBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.utils.BTPUtil;
import com.bellatix.iaudio.utils.DSUtil;

/**
 * 查找耳机
 */
public class HeadphonesActivity extends BaseActivity {

    private ActivityHeadphonesBinding binding;

    private BaseViewModel baseViewModel;

    /**
     * Cached on the first setStartAnima call from the ripple views' backgrounds, so both stay null
     * until a side is first opened.
     */
    private AnimationDrawable adL, adR;

    @Override
    protected View onCreateLayoutView() {
        baseViewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        binding = ActivityHeadphonesBinding.inflate(getLayoutInflater());
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks in setStopAnima cover screens where no side was ever opened.
        setStopAnima();
    }

    @Override
    protected void initView() {
        tBBinding.toolbarBaseTitle.setText(R.string.activity_main_fun_title_find_headphones);
        setOnClickListener(tBBinding.toolbarBaseLeft);

        binding.hpCheckL.setOnCheckedChangeListener((compoundButton, b) -> {
            // Skips changes not made by touch, including the setChecked calls inside setLView, so
            // those calls do not loop back into this listener.
            if (!compoundButton.isPressed()) return;
            if (!SlaApplication.slaApplication.isConnectState()) {
                showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
                setChecked(compoundButton);
            } else {
                if (DSUtil.getHSConnectStatus() == 0) {
                    showToast(R.string.toast_point_ear_not_connect);
                    setChecked(compoundButton);
                    return;
                }
                setLView(b, true);
            }
        });

        binding.hpCheckR.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!compoundButton.isPressed()) return;
            if (!SlaApplication.slaApplication.isConnectState()) {
                showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
                setChecked(compoundButton);
            } else {
                if (DSUtil.getHSConnectStatus() == 0) {
                    showToast(R.string.toast_point_ear_not_connect);
                    setChecked(compoundButton);
                    return;
                }
                setRView(b, true);
            }
        });
    }

    @Override
    protected void initData() {

        baseViewModel.updateLdPhdData();
        baseViewModel.getLdPhdData().observe(this, blueInfo -> {
            if (blueInfo == null) return;
            // Only packets with exactly these two header bytes are handled; everything else posted
            // to the shared live data is dropped.
            if (!(blueInfo.ph1 == (byte) 0xA0 && blueInfo.ph2 == (byte) 0x09)) return;
            // The payload is cast from Object to Byte, so a payload of another type would throw
            // ClassCastException. Values other than 0 to 3 change nothing.
            byte o = (Byte) blueInfo.o;
            if (o == 0) setLView(true, false);
            else if (o == 2) setLView(false, false);
            else if (o == 1) setRView(true, false);
            else if (o == 3) setRView(false, false);
        });

    }

    @Override
    public void onClick(View view) {
        if (view == tBBinding.toolbarBaseLeft) finish();
    }

    /**
     * type stays 0 for opening and becomes 2 for closing. With isSendCommand false only the views
     * change; for example, a status packet with o equal to 2 turns the left button off and hides
     * its ripple without sending anything.
     */
    private void setLView(boolean isOpen, boolean isSendCommand) {
        int type = 0;
        binding.hpCheckL.setChecked(isOpen);
        if (isOpen) {
            binding.hpCheckL.setBackgroundResource(R.drawable.ic_check_pause4);
            binding.hpImgLRipple.setVisibility(View.VISIBLE);
            // setStartAnima restarts the animations of both sides, but only the ripple made
            // visible here can be seen.
            setStartAnima();
        } else {
            type = 2;
            binding.hpImgLRipple.setVisibility(View.INVISIBLE);
            binding.hpCheckL.setBackgroundResource(R.drawable.ic_check_play);
        }
        binding.hpCheckL.postInvalidate();
        // The views are updated before this check, so user actions and device status look the same
        // on screen.
        if (!isSendCommand) return;
        SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_HS_FIND2(type));
    }

    private void setRView(boolean isOpen, boolean isSendCommand) {
        // Same flow as setLView, using 1 to open and 3 to close the right side.
        int type = 1;
        binding.hpCheckR.setChecked(isOpen);
        if (isOpen) {
            binding.hpCheckR.setBackgroundResource(R.drawable.ic_check_pause4);
            binding.hpImgRRipple.setVisibility(View.VISIBLE);
            setStartAnima();
        } else {
            type = 3;
            binding.hpImgRRipple.setVisibility(View.INVISIBLE);
            binding.hpCheckR.setBackgroundResource(R.drawable.ic_check_play);
        }
        binding.hpCheckR.postInvalidate();
        if (!isSendCommand) return;
        SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_HS_FIND2(type));
    }

    private void setStartAnima() {
        // The casts assume each ripple view's background is an AnimationDrawable.
        if (adL == null) adL = (AnimationDrawable) binding.hpImgLRipple.getBackground();
        if (adR == null) adR = (AnimationDrawable) binding.hpImgRRipple.getBackground();

        // AnimationDrawable.start does nothing while the animation is running, so stopping it
        // first makes each call restart the ripple from its first frame.
        if (adL.isRunning()) {
            adL.stop();
        }
        adL.start();

        if (adR.isRunning()) {
            adR.stop();
        }
        adR.start();
    }

    private void setStopAnima() {
        if (adL != null && adL.isRunning()) {
            adL.stop();
        }

        if (adR != null && adR.isRunning()) {
            adR.stop();
        }
    }
}
