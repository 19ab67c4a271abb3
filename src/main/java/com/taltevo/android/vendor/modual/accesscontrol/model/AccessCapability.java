/*
 * Carries a set of feature switches as plain int fields with getters and setters and no logic. No
 * value range is enforced, so any int can be stored, and each field is 0 until set.
 */
package com.taltevo.android.vendor.modual.accesscontrol.model;

public class AccessCapability {
    private int isSupportQR;
    private int isSupportSmart;
    private int isShowMyKey;
    private int isHighlight;
    private int isSupportLongRange;
    private int isSupportFace;

    public int getIsSupportQR() {
        return isSupportQR;
    }

    public void setIsSupportQR(int isSupportQR) {
        this.isSupportQR = isSupportQR;
    }

    public int getIsSupportSmart() {
        return isSupportSmart;
    }

    public void setIsSupportSmart(int isSupportSmart) {
        this.isSupportSmart = isSupportSmart;
    }

    public int getIsShowMyKey() {
        return isShowMyKey;
    }

    public void setIsShowMyKey(int isShowMyKey) {
        this.isShowMyKey = isShowMyKey;
    }

    public int getIsHighlight() {
        return isHighlight;
    }

    public void setIsHighlight(int isHighlight) {
        this.isHighlight = isHighlight;
    }

    public int getIsSupportLongRange() {
        return isSupportLongRange;
    }

    public void setIsSupportLongRange(int isSupportLongRange) {
        this.isSupportLongRange = isSupportLongRange;
    }

    public int getIsSupportFace() {
        return isSupportFace;
    }

    public void setIsSupportFace(int isSupportFace) {
        this.isSupportFace = isSupportFace;
    }
}
