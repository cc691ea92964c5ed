package com.bellatix.iaudio.bluetooth.util;

public class HexString {

    /**
     * 一个字节转两位大写十六进制字符串，如 0x0A 得 "0A"，(byte) 0x81 得 "81"
     */
    public static String hexifyByte(byte b) {
        String hex = Integer.toHexString(b & 0xFF).toUpperCase();
        // toHexString drops a leading zero, so values below 0x10 get one back.
        return hex.length() == 1 ? "0" + hex : hex;
    }
}
