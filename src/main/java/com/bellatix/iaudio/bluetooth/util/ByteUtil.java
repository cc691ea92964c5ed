/*
 * Folds a big-endian byte array into a long.
 */
package com.bellatix.iaudio.bluetooth.util;

public class ByteUtil {

    /**
     * 字节数组转long，高位在前（大端），每个字节按无符号处理，如 {0x01, 0x2C} 得 300
     */
    public static long byteArrayToLong(byte[] bytes) {
        long value = 0;
        for (byte b : bytes) {
            // With more than 8 bytes the earliest ones are shifted out; an empty array gives 0.
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }
}
