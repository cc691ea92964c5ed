package com.minonor.bluetooth.scan

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import android.os.SystemClock
import com.minonor.bluetooth.isBluetoothEnable
import com.minonor.bluetooth.isLocationEnable
import com.minonor.bluetooth.model.ScanMode
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Scans with the adapter's BluetoothLeScanner and keeps the latest result per device address
 * until clearCache.
 */
@SuppressLint("MissingPermission")
internal class ScannerImpl : IScanner {
    private val mIsScanning = MutableStateFlow(false)
    override val isScanning: StateFlow<Boolean> = mIsScanning
    private val mBluetoothError = MutableStateFlow(false)
    override val bluetoothError: StateFlow<Boolean> = mBluetoothError

    /**
     * Keying by address means a device seen again replaces its older result. ConcurrentHashMap
     * lets the scan callbacks write while fetchScanResults reads.
     */
    private val scanResults = ConcurrentHashMap<String, ScanResult>()
    private var scanner: BluetoothLeScanner? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var delayStopJob: Job? = null

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            scanResults[result.device.address] = result
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            results.forEach { scanResults[it.device.address] = it }
        }

        override fun onScanFailed(errorCode: Int) {
            // A failure ends the scan, so the next scanForPeripherals starts a new one instead of
            // returning early.
            scanner = null
            mIsScanning.value = false
            mBluetoothError.value = true
        }
    }

    /**
     * Starts a scan unless one is running; a pending delayed stop is called off either way.
     * Bluetooth off, or location off before Android 12, leaves bluetoothError set.
     */
    override fun scanForPeripherals(context: Context, scanMode: ScanMode) {
        delayStopJob?.cancel()
        if (mIsScanning.value) return
        val leScanner = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter?.bluetoothLeScanner
        if (leScanner == null || !context.isBluetoothEnable() ||
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !context.isLocationEnable())) {
            mBluetoothError.value = true
            return
        }
        // A report delay of 0 delivers each result through onScanResult as it arrives, rather than
        // in batches.
        val settings = ScanSettings.Builder().setScanMode(scanMode.value).setReportDelay(0L).build()
        // With null filters, every advertising device is reported and cached.
        leScanner.startScan(null, settings, scanCallback)
        scanner = leScanner
        mBluetoothError.value = false
        mIsScanning.value = true
    }

    override fun stopScan() {
        delayStopJob?.cancel()
        // The scanner throws once Bluetooth is off, and the scan has ended with it then.
        runCatching { scanner?.stopScan(scanCallback) }
        scanner = null
        mIsScanning.value = false
    }

    /**
     * Stops the scan after DELAY_STOP_MILLIS, so a scan started again before then goes on
     * instead of being restarted (Android limits how often an app may start scans).
     */
    fun delayStop() {
        delayStopJob?.cancel()
        delayStopJob = scope.launch {
            // A new delayStop, scanForPeripherals or stopScan cancels this job before it fires.
            delay(DELAY_STOP_MILLIS)
            stopScan()
        }
    }

    /**
     * expiredTimeSeconds of 0 or less returns every cached result.
     */
    override fun fetchScanResults(expiredTimeSeconds: Long): List<ScanResult> {
        if (expiredTimeSeconds <= 0) return scanResults.values.toList()
        // ScanResult timestamps count from boot, so elapsedRealtimeNanos is the matching clock.
        // For example, 10 keeps only results seen in the last 10 seconds.
        val oldest = SystemClock.elapsedRealtimeNanos() - expiredTimeSeconds * 1_000_000_000L
        return scanResults.values.filter { it.timestampNanos >= oldest }
    }

    override fun clearCache() {
        scanResults.clear()
    }

    companion object {
        private const val DELAY_STOP_MILLIS = 5_000L
    }
}
