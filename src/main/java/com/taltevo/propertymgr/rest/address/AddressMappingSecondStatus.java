/*
 * Maps each byte code and description of a second-level address status to an enum constant, with
 * lookup in both directions. The codes run from 0 to 6 but are declared out of numeric order, so
 * ordinal() does not equal getCode(); for example, WAITINGROOM has code 2 but ordinal 6.
 */
package com.taltevo.propertymgr.rest.address;

/**
 *  <p>地址实体二级状态枚举</p>
 */
public enum AddressMappingSecondStatus {

    EXTEND_LIVING_STATUS((byte)0, "如果一级状态没有二级状态，就是这个"),
    SIGNEDUP((byte)1, "待签约"),
    WAITING_FOR_ENTRY((byte)6, "待入场"),
    ADMISSION((byte)4, "入场中"),
    WAITING_TO_LEAVE((byte)3, "待离场"),
    LEAVING((byte)5, "离场中"),
    WAITINGROOM((byte)2, "待接房");

    private Byte code;

    private String desc;

    AddressMappingSecondStatus(Byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Byte getCode() {
        return code;
    }

    public String getDesc() {
        return this.desc;
    }

    /**
     * Compares byte values rather than Byte references, so any Byte holding 4 returns ADMISSION;
     * null or an unmatched code such as 7 returns null.
     */
    public static AddressMappingSecondStatus fromCode(Byte code) {
        if (code != null) {
            for (AddressMappingSecondStatus s : AddressMappingSecondStatus.values()) {
                if (s.code.byteValue() == code.byteValue())  {
                    return s;
                }
            }
        }
        return null;
    }

    /**
     * Matches the description by exact, case- and whitespace-sensitive equals; null, empty or
     * unknown text returns null.
     */
    public static AddressMappingSecondStatus fromDesc(String desc) {
        if (desc != null && !desc.isEmpty()) {
            for (AddressMappingSecondStatus s : AddressMappingSecondStatus.values()) {
                if (s.desc.equals(desc)) {
                    return s;
                }
            }
        }
        return null;
    }
}
