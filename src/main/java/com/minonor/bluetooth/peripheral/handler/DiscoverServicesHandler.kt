/*
 * Turns GATT service discovery into a suspending call. execute stores its continuation and a
 * one-shot callback, then starts discovery. Whoever receives the GATT callback must forward
 * onServicesDiscovered here, which runs and clears that callback to resume with the service list
 * or a failure.
 */
package com.minonor.bluetooth.peripheral.handler

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattService
import com.minonor.bluetooth.LogUtils
import com.minonor.bluetooth.model.GattStatus
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class DiscoverServicesHandler {
    /**
     * One-shot bridge set by execute. It clears itself before acting, so a repeated or late
     * onServicesDiscovered does nothing.
     */
    private var callback: ((BluetoothGatt, Int) -> Unit)? = null
    private var cancellableContinuation: CancellableContinuation<Result<List<BluetoothGattService>>>? =
        null

    /**
     * Does nothing when no execute call is waiting.
     */
    fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        callback?.invoke(gatt, status)
    }

    fun isActive(): Boolean {
        // False before any execute call, and again once the waiting call has resumed or been
        // cancelled.
        return cancellableContinuation?.isActive == true
    }

    suspend fun execute(
        gatt: BluetoothGatt,
        failedToDisconnect: Boolean = true,
    ): Result<List<BluetoothGattService>> =
        suspendCancellableCoroutine { continuation ->
            cancellableContinuation = continuation
            callback = { gatt, status ->
                callback = null
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    if (continuation.isActive) {
                        continuation.resume(Result.success(gatt.services))
                    }
                } else {
                    // By default a failed discovery also disconnects and closes the gatt. Pass
                    // false to keep it open.
                    if (failedToDisconnect) {
                        gatt.disconnect()
                        gatt.close()
                    }
                    if (continuation.isActive) {
                        continuation.resume(
                            Result.failure(
                                IllegalStateException("discoverServices failed(code: $status, reason: ${GattStatus.fromValue(status).name})")
                            )
                        )
                    }
                }
            }
            val result = gatt.discoverServices()
            LogUtils.sendLog(
                mapOf(
                    "mac" to gatt.device.address,
                    "call method" to "discoverServices",
                    "detail" to if (result) {
                        "done"
                    } else {
                        "failed"
                    }
                )
            )
            // If the request cannot be started, no callback will arrive, so clear it and fail at
            // once rather than suspend indefinitely.
            if (!result) {
                callback = null
                if (continuation.isActive) {
                    continuation.resume(
                        Result.failure(
                            IllegalStateException("discoverServices failed")
                        )
                    )
                }
            }
            // Dropping the callback on cancellation means a later result is ignored instead of
            // reaching a cancelled call.
            continuation.invokeOnCancellation {
                callback = null
            }
        }
}
