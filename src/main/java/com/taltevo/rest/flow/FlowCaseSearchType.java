/*
 * Four flow case search kinds with primitive byte codes 0 through 3; no lookup from a code back to
 * a constant is provided.
 */
package com.taltevo.rest.flow;

public enum FlowCaseSearchType {
    TODO_LIST((byte) 0), DONE_LIST((byte) 1), APPLIER((byte) 2), SUPERVISOR((byte) 3);

    private byte code;

    FlowCaseSearchType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

}
