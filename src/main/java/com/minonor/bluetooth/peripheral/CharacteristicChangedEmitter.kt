/*
 * Turns a changed GATT characteristic into a BluetoothValue, tagged with the device address and
 * the service and characteristic UUID strings, and emits it on the manager's mValueShared flow.
 */
package com.minonor.bluetooth.peripheral

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

@SuppressLint("MissingPermission")
internal class CharacteristicChangedEmitter(
    private val manager: PeripheralManager,
    private val gatt: BluetoothGatt,
    private val characteristic: BluetoothGattCharacteristic
) {

    suspend fun emitValue() {
        // The bytes are read when emitValue runs, not when the emitter is built.
        val value = BluetoothValue(
            mac = gatt.device.address,
            service = characteristic.service.uuid.toString(),
            characteristic = characteristic.uuid.toString(),
            value = characteristic.value
        )

        manager.mValueShared.emit(value)
    }
}
