/*
 * Maps the two address-user kinds to byte codes: FAMILY is 1 and ORGANIZATION is 2.
 */
package com.taltevo.rest.user;

public enum AddressUserType {
    FAMILY((byte) 1), ORGANIZATION((byte) 2);

    private Byte code;

    AddressUserType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Linear scan using Byte.equals. fromCode((byte) 2) gives ORGANIZATION, while 3 or null gives
     * null, so callers must handle null.
     */
    public static AddressUserType fromCode(Byte code) {
        for (AddressUserType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
