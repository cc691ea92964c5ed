package com.minonor.bluetooth.peripheral

/**
 * One notified value, keyed by device address, service UUID and characteristic UUID. value
 * compares by content, since a generated data-class equals would compare the array by reference.
 */
data class BluetoothValue(
    val mac: String,
    val service: String,
    val characteristic: String,
    val value: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BluetoothValue

        if (mac != other.mac) return false
        if (service != other.service) return false
        if (characteristic != other.characteristic) return false
        return value.contentEquals(other.value)
    }

    /**
     * This uses the same fields as equals, with the array's content hash, so equal values share a
     * hash code, as hash-based collections require.
     */
    override fun hashCode(): Int {
        var result = mac.hashCode()
        result = 31 * result + service.hashCode()
        result = 31 * result + characteristic.hashCode()
        result = 31 * result + value.contentHashCode()
        return result
    }
}
