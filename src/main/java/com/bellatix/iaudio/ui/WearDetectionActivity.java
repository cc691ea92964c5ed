/*
 * Runs a wear check on a connected device. The start button swaps the intro panel for a detection
 * panel and starts a five-second countdown that fills a progress bar; when it ends, both ear
 * status labels show complete or fail. The result comes from status, which the observer in
 * initData sets from device packets arriving through the view model at any time, so the last
 * matching packet before the countdown ends decides it. A failed run turns the button into a
 * restart button, and that button's current text later decides whether a tap restarts or closes
 * the screen.
 */
package com.bellatix.iaudio.ui;

import android.os.CountDownTimer;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.BaseViewModel;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.databinding.ActivityWearDetectionBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.utils.BTPUtil;

/**
 * @Desc: 佩戴检测
 */
public class WearDetectionActivity extends BaseActivity {
    private ActivityWearDetectionBinding binding;
    /**
     * Starts true, so a run that gets no matching packet reports complete. setCountDownTimer does
     * not reset it, so a value from an earlier run carries over.
     */
    private boolean status = true;
    /**
     * Bar value for the current run, set back to 0 at each start.
     */
    private int progress = 0;
    private BaseViewModel baseViewModel;
    private CountDownTimer countDownTimer;

    @Override
    protected View onCreateLayoutView() {
        baseViewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        binding = ActivityWearDetectionBinding.inflate(getLayoutInflater());
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from writing to the views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void initView() {
        tBBinding.toolbarBaseTitle.setText(R.string.activity_main_fun_title_wear_detection);
        setOnClickListener(
                tBBinding.toolbarBaseLeft,
                binding.wdPointBtnStart,
                binding.wdDetectionBtnComplete
        );
    }

    @Override
    protected void initData() {
        baseViewModel.getLdPhdData().observe(this, pack -> {
            if (pack == null) {
                return;
            }
            // Only packets whose ph1 is 0x18 change status; a ph2 of 0x00 sets it true and any
            // other value sets it false.
            if (pack.ph1 != 0x18) {
                return;
            }
            status = pack.ph2 == 0x00;
        });
    }


    @Override
    public void onClick(View v) {
        if (v == tBBinding.toolbarBaseLeft) {
            finish();
        } else if (v == binding.wdPointBtnStart) {
            if (!SlaApplication.slaApplication.isConnectState()) {
                showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
                return;
            }
            binding.wdPointView.setVisibility(View.GONE);
            binding.wdDetectionView.setVisibility(View.VISIBLE);
            setCountDownTimer(5000, 50);
        } else if (v == binding.wdDetectionBtnComplete) {
            // The button's label is the only thing telling a restart from completion, since
            // onFinish sets the restart text only when status is false.
            if (binding.wdDetectionBtnComplete.getText()
                    .toString()
                    .trim()
                    .equals(getString(R.string.activity_wear_detection_detection_restart))) {
                // Hides the previous result and shows the progress view again before a fresh
                // countdown starts.
                binding.wdDetectionStatusL.setVisibility(View.GONE);
                binding.wdDetectionStatusR.setVisibility(View.GONE);
                binding.wdDetectionBtnComplete.setVisibility(View.GONE);
                binding.wdDetectionProgressView.setVisibility(View.VISIBLE);
                setCountDownTimer(5000, 50);
                return;
            }
            finish();
        }
    }

    /**
     * 启动一个检测倒计时
     *
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link CountDownTimer#start()} until the countdown is done and
     *                          {@link CountDownTimer#onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link CountDownTimer#onTick(long)} callbacks.
     */
    private void setCountDownTimer(long millisInFuture, long countDownInterval) {
        // Each run first sends the packet built by BTPUtil.SET_HS_WD(0) through the shared
        // Bluetooth manager, then puts a new timer in countDownTimer.
        SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_HS_WD(0));
        progress = 0;
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Step per tick is 100 divided by the expected tick count, in integer math: 5000 /
                // 50 gives 100 ticks and a step of 1, so the bar climbs toward 100. A ratio above
                // 100 gives a step of 0, and a millisInFuture below countDownInterval makes the
                // ratio 0 and the division throw.
                progress += 100 / (millisInFuture / countDownInterval);
                binding.wdDetectionProgress.setProgress(progress);
                binding.wdDetectionProgress.postInvalidate();
            }

            @Override
            public void onFinish() {
                int statusIdL = R.string.activity_wear_detection_detection_status_complete;
                int statusColorL = R.color.whole_btn;
                int statusIdR = R.string.activity_wear_detection_detection_status_complete;
                int statusColorR = R.color.whole_btn;
                // Left and right labels always get the same text and colour, because both follow
                // the single status flag.
                if (!status) {
                    statusIdL = R.string.activity_wear_detection_detection_status_fail;
                    statusColorL = R.color.red;
                    statusIdR = R.string.activity_wear_detection_detection_status_fail;
                    statusColorR = R.color.red;
                }
                binding.wdDetectionBtnComplete.setText(status ? R.string.activity_wear_detection_detection_complete
                        : R.string.activity_wear_detection_detection_restart);
                binding.wdDetectionStatusL.setText(statusIdL);
                binding.wdDetectionStatusL.setTextColor(getColor(statusColorL));
                binding.wdDetectionStatusL.setVisibility(View.VISIBLE);
                binding.wdDetectionStatusR.setText(statusIdR);
                binding.wdDetectionStatusR.setTextColor(getColor(statusColorR));
                binding.wdDetectionStatusR.setVisibility(View.VISIBLE);
                binding.wdDetectionBtnComplete.setVisibility(View.VISIBLE);
                binding.wdDetectionProgressView.setVisibility(View.GONE);
            }
        };
        countDownTimer.start();
    }
}
