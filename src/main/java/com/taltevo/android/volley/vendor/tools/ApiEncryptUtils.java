/*
 * Wraps Android's Base64 to encode and decode strings, and adds a URL-safe form of the encoding
 * and a way to turn it back; the plain encode and decode log their input and output at error
 * level.
 */
package com.taltevo.android.volley.vendor.tools;

import android.util.Base64;
import android.util.Log;

public class ApiEncryptUtils {

    private static final String TAG = "ApiEncryptUtils";

    public static final String ENCRYPT_RSA = "RSA";

    /**
     * base 64 encode
     * @param str 原始字符串
     * @return 编码后的字符串
     */
    public static String base64Encode (String str) {
        Log.e(TAG, "base64Encode() str = " + str);
        // A null input yields an empty string, not an exception.
        if (str == null) {
            return "";
        }
        // getBytes() uses the platform default charset, and Base64.DEFAULT adds line terminators,
        // which is why the URL-safe variant strips newlines.
        String base64String = Base64.encodeToString(str.getBytes(), Base64.DEFAULT);
        Log.e(TAG, "base64String = " + base64String);
        return base64String;
    }
    /**
     * base64 decode
     * @param str base64编码过的字符串
     * @return 解码后的字符串
     */
    public static String base64Decode (String str) {
        Log.e(TAG, "base64Decode str = " + str);
        if (str == null) {
            return "";
        }
        String result = new String(Base64.decode(str, Base64.DEFAULT));
        Log.e(TAG, "base64DecodeString = " + result);
        return result;
    }

    /**
     * url safe base64 encode
     * url safe 所生成的结果与标准base64的区别如下：
     * '+' => '-'
     * '/' => '_'
     * '=' => ''
     * str 原始字符串
     *
     * @return url safe 的 base64String 编码
     */
    public static String safeUrlBase64Encode(String str) {
        // Example: encoded text "a+/=" becomes "a-_".
        return base64Encode(str).replace("\n", "").replace('+', '-').replace('/', '_').replaceAll("=", "");
    }

    /**
     * The input must be non-null. The method swaps '-' and '_' back and restores padding, but does
     * not decode.
     */
    public static String unsafeUrlBase64(String safeBase64Str) {
        String base64Str = safeBase64Str.replace('-', '+').replace('_', '/');
        // Example: "YWI" has length 3, mode 3, so "====".substring(3) adds "=" and gives "YWI=".
        int mode = base64Str.length() % 4;
        if (mode > 0) {
            base64Str += "====".substring(mode);
        }
        return base64Str;
    }
}
