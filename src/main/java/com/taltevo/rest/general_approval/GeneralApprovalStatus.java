/*
 * Approval statuses with byte codes: INVALID is 0 and RUNNING is 2, and no constant uses code 1.
 */
package com.taltevo.rest.general_approval;

public enum GeneralApprovalStatus {
    INVALID((byte) 0), RUNNING((byte) 2);

    private byte code;

    GeneralApprovalStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
