/*
 * Holds one asset's type, name, raw bytes and CRC32 value as a single value object.
 */
package com.minonor.ota.asset

data class AssetBean(val type: AssetType, val name: String, val rawData: ByteArray, val crc32: Int) {
    /**
     * Compares rawData by content instead of by array reference, which the data-class default
     * would use; hashCode below mixes the same four fields, so equal beans hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AssetBean

        if (type != other.type) return false
        if (name != other.name) return false
        if (!rawData.contentEquals(other.rawData)) return false
        return crc32 == other.crc32
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + rawData.contentHashCode()
        result = 31 * result + crc32
        return result
    }
}
