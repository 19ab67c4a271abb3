package com.dalrevia.jiarbleaar.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The check bytes of an open command: AES of the command bytes followed by the server time, under
 * the user's key (its first 16 bytes, zero-padded).
 */
public class EncreptUitls {

    public static byte[] encrypt(String hex, String keyU, String serverTime) throws Exception {
        byte[] key = new byte[16];
        byte[] k = keyU.getBytes("UTF-8");
        System.arraycopy(k, 0, key, 0, Math.min(k.length, key.length));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(StringUtils.hexStringToByte(hex + serverTime));
    }
}
