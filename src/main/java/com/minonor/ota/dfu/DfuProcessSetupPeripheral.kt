/*
 * Connects to a peripheral and prepares it for the transfer, returning the peripheral with its
 * command and data characteristics. It looks the peripheral up by MAC address and tries to connect
 * up to two times. It then requests MTU, connection priority and PHY changes and sets chunkedSize
 * from the MTU. Next it discovers the OTA service, checks the properties of both characteristics
 * and enables notifications on the command characteristic. A missing peripheral, a failed
 * connection, or a missing service, characteristic or descriptor throws, while failures during the
 * MTU, priority and PHY requests are only printed.
 */
package com.minonor.ota.dfu

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.content.Context
import com.minonor.bluetooth.BluetoothCentral
import com.minonor.bluetooth.model.ConnectionPriority
import com.minonor.bluetooth.model.PhyType
import com.minonor.bluetooth.peripheral.ConnectionState
import com.minonor.bluetooth.peripheral.PeripheralManager
import kotlinx.coroutines.delay
import kotlin.math.max

internal suspend fun DfuProcess.setupPeripheral(context: Context, macAddress: String):
        Triple<PeripheralManager.BluetoothPeripheral, BluetoothGattCharacteristic, BluetoothGattCharacteristic> {
    val peripheral = BluetoothCentral.retrievePeripherals(
        context, macAddress
    ) ?: throw IllegalArgumentException("mac address invalid or please scan device first")
    //connect
    var isConnected = peripheral.state.value == ConnectionState.CONNECTED
    if (!isConnected) {
        for (attempt in 0 until 2) { // try max 2 times to connect
            BluetoothCentral.connect(context, peripheral)
            // The state is read as soon as each connect call returns, and a CONNECTED state ends
            // the loop early.
            if (peripheral.state.value == ConnectionState.CONNECTED) {
                isConnected = true
                break
            }
        }
    }
    if (!isConnected) {
        throw IllegalStateException("Cannot connect device with ${macAddress}")
    }
    delay(50)
    // change config
    try {
        // If the MTU request gives no value, 23 is used, so the chunk size is max(20, 0) = 20
        // bytes. A granted MTU of 251 gives 251 - 23 = 228 bytes per chunk.
        val mtu = peripheral.requestMTU(251).getOrNull() ?: 23
        chunkedSize = max(20, mtu - 23)
        delay(50)
        peripheral.requestConnectionPriority(ConnectionPriority.HIGH)
        delay(50)//如果手机适配2M，请求修改phy为2M
        if (peripheral.isSupport2MPhy(context)) {
            peripheral.requestPhy(
                PhyType.LE_2M.mask,
                PhyType.LE_2M.mask
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    delay(50) //中间修改了mtu,phy,conn三个参数
    //map service & characteristic
    val services = peripheral.discoverServices().getOrNull();
    val dfuService = services?.firstOrNull { it.uuid == DfuProcess.UUID_BX_OTA_SERVICE }
    val commandCharacteristic = dfuService?.getCharacteristic(DfuProcess.UUID_BX_COMMAND)
    val dataCharacteristic = dfuService?.getCharacteristic(DfuProcess.UUID_BX_DATA)
    if (commandCharacteristic == null || dataCharacteristic == null) {
        throw IllegalStateException("Invalid Device")
    }
    //command needs write or notify, data needs read or write without response
    val propertiesCommansHasRights =
        commandCharacteristic.properties and (BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0
    val propertiesDataHasRights =
        dataCharacteristic.properties and (BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0
    // Each check passes when at least one of its two property bits is set, so a command
    // characteristic with only NOTIFY still counts as valid.
    if (!propertiesCommansHasRights ||!propertiesDataHasRights) {
        throw IllegalStateException("Invalid Device")
    }

    //enable notification
    delay(50)
    peripheral.setNotification(commandCharacteristic, true)
    delay(50)
    // The ENABLE_NOTIFICATION_VALUE written to the client configuration descriptor enables
    // notifications on the peripheral side. If the descriptor is missing, the device is rejected
    // as invalid.
    val descriptor =
        commandCharacteristic.getDescriptor(DfuProcess.UUID_CLIENT_CHARACTERISTIC_CONFIG)
            ?: throw IllegalStateException("Invalid Device")
    peripheral.writeDescriptor(
        descriptor,
        BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
    )
    return Triple(peripheral, commandCharacteristic, dataCharacteristic)
}
