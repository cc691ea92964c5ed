/*
 * Checks each incoming BluetoothValue against a fixed address, service and characteristic, and
 * drops the values that don't match.
 */
package com.minonor.bluetooth.peripheral

import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

// Forwards only values from the given device, service and characteristic.
internal class CharacteristicValueFilterCollector<T: BluetoothValue>(
    private val downstream: FlowCollector<T>,
    private val mac: String,
    private val service: String,
    private val characteristic: String,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // UUIDs are parsed rather than compared as text, so upper- and lower-case hex spellings of
        // the same UUID match; a malformed string makes fromString throw IllegalArgumentException.
        if (value.mac.equals(mac, ignoreCase = true) &&
            UUID.fromString(value.service) == UUID.fromString(service) &&
            UUID.fromString(value.characteristic) == UUID.fromString(characteristic)) {
            downstream.emit(value)
        }
    }
}
