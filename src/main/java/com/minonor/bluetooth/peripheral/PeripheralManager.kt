package com.minonor.bluetooth.peripheral

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothStatusCodes
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.minonor.bluetooth.LogUtils
import com.minonor.bluetooth.connectBleDevice
import com.minonor.bluetooth.model.ConnectionPriority
import com.minonor.bluetooth.model.GattStatus
import com.minonor.bluetooth.model.Phy
import com.minonor.bluetooth.model.WriteType
import com.minonor.bluetooth.peripheral.handler.DiscoverServicesHandler
import com.minonor.bluetooth.peripheral.handler.PhyHandler
import com.minonor.bluetooth.peripheral.handler.WriteHandler
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Standard Bluetooth descriptor UUID written to enable notifications or indications on a
 * characteristic.
 */
private const val CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb"
internal val UUID_CLIENT_CHARACTERISTIC_CONFIG: UUID = UUID.fromString(CLIENT_CHARACTERISTIC_CONFIG)

/**
 * Keeps one BluetoothPeripheral per device address and publishes every peripheral's notifications
 * and connection states on two shared flows, which the observe calls filter per device.
 */
class PeripheralManager {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // No replay: a collector sees only values published after it subscribed. The buffer lets a
    // burst of notifications pass without suspending the binder thread that publishes them.
    internal val mValueShared = MutableSharedFlow<BluetoothValue>(extraBufferCapacity = 64)
    internal val mPeripheralStateShared = MutableSharedFlow<PeripheralState>(extraBufferCapacity = 16)

    // Keyed by the upper-case address, the form BluetoothDevice reports.
    private val peripherals = ConcurrentHashMap<String, BluetoothPeripheral>()
    private var isLaunched = false

    // Once the adapter is off no GATT callback follows, so every link is closed and reported
    // disconnected here.
    private val adapterStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) != BluetoothAdapter.STATE_OFF) return
            peripherals.values.filter { it.state.value != ConnectionState.DISCONNECTED }.forEach {
                it.release(false)
                scope.launch { mPeripheralStateShared.emit(PeripheralState(it.device.address, false)) }
            }
        }
    }

    fun launch(context: Context) {
        if (isLaunched) return
        context.applicationContext.registerReceiver(adapterStateReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        isLaunched = true
    }

    fun release(context: Context) {
        if (isLaunched) {
            context.applicationContext.unregisterReceiver(adapterStateReceiver)
            isLaunched = false
        }
        peripherals.values.forEach { releaseBluetoothPeripheral(it, true) }
    }

    fun retrieveConnectedPeripherals(): List<BluetoothPeripheral> =
        peripherals.values.filter { it.state.value == ConnectionState.CONNECTED }

    /**
     * Returns the peripheral kept for this address, creating it from the adapter on first use;
     * null when the address is malformed or the device has no Bluetooth adapter.
     */
    fun retrievePeripherals(context: Context, mac: String): BluetoothPeripheral? {
        val address = mac.uppercase()
        if (!BluetoothAdapter.checkBluetoothAddress(address)) return null
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter ?: return null
        return peripherals.getOrPut(address) { BluetoothPeripheral(adapter.getRemoteDevice(address)) }
    }

    fun observeCharacteristicValue(mac: String, service: String, characteristic: String): Flow<BluetoothValue> =
        CharacteristicValueFilter(mValueShared, mac, service, characteristic)

    fun observePeripheralState(mac: String): Flow<PeripheralState> =
        PeripheralStateFilter(mPeripheralStateShared, mac)

    suspend fun connect(context: Context, peripheral: BluetoothPeripheral, autoConnect: Boolean): Result<Any> =
        peripheral.connect(context, autoConnect)

    /**
     * Forgets the peripheral and closes its GATT; with disconnect it first asks the stack to drop
     * the link.
     */
    fun releaseBluetoothPeripheral(peripheral: BluetoothPeripheral, disconnect: Boolean) {
        peripherals.remove(peripheral.device.address.uppercase(), peripheral)
        peripheral.release(disconnect)
    }

    /**
     * One remote device and its GATT client. Each kind of request keeps a single pending callback,
     * so requests of one kind must be made one after another.
     */
    @SuppressLint("MissingPermission")
    inner class BluetoothPeripheral internal constructor(val device: BluetoothDevice) {
        private val mState = MutableStateFlow(ConnectionState.DISCONNECTED)
        val state: StateFlow<ConnectionState> = mState

        var bluetoothGatt: BluetoothGatt? = null
            private set

        private val writeHandler = WriteHandler()
        private val discoverServicesHandler = DiscoverServicesHandler()
        private val phyHandler = PhyHandler()

        // Connection, MTU and descriptor writes have no handler class, so their callbacks are kept
        // here in the same way.
        private var connectCallback: ((status: Int, newState: Int) -> Unit)? = null
        private var mtuCallback: ((mtu: Int, status: Int) -> Unit)? = null
        private var descriptorWriteCallback: ((descriptor: BluetoothGattDescriptor, status: Int) -> Unit)? = null
        private var pendingDescriptor: BluetoothGattDescriptor? = null
        private var pendingCharacteristic: BluetoothGattCharacteristic? = null

        private val gattCallback = object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    bluetoothGatt = gatt
                    mState.value = ConnectionState.CONNECTED
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // A dropped GATT client cannot be reused, so it is closed and the next
                    // connect opens a new one.
                    gatt.close()
                    if (bluetoothGatt == gatt) bluetoothGatt = null
                    mState.value = ConnectionState.DISCONNECTED
                }
                connectCallback?.invoke(status, newState)
                // Started undispatched so states are published in the order the stack reports
                // them.
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    emitConnectionStateChange(newState, this@PeripheralManager, gatt)
                }
            }

            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
                discoverServicesHandler.onServicesDiscovered(gatt, status)
            }

            override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
                writeHandler.onCharacteristicWrite(gatt, characteristic, status)
            }

            // From API 33 the stack calls the overloads that carry the value; their base
            // implementations would call the older ones, which are therefore only reached on
            // earlier versions.
            override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    emitCharacteristicChanged(this@PeripheralManager, gatt, characteristic, value)
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
                // Undispatched, so the cached value is read before the next notification
                // replaces it.
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    CharacteristicChangedEmitter(this@PeripheralManager, gatt, characteristic).emitValue()
                }
            }

            override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
                descriptorWriteCallback?.invoke(descriptor, status)
            }

            override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
                mtuCallback?.invoke(mtu, status)
            }

            override fun onPhyUpdate(gatt: BluetoothGatt, txPhy: Int, rxPhy: Int, status: Int) {
                phyHandler.onPhyUpdate(gatt, txPhy, rxPhy, status)
            }
        }

        /**
         * Suspends until the stack reports the outcome of the connection attempt; an already
         * connected peripheral succeeds at once.
         */
        internal suspend fun connect(context: Context, autoConnect: Boolean): Result<Any> {
            if (mState.value == ConnectionState.CONNECTED) return Result.success(Unit)
            return suspendCancellableCoroutine { continuation ->
                // Armed before connectGatt, since the stack may report before the call returns.
                connectCallback = { status, newState ->
                    connectCallback = null
                    if (continuation.isActive) {
                        if (newState == BluetoothProfile.STATE_CONNECTED) {
                            continuation.resume(Result.success(Unit))
                        } else {
                            continuation.resume(
                                Result.failure(
                                    IllegalStateException("connect failed(code: $status, reason: ${GattStatus.fromValue(status).name})")
                                )
                            )
                        }
                    }
                }
                mState.value = ConnectionState.CONNECTING
                val gatt = context.connectBleDevice(device, gattCallback, autoConnect)
                LogUtils.sendLog(
                    mapOf(
                        "mac" to device.address,
                        "call method" to "connectGatt",
                        "detail" to if (gatt != null) "done" else "failed"
                    )
                )
                // Without a GATT client no callback will come, so the attempt fails here.
                if (gatt == null) {
                    connectCallback = null
                    mState.value = ConnectionState.DISCONNECTED
                    if (continuation.isActive) {
                        continuation.resume(Result.failure(IllegalStateException("connectGatt failed")))
                    }
                } else if (continuation.isActive) {
                    bluetoothGatt = gatt
                }
                continuation.invokeOnCancellation {
                    connectCallback = null
                    // An attempt given up while pending leaves its GATT client open, so it is
                    // closed here and the next connect starts afresh.
                    if (gatt != null && mState.value == ConnectionState.CONNECTING) {
                        gatt.disconnect()
                        gatt.close()
                        if (bluetoothGatt == gatt) bluetoothGatt = null
                        mState.value = ConnectionState.DISCONNECTED
                    }
                }
            }
        }

        internal fun release(disconnect: Boolean) {
            // No callback follows a closed GATT, so pending requests are failed here.
            connectCallback?.invoke(BluetoothGatt.GATT_FAILURE, BluetoothProfile.STATE_DISCONNECTED)
            mtuCallback?.invoke(0, BluetoothGatt.GATT_FAILURE)
            pendingDescriptor?.let { descriptorWriteCallback?.invoke(it, BluetoothGatt.GATT_FAILURE) }
            bluetoothGatt?.let {
                pendingCharacteristic?.let { c -> writeHandler.onCharacteristicWrite(it, c, BluetoothGatt.GATT_FAILURE) }
                discoverServicesHandler.onServicesDiscovered(it, BluetoothGatt.GATT_FAILURE)
                phyHandler.onPhyUpdate(it, 0, 0, BluetoothGatt.GATT_FAILURE)
                if (disconnect) it.disconnect()
                it.close()
            }
            bluetoothGatt = null
            mState.value = ConnectionState.DISCONNECTED
        }

        private fun notConnected(): Result<Nothing> =
            Result.failure(IllegalStateException("${device.address} is not connected"))

        suspend fun write(characteristic: BluetoothGattCharacteristic, type: WriteType, value: ByteArray): Result<Any> {
            val gatt = bluetoothGatt ?: return notConnected()
            pendingCharacteristic = characteristic
            return writeHandler.execute(gatt, characteristic, type, value)
        }

        suspend fun discoverServices(): Result<List<BluetoothGattService>> {
            val gatt = bluetoothGatt ?: return notConnected()
            return discoverServicesHandler.execute(gatt)
        }

        suspend fun requestPhy(txPhy: Int, rxPhy: Int, options: Int = BluetoothDevice.PHY_OPTION_NO_PREFERRED): Result<Phy> {
            val gatt = bluetoothGatt ?: return notConnected()
            return phyHandler.executeSet(gatt, txPhy, rxPhy, options)
        }

        fun isSupport2MPhy(context: Context): Boolean {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
            val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
            return adapter?.isLe2MPhySupported == true
        }

        fun requestConnectionPriority(priority: ConnectionPriority): Boolean =
            bluetoothGatt?.requestConnectionPriority(priority.value) ?: false

        /**
         * Turns notifications for the characteristic on or off on this side only; the peripheral
         * also needs its client configuration descriptor written.
         */
        fun setNotification(characteristic: BluetoothGattCharacteristic, enable: Boolean): Boolean =
            bluetoothGatt?.setCharacteristicNotification(characteristic, enable) ?: false

        /**
         * Suspends until the stack reports the negotiated MTU.
         */
        suspend fun requestMTU(mtu: Int): Result<Int> {
            val gatt = bluetoothGatt ?: return notConnected()
            return suspendCancellableCoroutine { continuation ->
                mtuCallback = { value, status ->
                    mtuCallback = null
                    if (continuation.isActive) {
                        if (status == BluetoothGatt.GATT_SUCCESS) {
                            continuation.resume(Result.success(value))
                        } else {
                            continuation.resume(
                                Result.failure(
                                    IllegalStateException("requestMtu failed(code: $status, reason: ${GattStatus.fromValue(status).name})")
                                )
                            )
                        }
                    }
                }
                if (!gatt.requestMtu(mtu)) {
                    mtuCallback = null
                    if (continuation.isActive) {
                        continuation.resume(Result.failure(IllegalStateException("requestMtu failed")))
                    }
                }
                continuation.invokeOnCancellation { mtuCallback = null }
            }
        }

        /**
         * Suspends until the peripheral acknowledges the descriptor write.
         */
        suspend fun writeDescriptor(descriptor: BluetoothGattDescriptor, value: ByteArray): Result<Any> {
            val gatt = bluetoothGatt ?: return notConnected()
            return suspendCancellableCoroutine { continuation ->
                pendingDescriptor = descriptor
                descriptorWriteCallback = { written, status ->
                    if (written.uuid == descriptor.uuid && continuation.isActive) {
                        descriptorWriteCallback = null
                        if (status == BluetoothGatt.GATT_SUCCESS) {
                            continuation.resume(Result.success(Unit))
                        } else {
                            continuation.resume(
                                Result.failure(
                                    IllegalStateException("Write descriptor failed, gatt status: $status, reason: ${GattStatus.fromValue(status).name}")
                                )
                            )
                        }
                    }
                }
                // From API 33 the value goes into the call; older APIs read it from the descriptor.
                val isQueued = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    gatt.writeDescriptor(descriptor, value) == BluetoothStatusCodes.SUCCESS
                } else {
                    @Suppress("DEPRECATION")
                    descriptor.value = value
                    @Suppress("DEPRECATION")
                    gatt.writeDescriptor(descriptor)
                }
                LogUtils.sendLog(
                    mapOf(
                        "mac" to device.address,
                        "call method" to "writeDescriptor",
                        "characteristic" to descriptor.characteristic.uuid.toString(),
                        "descriptor" to descriptor.uuid.toString(),
                        "detail" to if (isQueued) "sent" else "failed"
                    )
                )
                if (!isQueued) {
                    descriptorWriteCallback = null
                    if (continuation.isActive) {
                        continuation.resume(Result.failure(IllegalStateException("Write descriptor failed")))
                    }
                }
                continuation.invokeOnCancellation { descriptorWriteCallback = null }
            }
        }
    }
}
