/*
 * Runs a firmware update on a background coroutine and reports the outcome through a DfuCallback.
 * update releases any held link to the device, initializes a DfuProcess, signals readiness, waits
 * one second, then forwards each progress value from process.update until the flow ends. An
 * exception from initialization or from the flow is reported through onFailed, with a fallback
 * text when it has no message.
 */
package com.minonor.ota.dfu

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.minonor.bluetooth.BluetoothCentral
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class DfuProcessCompat {

    private val scope = CoroutineScope(Dispatchers.Default)

    fun update(context: Context, device: BluetoothDevice, zip: File, callback: DfuCallback) {
        BluetoothCentral.releasePeripheral(context, device.address, false)
        val dfuProcess = DfuProcess()
        scope.launch {
            val process = try {
                dfuProcess.initialize(
                    context,
                    device
                )
            } catch (e: Exception) {
                callback.onFailed(e.message ?: "Unknown Error")
                null
            }

            if (process != null) {
                callback.onReady()
                var isSuccess = true
                delay(1_000)
                process.update(zip, ExitAction.RebootEnterApp)
                    .catch {
                        isSuccess = false
                        callback.onFailed(it.message ?: "Unknown Error")
                    }.collect {
                        callback.onProgressChanged(it)
                    }
                // The catch block clears isSuccess, so onDone is skipped whenever onFailed has
                // already been called.
                if (isSuccess) {
                    callback.onDone()
                }
            }

        }
    }
}
