/*
 * Produces MD5 hex digests of UTF-8 text and runs symmetric encryption and decryption through
 * javax.crypto Cipher, with the key taken as the raw UTF-8 bytes of a string. Every failure
 * returns null, and cipher failures are also logged.
 */
package com.solvolix.sdk.core.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    public static String md5(String content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8))) {
                // %02x gives two lowercase hex digits per byte, negatives included (byte -1
                // becomes "ff"), so the digest is always 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] encrypt(byte[] data, String keyStr, String algorithm) {
        return run(Cipher.ENCRYPT_MODE, data, keyStr, algorithm);
    }

    public static byte[] decrypt(byte[] data, String keyStr, String algorithm) {
        return run(Cipher.DECRYPT_MODE, data, keyStr, algorithm);
    }

    // The key's bytes are the key itself, so its length must suit the algorithm (16 for AES).
    public static byte[] run(int mode, byte[] data, String keyStr, String algorithm) {
        try {
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(mode, new SecretKeySpec(keyStr.getBytes(StandardCharsets.UTF_8), algorithm));
            // The whole array is processed in one step; a wrong key or damaged input throws, and
            // the exception is caught and turned into null.
            return cipher.doFinal(data);
        } catch (Exception e) {
            LogUtils.w("CryptoUtils", "cannot run " + algorithm, e);
            return null;
        }
    }
}
