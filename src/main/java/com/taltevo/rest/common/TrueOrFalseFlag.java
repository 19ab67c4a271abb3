package com.taltevo.rest.common;

public enum TrueOrFalseFlag {
    FALSE((byte) 0), TRUE((byte) 1);

    private Byte code;

    TrueOrFalseFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
