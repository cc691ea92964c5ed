/*
 * Publishes a device's GATT connection change as a PeripheralState on the manager's shared state
 * flow.
 */
package com.minonor.bluetooth.peripheral

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothProfile

internal suspend fun emitConnectionStateChange(newState: Int, manager: PeripheralManager, gatt: BluetoothGatt) {
    // Only connected and disconnected are published; transitional states such as connecting
    // produce nothing.
    when (newState) {
        BluetoothProfile.STATE_DISCONNECTED -> {
            manager.mPeripheralStateShared.emit(PeripheralState(gatt.device.address, false))
        }
        BluetoothProfile.STATE_CONNECTED -> {
            manager.mPeripheralStateShared.emit(PeripheralState(gatt.device.address, true))
        }
    }
}
