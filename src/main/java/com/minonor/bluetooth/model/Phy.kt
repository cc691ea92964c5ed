package com.minonor.bluetooth.model

/**
 * The PHYs a link uses, as BluetoothDevice.PHY_LE_* values for sending and receiving.
 */
data class Phy(val txPhy: Int, val rxPhy: Int)
