/*
 * Stateless helpers for a BLE client: joining byte arrays, converting between integers, bytes, hex
 * text and MAC strings, checking adapter and GPS state, opening a GATT connection, and running two
 * coroutines in parallel. The unsigned readers take the first byte as least significant, while
 * intToBytes writes big-endian, so callers must match the order their device protocol expects.
 */
package com.minonor.bluetooth

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import androidx.annotation.RequiresPermission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Each merge allocates a new array and copies both parts in order, leaving the inputs untouched.
 */
fun Byte.merge(b: Byte): ByteArray {
    val destination = ByteArray(2)
    destination[0] = this
    destination[1] = b
    return destination
}

fun Byte.merge(bytes: ByteArray): ByteArray {
    val destination = ByteArray(bytes.size + 1)
    destination[0] = this
    System.arraycopy(bytes, 0, destination, 1, bytes.size)
    return destination
}

fun ByteArray.merge(b: Byte): ByteArray {
    val destination = ByteArray(this.size + 1)
    System.arraycopy(this, 0, destination, 0, this.size)
    destination[destination.lastIndex] = b
    return destination
}

fun ByteArray.merge(bytes: ByteArray): ByteArray {
    val destination = ByteArray(this.size + bytes.size)
    System.arraycopy(this, 0, destination, 0, this.size)
    System.arraycopy(bytes, 0, destination, this.size, bytes.size)
    return destination
}

fun String.macToByteArray(): ByteArray {
    // Parses hex pairs, so "AA:0B" gives [-86, 11]; any invalid part, an empty string included,
    // makes toInt throw and yields an empty array.
    return try {
        split(":")
            .map { it.toInt(16).toByte() }
            .toByteArray()
    } catch (e: Exception) {
        byteArrayOf()
    }
}

fun Int.intToBytes(): ByteArray {
    // ByteBuffer defaults to big-endian, so 258 becomes [0, 0, 1, 2].
    return ByteBuffer.allocate(4).putInt(this).array()
}

fun ByteArray.toHexString(character: Char? = null): String {
    return buildString {
        if (this@toHexString.isEmpty()) append("Empty Byte Array")
        else for (it in this@toHexString) {
            append("%02x".format(it.toUInt8()))
            // An empty input gives fixed text; otherwise the separator follows every byte, the
            // last included, so [0x0A, 0xFF] with ':' gives "0a:ff:".
            character?.let { c -> append(c) }
        }
    }
}

fun Byte.toUInt8(): Int {
    // Masking undoes sign extension, so the byte -1 becomes 255.
    return this.toInt() and 255
}

fun toUInt16(b0: Byte, b1: Byte): Int {
    // Little-endian: b0 is the low byte, so (0x34, 0x12) gives 0x1234.
    return b0.toUInt8() or (b1.toUInt8() shl 8)
}

fun toUInt32(b0: Byte, b1: Byte, b2: Byte, b3: Byte): Int {
    // b3 lands in the sign bit, so a b3 of 0x80 or more gives a negative Int.
    return b0.toUInt8() or (b1.toUInt8() shl 8) or (b2.toUInt8() shl 16) or (b3.toUInt8() shl 24)
}

fun Int.getIntBytes(size: Int = 4, order: ByteOrder = ByteOrder.LITTLE_ENDIAN): ByteArray {
    val buffer = ByteBuffer.allocate(4).order(order).putInt(this)
    val bytes = buffer.array()
    // Keeps the low-order size bytes: 0x01020304 with size 2 gives [0x04, 0x03] little-endian and
    // [0x03, 0x04] big-endian; a size outside 0..4 makes copyOfRange throw.
    return if (order == ByteOrder.LITTLE_ENDIAN) {
        bytes.copyOfRange(0, size)
    } else {
        bytes.copyOfRange(4 - size, 4)
    }
}

fun BluetoothGattCharacteristic.hasProperty(property: Int): Boolean {
    // Infix and binds tighter than >, so this tests (properties and property) > 0.
    return properties and property > 0
}

internal fun Context.isBluetoothEnable(): Boolean {
    val manager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager? ?: return false
    return manager.adapter?.isEnabled ?: false
}

internal fun Context.isLocationEnable(): Boolean {
    val manger = getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
    // Only the GPS provider is checked, so network-based location alone reports false.
    return manger.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

@RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
fun Context.connectBleDevice(
    device: BluetoothDevice,
    callback: BluetoothGattCallback,
    autoConnect: Boolean = false,
    phy: Int? = null,
    handler: Handler? = null
): BluetoothGatt? {
    // The overload taking phy and handler needs API 26, so otherwise both arguments are dropped;
    // the LE transport is forced either way.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && phy != null) {
        return device.connectGatt(
            this,
            autoConnect,
            callback,
            BluetoothDevice.TRANSPORT_LE,
            phy,
            handler
        )
    }
    return device.connectGatt(this, autoConnect, callback, BluetoothDevice.TRANSPORT_LE)
}

fun String.toUUID(): UUID = UUID.fromString(this)

/**
 * Runs [fa] and [fb] concurrently in [ctx] and combines both results with [f].
 */
@Suppress("UNCHECKED_CAST")
suspend inline fun <A, B, C> parZip(
    ctx: CoroutineContext = EmptyCoroutineContext,
    crossinline fa: suspend CoroutineScope.() -> A,
    crossinline fb: suspend CoroutineScope.() -> B,
    crossinline f: suspend CoroutineScope.(A, B) -> C
): C =
    coroutineScope {
        val faa = async(ctx) { fa() }
        val fbb = async(ctx) { fb() }
        // If either child fails, coroutineScope cancels the other and rethrows; awaitAll returns
        // List<Any?>, hence the casts back to A and B.
        val (a, b) = awaitAll(faa, fbb)
        f(a as A, b as B)
    }

suspend inline fun <A, B, C> parZip(
    crossinline fa: suspend CoroutineScope.() -> A,
    crossinline fb: suspend CoroutineScope.() -> B,
    crossinline f: suspend CoroutineScope.(A, B) -> C
): C =
    parZip(Dispatchers.Default, fa, fb, f)
