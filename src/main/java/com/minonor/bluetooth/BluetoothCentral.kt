/*
 * A process-wide singleton that fronts one ScannerImpl for scanning and one PeripheralManager for
 * connecting to and observing peripherals. setup must run first: it keeps only a weak reference to
 * the application context and launches the peripheral manager. scanForPeripherals and release read
 * that stored context and throw if it is absent. The other peripheral calls take a context from
 * the caller instead.
 */
package com.minonor.bluetooth

import android.content.Context
import com.minonor.bluetooth.model.ScanMode
import com.minonor.bluetooth.peripheral.PeripheralManager
import com.minonor.bluetooth.scan.ScannerImpl
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

object BluetoothCentral {
    // 避免内存泄漏
    private var contextWeakRef: WeakReference<Context?> = WeakReference(null)
    /**
     * Returns the stored context, or throws IllegalArgumentException when setup was never called
     * or the reference has been cleared.
     */
    private fun requestContext(): Context {
        return contextWeakRef.get()
            ?: throw IllegalArgumentException("Please call BluetoothCentral.setup() first")
    }

    fun setup(context: Context) {
        // Storing the application context rather than the caller's context avoids keeping an
        // Activity alive, while launch still receives the context as passed.
        contextWeakRef = WeakReference(context.applicationContext)
        peripheralManager.launch(context)
    }

    // Scan
    private val scanner = ScannerImpl()
    /**
     * Object properties initialise in declaration order, so scanner must stay above these two
     * flows or they would read it before it exists.
     */
    val isScanning: StateFlow<Boolean> = scanner.isScanning
    val bluetoothError: StateFlow<Boolean> = scanner.bluetoothError
    fun scanForPeripherals(scanMode: ScanMode = ScanMode.BALANCED) {
        scanner.scanForPeripherals(requestContext(), scanMode)
    }

    fun stopScan() {
        scanner.stopScan()
    }

    fun delayStopScan() {
        scanner.delayStop()
    }

    fun fetchScanResults(expiredTimeSeconds: Long = 0) = scanner.fetchScanResults(expiredTimeSeconds)

    fun clearCache() {
        scanner.clearCache()
    }

    // Peripheral
    private val peripheralManager = PeripheralManager()
    fun retrieveConnectedPeripherals() = peripheralManager.retrieveConnectedPeripherals()
    fun retrievePeripherals(context: Context, mac: String) = peripheralManager.retrievePeripherals(context, mac)
    fun observeCharacteristicValue(
        mac: String,
        service: String,
        characteristic: String
    ) = peripheralManager.observeCharacteristicValue(mac, service, characteristic)

    fun observePeripheralState(mac: String) = peripheralManager.observePeripheralState(mac)

    suspend fun connect(
        context: Context,
        peripheral: PeripheralManager.BluetoothPeripheral,
        autoConnect: Boolean = false
    ) = peripheralManager.connect(context, peripheral, autoConnect)

    fun release() {
        // Uses the stored context, so calling this before setup throws.
        peripheralManager.release(requestContext())
    }

    fun releasePeripheral(peripheral: PeripheralManager.BluetoothPeripheral, disconnect: Boolean = true) {
        peripheralManager.releaseBluetoothPeripheral(peripheral, disconnect)
    }

    fun releasePeripheral(context: Context, mac: String, disconnect: Boolean = true) {
        // If no peripheral is found for the mac, nothing is released and no error is raised.
        retrievePeripherals(context, mac)?.also { peripheralManager.releaseBluetoothPeripheral(it, disconnect) }
    }

}
