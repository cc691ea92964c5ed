/*
 * Gives the app one shared entry point for BLE work and hands every request to a single
 * BleGattCallback. init builds the manager once, and the constructor creates the callback only
 * while the static field is still empty, so all callers share both statics. SlaApplication calls
 * init from its onCreate with itself as the context. Each method checks the callback for null
 * first, so before init the void calls do nothing and the boolean calls return false.
 */
package com.bellatix.iaudio.bluetooth.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.bellatix.iaudio.application.SlaApplication;

import java.util.List;

/**
 * 蓝牙管理类
 *
 * 使用模式：单例模式
 * 所有操作都转交给BleGattCallback处理
 */
public class BleBluetoothManager{
    /**
     * Static and created at most once by the constructor; later constructions reuse the existing
     * callback and ignore their own context.
     */
    public static BleGattCallback bleGattCallback = null;
    public static BleBluetoothManager bleBluetoothManager = null;

    /**
     * 创建全局BleGattCallback
     * @param context 上下文
     */
    public BleBluetoothManager(Context context) {
        if(bleGattCallback==null){
            bleGattCallback = new BleGattCallback(context);
        }
    }

    /**
     * 初始化蓝牙管理单例
     * @param context 上下文
     * @return 实例化后的当前对象
     */
    public static BleBluetoothManager init(Context context) {
        // Later calls return the first instance, so a different context passed afterwards has no
        // effect.
        if (bleBluetoothManager == null) {
            bleBluetoothManager = new BleBluetoothManager(context);
        }

        return bleBluetoothManager;
    }

    /**
     * 全局设置一次就好
     */
    public void setBleConnectOrSyncCallback(BleConnectOrSyncCallback bleConnectOrSyncCallback) {
        if(bleGattCallback != null){
            bleGattCallback.setBleConnectOrSyncCallback(bleConnectOrSyncCallback);
        }
    }

    /**
     * 全局设置一次就好
     */
    public void setBleStatusCallback(BleStatusCallback bleStatusCallback) {
        if(bleGattCallback != null){
            bleGattCallback.setBleStatusCallback(bleStatusCallback);
        }
    }

    /**
     * 连接设备
     */
    public void connectBle(BluetoothDevice mDevice) {
        if(bleGattCallback != null){
            bleGattCallback.connect(mDevice);
        }
    }

    /**
     * 重新连接设备
     */
    public void reConnectBle(String mac) {
        if(bleGattCallback != null){
            bleGattCallback.reconnect(mac);
        }
    }

    /**
     * 根据MAC地址从BLE断开设备
     */
    public void disConnectBle(String mac) {
        if(bleGattCallback != null){
            bleGattCallback.disConnect(mac);
        }
    }

    /**
     * 向当前连接Mac地址的耳机发送数据
     * @param data 命令的byte数组
     * @return 是否发送成功
     */
    public boolean sendData(byte[] data) {
        if (bleGattCallback != null) {
            // Passes a null address, leaving the choice of target device to BleGattCallback.write.
            return bleGattCallback.write(null, data);
        } else {
            return false;
        }
    }

    /**
     * 向指定Mac地址的耳机发送数据
     * @param data 命令的byte数组
     * @return 是否发送成功
     */
    public boolean sendData(String address, byte[] data) {
        if (bleGattCallback != null) {
            return bleGattCallback.write(address, data);
        } else {
            return false;
        }
    }

    /**
     * 发送列表数据，正在同步数据时不发送
     */
    public void sendListData(int order, List<byte[]> datas) {
        // Reads the isSyncDatas flag of the instance set in SlaApplication.onCreate, so a list
        // sent while a sync is running is silently dropped and the caller gets no result telling
        // it so.
        if (bleGattCallback != null && !SlaApplication.slaApplication.isSyncDatas) {
            bleGattCallback.writeList(order, null, datas);
        }
    }

    /**
     * sendListData发送列表数据结束后重置状态
     */
    public void resetWriteListInfo() {
        if(bleGattCallback != null){
            bleGattCallback.resetWriteListInfo();
        }
    }

    /**
     * 修改连接间隔
     * 连接间隔越小，发送数据越快，但是功耗越大
     * @param interval 连接优先级
     */
    public boolean requestConnectionPriority(int interval){
        if(bleGattCallback != null){
            // With no callback it returns false without calling through, the same as both sendData
            // overloads.
            return bleGattCallback.requestConnectionPriority(interval);
        }
        else{
            return false;
        }
    }

    /**
     * 清除绑定信息
     * @param address 绑定的蓝牙地址
     */
    public void removeBond(String address) {
        if(bleGattCallback != null){
            bleGattCallback.removeBond(address);
        }
    }
}
