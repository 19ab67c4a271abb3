/*
 * Computes RFC 6238 codes: the time is turned into a step counter, the counter becomes an 8-byte
 * big-endian message, the hex key is turned into bytes, and the message is signed with the named
 * HMAC algorithm. The digest is then cut down by dynamic truncation to a 31-bit number, reduced
 * modulo 10^digits and left-padded with zeros.
 */
package com.taltevo.android.card;

import java.math.BigInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Time-based one-time password (RFC 6238) from a hex key.
 */
public class TOTP {

    /**
     * Index n holds 10^n, so the number of digits must be from 0 to 8; a larger value throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final long[] DIGITS_POWER = {1L, 10L, 100L, 1000L, 10000L, 100000L, 1000000L, 10000000L, 100000000L};

    /**
     * The code of the stepSeconds-long window that timeMillis falls in, left-padded to the given
     * number of digits.
     */
    public static String generateTOTP(String key, long timeMillis, int stepSeconds, String returnDigits, String crypto) {
        int codeDigits = Integer.parseInt(returnDigits);
        // For example, 59000 ms with 30-second steps gives counter 1, and 60000 ms gives 2.
        long counter = timeMillis / 1000 / stepSeconds;
        byte[] msg = new byte[8];
        // Fills the bytes from last to first with the low 8 bits of the counter, which makes the
        // message big-endian.
        for (int i = 7; i >= 0; i--) {
            msg[i] = (byte) counter;
            counter >>>= 8;
        }
        byte[] hash = hmac(crypto, hexStr2Bytes(key), msg);
        // The low 4 bits of the last digest byte choose where four bytes are read, from 0 to 15
        // (the four bytes run up to index 18), so the digest must be at least 19 bytes long.
        int offset = hash[hash.length - 1] & 0xf;
        // Masking the first byte with 0x7f clears the sign bit, so the value is never negative.
        long binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
        StringBuilder result = new StringBuilder(Long.toString(binary % DIGITS_POWER[codeDigits]));
        // Padding keeps the length fixed: with 6 digits, a remainder of 4321 becomes "004321".
        while (result.length() < codeDigits) {
            result.insert(0, "0");
        }
        return result.toString();
    }

    private static byte[] hmac(String crypto, byte[] key, byte[] text) {
        try {
            // crypto is a JCE Mac name such as HmacSHA1; any failure, including an unknown name or
            // a bad key, is rethrown as IllegalArgumentException.
            Mac mac = Mac.getInstance(crypto);
            mac.init(new SecretKeySpec(key, "RAW"));
            return mac.doFinal(text);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static byte[] hexStr2Bytes(String hex) {
        // The leading "10" becomes a positive first byte, which keeps the key's leading zero
        // bytes; for example "0a0b" gives {0x10,0x0a,0x0b}, and dropping the first byte leaves
        // {0x0a,0x0b}.
        byte[] bArray = new BigInteger("10" + hex, 16).toByteArray();
        byte[] ret = new byte[bArray.length - 1];
        System.arraycopy(bArray, 1, ret, 0, ret.length);
        return ret;
    }
}
