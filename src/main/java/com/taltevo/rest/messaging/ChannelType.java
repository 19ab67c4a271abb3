/*
 * Message channel kinds with lowercase string codes, which fromCode matches exactly.
 */
package com.taltevo.rest.messaging;

public enum ChannelType {
    USER("user"), GROUP("group");

    private String code;

    ChannelType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static ChannelType fromCode(String code) {
        for (ChannelType t : values()) {
            // equals is called on the constant's code, so null returns null, and "User" matches
            // nothing.
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}
