/*
 * Wraps one GATT characteristic read in a suspending call that returns Result<ByteArray>. execute
 * records its continuation, installs a one-shot callback, checks the READ property and only then
 * queues readCharacteristic. Whoever receives the GATT callbacks feeds them to
 * onCharacteristicRead, which passes each one to that callback to resume the caller. A failed
 * property check or a failed queueing attempt resumes immediately, so no event is awaited.
 */
package com.minonor.bluetooth.peripheral.handler

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGatt.GATT_SUCCESS
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ
import com.minonor.bluetooth.LogUtils
import com.minonor.bluetooth.model.GattStatus
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.Result
import kotlin.coroutines.resume

internal class ReadHandler {

    /**
     * isActive reads this field to report whether a read is still pending.
     */
    private var cancellableContinuation: CancellableContinuation<Result<ByteArray>>? = null

    internal var callback: ((
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        status: Int
    ) -> Unit)? = null

    fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        status: Int
    ) {
        // Events that arrive while no callback is installed are ignored.
        callback?.invoke(gatt, characteristic, value, status)
    }

    private fun setCallback(callback: ((gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) -> Unit)?) {
        this.callback = callback
    }

    fun isActive(): Boolean {
        return cancellableContinuation?.isActive == true
    }

    suspend fun execute(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
    ): Result<ByteArray> = suspendCancellableCoroutine {
        cancellableContinuation = it
        // Only an event for the same characteristic UUID, arriving while the caller still waits,
        // clears the callback and resumes. A success status yields the value; any other status
        // yields an IllegalStateException that names the GattStatus.
        setCallback { _, changedCharacteristic, value, status ->
            if (changedCharacteristic.uuid == characteristic.uuid && it.isActive) {
                setCallback(null)
                if (status == GATT_SUCCESS) {
                    it.resume(Result.success(value))
                } else {
                    val msg = GattStatus.fromValue(status).name
                    it.resume(Result.failure(IllegalStateException("Read Failed, gatt errorCode:$status, reason: $msg")))
                }
            }
        }

        // The request is skipped if the continuation is no longer active.
        if (it.isActive) {
            // This is a bitmask test. For example, properties 0x10 (notify only) and PROPERTY_READ
            // 0x02 gives 0, which is not 0x02, so the read is refused without contacting the
            // device.
            if (characteristic.properties and PROPERTY_READ != PROPERTY_READ) {
                setCallback(null)
                LogUtils.sendLog(
                    mapOf(
                        "mac" to gatt.device.address,
                        "call method" to "readCharacteristic",
                        "service" to characteristic.service.uuid.toString(),
                        "characteristic" to characteristic.uuid.toString(),
                        "detail" to "This characteristic not support READ"
                    )
                )
                // An unsupported characteristic fails with IllegalArgumentException, which keeps
                // it apart from the IllegalStateException used for stack or status failures.
                it.resume(Result.failure(IllegalArgumentException("This characteristic not support READ")))
            } else {
                val isQueued = gatt.readCharacteristic(characteristic)
                LogUtils.sendLog(
                    mapOf(
                        "mac" to gatt.device.address,
                        "call method" to "readCharacteristic",
                        "service" to characteristic.service.uuid.toString(),
                        "characteristic" to characteristic.uuid.toString(),
                        "detail" to if (isQueued) "done" else "failed"
                    )
                )
                // False means nothing was queued and no event will come, so the call fails now.
                if (!isQueued) {
                    setCallback(null)
                    it.resume(Result.failure(IllegalStateException("Read Failed!")))
                }
            }
        }

        // Clearing the callback on cancellation turns any late read event into a no-op.
        it.invokeOnCancellation {
            setCallback(null)
        }
    }
}
