/*
 * Lists three icon options, each with a one-byte code, and resolves a code back to its constant.
 */
package com.taltevo.rest.servicemoduleapp;

public enum IconType {

    NONE((byte)1), DEFAULT((byte)2), CUSTOM((byte)3);

    private Byte code;
    private IconType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }



    /**
     * Compares primitive byte values rather than Byte references, so any Byte holding 3 yields
     * CUSTOM; null or an unlisted value returns null.
     */
    public static IconType fromCode(Byte code) {
        if(code != null) {
            for(IconType type: IconType.values()) {
                if(code.byteValue() == type.getCode().byteValue()) {
                    return type;
                }
            }
        }
        return null;
    }
}
