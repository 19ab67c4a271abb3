package com.taltevo.android.vendor.modual.accesscontrol.rest.temporary;

/**
 * Sets the floor (newStorey) that the QR key of an authorization calls the elevator to.
 */
public class UpdateAndQueryQRCmd {
    private long authId;
    private int newStorey;

    public long getAuthId() {
        return authId;
    }

    public void setAuthId(long authId) {
        this.authId = authId;
    }

    public int getNewStorey() {
        return newStorey;
    }

    public void setNewStorey(int newStorey) {
        this.newStorey = newStorey;
    }
}
