/*
 * Defines sync vendor types as one constant with code 0, resolved either by name or by code.
 */
package com.taltevo.rest.enterprise;

public enum EnterpriseSyncVendorType {

    ZHONGHAI((byte)0);

    private byte code;

    private EnterpriseSyncVendorType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Ignores case when matching; any other string throws RuntimeException, and null fails on the
     * method call itself.
     */
    public static EnterpriseSyncVendorType fromString(String typeStr) {
        if (typeStr.equalsIgnoreCase("ZHONGHAI")) {
            return ZHONGHAI;
        }

        throw new RuntimeException("Invalid EnterpriseSyncVendorType " + typeStr);
    }

    /**
     * Returns null for null or for any code other than 0.
     */
    public static EnterpriseSyncVendorType fromCode(Byte code) {
        if (code == null) {
            return null;
        }

        if (code == 0) return ZHONGHAI;

        return null;
    }
}
