/*
 * Defines three card statuses keyed by byte codes 0, 1 and 2, with a lookup from a code back to
 * its constant.
 */
package com.taltevo.aclink.rest.card;

public enum UserCardStatusEnum {
    INVALID((byte)0x0), SYNCING((byte)0x1), VALID((byte)0x2);

    private Byte code;

    private UserCardStatusEnum(Byte code) {
        this.code = code;
    }

    /**
     * Scans the constants in declaration order; a null code or any value outside 0 to 2 returns
     * null.
     */
    public static UserCardStatusEnum fromCode(Byte code) {
        for(UserCardStatusEnum ucse : UserCardStatusEnum.values()) {
            if(ucse.getCode().equals(code)) {
                return ucse;
            }
        }

        return null;
    }

    public Byte getCode() {
        return this.code;
    }
}
