package com.taltevo.android.support.qrcode.common;

import com.taltevo.rest.qrcode.QRCodeSource;

/** What the QR scanner needs to know of the scan it serves. */
public class QRCodeConst {

    /** Where the current scan was started from. */
    public static QRCodeSource mQrCodeSource;
}
