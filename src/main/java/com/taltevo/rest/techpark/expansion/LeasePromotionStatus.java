/*
 * Maps a promotion status to a byte code. Its only constant, RENTING, has code 1.
 */
package com.taltevo.rest.techpark.expansion;

public enum LeasePromotionStatus {

    RENTING((byte) 1);

    private Byte code;

    LeasePromotionStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
