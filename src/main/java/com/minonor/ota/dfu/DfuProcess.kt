package com.minonor.ota.dfu

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import com.minonor.bluetooth.getIntBytes
import com.minonor.bluetooth.merge
import com.minonor.bluetooth.peripheral.PeripheralManager
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Updates a device through its OTA service: initialize connects and prepares the link,
 * Process.update then sends every image of a firmware zip and the exit command.
 *
 * Commands are written with response to the command characteristic as
 * [opcode, 0x00, parameters...]; the device answers with a notification on the same
 * characteristic, [opcode, 0x80, status], where status 0x00 accepts the command:
 * - start [0x01, 0x00, image index, image size (4 bytes LE), image CRC32 (4 bytes LE)]
 * - end [0x02, 0x00]: the device checks the bytes received since start against its size and CRC
 * - exit [0x04, 0x00, ExitAction.value]: not answered
 * Between start and end the image goes to the data characteristic in chunks of chunkedSize
 * bytes, written without response.
 */
class DfuProcess {
    /**
     * Bytes per data write; setupPeripheral sets it from the negotiated MTU.
     */
    internal var chunkedSize = 20

    /**
     * Connects to the device, raises MTU, connection priority and PHY, finds the OTA service and
     * enables notifications on its command characteristic; throws if any required step fails.
     */
    suspend fun initialize(context: Context, device: BluetoothDevice): Process {
        val (peripheral, commandHandler, dataHandler) = setupPeripheral(context, device.address)
        return Process(context, peripheral, commandHandler, dataHandler)
    }

    /**
     * False when the device rejects the start or does not answer within START_TIMEOUT.
     */
    internal suspend fun requestStart(
        peripheral: PeripheralManager.BluetoothPeripheral,
        commandHandler: BluetoothGattCharacteristic,
        firmware: FirmwareBean
    ): Boolean = withTimeoutOrNull(START_TIMEOUT) {
        // Byte 2 of the reply is the status. On timeout withTimeoutOrNull gives null, which counts
        // as a rejection here instead of throwing.
        DfuRequestBlock(peripheral, commandHandler, startCommand(firmware))[2] == STATUS_OK
    } ?: false

    /**
     * False when the device rejects the image or does not answer within timeout.
     */
    internal suspend fun requestEnd(
        peripheral: PeripheralManager.BluetoothPeripheral,
        commandHandler: BluetoothGattCharacteristic,
        timeout: Long
    ): Boolean = withTimeoutOrNull(timeout) {
        // The caller picks the timeout here, unlike the fixed START_TIMEOUT of start.
        DfuRequestBlock(peripheral, commandHandler, END_COMMAND)[2] == STATUS_OK
    } ?: false

    /**
     * Inner, so that the update reaches this DfuProcess, and with it chunkedSize, through
     * this@DfuProcess.
     */
    inner class Process internal constructor(
        internal val context: Context,
        internal val peripheral: PeripheralManager.BluetoothPeripheral,
        internal val commandHandler: BluetoothGattCharacteristic,
        internal val dataHandler: BluetoothGattCharacteristic
    ) {
        /**
         * Set it to stop a running update after the current chunk; update clears it on start.
         */
        val stop = AtomicBoolean(false)

        /**
         * Emits the progress over all images from 0 to 1, ending with 1 once the exit command is
         * sent; fails when the device rejects a start or an end.
         */
        fun update(zip: File, exitAction: ExitAction): Flow<Float> = flow {
            // The flow is cold: nothing is written until it is collected, and each collection runs
            // the whole update again.
            emitUpdate(this@Process, zip, this@DfuProcess, exitAction)
        }
    }

    companion object {
        val UUID_BX_OTA_SERVICE: UUID = UUID.fromString("28ac0001-5080-4f14-a6b7-0721911e83a3")
        val UUID_BX_COMMAND: UUID = UUID.fromString("28ac0002-5080-4f14-a6b7-0721911e83a3")
        val UUID_BX_DATA: UUID = UUID.fromString("28ac0003-5080-4f14-a6b7-0721911e83a3")
        /**
         * The standard Bluetooth Client Characteristic Configuration descriptor, through which
         * notifications are switched on.
         */
        val UUID_CLIENT_CHARACTERISTIC_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        internal const val OPCODE_START: Byte = 0x01
        internal const val OPCODE_END: Byte = 0x02
        // emitUpdate writes it as its literal 0x04.
        internal const val OPCODE_EXIT: Byte = 0x04
        internal const val STATUS_OK: Byte = 0x00
        internal const val START_TIMEOUT = 5_000L

        /**
         * One shared array: changing its bytes would change every end request.
         */
        internal val END_COMMAND = byteArrayOf(OPCODE_END, 0x00)

        /**
         * Index 0 and a 1000-byte image give 01 00 00 E8 03 00 00, then the four CRC bytes: 11
         * bytes in all, in the little-endian layout of the class comment.
         */
        internal fun startCommand(firmware: FirmwareBean): ByteArray =
            byteArrayOf(OPCODE_START, 0x00, firmware.idx)
                .merge(firmware.rawData.size.getIntBytes())
                .merge(firmware.crc32.getIntBytes())
    }
}
