/*
 * Maps two scene kinds to lowercase string codes and back.
 */
package com.taltevo.rest.ui.user;

public enum SceneType {
    FAMILY("family"), ENTERPRISE("enterprise");

    private String code;

    SceneType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Scans the constants and compares codes case-sensitively. fromCode("enterprise") gives
     * ENTERPRISE, while "Enterprise", an unknown code or null gives null, since equals(null) is
     * false.
     */
    public static SceneType fromCode(String code) {
        for (SceneType t : values()) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}
