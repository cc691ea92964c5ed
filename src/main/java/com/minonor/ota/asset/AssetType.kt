/*
 * Gives each asset kind a fixed one-byte code.
 */
package com.minonor.ota.asset

enum class AssetType(val code: Byte) {
    FACE(0x01),
    DICT(0x02),
    ExtraFace1(0x03),
    ExtraFace2(0x04),
    ExtraFace3(0x05),
    ExtraFace4(0x06),
    ExtraFace5(0x07);
}
