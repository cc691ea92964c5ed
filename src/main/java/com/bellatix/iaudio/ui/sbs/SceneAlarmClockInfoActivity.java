/*
 * Edits one scene alarm and pushes it to the connected box over Bluetooth. initView reads an
 * optional bundle holding a viewType and a SacInfo; viewType 0 pre-fills the 24-hour picker and
 * repeat text from the existing alarm, and the image is picked by system language. The repeat
 * dialog edits repeatDay, and send appends "1", encodes the time, days and alarm id with BTPUtil,
 * and shows a progress bar. The observer in initData hides the bar on a reply whose ph2 is 14,
 * closing the screen with a success toast when status is 1 and showing a failure toast otherwise.
 */
package com.bellatix.iaudio.ui.sbs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.BaseViewModel;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.databinding.ActivitySceneAlarmClockInfoBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.ui.sbs.adapter.SbsSactAdapter;
import com.bellatix.iaudio.utils.BTPUtil;
import com.bellatix.iaudio.utils.LogUtil;
import com.bellatix.iaudio.utils.SystemUtil;
import com.bellatix.iaudio.utils.UIUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

public class SceneAlarmClockInfoActivity extends BaseActivity {

    private static final String TAG = "SLA_SceneAlarmClockInfoActivity";
    private ActivitySceneAlarmClockInfoBinding binding;
    private BaseViewModel baseViewModel;
    private SbsSactAdapter.SacInfo sacInfo;
    /**
     * The repeat days without the trailing character that send appends; it starts as seven zeros
     * when no existing alarm is loaded.
     */
    private String repeatDay="0000000";

    @Override
    protected View onCreateLayoutView() {
        baseViewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        binding = ActivitySceneAlarmClockInfoBinding.inflate(getLayoutInflater());
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        tBBinding.toolbarBaseTitle.setText(R.string.activity_smart_box_setup_scene_alarm_clock_title);

        binding.saciTimePicker.setIs24HourView(true);

        setOnClickListener(tBBinding.toolbarBaseLeft,binding.saciRepeatView,binding.saciSend);

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        int viewType;
        // Without a bundle, sacInfo stays null, the picker keeps its default time and the send
        // button only logs an error.
        if (bundle!=null){

            viewType = bundle.getInt("viewType");

            sacInfo = (SbsSactAdapter.SacInfo) bundle.getSerializable("sacInfo");

            repeatDay = "0000000";
            if (viewType==0){
                // The stored time is split on its colon, so "07:30" gives hour 7 and minute 30.
                String time = sacInfo.time.replace(":", ",");
                String[] tms = time.split(",");
                int hour = Integer.parseInt(tms[0]);
                int min = Integer.parseInt(tms[1]);
                binding.saciTimePicker.setHour(hour);
                binding.saciTimePicker.setMinute(min);
                binding.saciRepeat.setText(SbsSactAdapter.getRepeatDay(this,sacInfo.repeatDay,true));

                // The last character is dropped here and re-added as "1" on send; for example,
                // "10101011" is edited as "1010101".
                repeatDay = sacInfo.repeatDay.substring(0,sacInfo.repeatDay.length()-1);
            }

            String imgPath;
            String language = SystemUtil.getSystemLanguage();
            if (language.contains("zh")) {
                imgPath = sacInfo.imgPathCn;
            } else {
                imgPath = sacInfo.imgPathEn;
            }

            // The cache signature is the application's timestamp, so cached copies are reused
            // until that timestamp changes and the image is then fetched again.
            Glide.with(this)
                    .load(imgPath)
                    .signature(new ObjectKey(SlaApplication.slaApplication.getSacimgTimeStamp())) //使用时间戳作为签名
                    .skipMemoryCache(false) // 开启内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE) // 开启硬盘缓存
                    .into(binding.saciImg);
        }
    }

    @Override
    protected void initData() {
        baseViewModel.getLdPhdData().observe(this, phd -> {
            if (phd==null)return;
            // Only replies with ph2 equal to 14 belong to this screen; any other reply leaves the
            // progress bar showing.
            if (phd.ph2!=14)return;
            binding.saciPb.setVisibility(View.GONE);

            int string = R.string.activity_scene_alarm_clock_info_point_send_fail;
            if (phd.status==1){
                string = R.string.activity_scene_alarm_clock_info_point_send_success;
                finish();
            }
            showToast(string);
        });
    }

    @Override
    public void onClick(View v) {
        if (v == tBBinding.toolbarBaseLeft) {
            finish();
        }else if (v == binding.saciRepeatView) {
            // 0000000
            UIUtil.selectorItemDialog3(this, repeatDay, (item, position) -> {
                repeatDay = (String) item;
                LogUtil.d(TAG, "selectorItemDialog3 repeatDay= " + repeatDay);
                binding.saciRepeat.setText(SbsSactAdapter.getRepeatDay(SceneAlarmClockInfoActivity.this,repeatDay,false));
            });
        }else if (v == binding.saciSend) {
            // The connection is checked before anything else, so with no device connected nothing
            // is sent and the progress bar stays hidden.
            if (!SlaApplication.slaApplication.isConnectState()) {
                showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
                return;
            }
            if (sacInfo==null){
                LogUtil.e(-1,"发送情景闹钟sacInfo为空！");
                return;
            }
            int hour = binding.saciTimePicker.getHour();
            int minute = binding.saciTimePicker.getMinute();
            String sendRepeatDay = repeatDay + "1";
            // The picker is read again here at send time, and the id of the loaded alarm decides
            // which alarm on the box is set.
            SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_BOX_SCENE_ALARM_CLOCK(binding.saciTimePicker.getHour(), binding.saciTimePicker.getMinute(),sendRepeatDay,sacInfo.id));
            // The progress bar stays visible until the observer in initData gets a matching reply.
            binding.saciPb.setVisibility(View.VISIBLE);
        }
    }
}
