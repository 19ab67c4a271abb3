/*
 * Maps apportion-cycle byte codes, 1 for billing month and 2 for natural month, to constants;
 * these match the totalApportionCycle fields.
 */
package com.taltevo.propertymgr.rest.asset.accrual;

public enum TotalApportionCycle {

    BillingMonth((byte)1), NatureMonth((byte)2);

    private Byte code;

    public Byte getCode() {
        return code;
    }

    TotalApportionCycle(Byte code) {
        this.code = code;
    }

    /**
     * A null code, or any code other than 1 or 2, gives null, so callers must handle a missing
     * cycle.
     */
    public static TotalApportionCycle fromCode(Byte code) {
        if (code != null) {
            for (TotalApportionCycle totalApportionCycle : TotalApportionCycle.values()) {
                if (totalApportionCycle.getCode().equals(code)) {
                    return totalApportionCycle;
                }
            }
        }
        return null;
    }
}
