/*
 * Publishes one characteristic notification as a BluetoothValue keyed by device address, service
 * UUID and characteristic UUID.
 */
package com.minonor.bluetooth.peripheral

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

internal suspend fun emitCharacteristicChanged(
    manager: PeripheralManager,
    gatt: BluetoothGatt,
    characteristic: BluetoothGattCharacteristic,
    value: ByteArray
) {
    // Suspends only when subscribers exist and the 64-slot buffer is full.
    manager.mValueShared.emit(
        BluetoothValue(
            gatt.device.address,
            characteristic.service.uuid.toString(),
            characteristic.uuid.toString(),
            value
        )
    )
}
