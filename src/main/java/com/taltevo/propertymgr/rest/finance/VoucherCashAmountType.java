/*
 * Enumerates three voucher cash amount kinds, each with a byte code and a text label, and offers
 * lookups from either one back to a constant. Each lookup returns null when nothing matches.
 */
package com.taltevo.propertymgr.rest.finance;

public enum VoucherCashAmountType {
    CURRENT((byte) 0, "本行金额"),
    TAX((byte) 1, "含税金额"),
    WITHOUT_TAX((byte) 2, "不含税金额");

    private byte code;
    private String desc;

    VoucherCashAmountType(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Changes the code on the single shared constant, so every later fromCode lookup sees the new
     * value.
     */
    public void setCode(byte code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public static VoucherCashAmountType fromCode(Byte code) {
        if (code != null) {
            for (VoucherCashAmountType type : VoucherCashAmountType.values()) {
                // Compares against the unboxed Byte; fromCode((byte) 2) returns WITHOUT_TAX, while
                // fromCode((byte) 5) falls through to null.
                if (type.code == code) {
                    return type;
                }
            }
        }
        return null;
    }

    public static VoucherCashAmountType fromDesc(String desc) {
        // Null or empty input returns null without scanning; matching is exact and case-sensitive
        // through String.equals.
        if (desc != null && !desc.isEmpty()) {
            for (VoucherCashAmountType type : VoucherCashAmountType.values()) {
                if (type.desc.equals(desc)) {
                    return type;
                }
            }
        }
        return null;
    }
}
