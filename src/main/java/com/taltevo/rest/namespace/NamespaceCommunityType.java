/*
 * Namespace community kinds for commercial, residential or mixed communities, each with a
 * lowercase string code.
 */
package com.taltevo.rest.namespace;

public enum NamespaceCommunityType {
    COMMUNITY_COMMERCIAL("community_commercial"), COMMUNITY_RESIDENTIAL("community_residential"), COMMUNITY_MIX("community_mix");

    private String code;

    NamespaceCommunityType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static NamespaceCommunityType fromCode(String code) {
        for (NamespaceCommunityType type : values()) {
            // The match is exact and case-sensitive: "community_mix" yields COMMUNITY_MIX, while
            // null or "COMMUNITY_MIX" yields null.
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
