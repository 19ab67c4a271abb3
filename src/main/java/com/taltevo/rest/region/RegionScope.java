/*
 * Region levels with byte codes: CITY is 2 and AREA is 3.
 */
package com.taltevo.rest.region;

public enum RegionScope {

    CITY((byte) 2), AREA((byte) 3);

    private Byte code;

    RegionScope(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
