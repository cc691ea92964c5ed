/*
 * Turns one GATT characteristic write into a suspending call that resumes with a Result. execute
 * stores the continuation and installs a one-shot callback matched by characteristic UUID. It then
 * starts the write through the call suited to the API level. It resumes at once with a failure if
 * the property is missing or the stack refuses the write. Whoever owns the GATT callback must
 * forward onCharacteristicWrite here, which resumes with success or with a failure naming the
 * GattStatus. There is a single callback slot, so a new execute replaces any earlier one's
 * callback.
 */
package com.minonor.bluetooth.peripheral.handler

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothStatusCodes
import android.os.Build
import com.minonor.bluetooth.LogUtils
import com.minonor.bluetooth.bluetoothStatusCodesName
import com.minonor.bluetooth.hasProperty
import com.minonor.bluetooth.model.GattStatus
import com.minonor.bluetooth.model.WriteType
import com.minonor.bluetooth.toHexString
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal class WriteHandler {
    /**
     * Single slot, set by execute and cleared when the write completes, fails to start, or the
     * coroutine is cancelled.
     */
    private var callback: ((BluetoothGatt, BluetoothGattCharacteristic, Int) -> Unit)? = null
    /**
     * Kept only for isActive and never cleared, so it always reflects the most recent execute
     * call.
     */
    private var cancellableContinuation: CancellableContinuation<Result<Any>>? = null

    /**
     * Meant to be called from the GATT callback; does nothing when no write is pending.
     */
    fun onCharacteristicWrite(
        gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int
    ) {
        callback?.invoke(gatt, characteristic, status)
    }

    private fun setCallback(callback: ((BluetoothGatt, BluetoothGattCharacteristic, Int) -> Unit)?) {
        this.callback = callback
    }

    /**
     * False before any write, and after the latest continuation has resumed or been cancelled.
     */
    fun isActive(): Boolean = cancellableContinuation?.isActive == true

    @SuppressLint("MissingPermission")
    suspend fun execute(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        type: WriteType,
        value: ByteArray
    ): Result<Any> = suspendCancellableCoroutine { continuation ->
        cancellableContinuation = continuation
        // Responses are matched by characteristic UUID only; the isActive check prevents a second
        // resume if a response arrives after an early failure or cancellation.
        this@WriteHandler.setCallback { _, c, status ->
            if (c.uuid == characteristic.uuid && continuation.isActive) {
                // Cleared before resuming so this handler fires at most once.
                callback = null
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    continuation.resume(Result.success(Unit))
                } else {
                    // The message carries both the raw status number and its GattStatus name.
                    val reason = GattStatus.fromValue(status).name
                    continuation.resume(
                        Result.failure(
                            IllegalStateException("Write response failed, gatt status: $status, reason: $reason")
                        )
                    )
                }
            }
        }
        // Maps the requested write type to the property bit the characteristic must advertise.
        val property: Int = when (type) {
            WriteType.WithResponse -> BluetoothGattCharacteristic.PROPERTY_WRITE
            WriteType.WithoutResponse -> BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
            WriteType.Signed -> BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE
        }

        // Checked first so an unsupported type fails without touching the GATT connection.
        val result = if (!characteristic.hasProperty(property)) {
            false to "This characteristic not support ${type.name}"
        } else {
            // API 33+ takes the value and write type as arguments and returns a
            // BluetoothStatusCodes int; older levels set them on the characteristic and return a
            // Boolean.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val writeStatus = gatt.writeCharacteristic(characteristic, value, type.value)
                (writeStatus == BluetoothStatusCodes.SUCCESS) to writeStatus.bluetoothStatusCodesName()
            } else {
                @Suppress("DEPRECATION")
                characteristic.writeType = type.value

                @Suppress("DEPRECATION")
                characteristic.value = value

                @Suppress("DEPRECATION")
                val success = gatt.writeCharacteristic(characteristic)
                success to if (success) "" else "Write was rejected by ststem"
            }
        }
        // The write never started, so no callback will come; resume now using the detail text as
        // the message.
        if (!result.first) {
            callback = null
            continuation.resume(Result.failure(IllegalArgumentException(result.second)))
        }
        // Logged whether or not the write started; detail holds the status name or the refusal
        // reason, and is empty after an accepted pre-33 write.
        LogUtils.sendLog(
            mapOf(
                "mac" to gatt.device.address,
                "action" to "callWrite",
                "service" to characteristic.service.uuid.toString(),
                "characteristic" to characteristic.uuid.toString(),
                "WriteType" to type.name,
                "value" to value.toHexString(),
                "detail" to result.second
            )
        )
        // On cancellation the callback is dropped so a late response is ignored.
        continuation.invokeOnCancellation { callback = null }
    }
}
