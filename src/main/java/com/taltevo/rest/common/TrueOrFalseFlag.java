/*
 * A two-valued flag that pairs FALSE and TRUE with byte codes 0 and 1 and can look a constant up
 * from a boxed Byte through fromCode.
 */
package com.taltevo.rest.common;

public enum TrueOrFalseFlag {
    FALSE((byte) 0), TRUE((byte) 1);

    private final byte code;

    TrueOrFalseFlag(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Null or unknown codes return null.
     */
    public static TrueOrFalseFlag fromCode(Byte code) {
        if (code != null) {
            for (TrueOrFalseFlag flag : values()) {
                // The Byte argument is unboxed here before the compare, so 1 matches TRUE and 2
                // matches no constant.
                if (flag.code == code) {
                    return flag;
                }
            }
        }
        return null;
    }
}
