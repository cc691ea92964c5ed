/*
 * Runs a write and a wait for its reply concurrently in the given context and returns the reply
 * bytes. The reply side may name a different peripheral, characteristic and command.
 */
package com.minonor.ota.dfu

import android.bluetooth.BluetoothGattCharacteristic

import com.minonor.bluetooth.model.WriteType
import com.minonor.bluetooth.peripheral.PeripheralManager

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * 并发执行 write 与 value 订阅，用 awaitAll 等待两边都完成，
 * 返回订阅收到的 value。
 */
internal suspend fun CoroutineScope.DfuRequestParZip(
    ctx: CoroutineContext,
    peripheral: PeripheralManager.BluetoothPeripheral,
    characteristic: BluetoothGattCharacteristic,
    cmd: ByteArray,
    readPeripheral: PeripheralManager.BluetoothPeripheral,
    readCharacteristic: BluetoothGattCharacteristic,
    readCmd: ByteArray,
): ByteArray {
    val writeJob = async(ctx) { peripheral.write(characteristic, WriteType.WithResponse, cmd) }
    // The listener starts alongside the write rather than only after the write finishes.
    val readJob = async(ctx) { DfuRequestReadValue(readPeripheral, readCharacteristic, readCmd) }

    // Waits for both jobs; if either throws, awaitAll rethrows and no reply is returned.
    awaitAll(writeJob, readJob)
    // This await returns at once because awaitAll has already finished.
    return readJob.await().value
}
