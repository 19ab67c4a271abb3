/*
 * Maps client-type byte codes to constants and back: QYWX has code 5 and GOVWX has code 9.
 */
package com.taltevo.rest.common.enums;

/**
 * 客户端类型的枚举类
 */
public enum TerminalClientTypeEnum {

    QYWX((byte)5, "qywx"), GOVWX((byte)9, "govwx");

    private Byte code;
    private String name;

    TerminalClientTypeEnum(Byte code, String name) {
        this.code = code;
        this.name = name;
    }

    public Byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Compares with Byte.equals, so a null code or any value other than 5 or 9 yields null rather
     * than an exception.
     */
    public static TerminalClientTypeEnum fromCode(Byte code) {
        if(null != code) {
            for(TerminalClientTypeEnum tcte: TerminalClientTypeEnum.values()) {
                if(tcte.getCode().equals(code)) {
                    return tcte;
                }
            }
        }
        return null;
    }
}
