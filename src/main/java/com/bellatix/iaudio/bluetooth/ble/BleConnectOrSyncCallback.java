/*
 * Listener handed to BleGattCallback through BleBluetoothManager; it receives connection status,
 * bytes synced from the device, and per-order status of data sent to it.
 */
package com.bellatix.iaudio.bluetooth.ble;

import android.bluetooth.BluetoothGatt;

public interface BleConnectOrSyncCallback {
    /**
     * 耳机连接回调，状态可用于更新Box的UI状态
     * @param status 连接状态
     */
    void connectStatus(int status, BluetoothGatt gatt);


    /**
     * 从设备同步数据回调
     */
    void syncFromDeviceData(byte[] datas, BluetoothGatt gatt);


    /**
     * 同步到设备后回调
     * 参数order用于判断是哪一个的回调
     */
    void syncToDeviceData(int order, int status, BluetoothGatt gatt);
}
