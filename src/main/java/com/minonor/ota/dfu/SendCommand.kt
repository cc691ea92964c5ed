package com.minonor.ota.dfu

import android.bluetooth.BluetoothGattCharacteristic
import com.minonor.bluetooth.model.WriteType
import com.minonor.bluetooth.peripheral.BluetoothValue
import com.minonor.bluetooth.peripheral.PeripheralManager.BluetoothPeripheral

/**
 * Writes cmd to the command characteristic, with response.
 */
internal suspend fun sendFirstCommand(
    peripheral: BluetoothPeripheral,
    commandHandler: BluetoothGattCharacteristic,
    cmd: ByteArray
): Result<Any> = peripheral.write(commandHandler, WriteType.WithResponse, cmd)

/**
 * Waits for the device's reply to cmd on the command characteristic.
 */
internal suspend fun sendSecondCommand(
    peripheral: BluetoothPeripheral,
    commandHandler: BluetoothGattCharacteristic,
    cmd: ByteArray
): BluetoothValue = DfuRequestReadValue(peripheral, commandHandler, cmd)
