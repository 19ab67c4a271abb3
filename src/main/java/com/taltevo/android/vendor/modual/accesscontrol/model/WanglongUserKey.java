/*
 * Pairs a user id with that user's Wanglong device keys, the same shape UserKey has for lock keys.
 */
package com.taltevo.android.vendor.modual.accesscontrol.model;

import java.util.ArrayList;
import java.util.List;

public class WanglongUserKey {
    private long userId;
    private ArrayList<WanglongDevice> keys;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public ArrayList<WanglongDevice> getKeys() {
        return keys;
    }

    public void setKeys(ArrayList<WanglongDevice> keys) {
        this.keys = keys;
    }
}
