/*
 * Two string digests, both over the UTF-8 bytes of the input: MD5 as lowercase hex, and HMAC-SHA1
 * as Base64.
 */
package com.bellatix.iaudio.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {

    /**
     * MD5，32 位小写十六进制
     */
    public static String MD5(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder builder = new StringBuilder();
        for (byte b : digest) {
            // OR-ing with 0x100 forces three hex digits, and substring(1) keeps the last two, so a
            // leading zero is kept. For example, byte 0x0A gives 0x10A, then "10a", then "0a";
            // byte -1 masks to 0xFF, then "1ff", then "ff".
            builder.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1));
        }
        return builder.toString();
    }

    /**
     * HmacSHA1 签名，结果为 Base64 字符串
     * @param encryptText 签名的内容
     * @param encryptKey  密钥
     */
    public static String HmacSHA1Encrypt(String encryptText, String encryptKey) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(encryptKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        // NO_WRAP leaves out line breaks, so the 20-byte MAC comes out as one 28-character string.
        return Base64.encodeToString(mac.doFinal(encryptText.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
