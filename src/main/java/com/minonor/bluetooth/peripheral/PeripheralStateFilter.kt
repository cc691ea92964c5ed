/*
 * Wraps a PeripheralState flow so that each collect passes states through a
 * PeripheralStateFilterCollector, which keeps only the given device address.
 */
package com.minonor.bluetooth.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PeripheralStateFilter(
    private val upstream: Flow<PeripheralState>,
    private val mac: String,
) : Flow<PeripheralState> {

    override suspend fun collect(collector: FlowCollector<PeripheralState>) {
        upstream
            .collect(PeripheralStateFilterCollector(collector, mac))
    }
}
