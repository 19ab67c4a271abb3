/*
 * Maps FALSE to byte 0 and TRUE to byte 1, read through getCode.
 */
package com.taltevo.rest.approval;

public enum TrueOrFalseFlag {
    FALSE((byte) 0), TRUE((byte) 1);

    private byte code;

    TrueOrFalseFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
