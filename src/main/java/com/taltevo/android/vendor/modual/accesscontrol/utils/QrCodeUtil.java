package com.taltevo.android.vendor.modual.accesscontrol.utils;

import com.taltevo.android.vendor.modual.accesscontrol.model.QrKey;

/**
 * The text of each kind of door QR code.
 */
public class QrCodeUtil {

    /** The lingling codes need no set-up here: they are built from the key alone. */
    public static void init() {
    }

    /** The lingling key, the chosen floor and the floors the key may call, joined by ";". */
    public static String createLinglingQrCode(QrKey key) {
        if (key == null || key.getQrCodeKey() == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(key.getQrCodeKey()).append(';').append(key.getAuthStorey());
        if (key.getStoreyAuthList() != null) {
            for (Long storey : key.getStoreyAuthList()) {
                sb.append(';').append(storey);
            }
        }
        return sb.toString();
    }

    /** The server hands the whole code out as the key. */
    public static String createZlQrCode(String qrCodeKey) {
        return qrCodeKey;
    }

    /**
     * The key and the number of the interval that the server time falls in, so the code changes
     * every interval.
     */
    public static String createZlQrCodeForFlapDoor(String qrCodeKey, long currentTime, long interval) {
        if (qrCodeKey == null) {
            return null;
        }
        return qrCodeKey + ":" + (interval > 0 ? currentTime / interval : currentTime);
    }
}
