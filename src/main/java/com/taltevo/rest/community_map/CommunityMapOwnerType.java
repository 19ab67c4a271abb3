/*
 * Owner kinds for community map data; COMMUNITY, with byte code 0, is the only one.
 */
package com.taltevo.rest.community_map;

public enum CommunityMapOwnerType {

    COMMUNITY((byte) 0);

    private Byte code;

    CommunityMapOwnerType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
