/*
 * Computes MD5 digests as 32-character lowercase hex strings, either by streaming a file in 8 KB
 * chunks or by hashing a string's UTF-8 bytes. Most failures end in an empty string rather than an
 * exception, so callers must treat "" as no digest.
 */
package com.mitano.shiboat.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * get file md5
     */
    public static String md5(File file) {
        // Stays "" if MD5 is unavailable or the file cannot be opened; read errors throw a
        // RuntimeException instead.
        String result = "";
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return result;
        }
        InputStream is;
        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return result;
        }
        byte[] buffer = new byte[8192];
        int read = 0;
        try {
            // read returns -1 at end of stream, which ends the loop; only the bytes actually read
            // are fed to the digest.
            while ((read = is.read(buffer)) > 0) {
                md.update(buffer, 0, read);
            }
            byte[] md5 = md.digest();
            // Signum 1 keeps the value non-negative, so toString(16) never adds a minus sign.
            BigInteger bi = new BigInteger(1, md5);

            // BigInteger drops leading zeros, so the hex is left-padded to 32 digits: a digest
            // starting with byte 0x0a prints as "a..." with 31 digits, and padding restores
            // "0a...".
            result = String.format("%32s", bi.toString(16)).replace(' ', '0');
        } catch (IOException e) {
            throw new RuntimeException("Unable to process file for MD5", e);
        } finally {
            try {
                // Closing in finally releases the stream on every path after it was opened,
                // including when the RuntimeException is thrown.
                is.close();
            } catch (IOException e) {
            }
        }
        return result;
    }

    /**
     * get string md5
     */
    public static String md5(String data) {
        String result = "";
        try {
            byte[] hash = data.getBytes("utf-8");
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(hash);
            hash = md.digest();
            result = MD5Util.toHex(hash);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder ret = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // The masks avoid sign extension: byte -1 (0xff) gives high nibble 15 and low nibble
            // 15, written "ff", high nibble first.
            ret.append(Character.forDigit((bytes[i] & 0xf0) >> 4, 16));
            ret.append(Character.forDigit(bytes[i] & 0x0f, 16));
        }
        return ret.toString();
    }
}
