/*
 * Wraps one GATT descriptor read in a suspending call that returns the value, or a failure, as a
 * Result. execute stores its continuation, installs a one-shot callback and then asks the stack to
 * read. Whoever receives the GATT callbacks must pass each descriptor read event to
 * onDescriptorRead, which hands it to that callback to resume the caller. isActive tells whether a
 * read is still waiting for its result.
 */
package com.minonor.bluetooth.peripheral.handler

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGatt.GATT_SUCCESS
import android.bluetooth.BluetoothGattDescriptor
import com.minonor.bluetooth.LogUtils
import com.minonor.bluetooth.model.GattStatus
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.Result
import kotlin.coroutines.resume

internal class ReadDescriptorHandler {

    /**
     * This field is not cleared after resuming; isActive turns false through the continuation's
     * own state.
     */
    private var cancellableContinuation: CancellableContinuation<Result<ByteArray>>? = null

    internal var callback: ((
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor,
        value: ByteArray,
        status: Int
    ) -> Unit)? = null

    fun onDescriptorRead(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor,
        value: ByteArray,
        status: Int
    ) {
        // If no callback is installed, the event is dropped.
        callback?.invoke(gatt, descriptor, value, status)
    }

    private fun setCallback(callback: ((gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, value: ByteArray, status: Int) -> Unit)?) {
        this.callback = callback
    }

    fun isActive(): Boolean {
        return cancellableContinuation?.isActive == true
    }

    suspend fun execute(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor
    ): Result<ByteArray> = suspendCancellableCoroutine {
        cancellableContinuation = it
        // The callback matches on descriptor UUID only, so events for other descriptors leave the
        // read waiting.
        setCallback { _, changedDescriptor, value, status ->
            if (changedDescriptor.uuid == descriptor.uuid) {
                // The callback is removed before resuming, so a repeated event cannot resume the
                // continuation twice.
                setCallback(null)
                if (it.isActive) {
                    if (status == GATT_SUCCESS) {
                        it.resume(Result.success(value))
                    } else {
                        val err = GattStatus.fromValue(status).name
                        it.resume(Result.failure(IllegalStateException("Read descriptor Failed, gatt status: $status, reason: $err")))
                    }
                }
            }
        }
        val isQueued = gatt.readDescriptor(descriptor)
        LogUtils.sendLog(
            mapOf(
                "mac" to gatt.device.address,
                "call method" to "readDescriptor",
                "service" to descriptor.characteristic.service.uuid.toString(),
                "characteristic" to descriptor.characteristic.uuid.toString(),
                "descriptor" to descriptor.uuid.toString(),
                "detail" to if (isQueued) "sent" else "failed"
            )
        )
        // A false return means no read was queued and no event will arrive, so the call fails at
        // once.
        if (!isQueued) {
            setCallback(null)
            if (it.isActive) {
                it.resume(Result.failure(Throwable("Read descriptor Failed!")))
            }
        }

        // Clearing the callback makes any event that arrives after cancellation a no-op.
        it.invokeOnCancellation {
            setCallback(null)
        }
    }
}
