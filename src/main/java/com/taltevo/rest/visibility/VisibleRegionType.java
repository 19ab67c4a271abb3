package com.taltevo.rest.visibility;

/** The kind of region a post is visible in. */
public enum VisibleRegionType {

    COMMUNITY((byte) 0);

    private byte code;

    private VisibleRegionType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }
}
