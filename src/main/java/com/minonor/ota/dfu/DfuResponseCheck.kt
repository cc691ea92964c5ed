/*
 * Flags a reply of three or more bytes as an error when it echoes cmd's first byte, then 0x80.
 */
package com.minonor.ota.dfu

import com.minonor.bluetooth.peripheral.BluetoothValue
import com.minonor.bluetooth.toUInt8

fun isErrorResponse(value: BluetoothValue, cmd: ByteArray): Boolean {
    if (value.value.size >= 3 && value.value[1].toUInt8() == 0x80 && value.value[0] == cmd[0]) return true
    return false
}
