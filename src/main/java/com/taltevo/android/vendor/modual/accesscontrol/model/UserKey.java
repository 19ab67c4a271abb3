/*
 * Pairs a user id with that user's lock keys; BtAccessFragment caches one through CacheDoorKey and
 * reads its keys back on the next load.
 */
package com.taltevo.android.vendor.modual.accesscontrol.model;

import java.util.ArrayList;
import java.util.List;

public class UserKey {
    private long userId;
    private ArrayList<LockDevice> keys;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public ArrayList<LockDevice> getKeys() {
        return keys;
    }

    public void setKeys(ArrayList<LockDevice> keys) {
        this.keys = keys;
    }
}
