/*
 * Pairs each QR key type with a byte code, and fromCode gives the reverse lookup.
 */
package com.taltevo.aclink.rest.aclink;

public enum GetQrKeyType {
    ALL((byte)0),MIX((byte)1),STANDALONE((byte)2),THIRDMIX((byte)3);
    private final Byte code;
    private GetQrKeyType(Byte code) {
        this.code = code;
    }
    
    public Byte getCode() {
        return code;
    }
    
    /**
     * Scans values() in order; an unknown code or a null code returns null, since equals(null) is
     * false.
     */
    public static GetQrKeyType fromCode(Byte code) {
        for (GetQrKeyType e : values()) {
            if (e.getCode().equals(code)) {
                return e;
            }
        }
        return null;
    }
}
