package com.minonor.bluetooth.model

import android.bluetooth.BluetoothGattCharacteristic

/**
 * value is the write type BluetoothGatt takes for each kind of write.
 */
enum class WriteType(val value: Int) {
    /**
     * WithResponse waits for the peripheral's acknowledgement, while WithoutResponse does not.
     */
    WithResponse(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT),
    WithoutResponse(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE),
    Signed(BluetoothGattCharacteristic.WRITE_TYPE_SIGNED);
}
