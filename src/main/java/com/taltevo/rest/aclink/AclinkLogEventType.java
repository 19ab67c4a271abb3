/*
 * Kinds of log event with Long codes; PHONE_BLE_OPEN is code 1.
 */
package com.taltevo.rest.aclink;

public enum AclinkLogEventType {
    PHONE_BLE_OPEN(1L);

    private final Long code;

    AclinkLogEventType(Long code) {
        this.code = code;
    }

    public Long getCode() {
        return code;
    }
}
