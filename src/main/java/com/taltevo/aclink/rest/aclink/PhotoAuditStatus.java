/*
 * Names the photo audit states AUDITFAILED, AUDITSUCCEESSED and AUDITING with byte codes 0, 1 and
 * 2, plus a reverse lookup.
 */
package com.taltevo.aclink.rest.aclink;

public enum PhotoAuditStatus {
	AUDITFAILED((byte)0), AUDITSUCCEESSED((byte)1), AUDITING((byte)2);
    
    private final Byte code;
    private PhotoAuditStatus(Byte code) {
        this.code = code;
    }
    
    public Byte getCode() {
        return code;
    }
    
    /**
     * Returns null for a null code or for any byte outside 0 to 2.
     */
    public static PhotoAuditStatus fromCode(Byte code) {
        for (PhotoAuditStatus e : values()) {
            if (e.getCode().equals(code)) {
                return e;
            }
        }
        return null;
    }
}
