/*
 * Scans for Bluetooth LE devices and lists each one that has a usable name. When the user picks an
 * entry, the scan stops, the device's name and address are saved through DSUtil, and the address
 * goes back to the caller with result code 200. Scanning starts in initData and starts again on
 * every pull-to-refresh, which clears the list first. A 1.5-second countdown ends the refresh
 * spinner. stopBluetoothLeScanner runs before each new scan, on selection, on scan failure and on
 * destroy, and it also cancels that countdown. onStart asks the user to turn Bluetooth on whenever
 * it is off.
 */
package com.bellatix.iaudio.ui;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.bluetooth.util.BluetoothUtil;
import com.bellatix.iaudio.databinding.ActivityAddDeviceBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.ui.adapter.AddDeviceAdapter;
import com.bellatix.iaudio.utils.DSUtil;
import com.bellatix.iaudio.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceActivity extends BaseActivity {

    private static final String TAG = "SLA_AddDeviceActivity";
    private ActivityAddDeviceBinding binding;
    // 蓝牙适配器
    private BluetoothAdapter mBluetoothAdapter;
    // 低功耗扫描
    private BluetoothLeScanner mBluetoothLeScanner;
    private CountDownTimer countDownTimer;
    private AddDeviceAdapter addDeviceAdapter;
    private BluetoothDevice bleDevice;

    /**
     * Scan callbacks update the list and the adapter inside this lock.
     */
    private final Object resultLock = new Object();
    /**
     * Remembers which devices are already shown. BluetoothDevice equality compares addresses, so a
     * device that advertises repeatedly is listed once.
     */
    private final List<BluetoothDevice> bleDeviceList = new ArrayList<>();

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            synchronized (resultLock) {
                BluetoothDevice scanBleDevice = result.getDevice();

                // Devices with a null name, an empty name or the literal text "null" are never
                // listed.
                if (scanBleDevice.getName() == null || scanBleDevice.getName().isEmpty()
                        || scanBleDevice.getName().equalsIgnoreCase("null")) {
                    return;
                }
                if (bleDeviceList.contains(scanBleDevice)) {

                    return;
                }
                LogUtil.i(TAG, "address: " + scanBleDevice.getAddress());
                bleDeviceList.add(scanBleDevice);
                addDeviceAdapter.addData(scanBleDevice);
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // A failed scan leaves no active scan, and this also cancels the refresh countdown.
            stopBluetoothLeScanner();
        }
    };


    @Override
    protected View onCreateLayoutView() {
        binding = ActivityAddDeviceBinding.inflate(getLayoutInflater());
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground, so the prompt repeats while
        // Bluetooth stays off.
        if (!BluetoothUtil.isBluetoothEnable()) {
            BluetoothUtil.openBluetoothActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping here keeps the callback from adding rows after the activity is gone.
        stopBluetoothLeScanner();
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    protected void initView() {
        tBBinding.toolbarBaseTitle.setText(R.string.activity_add_device_title);
        setOnClickListener(tBBinding.toolbarBaseLeft);
        // 设备列表
        binding.addDeviceRecycler.setLayoutManager(new LinearLayoutManager(this));
        addDeviceAdapter = new AddDeviceAdapter(R.layout.item_add_device_view);
        binding.addDeviceRecycler.setAdapter(addDeviceAdapter);
        addDeviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            bleDevice = (BluetoothDevice) adapter.getItem(position);
            if (bleDevice == null) return;
            // The scan is stopped before the choice is saved, so no further results reach the
            // adapter while the screen closes.
            stopBluetoothLeScanner();
            String boxName = bleDevice.getName();
            // The two fallbacks, "null" for a missing name and "null2" for an empty one, keep the
            // stored box name non-empty.
            if (boxName == null) boxName = "null";
            if (boxName.isEmpty()) boxName = "null2";
            DSUtil.setBoxName(boxName);
            DSUtil.setBoxMac(bleDevice.getAddress());
            DSUtil.setManualDisconnect(false);

            // The caller reads the chosen address from the "resultMac" extra when the result code
            // is 200.
            setResult(200, new Intent().putExtra("resultMac", bleDevice.getAddress()));
            finish();
        });
    }

    @Override
    protected void initData() {
        startBluetoothLeScanner();
        binding.addDeviceRefresh.setOnRefreshListener(() -> {
            // Clearing the list lets devices seen earlier be added again when the new scan reports
            // them.
            bleDeviceList.clear();
            addDeviceAdapter.setList(bleDeviceList);
            startBluetoothLeScanner();
            setCountDownTimer();
        });
    }

    @Override
    public void onClick(@NonNull View view) {
        if (view == tBBinding.toolbarBaseLeft) {
            finish();
        }
    }

    /**
     * 搜索蓝牙设备
     */
    @SuppressLint("MissingPermission")
    private void startBluetoothLeScanner() {
        // Stopping first keeps the same callback from being registered twice, which would make
        // startScan report a failure.
        stopBluetoothLeScanner();
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter is null on hardware without Bluetooth, and getBluetoothLeScanner returns
        // null while Bluetooth is off; both cases leave scanning off.
        if (mBluetoothAdapter == null) return;
        mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();

        if (mBluetoothLeScanner == null) return;

        mBluetoothLeScanner.startScan(scanCallback);
    }

    /**
     * 停止扫描
     */
    @SuppressLint("MissingPermission")
    private void stopBluetoothLeScanner() {
        if (countDownTimer != null) countDownTimer.cancel();
        // When Bluetooth is off, the scanner and discovery calls are skipped, but the countdown is
        // still cancelled above.
        if (!BluetoothUtil.isBluetoothEnable()) return;
        if (mBluetoothLeScanner != null) mBluetoothLeScanner.stopScan(scanCallback);

        if (mBluetoothAdapter != null) {
            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }
        }
    }

    /**
     * 延时结束下拉刷新状态
     */
    private void setCountDownTimer() {
        // Runs 1500 ms and ticks about every 500 ms. The log uses integer division, so 1499 ms
        // remaining logs 2.
        countDownTimer = new CountDownTimer(1500, 500) {

            @Override
            public void onTick(long millisUntilFinished) {
                LogUtil.i(TAG, "countDownTimer = " + millisUntilFinished / 500);
            }

            @Override
            public void onFinish() {
                // Ends the pull-to-refresh spinner; scanning itself keeps running.
                binding.addDeviceRefresh.setRefreshing(false);
            }
        }.start();
    }
}
