/*
 * Maps byte codes 0 to 3 to sync actions, with UNKNOWN as code 0.
 */
package com.taltevo.rest.enterprise;

public enum EnterpriseSyncType {
    UNKNOWN((byte)0), CREATE((byte)1), UPDATE((byte)2), DELETE((byte)3);

    private byte code;

    private EnterpriseSyncType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Never returns null: a null code or an unmatched one such as 7 falls through to UNKNOWN,
     * while 2 returns UPDATE.
     */
    public static EnterpriseSyncType fromCode(Byte code) {
        if (code != null) {
            for (EnterpriseSyncType es : EnterpriseSyncType.values()) {
                if (es.code == code.byteValue()) {
                    return es;
                }
            }
        }
        return UNKNOWN;
    }
}
