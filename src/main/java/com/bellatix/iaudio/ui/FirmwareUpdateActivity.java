/*
 * Runs a firmware update of the box over Bluetooth LE. The screen shows the offered version; the
 * update button first checks the box battery when connected, then drops the box link and lists
 * nearby named LE devices. Picking a device opens a progress dialog and asks the view model to
 * download the firmware; the result, keyed by its URL, is checked against the CRC code and handed
 * back to the view model to flash the device. Progress, failure and completion arrive through
 * LiveData observers that share the dialog's text view and two status fields. A CountDownTimer
 * either ends the list's refresh spinner or, after success, counts down before reconnecting the
 * box by its saved address and closing the screen.
 */
package com.bellatix.iaudio.ui;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.bluetooth.util.BluetoothUtil;
import com.bellatix.iaudio.databinding.ActivityFirmwareUpdateBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.ui.adapter.AddDeviceAdapter;
import com.bellatix.iaudio.utils.BTPUtil;
import com.bellatix.iaudio.utils.DSUtil;
import com.bellatix.iaudio.utils.FileUtil;
import com.bellatix.iaudio.utils.LogUtil;
import com.bellatix.iaudio.utils.UIUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FirmwareUpdateActivity extends BaseActivity {
    private static final String TAG = "SLA_FirmwareUpdateActivity";
    private ActivityFirmwareUpdateBinding binding;
    private FirmwareUpdateViewModel firmwareUpdateViewModel;
    /**
     * Keys of the launch intent's bundle: the bundle itself under fu_bundle, then the version
     * text, the download URL and the CRC code the downloaded file must match.
     */
    public static final String fu_bundle = "fu_bundle";
    public static final String fu_version = "fu_version";
    public static final String fu_fileUrl = "fu_fileUrl";
    public static final String fu_rcrCode = "fu_rcrCode";
    /**
     * Stored in the application once the update is reported done with full progress.
     */
    public static final int fu_resultCode = 1001;
    private AlertDialog otaDialog;
    /**
     * Text view inside the progress dialog, captured when a device is picked; it is null until
     * then, so every writer checks it first.
     */
    private TextView fuDesc;
    private String fileUrl;
    private String rcrCode;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothLeScanner mBluetoothLeScanner;
    private AddDeviceAdapter addDeviceAdapter;
    /**
     * Device picked from the scan list; it is the target handed to the view model's update.
     */
    private BluetoothDevice bleDevice;
    /**
     * Only the most recent timer is kept, and stopBluetoothLeScanner cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set when the battery query is sent and cleared by the first matching reply, so replies this
     * screen did not ask for are ignored.
     */
    private boolean isSendGetBattery = false; //是否获取手机超盒电量
    /**
     * isOtaFailed and otaProgress carry state between status updates: a progress update clears the
     * failure flag, and a done update is acted on only when no failure came after it and progress
     * reached 100.
     */
    private boolean isOtaFailed = false;
    private int otaProgress = 0;

    @Override
    protected View onCreateLayoutView() {
        firmwareUpdateViewModel = new ViewModelProvider(this).get(FirmwareUpdateViewModel.class);
        binding = ActivityFirmwareUpdateBinding.inflate(getLayoutInflater());
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        tBBinding.toolbarBaseTitle.setText(R.string.activity_help_ear_box_title);
        setOnClickListener(tBBinding.toolbarBaseLeft, binding.fuUpdate);
        // Without the bundle the screen keeps its default layout and the device list is never set
        // up.
        Bundle bundle = getIntent().getBundleExtra(fu_bundle);
        if (bundle == null) {
            return;
        }
        String fu_v = bundle.getString(fu_version);
        fileUrl = bundle.getString(fu_fileUrl);
        rcrCode = bundle.getString(fu_rcrCode);
        // A missing URL means no update is offered, so the button is hidden and the download path
        // cannot start.
        if (fileUrl == null) {
            binding.fuVersion.setText(R.string.activity_about_us_customer_app_update_point_text);
            binding.fuUpdate.setVisibility(View.GONE);
            return;
        }
        binding.fuVersion.setText(fu_v);
        binding.fuUpdate.setVisibility(View.VISIBLE);
        setDeviceList();
    }

    @Override
    protected void initData() {
        setHttpFile();
        setPhsView();
        setOtaView();
    }

    @Override
    protected void onDestroy() {
        // Stops scanning and cancels any pending timer, so a post-update countdown is dropped if
        // the screen is destroyed first.
        stopBluetoothLeScanner();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == tBBinding.toolbarBaseLeft) {
            // Back first closes the device list if it is showing, and finishes only from the main
            // view.
            if (binding.fuDeviceRefresh.getVisibility() == View.VISIBLE) {
                binding.fuDeviceRefresh.setVisibility(View.GONE);
                return;
            }
            finish();
        } else if (v == binding.fuUpdate) {
            if (!BluetoothUtil.isBluetoothEnable()) {
                BluetoothUtil.openBluetoothActivity(this);
                return;
            }
            // Saved before anything disconnects the box, because setScannerView drops the link and
            // the success timer reconnects using this saved address.
            DSUtil.setBoxOtaMac(DSUtil.getBoxMac());//记录底盒蓝牙地址，OTA完成后自动重连使用
            // When connected, scanning waits for the battery reply handled in setPhsView;
            // otherwise the list opens at once.
            if (SlaApplication.slaApplication.isConnectState()) {
                binding.fuPb.setVisibility(View.VISIBLE);
                isSendGetBattery = true;
                SlaApplication.bleBluetoothManager.sendData(BTPUtil.GET_BOX_ELECTRIC_QUANTITY2);
                return;
            }
            setScannerView();
        }
    }

    /**
     * Mirrors the adapter's rows and is used to skip devices already listed.
     */
    private final List<BluetoothDevice> bleDeviceList = new ArrayList<>();
    private void setDeviceList() {
        // Pull to refresh restarts the scan with a 1.5 s spinner; startBluetoothLeScanner cancels
        // any running timer, so the new timer must be created after it.
        binding.fuDeviceRefresh.setOnRefreshListener(() -> {
            //刷新蓝牙列表
            bleDeviceList.clear();
            addDeviceAdapter.setList(bleDeviceList);
            startBluetoothLeScanner();
            setCountDownTimer(0, 1500, 500);
        });
        binding.fuDeviceRecycler.setLayoutManager(new LinearLayoutManager(this));
        addDeviceAdapter = new AddDeviceAdapter(R.layout.item_add_device_view);
        binding.fuDeviceRecycler.setAdapter(addDeviceAdapter);
        // Picking a device ends scanning, opens a progress dialog and starts the download; the
        // result comes back through setHttpFile.
        addDeviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            bleDevice = (BluetoothDevice) adapter.getItem(position);
            if (bleDevice == null) return;
            binding.fuDeviceRefresh.setVisibility(View.GONE);
            stopBluetoothLeScanner();
            otaDialog = UIUtil.showProgressDialog2(this, false, (desc, pb) -> {
                fuDesc = desc;
                fuDesc.setText(R.string.activity_ss_prompt_txt);
            });
            String savePath = FileUtil.otaFolder + "/" + DSUtil.getBoxCode();
            // The file name is the last path segment of the URL: a/b/fw.zip becomes a,b,fw.zip,
            // splits into three parts and yields fw.zip.
            String[] spUrl = fileUrl.replace("/", ",").split(",");
            String fileName = spUrl[spUrl.length - 1];
            firmwareUpdateViewModel.requestDownFileData(fileUrl, savePath, fileName);
        });
    }

    private void setHttpFile() {
        firmwareUpdateViewModel.responseHttpData().observe(this, info -> {
            if (info == null) return;
            // Results for other URLs are ignored.
            if (!info.key.equals(fileUrl)) return;
            // No file and a non-negative progress means the download is still running. Any other
            // case is passed to startOta, which closes the dialog and asks for a retry on a null
            // file.
            if (info.file == null && info.progress >=0) {
                if (fuDesc != null) {
                    fuDesc.setText(R.string.activity_ss_prompt_txt);
                }
            } else {
                //开始升级
                startOta(info.file);
            }
        });
    }

    private void setPhsView() {
        firmwareUpdateViewModel.getLdPhdData().observe(this, info -> {
            if (info == null) return;
            // Only the reply this screen waits for after its battery query is handled here, and
            // only while that query is pending.
            if (info.ph1 == -(byte)0x60 && info.ph2 == 0x03) {
                if (!isSendGetBattery) return;
                isSendGetBattery = false;
                binding.fuPb.setVisibility(View.GONE);
                // The level is read as a signed byte, so only values 10 to 127 let the update go
                // on; for example, 200 reads as -56 and is refused.
                byte b = (byte)info.o;
                if (b < 10) {
                    showToast(R.string.toast_point_device_low_battery);
                    return;
                }
                setScannerView();
            }
        });
    }

    private void setScannerView() {
        // On API levels above 30 the BLUETOOTH_CONNECT permission must be granted before bonded
        // devices are read.
        if (Build.VERSION.SDK_INT > 30) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                showToast(R.string.toast_point_not_bluetooth_connect_permis);
                return;
            }
        }
        BluetoothAdapter bA = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> bluetoothDevices = bA.getBondedDevices();
        boolean bond = false;
        for (BluetoothDevice device : bluetoothDevices) {
            if (device.getAddress().equals(DSUtil.getBoxMac())) {
                LogUtil.i(TAG, "createBond getBond bluetoothDevice mac: " + device.getAddress());
                bond = true;
                break;
            }
        }
        // If the box is still bonded, the user is offered Bluetooth settings (choice 1) instead of
        // a scan.
        if (bond) {
            UIUtil.selectorUnboundDialog(this, true, (dialog, which) -> {
                if (which == 1)
                    startActivity(new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS));
            });
            return;
        }

        LogUtil.e(TAG, "------------ setScannerView ------------");
        //断开底盒，用于更新蓝牙列表
        DSUtil.setManualDisconnect(true);
        SlaApplication.bleBluetoothManager.disConnectBle(DSUtil.getBoxMac());
        SlaApplication.slaApplication.setConnectState(false);
        binding.fuDeviceRefresh.setVisibility(View.VISIBLE);
        binding.fuDeviceRefresh.setRefreshing(true);
        bleDeviceList.clear();
        addDeviceAdapter.setList(bleDeviceList);
        // Scanning continues after the 5 s timer ends; the timer only stops the spinner, and the
        // scan ends on a pick, a scan failure or destroy.
        startBluetoothLeScanner();
        setCountDownTimer(0, 5000, 500);
    }

    private void setOtaView() {
        firmwareUpdateViewModel.getInfo().observe(this, info -> {
            switch (info.status) {
                case FirmwareUpdateViewModel.Info.OtaReady: {
                    if (fuDesc != null) {
                        fuDesc.setText(R.string.activity_firmware_update_start);
                        fuDesc.setTextColor(getColor(R.color.black));
                    }
                } break;
                case FirmwareUpdateViewModel.Info.OtaProgress: {
                    isOtaFailed = false;
                    // Progress arrives as a fraction: 0.5 shows 50 %, and the cast truncates, so
                    // 0.996 gives 99.
                    otaProgress = (int)(info.progress * 100);
                    if (fuDesc != null) {
                        fuDesc.setText(otaProgress + " %");
                        fuDesc.setTextColor(getColor(R.color.black));
                    }
                } break;
                case FirmwareUpdateViewModel.Info.OtaFailed: {
                    isOtaFailed = true;
                    if (fuDesc != null) {
                        fuDesc.setText(info.msg);
                        fuDesc.setTextColor(getColor(R.color.red));
                    }
                } break;
                case FirmwareUpdateViewModel.Info.OtaDone: {
                    // A done update after a failure, or before progress reached 100, is ignored
                    // and the dialog stays open.
                    if (isOtaFailed) break;
                    if (otaProgress < 100) break;
                    //ota升级成功
                    DSUtil.setManualDisconnect(false);
                    showToast(R.string.activity_firmware_update_complete);
                    SlaApplication.slaApplication.setOtaResultCode(fu_resultCode);
                    // Counts five seconds down in the dialog, then reconnects and finishes in the
                    // timer's onFinish.
                    setCountDownTimer(1, 5000, 1000);
                } break;
            }
        });
    }

    /**
     * Closes the dialog with a retry toast when the download gave no file, refuses a file whose
     * CRC does not match rcrCode, and otherwise hands the file and the picked device to the view
     * model.
     */
    private void startOta(File file) {
        if (file == null) {
            if (otaDialog != null && otaDialog.isShowing()) {
                otaDialog.dismiss();
            }
            showToast(R.string.activity_firmware_re_update_now); return;
        }
        if (!FileUtil.crcCode(file.getAbsolutePath(), rcrCode)) {
            showToast(R.string.activity_firmware_re_update_now); return;
        }
        if (fuDesc != null) {
            fuDesc.setText(R.string.activity_firmware_update_init);
            fuDesc.setTextColor(getColor(R.color.black));
        }
        firmwareUpdateViewModel.update(this, file, bleDevice);
    }

    private void testStartOta() {
        byte[] bufT = FileUtil.byteArraysFromAssets(this, "ota/lrw/ota.zip");
        String otaFolder = FileUtil.otaFolder + "/" + DSUtil.getBoxCode();
        File file = FileUtil.getFileFromBytes(this, bufT, otaFolder, "ota.zip");
        startOta(file);
    }

    /**
     * Stopping first keeps one scan per callback and also cancels the current timer, which is why
     * callers create their timer afterward.
     */
    private void startBluetoothLeScanner() {
        stopBluetoothLeScanner();
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
            if (mBluetoothLeScanner != null) {
                mBluetoothLeScanner.startScan(scanCallback);
            }
        }
    }

    private void stopBluetoothLeScanner() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // With Bluetooth off, only the timer is cancelled.
        if (!BluetoothUtil.isBluetoothEnable()) {
            return;
        }
        if (mBluetoothLeScanner != null) {
            mBluetoothLeScanner.stopScan(scanCallback);
        }
        if (mBluetoothAdapter != null && mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            synchronized (result) {
                BluetoothDevice bleDevice = result.getDevice();
                // Devices without a usable name, including the literal text null in any case, are
                // not listed.
                if (bleDevice.getName() == null || bleDevice.getName().isEmpty() || bleDevice.getName().equalsIgnoreCase("null")) {
                    return;
                }
                // BluetoothDevice equality is by address, so each device appears once, and the
                // list and the adapter gain the same entry.
                if (!bleDeviceList.contains(bleDevice)) {
                    LogUtil.i(TAG, "address: "+bleDevice.getAddress());
                    bleDeviceList.add(bleDevice);
                    addDeviceAdapter.addData(bleDevice);
                }
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // A failed scan also cancels the running timer.
            stopBluetoothLeScanner();
        }
    };

    /**
     * Type 0 ends the device list's refresh spinner when it finishes; type 1 shows the seconds
     * left before restart and then finishes the screen. For type 1 at 5000 ms, a tick with 3999 ms
     * left shows 3.
     */
    private void setCountDownTimer(int type, long millisInFuture, long countDownInterval) {
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long l) {
                long count = l / 500;
                if (type == 1) {
                    count = l / 1000;
                    if (fuDesc != null) {
                        fuDesc.setText(count + getString(R.string.activity_firmware_update_restart_device));
                    }
                }
                LogUtil.i(TAG, "countDownTimer: "+count);
            }

            @Override
            public void onFinish() {
                if (type == 0) {
                    binding.fuDeviceRefresh.setRefreshing(false);
                } else if (type == 1) {
                    if (otaDialog != null && otaDialog.isShowing()) {
                        otaDialog.dismiss();
                    }
                    //这里执行OTA成功之后后操作UI
                    //自动重连底盒
                    String boxOtaMac = DSUtil.getBoxOtaMac();
                    LogUtil.i(TAG, "getBoxOtaMac= "+boxOtaMac);
                    // An empty saved address skips the reconnect; the screen closes either way.
                    if (!boxOtaMac.isEmpty()) {
                        SlaApplication.bleBluetoothManager.reConnectBle(boxOtaMac);
                    }
                    finish();
                }
            }
        }.start();
    }
}
