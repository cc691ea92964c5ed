/*
 * Checks whether the default Bluetooth adapter is on, and asks the system to let the user turn it
 * on.
 */
package com.bellatix.iaudio.bluetooth.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

public class BluetoothUtil {

    /**
     * 蓝牙是否已打开，没有蓝牙的设备返回false
     */
    public static boolean isBluetoothEnable() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /**
     * 打开系统请求开启蓝牙的界面
     */
    public static void openBluetoothActivity(Activity activity) {
        // Started without a result callback, so the caller learns the outcome only by calling
        // isBluetoothEnable again.
        activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
    }
}
