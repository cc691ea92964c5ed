package com.minonor.bluetooth.peripheral

import java.util.UUID

/**
 * Standard Bluetooth descriptor UUID written to enable notifications or indications on a
 * characteristic.
 */
private const val CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb"
internal val UUID_CLIENT_CHARACTERISTIC_CONFIG: UUID = UUID.fromString(CLIENT_CHARACTERISTIC_CONFIG)
