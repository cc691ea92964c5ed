/*
 * Builds the smart box settings screen: a brightness slider, a screensaver list and delay, a
 * notification switch, and cards that open the AI and other feature screens. initView wires each
 * control to values saved through DSUtil and, while a device is connected, sends changes to the
 * box over Bluetooth as BTPUtil commands. initData observes the view model's HTTP results, keeps
 * only the dial response, parses it into the screensaver adapter and remembers any custom dial for
 * the AI dial card. The notification switch starts a permission request through the register
 * launcher, and that launcher's callback and onActivityResult finish turning notifications on.
 */
package com.bellatix.iaudio.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.databinding.ActivitySmartBoxSetupBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.http.RequestConfig;
import com.bellatix.iaudio.service.NotificationService;
import com.bellatix.iaudio.ui.sbs.AiChatActivity;
import com.bellatix.iaudio.ui.sbs.AiRecordsActivity;
import com.bellatix.iaudio.ui.sbs.AiScreensaverActivity;
import com.bellatix.iaudio.ui.sbs.AiTranslateActivity;
import com.bellatix.iaudio.ui.sbs.FunctionShortcutKeysActivity;
import com.bellatix.iaudio.ui.sbs.SceneAlarmClockTabActivity;
import com.bellatix.iaudio.ui.sbs.ScreensaverListActivity;
import com.bellatix.iaudio.ui.sbs.adapter.SbsScreensaverAdapter;
import com.bellatix.iaudio.utils.BTPUtil;
import com.bellatix.iaudio.utils.DSUtil;
import com.bellatix.iaudio.utils.LogUtil;
import com.bellatix.iaudio.utils.SystemUtil;
import com.bellatix.iaudio.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SmartBoxSetupActivity extends BaseActivity {
    private final static String TAG = "SLA_SmartBoxSetupActivity";
    private ActivitySmartBoxSetupBinding binding;
    private SmartBoxSetupViewModel smartBoxSetupViewModel;
    private SbsScreensaverAdapter adapter;

    /**
     * Custom dial found while parsing the dial response (filetype "1"). It stays null until then,
     * and tapping the AI dial card does nothing while it is null.
     */
    private SbsScreensaverAdapter.DialInfo customDialDialInfo = null;
    /**
     * Raw body of the last dial response, kept so the "more" button can pass it to the screensaver
     * list screen. It is still empty if that button is tapped before a response arrives.
     */
    private String json = "";

    @Override
    protected View onCreateLayoutView() {
        // The view model, binding and toolbar binding are all created here and are then used by
        // initView, initData and the click handlers.
        smartBoxSetupViewModel = new ViewModelProvider(this).get(SmartBoxSetupViewModel.class);
        binding = ActivitySmartBoxSetupBinding.inflate(getLayoutInflater());
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());

        SlaApplication.slaApplication.initSpeech();

        return binding.getRoot();
    }

    /** 申请权限结果回调通知 */
    private final ActivityResultLauncher<String[]> register = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
        // Granted results count up and denied results count down, so the sum equals the requested
        // count only when every requested permission was granted. With 9 requested, 8 granted and
        // 1 denied give 8 - 1 = 7, which fails the check. permissions2 is read here because it is
        // the array passed to launch.
        int requestNum = this.permissions2.length;
        int resultNum = 0;
        for (Map.Entry<String, Boolean> i : result.entrySet()) {
            if (i.getValue()) {
                resultNum++;
            } else {
                resultNum--;
            }
        }
        LogUtil.i(TAG, "ActivityResultLauncher result requestNum= "+requestNum+", resultNum= "+resultNum);

        // With every permission granted, the user gets the notification-listener prompt if that
        // access is still off; otherwise the switch value is saved as on right away.
        if (resultNum == requestNum) {
            if (!SystemUtil.isNotificationListenerEnabled(this)) {
                UIUtil.onNotifyPointDialog(mActivity);
            } else {
                DSUtil.setBoxNotifySwitch(true);
            }
        }
    });

    /**
     * Base permission set; the switch handler checks only these before deciding whether to ask for
     * permissions.
     */
    private final String[] permissions = new String[]{
            Manifest.permission.CALL_PHONE
            ,Manifest.permission.READ_CONTACTS
            ,Manifest.permission.READ_CALL_LOG
            ,Manifest.permission.READ_PHONE_STATE
            ,Manifest.permission.RECEIVE_WAP_PUSH
            ,Manifest.permission.RECEIVE_SMS
            ,Manifest.permission.READ_SMS
    };
    /**
     * Array actually passed to the launcher. It starts as the same array as permissions, and on
     * Android O and later the switch handler replaces it with a longer copy.
     */
    private String[] permissions2 = permissions;

    @Override
    @SuppressLint("InlinedApi")
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1111 finishes the notification setup. With listener access now on, the service
        // starts, the switch shows on and the setting is saved; without it the switch is turned
        // back off. These programmatic setChecked calls do not re-run the switch logic, because
        // its listener ignores changes made while the button is not pressed.
        if (requestCode == 1111) {
            if (SystemUtil.isNotificationListenerEnabled(this)) {
                startService(new Intent(SmartBoxSetupActivity.this, NotificationService.class));
                binding.sbsNotifySwitch.setChecked(true);
                DSUtil.setBoxNotifySwitch(true);
                SystemUtil.isNotificationEnabledForApp(this);
            } else binding.sbsNotifySwitch.setChecked(false);
        } else if (requestCode == 1112){
            // Code 1112 only re-runs the app notification check.
            SystemUtil.isNotificationEnabledForApp(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Redraws every screensaver row from the adapter's current list when the user comes back
        // to this screen.
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void initView() {
        tBBinding.toolbarBaseTitle.setText(R.string.activity_main_fun_title_smart_box_setup);

        setOnClickListener(tBBinding.toolbarBaseLeft, binding.sbsDialPushCard, binding.sbsAiDialCard, binding.sbsAiTranslateCard,
                binding.sbsAiCreationCard, binding.sbsAiRecordsCard, binding.sbsSceneAlarmClockCard, binding.sbsScreensaverMore, binding.sbsFunCard);

        // Without a saved box MAC, the four AI cards are hidden.
        if (DSUtil.getBoxMac().isEmpty()){
            binding.sbsAiCreationCard.setVisibility(View.GONE);
            binding.sbsAiTranslateCard.setVisibility(View.GONE);
            binding.sbsAiRecordsCard.setVisibility(View.GONE);
            binding.sbsAiDialCard.setVisibility(View.GONE);
        }

        if (DSUtil.getBoxCode().equals("4027")) binding.sbsBrillianceControlCard.setVisibility(View.GONE);

        // 屏幕亮度控制
        setBoxLuminance();
        // 屏保列表
        setBoxScreensaverAdapter();
        // 屏保时间
        setBoxScreensaverTime();
        // 通知
        setBoxNotifySwitch();
    }

    @Override
    protected void initData() {
        // Every HTTP result from the view model arrives here. A null result, a result for another
        // URL key, or a result with a null or empty body is dropped before parsing.
        smartBoxSetupViewModel.responseHttpData().observe(this, httpData -> {
            if (httpData == null) return;

            if (!httpData.key.equals(RequestConfig.URL_DIAL)) return;

            if (httpData.json == null) return;
            if (httpData.json.isEmpty()) return;
            try {
                // The raw body is stored before parsing, so it is kept for the screensaver list
                // even if the parsing below throws.
                json = httpData.json;

                JSONObject jsonObject = new JSONObject(httpData.json);
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                // Slot 0 is reserved with null for a custom dial, and regular dials are appended
                // after it. For groups A = [type "0", type "1"] and B = [type "0"], the list
                // becomes [A's type "1", A's type "0", B's type "0"].
                List<SbsScreensaverAdapter.DialInfo> dialInfos = new ArrayList<>();
                dialInfos.add(null);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject0 = jsonArray.getJSONObject(i);

                    // Fields are read with getString, so a missing key throws and abandons the
                    // whole parse, leaving the adapter's list unchanged.
                    String id_grouping = jsonObject0.getString("id");
                    String file_grouping_type = jsonObject0.getString("filetype");
                    String file_grouping_name_cn = jsonObject0.getString("groupName_cn");
                    String file_grouping_name_en = jsonObject0.getString("groupName_en");

                    List<SbsScreensaverAdapter.DialInfo> dialInfos0 = new ArrayList<>();
                    JSONArray jsonArray0 = jsonObject0.getJSONArray("data");
                    // A group whose inner data array is empty adds nothing.
                    if (jsonArray0.length() == 0) continue;
                    for (int j = 0; j < jsonArray0.length(); j++) {
                        JSONObject jsonObject1 = jsonArray0.getJSONObject(j);

                        String filetype = jsonObject1.getString("filetype");
                        String devicetype = jsonObject1.getString("devicetype");
                        String smart_pic_1 = jsonObject1.getString("smart_pic_1");
                        String smart_pic_2 = jsonObject1.getString("smart_pic_2");
                        String smart_file = jsonObject1.getString("smart_file");
                        String smart_name_cn = jsonObject1.getString("smart_name_cn");
                        String smart_name_en = jsonObject1.getString("smart_name_en");
                        String smart_desc_cn = jsonObject1.getString("smart_desc_cn");
                        String smart_desc_en = jsonObject1.getString("smart_desc_en");

                        SbsScreensaverAdapter.DialInfo dialInfo = new SbsScreensaverAdapter.DialInfo(
                                filetype, devicetype, smart_pic_1, smart_pic_2, smart_file, smart_name_cn, smart_name_en, smart_desc_cn, smart_desc_en, false
                        );
                        dialInfos0.add(dialInfo);
                        // If several dials have filetype "1", each one replaces the one before, so
                        // the last is kept in both slot 0 and customDialDialInfo.
                        if (filetype.equals("1")) {  // 定制的屏保排序优先级高
                            dialInfo.isCheck = true;
                            dialInfos.set(0, dialInfo);
                            customDialDialInfo = dialInfo;  // 绑定为定制的数据类
                        } else {
                            dialInfos.add(dialInfo);
                        }
                    }

                }

                // When no custom dial was found, the placeholder is removed so the list holds only
                // regular dials, and the AI dial card is hidden because it would have nothing to
                // open.
                if (dialInfos.get(0) == null) {
                    dialInfos.remove(0);
                    binding.sbsAiDialCard.setVisibility(View.GONE);
                }
                adapter.setList(dialInfos);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        // The image timestamp is set on the application object before the dial data request is
        // sent.
        SlaApplication.slaApplication.setSbcimgTimeStamp(System.currentTimeMillis());
        // 请求数据
        smartBoxSetupViewModel.requestDialData();
    }

    @Override
    public void onClick(View v) {
        if (v == tBBinding.toolbarBaseLeft) finish();
        else if (v == binding.sbsDialPushCard) {
        } else if (v == binding.sbsAiCreationCard) {
            UIUtil.startActivity(this, AiChatActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
        } else if (v == binding.sbsAiTranslateCard) {
            UIUtil.startActivity(this, AiTranslateActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
        } else if (v == binding.sbsAiRecordsCard) {
            UIUtil.startActivity(this, AiRecordsActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
        } else if (v == binding.sbsAiDialCard) {
            // Does nothing until a custom dial has been parsed from the response.
            if (customDialDialInfo == null) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable("ss_info", customDialDialInfo);
            UIUtil.startActivity(this, AiScreensaverActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false, "ss_bundle", bundle);
        } else if (v == binding.sbsSceneAlarmClockCard) {
            UIUtil.startActivity(this, SceneAlarmClockTabActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
        } else if (v == binding.sbsScreensaverMore) {
            // Passes the raw dial JSON; the list screen gets an empty string if no response has
            // been stored yet.
            UIUtil.startActivity(this, ScreensaverListActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false, "sl_info", json, 0);
        } else if (v == binding.sbsFunCard) {
            UIUtil.startActivity(this, FunctionShortcutKeysActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
        }
    }

    /**
     * Maps a delay in seconds to a slider step: 60 gives 3, 30 gives 2, 15 gives 1, and any other
     * value gives 0. A stored 20 therefore puts the slider at 0, while the label still shows
     * "20S".
     */
    private static int getProgress(int sc) {
        return sc == 60 ? 3 : (sc == 30 ? 2 : (sc == 15 ? 1 : 0));
    }

    /**
     * Reverse of getProgress: step 3 gives 60, step 2 gives 30 and step 1 gives 15. Step 0, any
     * negative value and any value above 3 all give 5.
     */
    private static int getSs(int index) {
        if (index <= 0) index = 0;
        return index == 3 ? 60 : (index == 2 ? 30 : (index == 1 ? 15 : 5));
    }

    /**
     * 屏幕亮度控制
     */
    private void setBoxLuminance() {
        int boxLuminance = DSUtil.getBoxLuminance();
        binding.sbsBrillianceControlProgress.setProgress(boxLuminance);
        // Each progress change is sent to the box and saved only while a device is connected.
        // While disconnected, a toast shows and the saved value stays as it was, though the slider
        // keeps its new position.
        binding.sbsBrillianceControlProgress.setOnProgressChangeListener(progress -> {
            if (SlaApplication.slaApplication.isConnectState()) {
                SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_BOX_LUMINANCE(progress));
                DSUtil.setBoxLuminance(progress);
            } else showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
        });
    }

    /**
     * 屏保列表
     */
    private void setBoxScreensaverAdapter() {
        // 列表方向设置为横向
        binding.sbsScreensaverRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // 添加分割线
        DividerItemDecoration divider = new DividerItemDecoration(this, RecyclerView.HORIZONTAL);
        @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable = getResources().getDrawable(R.drawable.ic_divider, null);
        divider.setDrawable(drawable);
        binding.sbsScreensaverRecycler.addItemDecoration(divider);

        // 设置适配器
        adapter = new SbsScreensaverAdapter(R.layout.item_sbs_screensaver_view);
        binding.sbsScreensaverRecycler.setAdapter(adapter);

        adapter.addChildClickViewIds(R.id.item_sbs_ss_edit);
        // Tapping a row's edit icon opens the screensaver setup with 0. Tapping the row itself or
        // changing its check opens the setup with 1.
        adapter.setOnItemChildClickListener((adapter1, view, position) ->
                UIUtil.startScreensaverSetupActivity(this, 0, adapter.getItem(position)));
        adapter.setOnItemClickListener((adapter1, view, position) ->
                UIUtil.startScreensaverSetupActivity(this, 1, adapter.getItem(position)));
        adapter.setOnCheckedChangeListener((dialInfo, position) ->
                UIUtil.startScreensaverSetupActivity(this, 1, dialInfo));
    }

    /**
     * 屏保时间
     */
    @SuppressLint("SetTextI18n")
    private void setBoxScreensaverTime() {
        int boxScreensaver_time = DSUtil.getBoxScreensaver_time();
        binding.sbsScreensaverSeek.setProgress(getProgress(boxScreensaver_time));
        binding.sbsScreensaverSeekProgress.setText(boxScreensaver_time + "S");

        binding.sbsScreensaverSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label follows the slider while dragging, but nothing is sent until the touch
                // ends.
                binding.sbsScreensaverSeekProgress.setText(getSs(progress) + "S");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // When the drag ends, the step is turned back into seconds, sent to the box and
                // saved. With no device connected only a toast shows, so the saved time stays
                // unchanged while the label keeps the dragged value.
                if (SlaApplication.slaApplication.isConnectState()) {
                    int time = getSs(seekBar.getProgress());
                    SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_BOX_SCREENSAVER_TIME(time));
                    DSUtil.setBoxScreensaver_time(time);
                } else showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
            }
        });
    }

    /**
     * 通知开关
     */
    private void setBoxNotifySwitch() {
        boolean boxNotifySwitch = DSUtil.getBoxNotifySwitch();
        binding.sbsNotifySwitch.setChecked(boxNotifySwitch);
        binding.sbsNotifySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only user presses get past this line; the programmatic setChecked calls from
            // onActivityResult and from the delayed revert below are ignored.
            if (!buttonView.isPressed()) return;
            int targetSdkVersion = Build.VERSION.SDK_INT;
            // On Android O and later, permissions2 is rebuilt on each press as ANSWER_PHONE_CALLS
            // and READ_PHONE_NUMBERS followed by the seven base permissions, nine in all. Below O
            // it stays the base array.
            if (targetSdkVersion >= Build.VERSION_CODES.O) {
                permissions2 = new String[permissions.length + 2];
                permissions2[0] = Manifest.permission.ANSWER_PHONE_CALLS;
                permissions2[1] = Manifest.permission.READ_PHONE_NUMBERS;
                System.arraycopy(permissions, 0, permissions2, 2, permissions.length);
            }

            boolean isGranted = true;
            // Stops at the first base permission not yet granted; the two extra permissions are
            // not checked here.
            for (String s : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, s) != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false;
                    LogUtil.d(TAG, "checkSelfPermission s: " + s);
                    break;
                }
            }

            // When a permission is missing, the switch is flipped back after 200 ms and an
            // explanation dialog opens. A selection of 1 launches the request, and the launcher's
            // callback handles the result. With every base permission granted, the new state is
            // saved directly.
            if (!isGranted){
                // 权限未授予时恢复开关状态
                new Handler().postDelayed(() -> binding.sbsNotifySwitch.setChecked(!isChecked), 200);

                // 权限申请说明对话框
                UIUtil.selectorButtonDialog(this, R.string.permiss_activity_base_title, R.string.permiss_activity_base_text3, R.string.permiss_activity_base_btn_agree,
                        R.string.permiss_activity_base_btn_cancel, true, 5,(dialog, sel) -> {
                            if (sel == 1) register.launch(permissions2);
                        });

            } else DSUtil.setBoxNotifySwitch(isChecked);

        });


    }
}
