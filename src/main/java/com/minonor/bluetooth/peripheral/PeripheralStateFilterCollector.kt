package com.minonor.bluetooth.peripheral

import kotlinx.coroutines.flow.FlowCollector

// Forwards only states of the device with the given address (case-insensitive).
internal class PeripheralStateFilterCollector<T: PeripheralState>(
    private val downstream: FlowCollector<T>,
    private val mac: String,
) : FlowCollector<T> {

    /**
     * Other devices' states are dropped silently.
     */
    override suspend fun emit(value: T) {
        // Case-insensitive, so "aa:bb" and "AA:BB" addresses match.
        if (value.mac.equals(mac, ignoreCase = true)) {
            downstream.emit(value)
        }
    }
}
