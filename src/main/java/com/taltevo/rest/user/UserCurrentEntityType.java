/*
 * Maps three entity kinds, enterprise, organization and community, to lowercase string codes.
 */
package com.taltevo.rest.user;

public enum UserCurrentEntityType {
    ENTERPRISE("enterprise"), ORGANIZATION("organization"), COMMUNITY("community");

    private String code;

    UserCurrentEntityType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
