/*
 * Lists the kinds of contract template variable, tags each with a one-byte code from 1 to 12 and a
 * display label, and maps a stored code back to its constant.
 */
package com.taltevo.propertymgr.rest.contract.template.word;

/**
 * 变量类型定义
 */
public enum ContractTemplateVariableType {
    SYSTEM((byte) 1, "系统定义(变量类型：资产)"), CUSTOM((byte) 2, "自定义变量"), CHARGINGITEM((byte) 3, "费项里面的字段"), BILLITEM((byte) 4, "系统定义(变量类型：费用明细)"),
    CUSTOM_DATE((byte) 5, "自定义单个日期"), CUSTOM_DATE_RANGE((byte) 6, "自定义日期范围"), CUSTOM_FORMULA((byte) 7, "自定义运算公式"), CUSTOM_COMPOUND((byte) 8, "自定义复合类"), CUSTOM_TABLE((byte) 9, "自定义表格类"),CUSTOM_DEPOSIT((byte) 10, "自定义押金变量"),
    AGENT_BILLITEM((byte)11, "系统定义(变量类型：代管费用明细)"), DISBURSEITEM((byte)12, "系统定义(变量类型：付款明细)");


    private Byte code;
    private String name;

    private ContractTemplateVariableType(Byte code, String name) {
        this.code = code;
        this.name = name;
    }

    public Byte getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Enum constants are single shared instances, so a new name set here is seen by every caller
     * of getName for that constant.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Scans every constant in declaration order and compares the boxed values with equals, so
     * fromCode((byte) 9) yields CUSTOM_TABLE; an unknown or null code falls through and returns
     * null.
     */
    public static ContractTemplateVariableType fromCode(Byte code) {
        for (ContractTemplateVariableType type : ContractTemplateVariableType.values()) {
            if (type.code.equals(code))
                return type;
        }
        return null;
    }

}
