/*
 * Module kinds for flows; NO_MODULE, with code "any-module", is the only constant.
 */
package com.taltevo.rest.flow;

public enum FlowModuleType {
    NO_MODULE("any-module");

    private String code;

    FlowModuleType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
