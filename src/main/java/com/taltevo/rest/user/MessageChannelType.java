/*
 * Maps the two message channel kinds to lowercase string codes, user and group.
 */
package com.taltevo.rest.user;

public enum MessageChannelType {
    USER("user"), GROUP("group");

    private String code;

    MessageChannelType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
