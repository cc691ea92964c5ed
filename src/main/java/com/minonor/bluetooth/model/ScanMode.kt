package com.minonor.bluetooth.model

import android.bluetooth.le.ScanSettings

/**
 * value is the ScanSettings scan mode each constant starts the scan with.
 */
enum class ScanMode(val value: Int) {
    /**
     * The modes are declared from least to most power-hungry.
     */
    LOW_POWER(ScanSettings.SCAN_MODE_LOW_POWER),
    BALANCED(ScanSettings.SCAN_MODE_BALANCED),
    LOW_LATENCY(ScanSettings.SCAN_MODE_LOW_LATENCY);
}
