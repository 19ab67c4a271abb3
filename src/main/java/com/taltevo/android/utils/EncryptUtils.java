/*
 * Hashes text with SHA-256 and writes the digest as lower-case hex.
 */
package com.taltevo.android.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtils {

    /** The SHA-256 digest of the UTF-8 text, as 64 lower-case hex digits. */
    public static String digestSHA256(String text) {
        try {
            // A null text throws NullPointerException here.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x pads each byte to two digits and shows negative bytes unsigned, so 32 bytes
                // give 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is a required algorithm on Java platforms; this rethrows unchecked.
            throw new IllegalStateException(e);
        }
    }
}
