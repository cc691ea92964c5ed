package com.minonor.bluetooth.model

import android.bluetooth.BluetoothDevice

/**
 * mask is the value setPreferredPhy takes for each PHY.
 */
enum class PhyType(val mask: Int) {
    /**
     * The masks are bit flags, so several can be ORed into one preference.
     */
    LE_1M(BluetoothDevice.PHY_LE_1M_MASK),
    LE_2M(BluetoothDevice.PHY_LE_2M_MASK),
    LE_CODED(BluetoothDevice.PHY_LE_CODED_MASK);
}
