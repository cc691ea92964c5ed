/*
 * Issues one command over a peripheral's command characteristic by pairing sendFirstCommand and
 * sendSecondCommand under a single coroutineScope, so the call suspends until both finish or one
 * fails.
 */
package com.minonor.ota.dfu

import android.bluetooth.BluetoothGattCharacteristic
import android.os.Build
import androidx.annotation.RequiresApi
import com.minonor.bluetooth.peripheral.BluetoothValue
import com.minonor.bluetooth.peripheral.PeripheralManager.BluetoothPeripheral
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Runs both command steps in parallel and returns the value carried by the second one.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
internal suspend fun BatchDfuProcess.request(
    peripheral: BluetoothPeripheral,
    commandHandler: BluetoothGattCharacteristic,
    cmd: ByteArray
): ByteArray {
    val result = coroutineScope {
        val firstCommandResult = async(Dispatchers.Default) {
            sendFirstCommand(peripheral, commandHandler, cmd)
        }
        val secondCommandResult = async(Dispatchers.Default) {
            sendSecondCommand(peripheral, commandHandler, cmd)
        }
        // awaitAll returns results in argument order, and if either step throws it cancels the
        // other and the error propagates out of coroutineScope.
        awaitAll(firstCommandResult, secondCommandResult)
    }

    // Index 1 is the second step's result, which must be a BluetoothValue or the cast throws.
    return (result[1] as BluetoothValue).value
}
