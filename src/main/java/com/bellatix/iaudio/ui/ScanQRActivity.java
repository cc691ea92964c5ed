/*
 * Scans a QR code for a device MAC address and returns it to the caller. The scan view calls
 * stringMac with the decoded text. A valid address is stored through DSUtil and returned with
 * result code 200 and the extra "resultMac". An invalid one shows a toast and launches this screen
 * again.
 */
package com.bellatix.iaudio.ui;

import android.content.Intent;
import android.view.View;

import com.bellatix.iaudio.BaseActivity;
import com.bellatix.iaudio.R;
import com.bellatix.iaudio.bluetooth.util.BluetoothUtil;
import com.bellatix.iaudio.databinding.ActivityScanQrBinding;
import com.bellatix.iaudio.databinding.ToolbarBaseBinding;
import com.bellatix.iaudio.utils.DSUtil;
import com.bellatix.iaudio.utils.LogUtil;
import com.bellatix.iaudio.utils.UIUtil;
import com.bellatix.iaudio.views.zxing.CusScanView2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 扫描二维码获取设备MAC
 */
public class ScanQRActivity extends BaseActivity {

    private static final String TAG = "SLA_ScanQRActivity";

    private ActivityScanQrBinding binding;

    @Override
    protected View onCreateLayoutView() {
        binding = ActivityScanQrBinding.inflate(getLayoutInflater());
        tBBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked on every start, including returns from other screens, so Bluetooth keeps being
        // requested while it is off.
        if (!BluetoothUtil.isBluetoothEnable()) BluetoothUtil.openBluetoothActivity(this);
    }

    @Override
    protected void initView() {
        tBBinding.toolbarBaseTitle.setText(R.string.activity_qr_title);
        setOnClickListener(tBBinding.toolbarBaseLeft);
        binding.sqrCsv.synchLifeStart(this);
        binding.sqrCsv.setOnCallBackStringMac(new CusScanView2.OnCallBackStringMac() {
            @Override
            public void stringMac(String mac) {
                // Uppercasing happens first so the stored and returned MAC is uppercase; the regex
                // itself accepts either case.
                mac = mac.toUpperCase();
                LogUtil.d(TAG, "stringMac 200 : " + mac);
                // Longer text is cut to 17 characters, the length of six hex pairs joined by five
                // colons. For example, "aa:bb:cc:dd:ee:ff;x" becomes "AA:BB:CC:DD:EE:FF" and
                // matches, while a 17-character string is left unchanged.
                if (mac.length() > 16) mac = mac.substring(0, 17);
                String macRegex = "^([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}$";
                Pattern pattern = Pattern.compile(macRegex);
                Matcher matcher = pattern.matcher(mac);
                if (matcher.matches()) {
                    DSUtil.setBoxMac(mac);
                    DSUtil.setManualDisconnect(false);
                    ScanQRActivity.this.setResult(200, new Intent().putExtra("resultMac", mac));
                    ScanQRActivity.this.finish();
                } else {
                    showToast(R.string.activity_qr_mac_is_invalid);
                    // A failed match starts a fresh scan screen instead of resuming this one.
                    UIUtil.startActivity(ScanQRActivity.this, ScanQRActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, true);
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        if (view == tBBinding.toolbarBaseLeft) finish();
    }
}
