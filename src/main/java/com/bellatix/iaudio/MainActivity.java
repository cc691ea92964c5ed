/*
 * Drives the main screen for a paired audio device made of a box and left and right earpieces. The
 * screen shows the device image, battery levels, equalizer controls, several switches and a list
 * of feature entries that open other screens. MainViewModel LiveData (connect status, ph1/ph2 data
 * packets, HTTP responses) and a bond-state callback on SlaApplication.systemReceiver drive state
 * changes. Those changes update the header from values stored through DSUtil and from flags on
 * SlaApplication (isConnecting, isSyncDatas, isCreateBonded, connect state). One shared progress
 * dialog and one CountDownTimer cover the connect phase (30 s) and the sync phase (15 s). Commands
 * go to the earpieces through bleBluetoothManager.sendData with BTPUtil packets.
 */
package com.bellatix.iaudio;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.splashscreen.SplashScreenViewProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.databinding.ActivityMainBinding;
import com.bellatix.iaudio.databinding.ItemMainHeadViewBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.databinding.ViewAdPageBinding;
import com.bellatix.iaudio.http.RequestConfig;
import com.bellatix.iaudio.ui.AddDeviceActivity;
import com.bellatix.iaudio.ui.AmplifySoundActivity;
import com.bellatix.iaudio.ui.Gesture2Activity;
import com.bellatix.iaudio.ui.HeadphonesActivity;
import com.bellatix.iaudio.ui.HelpActivity;
import com.bellatix.iaudio.ui.PowerSavingActivity;
import com.bellatix.iaudio.ui.PrivacyPolicyActivity;
import com.bellatix.iaudio.ui.ScanQRActivity;
import com.bellatix.iaudio.ui.SetBgTaskActivity;
import com.bellatix.iaudio.ui.SmartBoxSetupActivity;
import com.bellatix.iaudio.ui.SquelchActivity;
import com.bellatix.iaudio.ui.VoiceAssistantActivity;
import com.bellatix.iaudio.ui.VoicePromptActivity;
import com.bellatix.iaudio.ui.WearDetectionActivity;
import com.bellatix.iaudio.utils.BTPUtil;
import com.bellatix.iaudio.utils.DSUtil;
import com.bellatix.iaudio.utils.FileUtil;
import com.bellatix.iaudio.utils.LogUtil;
import com.bellatix.iaudio.utils.SystemUtil;
import com.bellatix.iaudio.utils.UIUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

/**
 * Acts as the click handler for the feature list and as the checked-change handler for every
 * header switch; onClick handles the views passed to setOnClickListener in initView.
 */
public class MainActivity extends BaseActivity implements OnItemClickListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "SLA_MainActivity";

    private ActivityMainBinding binding;
    /**
     * The header is inflated on its own and added to the adapter as a header view, so all header
     * controls scroll with the feature list.
     */
    private ItemMainHeadViewBinding iMHVBinding;
    private ViewAdPageBinding aDPBinding;
    private MainViewModel mainViewModel;
    private MainAdapter mainAdapter;

    /**
     * One timer shared by the connect and sync phases; setCountDownTimer overwrites this reference
     * without cancelling, so callers cancel the old timer first.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created by connectDevice or setSyncDatas; setSyncDatas reuses any existing instance and only
     * changes its text.
     */
    private AlertDialog showProgressDialog2;
    /**
     * Captured from the dialog's setup callback so setSyncDatas can relabel an already open
     * dialog.
     */
    private ProgressBar progressBar;
    private TextView progressDesc;

    /**
     * Holds the mode value from column 1 of a getEqualizerModes row, not the row position.
     */
    private int currentEqualizerMode = 0; // 当前均衡器模式，初始普通模式
    /**
     * Row index into getEqualizerModes; setEqInfo and both switch methods keep it in step with
     * currentEqualizerMode.
     */
    private int cemIndex = 0; // 模式循环索引

    private SplashScreen splashScreen;
    /**
     * The instance is kept because setSplashScreen, called from initView, dereferences it.
     */
    @Override
    protected boolean installSplashScreen() {
        splashScreen = SplashScreen.installSplashScreen(this);
        return true;
    }

    @Override
    protected View onCreateLayoutView() {
        // Builds the view model and bindings before initView and initData run, since both use
        // them.
        LogUtil.e(TAG, "********************* onCreateLayoutView *********************");
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        // The toolbar lives inside the main layout, so its binding is bound from the same root
        // instead of being inflated.
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        iMHVBinding = ItemMainHeadViewBinding.inflate(getLayoutInflater());

        FileUtil.searchFile(0);

        return binding.getRoot();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.e(TAG, "********************* onRestart *********************");
        // A return to the screen while connected runs the same view model sync as setSyncDatas,
        // but with 0 in place of 5000L as the last argument.
        if (SlaApplication.slaApplication.isConnectState())
            mainViewModel.syncDatas(0, true, 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.e(TAG, "********************* onStart *********************");
        // Rebuilds the header from stored values; the {-1, -1} pair tells setEqInfo to use the
        // saved mode and switch state.
        setConnectState(SlaApplication.slaApplication.isConnectState());
        setElectricQuantitys();
        setEqInfo(new Byte[]{-1, -1});
        // Auto-reconnects without a dialog only when not connected, not already connecting and the
        // notification listener is not enabled; an empty saved MAC makes connectDevice do nothing.
        if (!SlaApplication.slaApplication.isConnectState() &&
                !SlaApplication.slaApplication.isConnecting && !SystemUtil.isNotificationListenerEnabled(this)) {
            connectDevice(false, DSUtil.getBoxMac());
        }
        if (!DSUtil.getBoxMac().isEmpty())
            mainViewModel.updateMainInfos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.e(TAG, "********************* onDestroy *********************");
        // Cancelling keeps onFinish from touching views and the dialog after the activity is gone;
        // dismissing avoids leaving a window attached to a dead activity.
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (showProgressDialog2 != null && showProgressDialog2.isShowing())
            showProgressDialog2.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG, "********************* onActivityResult *********************");
        // Request code 200 returns a MAC in "resultMac"; a missing intent or extra becomes "",
        // which connectDevice ignores.
        if (requestCode == 200) {
            // 设备连接
            String resultMac = data != null ? data.getStringExtra("resultMac") : "";
            connectDevice(true, resultMac != null ? resultMac : "");
        }
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar_base_toolbar).statusBarColorTransformEnable(true)
                .keyboardEnable(false).statusBarDarkFont(false).navigationBarColor(R.color.bg_a_main_end).init();

        // Initial toolbar state only; setConnectState later shows either the scan or the
        // disconnect button, depending on whether a box MAC is saved.
        tBBinding.toolbarBaseLeft.setVisibility(View.VISIBLE);
        UIUtil.setDrawable(R.mipmap.ic_scan, 0, tBBinding.toolbarBaseLeft, true);
        tBBinding.toolbarBaseRight.setVisibility(View.VISIBLE);
        UIUtil.setDrawable(R.mipmap.ic_disconnect, 0, tBBinding.toolbarBaseRight, true);
        tBBinding.toolbarBaseTitle.setText(R.string.activity_main_title);
        tBBinding.toolbarBaseTitle.setTextColor(getColor(R.color.white));

        // setSplashScreen must run after installSplashScreen, and setMainAdapter must run before
        // initData observes into mainAdapter.
        setSplashScreen();
        setMainAdapter();
        setOnClickListener(tBBinding.toolbarBaseLeft, tBBinding.toolbarBaseRight, iMHVBinding.add,
                iMHVBinding.product, iMHVBinding.about, iMHVBinding.switchEqualizerModePrevious, iMHVBinding.switchEqualizerModeNext,
                iMHVBinding.switchGestureCard);
        setOnCheckedChangeListener(this, iMHVBinding.switchEqualizer,
                iMHVBinding.switchAmbientSound, iMHVBinding.switchSpatialAudio, iMHVBinding.switchSpeechPerceptionPattern,
                iMHVBinding.switchSoundBalance, iMHVBinding.switchAutoPlayPause, iMHVBinding.switchVolumeLimiter,
                iMHVBinding.switchGameMode);
        addOnTabSelectedListeners();
        // Statement
        setStatement();

        // Returning true consumes the long press, so the normal click that would start a
        // connection does not also fire.
        iMHVBinding.product.setOnLongClickListener(view -> {
            UIUtil.startActivity(this, TestActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
            return true;
        });
    }

    private void setSplashScreen() {
        // The splash stays while mockDataLoading() returns false and may leave once it returns
        // true.
        splashScreen.setKeepOnScreenCondition(() -> !mainViewModel.mockDataLoading());

        // 退出时直接移除启动页
        splashScreen.setOnExitAnimationListener(provider -> {
            // Removing the provider directly drops the splash view without any exit animation.
            provider.remove();
        });
    }

    private void setStatement() {
        /* 第一次启动APP显示隐私政策说明 */
        if (!DSUtil.isStatement()) {
            // Shown until the user accepts once; button 1 stores the flag and runs initBugly, any
            // other choice closes the activity.
            WebView wv = (WebView) UIUtil.selectorButtonDialog(this,
                    R.string.activity_main_privacy_policy_statement_title, R.string.activity_main_privacy_policy_statement_title,
                    R.string.permiss_activity_base_btn_agree, R.string.permiss_activity_base_btn_nonuse,
                    false, 4, (dialog, which) -> {
                        if (which == 1) {
                            DSUtil.setStatement(true);
                            SlaApplication.slaApplication.initBugly();
                        } else {
                            finish();
                        }
                    });
            // JavaScript is enabled and this activity is exposed as "android", so the page can
            // call startFunction.
            wv.getSettings().setJavaScriptEnabled(true);
            wv.addJavascriptInterface(this, "android");
            final String language = SystemUtil.getSystemLanguage();
            // A system language containing "zh" loads statement.html; every other language loads
            // statement_en.html.
            wv.loadUrl(language.contains("zh") ? "file:android_asset/html/statement.html" : "file:android_asset/html/statement_en.html");
        }
    }

    private void setMainAdapter() {
        // Turning off change animations lets the notifyItemRangeChanged refreshes rebind rows
        // without a cross-fade; requireNonNull throws if the recycler has no animator.
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) Objects.requireNonNull(binding.mainRecycler.getItemAnimator());
        itemAnimator.setSupportsChangeAnimations(false);
        binding.mainRecycler.setLayoutManager(new LinearLayoutManager(this));
        mainAdapter = new MainAdapter(R.layout.item_main_view);
        mainAdapter.addHeaderView(iMHVBinding.getRoot());
        binding.mainRecycler.setAdapter(mainAdapter);
        mainAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // BOND_BONDED starts the sync phase and resets the status to -1; BOND_NONE shows the
        // disconnected layout and tears down the timer and dialog; other bond states do nothing.
        SlaApplication.systemReceiver.setBondStateCallback(bondState -> {
            LogUtil.e(TAG, "bondState state=" + bondState);
            if (bondState == BluetoothDevice.BOND_BONDED) {
                setSyncDatas();
                mainViewModel.updateBluetoothConnectStatus(-1);
            } else if (bondState == BluetoothDevice.BOND_NONE) {
                setConnectState(false);
                if (countDownTimer != null)
                    countDownTimer.cancel();
                if (showProgressDialog2 != null && showProgressDialog2.isShowing())
                    showProgressDialog2.dismiss();
            }
        });
        // The method reference captures mainAdapter at this point, so setMainAdapter must already
        // have run.
        mainViewModel.getMainInfos().observe(this, mainAdapter::setList);
        // Resetting to -1 before observing means a stale status that LiveData delivers on
        // subscription is ignored by the early return below.
        mainViewModel.updateBluetoothConnectStatus(-1);
        mainViewModel.getBluetoothConnectStatus().observe(this, status -> {
            LogUtil.e(TAG, "getBluetoothConnectStatus status=" + status);
            if (status == -1)
                return;
            // Status 0 only shows the disconnected layout when no connect or sync is in progress,
            // so a drop during those phases does not flip the header; status 2 starts syncing and
            // is reset to -1 so it is not handled again; other values are ignored.
            switch (status) {
                case 0:
                    if (!SlaApplication.slaApplication.isConnecting && !SlaApplication.slaApplication.isSyncDatas)
                        setConnectState(false);
                    break;
                case 2:
                    setSyncDatas();
                    mainViewModel.updateBluetoothConnectStatus(-1);
                    break;
            }
        });
        mainViewModel.updateLdPhdData();
        mainViewModel.getLdPhdData().observe(this, info -> {
            if (info == null)
                return;
            LogUtil.e(TAG, "getPhsData ph1= " + info.ph1 + ", getPhsData ph2= " + info.ph2);
            // ph1 0xA0 with ph2 0 reloads the stored equalizer data, ph2 8 carries an explicit
            // mode and state, and ph2 1, 2 or 3 refresh the battery display.
            if (info.ph1 == (byte) 0xA0) {
                switch (info.ph2) {
                    case 0:
                        setEqInfo(new Byte[]{-1, -1});
                        break;
                    case 8:
                        // 数据格式 "模式,状态"
                        String[] eqInfo = ((String) info.o).split(",");
                        byte eq = Byte.parseByte(eqInfo[0]);
                        byte state = Byte.parseByte(eqInfo[1]);
                        setEqInfo(new Byte[]{eq, state});
                        break;
                    case 3:
                    case 1:
                    case 2:
                        setElectricQuantitys();
                        break;
                }
            } else if (info.ph1 == (byte) 0xB0) {
                // ph1 0xB0 with ph2 5 is treated as the connection being ready: timer and dialog
                // are closed, the header is rebuilt, and the OTA version is requested unless a
                // newer one is already flagged.
                if (info.ph2 == 5) {
                    mainViewModel.updateLdPhdData();
                    if (countDownTimer != null)
                        countDownTimer.cancel();
                    if (showProgressDialog2 != null && showProgressDialog2.isShowing())
                        showProgressDialog2.dismiss();
                    setConnectState(true);
                    setElectricQuantitys();
                    setEqInfo(new Byte[]{-1, -1});
                    if (!SlaApplication.slaApplication.isOtaNewVersion())
                        mainViewModel.requestOtaVersionData();
                }
            }
        });
        mainViewModel.updateLdHttpData();
        mainViewModel.responseHttpData().observe(this, info -> {
            if (info == null)
                return;
            // Only OTA version responses with a non-empty JSON body go on; all other responses are
            // dropped.
            if (!info.key.equals(RequestConfig.URL_OTA_VERSION))
                return;
            if (info.json == null)
                return;
            if (info.json.isEmpty())
                return;
            try {
                JSONObject jsonObject = new JSONObject(info.json);
                String otaNewVersion = jsonObject.getString("version");
                if (otaNewVersion.isEmpty())
                    return;
                String boxVersion = DSUtil.getBoxVersion();
                // Versions are compared by removing the dots and parsing a number: box "1.2.0"
                // gives 120, server "1.2.3" gives 123, and 120 < 123 sets the new-version flag.
                double otaNVNumber = Double.parseDouble(otaNewVersion.replace(".", ""));
                double otaCVNumber = Double.parseDouble(boxVersion.replace(".", ""));
                int itemCount = mainAdapter.getData().size();

                boolean isOtaNewVersion = otaCVNumber < otaNVNumber;
                SlaApplication.slaApplication.setOtaNewVersion(isOtaNewVersion);

                // An empty list has nothing to rebind; a missing "version" key or a non-numeric
                // version lands in the catch and leaves the flag unchanged.
                if (itemCount > 0)
                    mainAdapter.notifyItemRangeChanged(itemCount - 1, itemCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the task to the background instead of finishing, so the activity and its
        // observers stay alive.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (v == tBBinding.toolbarBaseRight) {
            unboundOrDisconnect();
        } else if (v == tBBinding.toolbarBaseLeft) {
            // isConnecting is cleared before leaving for scan or add, and before a manual connect,
            // so connectDevice's early return on that flag cannot block a user-started retry.
            SlaApplication.slaApplication.isConnecting = false;
            startActivitys(ScanQRActivity.class);
        } else if (v == iMHVBinding.add) {
            SlaApplication.slaApplication.isConnecting = false;
            startActivitys(AddDeviceActivity.class);
        } else if (v == iMHVBinding.product) {
            SlaApplication.slaApplication.isConnecting = false;
            // 设备连接
            connectDevice(true, DSUtil.getBoxMac());
        } else if (v == iMHVBinding.about) {
            // 暂无操作
        } else if (v == iMHVBinding.switchEqualizerModePrevious) {
            // Equalizer arrows need a box connection, connected earpieces (status not 0) and the
            // equalizer switch on; with the switch off the tap is silently ignored.
            if (!SlaApplication.slaApplication.isConnectState()) {
                showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
                return;
            }
            if (DSUtil.getHSConnectStatus() == 0) {
                showToast(R.string.toast_point_ear_not_connect);
                return;
            }
            if (!iMHVBinding.switchEqualizer.isChecked())
                return;

            switchEqualizerModePrevious();
        } else if (v == iMHVBinding.switchEqualizerModeNext) {
            if (!SlaApplication.slaApplication.isConnectState()) {
                showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
                return;
            }
            if (DSUtil.getHSConnectStatus() == 0) {
                showToast(R.string.toast_point_ear_not_connect);
                return;
            }
            if (!iMHVBinding.switchEqualizer.isChecked())
                return;

            switchEqualizerModeNext();
        } else if (v == iMHVBinding.switchGestureCard) {
            if (!SlaApplication.slaApplication.isConnectState()) {
                showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
                return;
            }
            UIUtil.startActivity(this, Gesture2Activity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Programmatic setChecked calls, such as those in setEqInfo and the delayed revert, fail
        // the pressed check, so only user touches send commands.
        if (!buttonView.isPressed()) return;
        if (!SlaApplication.slaApplication.isConnectState()) {
            showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
            // Without a connection the toggle is undone, so the switch keeps showing the device's
            // last known state.
            setChecked(buttonView, isChecked);
            return;
        }
        if (buttonView == iMHVBinding.switchEqualizer) {
            if (DSUtil.getHSConnectStatus() == 0) {
                showToast(R.string.toast_point_ear_not_connect);
                setChecked(buttonView, isChecked);
                return;
            }
            // Sends 1 for on and 0 for off; the other switches up to game mode have no action in
            // their branches.
            SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_HS_EQ_STATUS(isChecked ? 1 : 0));
        } else if (buttonView == iMHVBinding.switchAmbientSound) {
        } else if (buttonView == iMHVBinding.switchSpatialAudio) {
        } else if (buttonView == iMHVBinding.switchSpeechPerceptionPattern) {
        } else if (buttonView == iMHVBinding.switchSoundBalance) {
        } else if (buttonView == iMHVBinding.switchAutoPlayPause) {
        } else if (buttonView == iMHVBinding.switchVolumeLimiter) {
        } else if (buttonView == iMHVBinding.switchGameMode) {
            if (!SlaApplication.slaApplication.isConnectState()) {
                showToast(R.string.activity_scene_alarm_clock_tab_point_not_conncet_device);
                return;
            }
            // 低延迟模式
            SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_HS_GAME_MODE2(isChecked ? 1 : 0));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MainViewModel.MainInfo info = mainAdapter.getItem(position);
        // Feature rows are told apart by their title string resource; a title matching none of
        // these does nothing.
        if (info.title == R.string.activity_main_fun_title_squelch) {
            UIUtil.startActivity(this, SquelchActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
        } else if (info.title == R.string.activity_main_fun_title_amplify_sound) {
            UIUtil.startActivity(this, AmplifySoundActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
        } else if (info.title == R.string.activity_main_fun_voice_assistant) {
            UIUtil.startActivity(this, VoiceAssistantActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
        } else if (info.title == R.string.activity_main_fun_title_voice_prompt) {
            UIUtil.startActivity(this, VoicePromptActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
        } else if (info.title == R.string.activity_main_fun_title_wear_detection) {
            UIUtil.startActivity(this, WearDetectionActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
        } else if (info.title == R.string.activity_main_fun_title_find_headphones) {
            UIUtil.startActivity(this, HeadphonesActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
        } else if (info.title == R.string.activity_main_fun_title_smart_box_setup) {
            UIUtil.startActivity(this, SmartBoxSetupActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
        } else if (info.title == R.string.activity_main_fun_title_app_background_process) {
            UIUtil.startActivity(this, SetBgTaskActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
        } else if (info.title == R.string.activity_main_fun_title_power_saving) {
            UIUtil.startActivity(this, PowerSavingActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
        } else if (info.title == R.string.activity_main_fun_title_help) {
            UIUtil.startActivity(this, HelpActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
        }
    }

    /**
     * Sets the opposite of the new value, restoring what the switch showed before the touch, 100
     * ms later on the calling thread's looper rather than inside the current listener call.
     */
    private static void setChecked(CompoundButton buttonView, boolean isChecked) {
        /* 延时恢复原值 */
        new Handler().postDelayed(() -> buttonView.setChecked(!isChecked), 100);
    }

    private void setConnectState(boolean isConnected) {
        LogUtil.e(TAG, "**********setConnectState***********");
        LogUtil.e(TAG, "isConnected= " + isConnected);
        try {
            // Layout follows whether a box MAC is saved, not isConnected: with no MAC the scan and
            // add buttons show and disconnect and product hide, and a saved MAC shows the reverse.
            boolean isInvisible = DSUtil.getBoxMac().isEmpty();
            int visible = isInvisible ? View.INVISIBLE : View.VISIBLE;
            tBBinding.toolbarBaseLeft.setVisibility(isInvisible ? View.VISIBLE : View.GONE);
            tBBinding.toolbarBaseRight.setVisibility(isInvisible ? View.GONE : View.VISIBLE);

            iMHVBinding.add.setVisibility(isInvisible ? View.VISIBLE : View.INVISIBLE);
            iMHVBinding.product.setVisibility(visible);

            String boxCode = DSUtil.getBoxCode();
            // The server root (scheme, host and trailing slash), so the logo path is appended
            // there.
            String PRODUCTURL = RequestConfig.URL_SERVER;
            // With a box code of "A1" the logo is devicelogo/A1.png when connected and
            // devicelogo/A1_2.png otherwise, each falling back to its own bundled image on error.
            String goodsUrl = PRODUCTURL + "iAudio/admin/uploadfile/devicelogo/" + boxCode + ".png";
            int goodsImg = R.mipmap.img_product_sanag;
            // 没有Ble连接
            if (!isConnected) {
                goodsUrl = PRODUCTURL + "iAudio/admin/uploadfile/devicelogo/" + boxCode + "_2.png";
                goodsImg = R.mipmap.img_product_sanag2;
            }
            // An empty box code skips loading, so the product view keeps whatever image it had;
            // disk caching is off, so the logo is fetched again on each load.
            if (!boxCode.isEmpty())
                Glide.with(this).load(goodsUrl).error(goodsImg)
                        .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(iMHVBinding.product);
            int headerCount = mainAdapter.getData().size();
            // Rebinds rows so list items can reflect the new connection state; any exception in
            // this method is printed and swallowed.
            if (headerCount > 0)
                mainAdapter.notifyItemRangeChanged(headerCount - 1, headerCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setElectricQuantitys() {
        // Index 0 reads the left earpiece and 1 the right, all from stored values rather than from
        // the device.
        int leftEQ = DSUtil.getHSElectricQuantity(0);
        int rightEQ = DSUtil.getHSElectricQuantity(1);
        int boxEQ = DSUtil.getBoxElectricQuantity();

        iMHVBinding.pbEqBox.setProgress(boxEQ);
        iMHVBinding.pbEqL.setProgress(leftEQ);
        iMHVBinding.pbEqR.setProgress(rightEQ);
        // Zero or negative levels show "--%", so 0 gives "--%" and 85 gives "85%", while the
        // progress bars still get the raw value.
        String leftDesc = leftEQ > 0 ? leftEQ + "%" : "--%";
        String rightDesc = rightEQ > 0 ? rightEQ + "%" : "--%";
        String boxDesc = boxEQ > 0 ? boxEQ + "%" : "--%";
        iMHVBinding.eqLDesc.setText(leftDesc);
        iMHVBinding.eqRDesc.setText(rightDesc);
        iMHVBinding.eqBoxDesc.setText(boxDesc);
    }

    private void setEqInfo(Byte[] eqInfo) {
        // eqInfo[0] is a mode value, or -1 to use the stored mode; eqInfo[1] is -1 for the stored
        // switch state, 1 for on, anything else for off.
        currentEqualizerMode = eqInfo[0];
        // 如果是-1，则使用本地保存的数据
        if (eqInfo[0] == -1)
            currentEqualizerMode = DSUtil.getHSEq();
        boolean isCheckedEq = eqInfo[1] == -1 ? DSUtil.getHSEqStatus() : (eqInfo[1] == 1);
        LogUtil.d(TAG, "currentEqualizerMode= " + currentEqualizerMode);
        LogUtil.d(TAG, "currentEqualizerStatus= " + isCheckedEq);
        // Setting the switch from code sends nothing, because onCheckedChanged skips changes that
        // are not pressed.
        iMHVBinding.switchEqualizer.setChecked(isCheckedEq);

        int[][] Eqs = mainViewModel.getEqualizerModes();
        int index = 0;
        // Finds the row whose column 1 equals the mode; with no match the index stays 0, and with
        // several matches the last one wins because break only leaves the inner loop.
        for (int i = 0; i < Eqs.length; i++) {
            for (int j = 0; j < Eqs[i].length; j++) {
                if (Eqs[i][1] == currentEqualizerMode) {
                    index = i;
                    break;
                }
            }
        }
        cemIndex = index;
        iMHVBinding.switchEqualizerModeText.setText(Eqs[index][0]);
        // For box code "4027" the ends of the range are recognised by the label resource; for any
        // other code by the mode values 0 and 5. The ic_previous and ic_next images go with a
        // disabled arrow, the ...2 images with an enabled one.
        if (DSUtil.getBoxCode().equals("4027")) {
            if (Eqs[index][0] == R.string.activity_main_switch_equalizer_status0_2_0) {
                iMHVBinding.switchEqualizerModePrevious.setClickable(false);
                iMHVBinding.switchEqualizerModeNext.setClickable(true);
                iMHVBinding.switchEqualizerModePrevious.setImageResource(R.mipmap.ic_previous);
                iMHVBinding.switchEqualizerModeNext.setImageResource(R.mipmap.ic_next2);
            } else if (Eqs[index][0] == R.string.activity_main_switch_equalizer_status2_2_2) {
                iMHVBinding.switchEqualizerModeNext.setClickable(false);
                iMHVBinding.switchEqualizerModePrevious.setClickable(true);
                iMHVBinding.switchEqualizerModePrevious.setImageResource(R.mipmap.ic_previous2);
                iMHVBinding.switchEqualizerModeNext.setImageResource(R.mipmap.ic_next);
            } else {
                iMHVBinding.switchEqualizerModeNext.setClickable(true);
                iMHVBinding.switchEqualizerModePrevious.setClickable(true);
                iMHVBinding.switchEqualizerModePrevious.setImageResource(R.mipmap.ic_previous2);
                iMHVBinding.switchEqualizerModeNext.setImageResource(R.mipmap.ic_next2);
            }
        } else {
            if (currentEqualizerMode == 0) {
                iMHVBinding.switchEqualizerModePrevious.setClickable(false);
                iMHVBinding.switchEqualizerModeNext.setClickable(true);
                iMHVBinding.switchEqualizerModePrevious.setImageResource(R.mipmap.ic_previous);
                iMHVBinding.switchEqualizerModeNext.setImageResource(R.mipmap.ic_next2);
            } else if (currentEqualizerMode == 5) {
                iMHVBinding.switchEqualizerModeNext.setClickable(false);
                iMHVBinding.switchEqualizerModePrevious.setClickable(true);
                iMHVBinding.switchEqualizerModePrevious.setImageResource(R.mipmap.ic_previous2);
                iMHVBinding.switchEqualizerModeNext.setImageResource(R.mipmap.ic_next);
            } else {
                iMHVBinding.switchEqualizerModeNext.setClickable(true);
                iMHVBinding.switchEqualizerModePrevious.setClickable(true);
                iMHVBinding.switchEqualizerModePrevious.setImageResource(R.mipmap.ic_previous2);
                iMHVBinding.switchEqualizerModeNext.setImageResource(R.mipmap.ic_next2);
            }
        }
        iMHVBinding.switchEqualizerChart.setType(currentEqualizerMode);
    }

    private void addOnTabSelectedListeners() {
        // Two pairs of tab layouts mirror each other by position; selecting a tab that is already
        // selected raises onTabReselected instead of onTabSelected, so each mirror stops after one
        // hop.
        iMHVBinding.tabAmbientSound.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                iMHVBinding.tabAmbientSound2.getTabAt(tab.getPosition()).select();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        iMHVBinding.tabAmbientSound2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                iMHVBinding.tabAmbientSound.getTabAt(tab.getPosition()).select();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        iMHVBinding.tabSpatialAudio.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                iMHVBinding.tabSpatialAudio2.getTabAt(tab.getPosition()).select();
                // Only this layout sends the command; a pick in tabSpatialAudio2 selects the same
                // tab here, so the position is sent once whichever twin is used.
                SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_HS_GAME_MODE2(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        iMHVBinding.tabSpatialAudio2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                iMHVBinding.tabSpatialAudio.getTabAt(tab.getPosition()).select();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Steps cemIndex down one row, sends that row's mode and updates the chart and label; the
     * arrows are reset so the user cannot step past the first row.
     */
    private void switchEqualizerModePrevious() {
        int[][] Eqs = mainViewModel.getEqualizerModes();
        // At index 1 or 0 the step ends on the first row, so previous is disabled and next
        // enabled.
        if (cemIndex <= 1) {
            iMHVBinding.switchEqualizerModeNext.setClickable(true);
            iMHVBinding.switchEqualizerModeNext.setImageResource(R.mipmap.ic_next2);
            iMHVBinding.switchEqualizerModePrevious.setClickable(false);
            iMHVBinding.switchEqualizerModePrevious.setImageResource(R.mipmap.ic_previous);
            iMHVBinding.switchEqualizerModeText.setText(Eqs[cemIndex][0]);
            // Already on the first row: only the label and arrows are refreshed and no command is
            // sent.
            if (cemIndex == 0)
                return;
            currentEqualizerMode = Eqs[--cemIndex][1];
            iMHVBinding.switchEqualizerChart.setType(currentEqualizerMode);
            setEqualizerMode(currentEqualizerMode);
            iMHVBinding.switchEqualizerModeText.setText(Eqs[cemIndex][0]);
        } else {
            iMHVBinding.switchEqualizerModePrevious.setClickable(true);
            iMHVBinding.switchEqualizerModePrevious.setImageResource(R.mipmap.ic_previous2);
            // Leaving the last row enables next again; for example, with 6 rows index 5 becomes 4
            // and sends Eqs[4][1].
            if (cemIndex == (Eqs.length - 1)) {
                iMHVBinding.switchEqualizerModeNext.setClickable(true);
                iMHVBinding.switchEqualizerModeNext.setImageResource(R.mipmap.ic_next2);
            }
            currentEqualizerMode = Eqs[--cemIndex][1];
            iMHVBinding.switchEqualizerChart.setType(currentEqualizerMode);
            setEqualizerMode(currentEqualizerMode);
            iMHVBinding.switchEqualizerModeText.setText(Eqs[cemIndex][0]);
        }
    }

    /**
     * Mirror of switchEqualizerModePrevious. From index Eqs.length - 2 the step lands on the last
     * row, which disables next; for example, with 6 rows index 4 becomes 5 and sends Eqs[5][1].
     */
    private void switchEqualizerModeNext() {
        int[][] Eqs = mainViewModel.getEqualizerModes();
        if (cemIndex >= (Eqs.length - 2)) {
            iMHVBinding.switchEqualizerModePrevious.setClickable(true);
            iMHVBinding.switchEqualizerModePrevious.setImageResource(R.mipmap.ic_previous2);
            iMHVBinding.switchEqualizerModeNext.setClickable(false);
            iMHVBinding.switchEqualizerModeNext.setImageResource(R.mipmap.ic_next);
            iMHVBinding.switchEqualizerModeText.setText(Eqs[cemIndex][0]);
            // Already on the last row: only the label and arrows are refreshed and nothing is
            // sent.
            if (cemIndex == (Eqs.length - 1))
                return;
            currentEqualizerMode = Eqs[++cemIndex][1];
            iMHVBinding.switchEqualizerChart.setType(currentEqualizerMode);
            setEqualizerMode(currentEqualizerMode);
            iMHVBinding.switchEqualizerModeText.setText(Eqs[cemIndex][0]);
        } else {
            iMHVBinding.switchEqualizerModeNext.setClickable(true);
            iMHVBinding.switchEqualizerModeNext.setImageResource(R.mipmap.ic_next2);
            // Leaving row 0 enables previous again.
            if (cemIndex == 0) {
                iMHVBinding.switchEqualizerModePrevious.setClickable(true);
                iMHVBinding.switchEqualizerModePrevious.setImageResource(R.mipmap.ic_previous2);
            }
            currentEqualizerMode = Eqs[++cemIndex][1];
            iMHVBinding.switchEqualizerChart.setType(currentEqualizerMode);
            setEqualizerMode(currentEqualizerMode);
            iMHVBinding.switchEqualizerModeText.setText(Eqs[cemIndex][0]);
        }
    }

    private void setEqualizerMode(int number) {
        // The argument is the mode value from column 1, not the row index.
        SlaApplication.bleBluetoothManager.sendData(BTPUtil.SET_HS_EQ2(number));
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void startFunction(String id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the id "p" does anything, opening the privacy policy; every other id is
                // ignored.
                if (id.equals("p"))
                    UIUtil.startActivity(MainActivity.this, PrivacyPolicyActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
            }
        });
    }

    /*
     * 断开连接、取消蓝牙配对
     * */
    private void unboundOrDisconnect() {
        // Above API 30 the BLUETOOTH_CONNECT runtime permission is required before reading bonded
        // devices; without it the user gets a toast and nothing else happens.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            showToast(R.string.toast_point_not_bluetooth_connect_permis);
            return;
        }

        boolean isCreateBond = false; // 设备是否已配对
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
        for (BluetoothDevice bluetoothDevice : bondedDevices) {
            LogUtil.d(TAG, "createBond getBond bluetoothDevice mac: " + bluetoothDevice.getAddress());
            LogUtil.d(TAG, "createBond getBond bluetoothDevice DSUtil.getBoxMac: " + DSUtil.getBoxMac());
            // The saved MAC is compared exactly against each bonded address to choose between the
            // unbind dialog and the plain disconnect dialog.
            if (bluetoothDevice.getAddress().equals(DSUtil.getBoxMac())) {
                isCreateBond = true;
                break;
            }
        }

        if (isCreateBond) {
            UIUtil.selectorUnboundDialog(this, true, (dialog, which) -> {
                // Choice 1 opens the system Bluetooth settings and choice 3 removes the bond for
                // the saved MAC; other choices do nothing.
                if (which == 1) {
                    startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                } else if (which == 3) {
                    SlaApplication.bleBluetoothManager.removeBond(DSUtil.getBoxMac());
                }
            });
        } else {
            // 断开连接
            UIUtil.selectorButtonDialog(this, R.string.activity_main_dialog_disconnect_device_title,
                    R.string.activity_main_dialog_disconnect_device_text, R.string.activity_main_dialog_disconnect_device_btn1,
                    R.string.activity_main_dialog_disconnect_device_btn2, true, 2, (dialog, which) -> {
                        // Choice 1 calls clearDeviceInfo(1) and, 200 ms later, rebuilds the header
                        // from the stored values; if the saved MAC is now empty, setConnectState
                        // shows the scan and add layout.
                        if (which == 1) {
                            // 清除设备信息
                            SlaApplication.slaApplication.clearDeviceInfo(1);
                            new Handler().postDelayed(() -> {
                                setConnectState(false);
                                setElectricQuantitys();
                                setEqInfo(new Byte[]{-1, -1});
                            }, 200);
                        }
                    });
        }
    }

    private void connectDevice(boolean isShowDialog, @NonNull String mac) {
        // Does nothing when already connected or when the MAC is empty.
        LogUtil.e(TAG, "**********connectDevice***********");
        LogUtil.d(TAG, "connectDevice isShowDialog= " + isShowDialog + ", mac= " + mac);
        LogUtil.d(TAG, "connectDevice isConnecting= " + SlaApplication.slaApplication.isConnecting
                + ", isConnectState= " + SlaApplication.slaApplication.isConnectState());
        // 已连接，直接返回
        if (SlaApplication.slaApplication.isConnectState())
            return;

        if (!mac.isEmpty()) {
            // A connect already in progress is not started again, which also leaves its dialog and
            // timer alone.
            if (SlaApplication.slaApplication.isConnecting) // 耳机在连接中
                return;

            if (isShowDialog) {
                // The dialog callback hands back its text and progress views, which are kept so
                // setSyncDatas can later switch the text to "synchronizing".
                showProgressDialog2 = UIUtil.showProgressDialog2(this, false, (progressDesc, progressBar) -> {
                    this.progressDesc = progressDesc;
                    this.progressBar = progressBar;
                    progressDesc.setText(R.string.activity_add_device_point_connecting);
                });
                if (countDownTimer != null)
                    countDownTimer.cancel(); // 防止定时器未清理
                // Type 1 is the 30 s connect timeout. A connect started without a dialog gets no
                // timer, so it never reaches the timeout toast.
                setCountDownTimer(1, null); // 连接超时30s
            }

            // 重新连接
            SlaApplication.bleBluetoothManager.reConnectBle(mac);
        }
    }

    /**
     * 耳机配对后，同步数据
     */
    private void setSyncDatas() {
        // The connected flag is set first, so the switch and click guards accept input as soon as
        // syncing begins.
        SlaApplication.slaApplication.setConnectState(true);

        // Relabels the dialog opened by connectDevice if there is one, otherwise opens a new one
        // already labelled "synchronizing".
        if (showProgressDialog2 == null) {
            showProgressDialog2 = UIUtil.showProgressDialog2(MainActivity.this, false, (progressDesc, progressBar) -> {
                this.progressDesc = progressDesc;
                this.progressBar = progressBar;
                progressDesc.setText(R.string.activity_add_device_point_synchronizing);
            });
        } else {
            if (progressDesc != null) {
                progressDesc.setText(R.string.activity_add_device_point_synchronizing);
                progressDesc.postInvalidate();
            }
        }

        // Ends the connect phase: the flag is cleared and the 30 s timer is replaced by the 15 s
        // sync timer.
        SlaApplication.slaApplication.isConnecting = false;
        if (countDownTimer != null)
            countDownTimer.cancel(); // 防止定时器未清理

        setCountDownTimer(2, null);

        setConnectState(true);

        // 同步数据
        mainViewModel.syncDatas(0, true, 5000L);
    }

    private void setCountDownTimer(int type/*0 ad, 1 connect, 2 sync*/, SplashScreenViewProvider provider) {
        // Type 0 runs 6 s, type 1 30 s and type 2 15 s, ticking every second; the first tick
        // arrives right after start.
        long time = 6000;
        if (type == 1)
            time = 30000;
        else if (type == 2)
            time = 15000;
        countDownTimer = new CountDownTimer(time, 1000) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down: 14987 ms gives 14.
                long count = millisUntilFinished / 1000;
                LogUtil.i(TAG, "countDownTimer= " + count + ", type= " + type);
                if (type == 0) {
                    aDPBinding.adPageBtnDesc.setText(getString(R.string.activity_main_ad_page_btn_desc_text1)
                            + count + getString(R.string.activity_main_ad_page_btn_desc_text2));
                }
                // 等待绑定
                else if (type == 1) {
                    // Once bonding is reported the timer is cancelled, so onFinish never runs and
                    // no timeout toast appears; setSyncDatas or the ph1 0xB0 handling then takes
                    // over the dialog.
                    if (SlaApplication.slaApplication.isCreateBonded) {
                        if (countDownTimer != null)
                            countDownTimer.cancel();
                    }
                }
                // 等待配置同步
                else if (type == 2) {
                    // The timer keeps running while a sync is in progress and stops at the first
                    // tick where the flag is false, even if that is the very first tick; only a
                    // sync still running after 15 s reaches onFinish.
                    if (SlaApplication.slaApplication.isSyncDatas) return;
                    if (countDownTimer != null)
                        countDownTimer.cancel();
                }
            }

            @Override
            public void onFinish() {
                if (type == 0) {
                    provider.remove();
                } else if (type == 1) {
                    // Connect timeout: clears the connecting flag, shows the disconnected layout,
                    // closes the dialog and tells the user.
                    SlaApplication.slaApplication.isConnecting = false;
                    setConnectState(false);
                    if (showProgressDialog2 != null && showProgressDialog2.isShowing())
                        showProgressDialog2.dismiss();
                    showToast(R.string.activity_add_device_toast_connecting_timeout);
                } else if (type == 2) {
                    // Sync timeout: the in-progress flag is forced off, and the header is rebuilt
                    // only if the connection is still up.
                    SlaApplication.slaApplication.isSyncDatas = false;
                    if (showProgressDialog2 != null && showProgressDialog2.isShowing())
                        showProgressDialog2.dismiss();
                    if (SlaApplication.slaApplication.isConnectState()) {
                        setConnectState(true);
                        setElectricQuantitys();
                        setEqInfo(new Byte[]{-1, -1});
                    }
                }
            }
        }.start();
    }
}
