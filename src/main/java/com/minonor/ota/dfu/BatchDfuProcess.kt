/*
 * Streams firmware images to a Bluetooth peripheral as a flow of overall progress fractions. A
 * builder holds the chunk size, and the inner Process reads it from there. Process.update unzips
 * the archive into images. For each image it sends a start command, writes the data in chunks
 * without response, then sends an end command and waits for the device to verify. After the last
 * image it writes an activate command with the exit action, emits 1.0 and releases the peripheral.
 * Each command waits for a reply echoing its opcode, with 128 as the second byte.
 */
package com.minonor.ota.dfu

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import arrow.fx.coroutines.parZip
import com.minonor.bluetooth.BluetoothCentral
import com.minonor.bluetooth.model.WriteType
import com.minonor.bluetooth.peripheral.BluetoothValue
import com.minonor.bluetooth.peripheral.PeripheralManager
import com.minonor.bluetooth.toUInt8
import com.minonor.ota.FirmwareHelper
import java.io.File
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull

fun BluetoothCentral.batchDfu(context: Context): BatchDfuProcess {
    return BatchDfuProcess(context)
}

class BatchDfuProcess internal constructor(
    private val context: Context
) {
    private var hardwareVersion: String? = null
    private var firmwareRevision: String? = null
    /**
     * The default is 80 bytes, and each chunk becomes one write without response.
     */
    internal var chunkedSize = 16 * 5
    fun setHardwareVersion(version: String): BatchDfuProcess {
        this.hardwareVersion = version
        return this
    }

    fun setFirmwareRevision(version: String): BatchDfuProcess {
        this.firmwareRevision = version
        return this
    }

    fun setChunkSize(size: Int): BatchDfuProcess {
        this.chunkedSize = size
        return this
    }

    inner class Process internal constructor(
        private val context: Context,
        private val peripheral: PeripheralManager.BluetoothPeripheral,
        private val commandHandler: BluetoothGattCharacteristic,
        private val dataHandler: BluetoothGattCharacteristic
    ) {

        fun update(zip: File, exitAction: ExitAction) = flow {
            val firmwares = FirmwareHelper.unzipToFirmwares(context, zip)
            // The total covers every image, so progress runs once across the whole archive rather
            // than restarting for each image.
            val total = firmwares.sumOf { it.rawData.size }
            var sent = 0
            firmwares.forEach { firmware ->
                if (!requestStart(peripheral, commandHandler, firmware)) throw IllegalStateException("Remote Device reject start")
                // Allow at least 5 s, or 500 ms per MiB of firmware, for the device to verify the image
                val timeout = maxOf(
                    5000L,
                    ((firmware.rawData.size / 1024f / 1024f) * 500).toLong()
                )
                delay(50)
                var lastProgress = 0
                // chunked leaves a shorter last chunk; for example, 200 bytes at size 80 gives 80,
                // 80 and 40.
                firmware.rawData.toList().chunked(chunkedSize).forEach {
                    val array = it.toByteArray()
                    peripheral.write(dataHandler, WriteType.WithoutResponse, array)
                    sent += array.size
                    val progress = sent.toFloat() / total
                    // Emits only when the whole percent changes; for example, with a total of
                    // 10000, going from 80 to 160 bytes sent moves from 0 to 1 percent and emits,
                    // while smaller steps within one percent are skipped.
                    if (lastProgress != (progress * 100).toInt()) {
                        emit(progress)
                    }
                    lastProgress = (progress * 100).toInt()
                }
                delay(50)
                val verify = requestEnd(peripheral, commandHandler, timeout)
                if (!verify) throw IllegalStateException("Remote Device reject end")
            }
            delay(50)
            try {
                // The activate command is opcode 4, a zero byte, then the exit action; a failed
                // write is only printed, so the flow still emits 1.0 and releases the peripheral.
                val activeCmd = byteArrayOf(4, 0, exitAction.value)

                peripheral.write(commandHandler, WriteType.WithResponse, activeCmd)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            emit(1.0f)
            BluetoothCentral.releasePeripheral(peripheral)
        }
    }

    // Writes the command and, in parallel, waits for the device's acknowledgement of the same opcode
    private suspend fun request(
        peripheral: PeripheralManager.BluetoothPeripheral,
        commandHandler: BluetoothGattCharacteristic,
        cmd: ByteArray
    ): BluetoothValue = coroutineScope {
        // Both blocks run concurrently, so the reply listener is active while the write is in
        // flight; only the matching reply is returned.
        parZip(
            { peripheral.write(commandHandler, WriteType.WithResponse, cmd) },
            {
                BluetoothCentral.observeCharacteristicValue(
                    peripheral.device.address,
                    commandHandler.service.uuid.toString(),
                    commandHandler.uuid.toString()
                ).first {
                    // Requiring at least 3 bytes guards the callers, which read the status at
                    // index 2.
                    it.value.size >= 3 && it.value[1].toUInt8() == 128 && it.value[0] == cmd[0]
                }
            }
        ) { _, echo -> echo }
    }

    private suspend fun requestStart(
        peripheral: PeripheralManager.BluetoothPeripheral,
        commandHandler: BluetoothGattCharacteristic,
        firmware: FirmwareBean
    ): Boolean = withTimeoutOrNull(DfuProcess.START_TIMEOUT) {
        // If no matching reply arrives within START_TIMEOUT, withTimeoutOrNull yields null and
        // this returns false, which makes update throw.
        request(peripheral, commandHandler, DfuProcess.startCommand(firmware)).value[2] == DfuProcess.STATUS_OK
    } ?: false

    private suspend fun requestEnd(
        peripheral: PeripheralManager.BluetoothPeripheral,
        commandHandler: BluetoothGattCharacteristic,
        timeout: Long
    ): Boolean = withTimeoutOrNull(timeout) {
        // Same as the start check, but the timeout is the per-image value computed in update.
        request(peripheral, commandHandler, DfuProcess.END_COMMAND).value[2] == DfuProcess.STATUS_OK
    } ?: false
}
