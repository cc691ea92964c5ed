/*
 * Waits 300 ms, then writes cmd to the characteristic with response and returns the write's Result
 * unchanged.
 */
package com.minonor.ota.dfu

import android.bluetooth.BluetoothGattCharacteristic
import com.minonor.bluetooth.model.WriteType
import com.minonor.bluetooth.peripheral.PeripheralManager
import kotlinx.coroutines.delay

suspend fun waitCommandWriteResponse(peripheral: PeripheralManager.BluetoothPeripheral, characteristic: BluetoothGattCharacteristic, cmd: ByteArray): Result<Any> {
    delay(300)
    return peripheral.write(characteristic, WriteType.WithResponse, cmd)
}
