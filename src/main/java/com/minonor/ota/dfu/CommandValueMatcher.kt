package com.minonor.ota.dfu

import com.minonor.bluetooth.peripheral.BluetoothValue
import com.minonor.bluetooth.toUInt8

/**
 * Matches the device's reply to cmd: at least three bytes, the command's opcode in byte 0 and the
 * reply flag 0x80 in byte 1; byte 2 is the status.
 */
internal fun commandValueMatcher(cmd: ByteArray): suspend (BluetoothValue) -> Boolean = {
    it.value.size >= 3 && it.value[0] == cmd[0] && it.value[1].toUInt8() == 0x80
}
