package com.bellatix.iaudio.bluetooth.ble;

import android.bluetooth.BluetoothGatt;

/**
 * Receives the connection state from BleGattCallback next to BleConnectOrSyncCallback; set through
 * BleBluetoothManager.setBleStatusCallback (NotificationService).
 */
public interface BleStatusCallback {
    /**
     * 连接状态回调
     * @param status 0 未连接，1 连接中，2 已连接
     */
    void connectStatus(int status, BluetoothGatt gatt);
}
