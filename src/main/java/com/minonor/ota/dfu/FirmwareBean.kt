/*
 * Holds one firmware image and compares it by array content rather than by reference.
 */
package com.minonor.ota.dfu

data class FirmwareBean(val idx: Byte, val fileName: String, val rawData: ByteArray, val crc32: Int) {

    /**
     * Only idx, rawData contents and crc32 are compared, so beans that differ just in fileName are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FirmwareBean

        if (idx != other.idx) return false
        if (!rawData.contentEquals(other.rawData)) return false
        if (crc32 != other.crc32) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same three fields as equals, so equal beans hash alike.
        var result = idx.toInt()
        result = 31 * result + rawData.contentHashCode()
        result = 31 * result + crc32
        return result
    }
}
