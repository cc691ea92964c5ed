/*
 * Wraps a BluetoothValue flow so that each collect passes values through a new
 * CharacteristicValueFilterCollector, which lets through only one device, service and
 * characteristic.
 */
package com.minonor.bluetooth.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CharacteristicValueFilter(
    private val upstream: Flow<BluetoothValue>,
    private val mac: String,
    private val service: String,
    private val characteristic: String,
) : Flow<BluetoothValue> {

    override suspend fun collect(collector: FlowCollector<BluetoothValue>) {
        upstream
            .collect(CharacteristicValueFilterCollector(collector, mac, service, characteristic))
    }
}
