/*
 * Lists the five QR layouts the QR tab can use, each paired with a fixed int code from 0 to 4 in
 * declaration order.
 */
package com.taltevo.android.vendor.modual.accesscontrol.common;

/**
 * How the QR tab lays out its codes.
 */
public enum AccessControlQrDisplayType {
    QR_DISPLAY_ZUOLIN(0),
    QR_DISPLAY_LINGLING(1),
    QR_DISPLAY_HUARUN(2),
    QR_DISPLAY_ZUOLIN_V2(3),
    QR_DISPLAY_CHANGLIAN(4);

    private final int code;

    AccessControlQrDisplayType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
