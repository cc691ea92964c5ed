/*
 * Connection report for one device address; state is true when connected.
 */
package com.minonor.bluetooth.peripheral

data class PeripheralState(
    val mac: String,
    val state: Boolean
)
