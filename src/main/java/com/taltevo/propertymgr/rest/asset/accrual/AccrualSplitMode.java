/*
 * Maps the stored split-mode byte codes, 1 for by total amount and 2 for by actual month, to enum
 * constants.
 */
package com.taltevo.propertymgr.rest.asset.accrual;

public enum AccrualSplitMode {

    ByTotalAmount((byte)1), ByActualMonth((byte)2);

    private Byte code;

    public Byte getCode() {
        return code;
    }

    AccrualSplitMode(Byte code) {
        this.code = code;
    }

    /**
     * Searches values() in turn; a null code or an unknown one such as 3 returns null.
     */
    public static AccrualSplitMode fromCode(Byte code) {
        if (code != null) {
            for (AccrualSplitMode accrualSplitMode : AccrualSplitMode.values()) {
                if (accrualSplitMode.getCode().equals(code)) {
                    return accrualSplitMode;
                }
            }
        }
        return null;
    }
}
