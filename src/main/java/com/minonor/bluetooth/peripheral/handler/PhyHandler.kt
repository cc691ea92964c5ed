/*
 * Wraps two PHY operations, reading the current PHY and requesting a preferred one, as suspending
 * calls. Each operation keeps its own continuation and one-shot callback. executeRead pairs with
 * onPhyRead, and executeSet pairs with onPhyUpdate. Whoever receives the GATT callbacks must
 * forward them here. A callback clears itself, then resumes with a Phy built from the reported tx
 * and rx values, or with a failure carrying the status name. Below API level O no GATT call is
 * made and the operation fails at once.
 */
package com.minonor.bluetooth.peripheral.handler

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGatt.GATT_SUCCESS
import android.os.Build
import android.util.Log
import com.minonor.bluetooth.model.GattStatus
import com.minonor.bluetooth.model.Phy
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class PhyHandler {

    /**
     * Set by executeRead and consumed by onPhyRead. It is null when no read is waiting.
     */
    private var readCallback: ((BluetoothGatt, Int, Int, Int) -> Unit)? = null
    private var readCancellableContinuation: CancellableContinuation<Result<Phy>>? = null

    /**
     * Set by executeSet and consumed by onPhyUpdate. It is null when no set is waiting.
     */
    private var updateCallback: ((BluetoothGatt, Int, Int, Int) -> Unit)? = null

    private var setCancellableContinuation: CancellableContinuation<Result<Phy>>? = null

    /**
     * With no pending read, the event is dropped.
     */
    fun onPhyRead(gatt: BluetoothGatt, txPhy: Int, rxPhy: Int, status: Int) {
        readCallback?.invoke(gatt, txPhy, rxPhy, status)
    }

    /**
     * Any update that arrives while executeSet is waiting resolves it, whatever triggered the
     * update.
     */
    fun onPhyUpdate(gatt: BluetoothGatt, txPhy: Int, rxPhy: Int, status: Int) {
        Log.e("TAG", "onPhyUpdate: $txPhy,$rxPhy", )
        updateCallback?.invoke(gatt, txPhy, rxPhy, status)
    }

    /**
     * True only from the start of executeRead until it resumes or is cancelled.
     */
    fun isReadActive(): Boolean {
        return readCancellableContinuation?.isActive == true
    }

    fun isSetActive(): Boolean {
        return setCancellableContinuation?.isActive == true
    }

    suspend fun executeRead(gatt: BluetoothGatt): Result<Phy> {
        return suspendCancellableCoroutine {
            readCallback = { gattCallback, txPhy, rxPhy, status ->
                readCallback = null
                if (it.isActive) {
                    if (status == GATT_SUCCESS) {
                        it.resume(
                            Result.success(
                                Phy(
                                    txPhy,
                                    rxPhy
                                )
                            )
                        )
                    } else {
                        it.resume(
                            Result.failure(
                                Throwable(
                                    "Read Phy Failed, gatt errorCode:$status, reason: ${
                                        GattStatus.fromValue(status).name
                                    }"
                                )
                            )
                        )
                    }
                }
            }
            readCancellableContinuation = it
            if (it.isActive) {
                // readPhy exists only from API 26 (O). Earlier devices get an immediate failure
                // and no GATT request is sent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    gatt.readPhy()
                } else {
                    it.resume(
                        Result.failure(
                            Throwable(
                                "The mobile software version does not support this function, at least greater than Android O"
                            )
                        )
                    )
                }

            }
            it.invokeOnCancellation {
                readCallback = null
            }
        }
    }

    /**
     * txPhy, rxPhy and options are passed straight to setPreferredPhy.
     */
    suspend fun executeSet(
        gatt: BluetoothGatt,
        txPhy: Int,
        rxPhy: Int,
        options: Int
    ): Result<Phy> {
        return suspendCancellableCoroutine {
            setCancellableContinuation = it
            // The lambda parameters shadow the method's txPhy and rxPhy. A success therefore
            // reports the PHY values from the update event, which can differ from the ones
            // requested.
            updateCallback = { gattCallback, txPhy, rxPhy, status ->
                updateCallback = null
                if (it.isActive) {
                    if (status == GATT_SUCCESS) {
                        it.resume(
                            Result.success(
                                Phy(
                                    txPhy,
                                    rxPhy
                                )
                            )
                        )
                    } else {
                        it.resume(
                            Result.failure(
                                IllegalStateException(
                                    "set Phy Failed, gatt errorCode:$status, reason: ${
                                        GattStatus.fromValue(status).name
                                    }"
                                )
                            )
                        )
                    }

                }
            }
            if (it.isActive) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // setPreferredPhy returns nothing, so there is no early failure path. The
                    // outcome arrives only through onPhyUpdate.
                    gatt.setPreferredPhy(txPhy, rxPhy, options)
                } else {
                    // Cleared before resuming, so a later update cannot reach the call that
                    // already failed.
                    updateCallback = null
                    it.resume(
                        Result.failure(
                            Throwable(
                                "The mobile software version does not support this function, at least greater than Android O"
                            )
                        )
                    )
                }
            }
            // Cancellation drops the callback, so a later update is ignored.
            it.invokeOnCancellation {
                updateCallback = null
            }
        }
    }
}
