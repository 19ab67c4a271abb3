/*
 * Enumerates sign record states, each pairing a byte status value with a Chinese display label and
 * a string code. fromCode maps a byte back to its constant by scanning values().
 */
package com.taltevo.rest.generalseal;

public enum SignRecordStatus {
    /**
     * SENDING and CANCEL carry a null code, so getCode can return null.
     */
    SENDING((byte) 1, "正在发起合同", null),
    SENT((byte) 2, "签署中", "SENT"),
    COMPLETE((byte) 3, "已完成", "COMPLETE"),
    REVOKE_CANCEL((byte) 4, "已撤回", "REVOKE_CANCEL"),
    OVERDULE((byte) 5, "逾期未签", "OVERDULE"),
    SEND_FAILED((byte) 6, "发起合同失败", "SEND_FAILED"),
    SIGN_FAILED((byte) 7, "签署失败", "SENT"),
    CANCEL((byte) 8, "取消发起合同", null),
    REJECT((byte) 9, "合同已拒签", "REJECT");

    private Byte status;
    private String label;
    private String code;


    SignRecordStatus(Byte status, String label, String code) {
        this.status = status;
        this.label = label;
        this.code = code;

    }

    public Byte getStatus() {
        return status;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    /**
     * The Byte from getStatus is unboxed before ==, so the values compare numerically. For
     * example, 5 returns OVERDULE, and a byte with no match, such as 0, returns null.
     */
    public static SignRecordStatus fromCode(byte status) {
        for (SignRecordStatus signRecordStatus : SignRecordStatus.values()) {
            if (signRecordStatus.getStatus() == status) {
                return signRecordStatus;
            }
        }
        return null;
    }

}
