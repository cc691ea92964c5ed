/*
 * Waits for the first value notified on a characteristic that matches a command. The
 * characteristic is looked up by device address plus service and characteristic UUID strings.
 */
package com.minonor.ota.dfu

import android.bluetooth.BluetoothGattCharacteristic

import com.minonor.bluetooth.BluetoothCentral
import com.minonor.bluetooth.peripheral.BluetoothValue
import com.minonor.bluetooth.peripheral.PeripheralManager

import kotlinx.coroutines.flow.first

internal suspend fun DfuRequestReadValue(
    peripheral: PeripheralManager.BluetoothPeripheral,
    characteristic: BluetoothGattCharacteristic,
    cmd: ByteArray,
): BluetoothValue {
    // Suspends until a match arrives; first stops collecting once it has one.
    return BluetoothCentral
        .observeCharacteristicValue(
            peripheral.device.address,
            characteristic.service.uuid.toString(),
            characteristic.uuid.toString()
        )
        .first(commandValueMatcher(cmd))
}
