/*
 * Wraps a BLE scan in a cold Flow of ScanResult. Each collection builds its own ScanCallback and
 * starts an unfiltered scan with zero report delay. The scan for that callback stops when the
 * collector leaves. A missing adapter or scan failure ends the flow by cancelling its producer
 * with a CancellationException whose cause is an IllegalStateException describing the error.
 */
@file:JvmName("IScannerKt")

package com.minonor.bluetooth.scan

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@Deprecated("")
fun Context.scanPeripheral(scanMode: Int = ScanSettings.SCAN_MODE_LOW_LATENCY): Flow<ScanResult> =
    callbackFlow {
        val bluetoothAdapter =
            (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
        var bluetoothLeScanner: BluetoothLeScanner? = null
        // trySend never blocks the callback; a result is dropped if the channel buffer is full.
        val scanCallback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                trySend(result)
            }

            override fun onBatchScanResults(results: MutableList<ScanResult>) {
                results.forEach(::trySend)
            }

            @SuppressLint("MissingPermission")
            override fun onScanFailed(errorCode: Int) {
                val cause = IllegalStateException("Scan Failed (errorCode: $errorCode)")
                val exception = CancellationException(cause.message)
                exception.initCause(cause)
                cancel(exception)
            }
        }
        // Adapter is null when the service or adapter is unavailable; the scanner then stays null,
        // so awaitClose has nothing to stop.
        if (bluetoothAdapter == null) {
            val cause = IllegalStateException("Bluetooth Exception(maybe Bluetooth disable)")
            val exception = CancellationException(cause.message)
            exception.initCause(cause)
            cancel(exception)
        } else {
            bluetoothLeScanner = bluetoothAdapter.bluetoothLeScanner
            val settings: ScanSettings =
                ScanSettings.Builder().setScanMode(scanMode).setReportDelay(0L).build()
            // getBluetoothLeScanner returns null while Bluetooth is off; then no scan starts and
            // the flow waits until the collector cancels.
            bluetoothLeScanner?.startScan(null, settings, scanCallback)
        }
        // Keeps the producer alive until cancellation, then stops the scan using the same callback
        // instance that started it.
        awaitClose {
            bluetoothLeScanner?.stopScan(scanCallback)
        }
    }
