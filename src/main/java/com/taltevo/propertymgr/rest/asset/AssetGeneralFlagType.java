/*
 * A yes/no flag carried as a Byte code: FALSE is 0 and TRUE is 1.
 */
package com.taltevo.propertymgr.rest.asset;

public enum AssetGeneralFlagType {
    FALSE((byte) 0),
    TRUE((byte) 1);

    private Byte code;

    AssetGeneralFlagType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
