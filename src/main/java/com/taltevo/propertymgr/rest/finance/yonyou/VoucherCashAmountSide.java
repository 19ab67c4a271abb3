/*
 * Enum naming the two sides a voucher cash amount can take, the original direction and its
 * opposite. Each side carries a byte code, 0 or 1, and a description, and the side can be looked
 * up from either one.
 */
package com.taltevo.propertymgr.rest.finance.yonyou;

// 原值方向与反方向
public enum VoucherCashAmountSide {
    ORIGINAL((byte)0, "原值方向"),
    OPPOSITE((byte)1, "原值反方向");
    /**
     * Fields are mutable through setters, and enum constants are shared singletons, so setCode or
     * setDesc changes what fromCode and fromDesc match for every caller.
     */
    private byte code;
    private String desc;
    VoucherCashAmountSide(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }
    public byte getCode() {
        return code;
    }
    public void setCode(byte code) {
        this.code = code;
    }
    public String getDesc() {
        return desc;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Scans values() comparing the unboxed byte. A null code or an unknown code returns null
     * rather than throwing.
     */
    public static VoucherCashAmountSide fromCode(Byte code) {
        if(code != null) {
            for(VoucherCashAmountSide legalEntityType : VoucherCashAmountSide.values()) {
                if(legalEntityType.code == code.byteValue()) {
                    return legalEntityType;
                }
            }
        }
        return null;
    }

    public static VoucherCashAmountSide fromDesc(String desc){
        // The description must match exactly and is case-sensitive. Null or empty input returns
        // null without scanning.
        if(desc != null && !desc.isEmpty()) {
            for(VoucherCashAmountSide legalEntityType : VoucherCashAmountSide.values()) {
                if(legalEntityType.desc.equals(desc)) {
                    return legalEntityType;
                }
            }
        }
        return null;
    }
}
