/*
 * Holds one Byte status with a getter and setter. It is null until set.
 */
package com.taltevo.rest.user.safety;

public class IntranetSegmentDTO {

    private Byte status;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
