/*
 * Group privacy levels with primitive byte codes: PUBLIC is 0 and PRIVATE is 1.
 */
package com.taltevo.rest.group;

public enum GroupPrivacy {
    PUBLIC((byte) 0), PRIVATE((byte) 1);

    private byte code;

    GroupPrivacy(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
