/*
 * User message kinds with the string codes "message" and "notice"; no lookup from a code back to a
 * constant is given.
 */
package com.taltevo.rest.messaging;

public enum UserMessageType {
    MESSAGE("message"), NOTICE("notice");

    private String code;

    UserMessageType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
