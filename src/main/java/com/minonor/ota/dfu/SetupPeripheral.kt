/*
 * Prepares a peripheral for the update by connecting it and tuning MTU, connection priority and
 * PHY. It then finds the OTA service's command and data characteristics and turns on command
 * notifications. Along the way it sets the process's shared chunkedSize from the negotiated MTU.
 * It returns the peripheral with both characteristics and throws when the device cannot be reached
 * or lacks what the update needs.
 */
package com.minonor.ota.dfu

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.minonor.bluetooth.BluetoothCentral
import com.minonor.bluetooth.model.ConnectionPriority
import com.minonor.bluetooth.model.PhyType
import com.minonor.bluetooth.peripheral.ConnectionState
import com.minonor.bluetooth.peripheral.PeripheralManager.BluetoothPeripheral
import android.bluetooth.BluetoothGattDescriptor
import kotlinx.coroutines.delay
import kotlin.math.max

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
internal suspend fun BatchDfuProcess.setupPeripheral(
    context: Context,
    macAddress: String
): Triple<BluetoothPeripheral, BluetoothGattCharacteristic, BluetoothGattCharacteristic> {
    val peripheral = BluetoothCentral.retrievePeripherals(context, macAddress)
        ?: throw IllegalArgumentException("mac address invalid or please scan device first")

    var retryCount = 0
    // At most two connect attempts are made, and the loop stops early once the state reads
    // CONNECTED.
    while (peripheral.state.value != ConnectionState.CONNECTED && retryCount < 2) {
        BluetoothCentral.connect(context, peripheral)
        retryCount++
    }

    if (peripheral.state.value != ConnectionState.CONNECTED) {
        throw IllegalStateException("Cannot connect device with $macAddress")
    }

    delay(50)

    try {
        val mtu = peripheral.requestMTU(251).getOrNull() ?: 23
        // With 23 as the fallback, an MTU of 251 gives 228-byte chunks, while any MTU below 43
        // gives the floor of 20.
        chunkedSize = max(20, mtu - 23)

        delay(50)

        peripheral.requestConnectionPriority(ConnectionPriority.HIGH)
        delay(50)

        peripheral.requestPhy(
            PhyType.LE_2M.mask,
            PhyType.LE_2M.mask
        )
    } catch (e: Exception) {
        // Tuning failures are only logged, so setup continues with whatever link parameters are in
        // effect.
        e.printStackTrace()
    }

    delay(50)

    val service = peripheral.discoverServices().getOrNull()?.find {
        it.uuid == DfuProcess.UUID_BX_OTA_SERVICE
    }
    val commandHandler = service?.getCharacteristic(DfuProcess.UUID_BX_COMMAND)
    val dataHandler = service?.getCharacteristic(DfuProcess.UUID_BX_DATA)

    if (commandHandler == null || dataHandler == null) {
        throw IllegalStateException("Invalid Device")
    }

    // Each check passes if the characteristic has at least one of the two listed properties, not
    // necessarily both.
    val validCommand =
        commandHandler.properties and (BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0
    val validData =
        dataHandler.properties and (BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0

    if (!validCommand || !validData) {
        throw IllegalStateException("Invalid Device")
    }

    delay(50)

    peripheral.setNotification(commandHandler, true)

    delay(50)

    // Notifications are enabled locally first and then on the device through the client
    // configuration descriptor, and a missing descriptor rejects the device.
    val descriptor = commandHandler.getDescriptor(DfuProcess.UUID_CLIENT_CHARACTERISTIC_CONFIG)
        ?: throw IllegalStateException("Invalid Device")

    peripheral.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)

    return Triple(peripheral, commandHandler, dataHandler)
}
