/*
 * Streams each firmware image from a zip to a peripheral and emits overall progress as a fraction
 * of all image bytes. Each image is wrapped in a start request and an end request on the command
 * characteristic, with its data written in chunks, without response, on the data characteristic.
 * The shared stop flag is checked between images and between chunks. Once it is set, the remaining
 * images are skipped and the peripheral is released without sending the exit command.
 */
package com.minonor.ota.dfu

import com.minonor.bluetooth.BluetoothCentral
import com.minonor.bluetooth.model.WriteType
import com.minonor.ota.FirmwareHelper
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Float>.emitUpdate(
    process: DfuProcess.Process,
    zip: File,
    dfu: DfuProcess,
    action: ExitAction
) {
    // Clears a stop flag left set by an earlier run, so this run can proceed.
    process.stop.compareAndSet(true, false)
    val firmwares = FirmwareHelper.unzipToFirmwares(process.context, zip)
    val total = firmwares.sumOf { it.rawData.size }
    var current = 0
    firmwares.forEach { firmware ->
        if (process.stop.get()) return@forEach
        if (!dfu.requestStart(process.peripheral, process.commandHandler, firmware)) {
            throw IllegalStateException("Remote Device reject start")
        }
        // The end timeout allows 500 ms per MiB of image, with a 5 s floor; for example, a 20 MiB
        // image gets 10 s.
        val timeout = max(5_000L, ((firmware.rawData.size / 1024f / 1024f) * 500).toLong())
        delay(50)
        var lastPercent = 0
        for (chunk in firmware.rawData.toList().chunked(dfu.chunkedSize)) {
            val bytes = chunk.toByteArray()
            process.peripheral.write(process.dataHandler, WriteType.WithoutResponse, bytes)
            current += bytes.size
            val p = current / total.toFloat()
            val percent = (p * 100).toInt()
            // Emits only when the whole percent changes, so there is about one update per percent.
            if (percent != lastPercent) {
                emit(p)
            }
            lastPercent = percent
            if (process.stop.get()) break
        }
        if (process.stop.get()) return@forEach
        delay(50)
        if (!dfu.requestEnd(process.peripheral, process.commandHandler, timeout)) {
            throw IllegalStateException("Remote Device reject end")
        }
    }
    if (process.stop.get()) {
        BluetoothCentral.releasePeripheral(process.peripheral)
        return
    }
    delay(50)
    // A failed exit write is only logged, and completion is still reported afterwards.
    try {
        // exit command carrying the requested exit action
        process.peripheral.write(
            process.commandHandler,
            WriteType.WithResponse,
            byteArrayOf(0x04, 0x00, action.value.toByte())
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    emit(1f)
    BluetoothCentral.releasePeripheral(process.peripheral)
}
