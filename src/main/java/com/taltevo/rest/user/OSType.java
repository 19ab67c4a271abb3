/*
 * Its only constant, Android, maps to byte code 1. Its name() is the mixed-case "Android".
 */
package com.taltevo.rest.user;

public enum OSType {

    Android((byte) 1);

    private Byte code;

    OSType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
