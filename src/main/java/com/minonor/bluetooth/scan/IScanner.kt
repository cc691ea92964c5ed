/*
 * Contract for a BLE scanner: exposes scanning and Bluetooth-error state as StateFlows, starts and
 * stops scans, and reads cached results filtered by age.
 */
package com.minonor.bluetooth.scan

import android.bluetooth.le.ScanResult
import android.content.Context
import com.minonor.bluetooth.model.ScanMode
import kotlinx.coroutines.flow.StateFlow

internal interface IScanner{
    val isScanning:StateFlow<Boolean>
    val bluetoothError:StateFlow<Boolean>
    fun scanForPeripherals(context: Context, scanMode: ScanMode)
    fun stopScan()
    fun fetchScanResults(expiredTimeSeconds:Long): List<ScanResult>
    fun clearCache()
}
