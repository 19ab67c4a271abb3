/*
 * Lists the kinds of generated data with byte codes 1 and 2 and maps a stored code back to its
 * constant.
 */
package com.taltevo.propertymgr.rest.asset.accrual;

public enum GenDataType {
    /**
     * billItem为1，accrualItem为2
     */
    BillItem((byte)1), AccrualItem((byte)2);
    private Byte code;
    public Byte getCode() {
        return code;
    }
    GenDataType(Byte code) {
        this.code = code;
    }
    /**
     * Returns null for a null code or a code that matches no constant, instead of throwing.
     */
    public static GenDataType fromCode(Byte code) {
        if (code != null) {
            for (GenDataType t : GenDataType.values()) {
                if (t.getCode().equals(code)) {
                    return t;
                }
            }
        }
        return null;
    }
}
