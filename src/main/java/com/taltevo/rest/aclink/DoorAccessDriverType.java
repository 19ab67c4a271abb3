/*
 * Enum of door access driver kinds, each bound to a fixed lowercase string code that getCode
 * returns.
 */
package com.taltevo.rest.aclink;

public enum DoorAccessDriverType {
    ZUOLIN("zuolin"), ZUOLIN_V2("zuolin_v2"), LINGLING("lingling"), HUARUN_ANGUAN("huarun_anguan");

    private final String code;

    DoorAccessDriverType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
