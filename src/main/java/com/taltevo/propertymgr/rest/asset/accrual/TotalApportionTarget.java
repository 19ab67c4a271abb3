/*
 * Maps byte codes that name which receivable total is apportioned, 1 without tax and 2 with tax,
 * to constants whose codes match the totalApportionTarget fields.
 */
package com.taltevo.propertymgr.rest.asset.accrual;

public enum TotalApportionTarget {
    TotalAmountReceivableWithoutTax((byte)1), TotalAmountReceivable((byte)2);

    private Byte code;

    public Byte getCode() {
        return code;
    }

    TotalApportionTarget(Byte code) {
        this.code = code;
    }

    /**
     * Compares with equals, so a boxed Byte matches by value and not by identity; a null or
     * unknown code returns null.
     */
    public static TotalApportionTarget fromCode(Byte code) {
        if (code != null) {
            for (TotalApportionTarget targetTotalApportionTarget : TotalApportionTarget.values()) {
                if (targetTotalApportionTarget.getCode().equals(code)) {
                    return targetTotalApportionTarget;
                }
            }
        }
        return null;
    }
}
