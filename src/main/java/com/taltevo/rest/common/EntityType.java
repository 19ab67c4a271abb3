/*
 * Maps each entity kind to a fixed string code that getCode returns unchanged.
 */
package com.taltevo.rest.common;

public enum EntityType {
    USER("EhUsers"), ORGANIZATIONS("EhOrganizations");

    private String code;

    EntityType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
