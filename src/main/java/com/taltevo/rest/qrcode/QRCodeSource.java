package com.taltevo.rest.qrcode;

/** Where a QR scan was started from. */
public enum QRCodeSource {
    INDEX((byte) 1);

    private Byte code;

    QRCodeSource(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
