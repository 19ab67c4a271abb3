/*
 * Signs request parameters with a SHA-1 hash over their sorted names and values, and makes header
 * values safe to send as visible ASCII.
 */
package com.taltevo.android.volley.vendor.tools;

import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.vendor.signature.RequestConstant;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class VolleyUtils {

    /** Adds the app key, timestamp and nonce, then a SHA-1 signature over all parameters sorted by name. */
    public static void appendSignatureParams(Map<String, String> params) {
        // These three puts replace any values the map already holds under the same names.
        params.put(RequestConstant.PARAM_APP_KEY, VolleyTrigger.getContext().getPackageName());
        params.put(RequestConstant.PARAM_TIMESTAMP, String.valueOf(System.currentTimeMillis()));
        params.put(RequestConstant.PARAM_NONCE, UUID.randomUUID().toString());
        StringBuilder sb = new StringBuilder();
        // TreeMap orders the keys by name. For example, {b=2, a=1} yields the string "a1b2".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            sb.append(entry.getKey()).append(entry.getValue());
        }
        try {
            StringBuilder hex = new StringBuilder();
            // Each digest byte becomes two lowercase hex digits, so the signature is always 40
            // characters long.
            for (byte b : MessageDigest.getInstance("SHA-1").digest(sb.toString().getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            params.put(RequestConstant.PARAM_SIGNATURE, hex.toString());
        } catch (Exception e) {
            // A missing SHA-1 or UTF-8 support surfaces as an unchecked exception, and no
            // signature is added.
            throw new IllegalStateException(e);
        }
    }

    /** A header value holds only visible ASCII: otherwise the value is sent URL-encoded. */
    public static String getValueEncoded(String value) {
        if (value == null) {
            return "";
        }
        // Newlines are removed before the check, so a value made only of visible ASCII plus
        // newlines is returned without them.
        String newValue = value.replace("\n", "");
        for (int i = 0; i < newValue.length(); i++) {
            char c = newValue.charAt(i);
            // One control character or non-ASCII character causes the whole value to be encoded.
            // For example, "é" becomes "%C3%A9", and URLEncoder also turns spaces into '+'.
            if (c <= '\u001f' || c >= '\u007f') {
                try {
                    return URLEncoder.encode(newValue, "UTF-8");
                } catch (Exception e) {
                    return "";
                }
            }
        }
        return newValue;
    }
}
