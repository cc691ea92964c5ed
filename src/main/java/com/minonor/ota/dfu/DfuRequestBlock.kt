/*
 * Sends one DFU command and returns its reply bytes, running the write and the reply listener on
 * the default dispatcher inside a child scope.
 */
package com.minonor.ota.dfu

import android.bluetooth.BluetoothGattCharacteristic

import com.minonor.bluetooth.peripheral.PeripheralManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope

/**
 * 发送 DFU 命令并等待匹配的 value 响应，返回响应字节。
 * 内部复用 [DfuRequestParZip] 的并发 write + 订阅时序。
 */
internal suspend fun DfuRequestBlock(
    peripheral: PeripheralManager.BluetoothPeripheral,
    characteristic: BluetoothGattCharacteristic,
    cmd: ByteArray,
): ByteArray = coroutineScope {
    // The same peripheral, characteristic and command drive both the write and the reply match.
    DfuRequestParZip(
        Dispatchers.Default, peripheral, characteristic, cmd,
        peripheral, characteristic, cmd,
    )
}
