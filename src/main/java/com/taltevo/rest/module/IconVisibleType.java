/*
 * Defines two icon visibility modes keyed by byte codes 1 and 2, with fromCode mapping a code back
 * to its constant.
 */
package com.taltevo.rest.module;

public enum IconVisibleType {
    ALWAYS_VISIBLE((byte) 1),
    BASED_ON_PERMISSIONS((byte) 2);

    private Byte visibleType;

    IconVisibleType(Byte visibleType) {
        this.visibleType = visibleType;
    }

    public Byte getVisibleType() {
        return visibleType;
    }

    public static IconVisibleType fromCode(Byte code) {
        for (IconVisibleType visibleType : IconVisibleType.values()) {
            // equals is called on the constant's own Byte, so a null code matches nothing and,
            // like any code but 1 or 2, yields null.
            if (visibleType.getVisibleType().equals(code)) {
                return visibleType;
            }
        }
        return null;
    }
}
