/*
 * Holds a Byte status and an Integer count of differing characters. Both are boxed, so either
 * reads as null until set.
 */
package com.taltevo.rest.user.safety;

public class PasswordDiffDTO {

    private Integer diffCharsNum;

    private Byte status;

    public Integer getDiffCharsNum() {
        return diffCharsNum;
    }

    public void setDiffCharsNum(Integer diffCharsNum) {
        this.diffCharsNum = diffCharsNum;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
