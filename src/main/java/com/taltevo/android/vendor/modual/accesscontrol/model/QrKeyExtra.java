/*
 * Carries the floor and lingling fields of a QR key on their own, with the same names and types as
 * the matching fields of QrKey but none of its door, code or timing fields. Unlike QrKey it has no
 * lookup over storeyInfos.
 */
package com.taltevo.android.vendor.modual.accesscontrol.model;

import com.taltevo.rest.aclink.DoorLinglingAuthStoreyInfo;

import java.util.List;

public class QrKeyExtra {
    /**
     * Primitive, so it reads 0 when never set, while authLevel may be null.
     */
    private long authStorey;
    private Integer authLevel;
    private String linglingId;
    private List<String> keys;
    private List<Long> storeyAuthList;
    private List<DoorLinglingAuthStoreyInfo> storeyInfos;

    public long getAuthStorey() {
        return authStorey;
    }

    public void setAuthStorey(long authStorey) {
        this.authStorey = authStorey;
    }

    public Integer getAuthLevel() {
        return authLevel;
    }

    public void setAuthLevel(Integer authLevel) {
        this.authLevel = authLevel;
    }

    public String getLinglingId() {
        return linglingId;
    }

    public void setLinglingId(String linglingId) {
        this.linglingId = linglingId;
    }

    public List<String> getKeys() {
        return keys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    public List<Long> getStoreyAuthList() {
        return storeyAuthList;
    }

    public void setStoreyAuthList(List<Long> storeyAuthList) {
        this.storeyAuthList = storeyAuthList;
    }

    public List<DoorLinglingAuthStoreyInfo> getStoreyInfos() {
        return storeyInfos;
    }

    public void setStoreyInfos(List<DoorLinglingAuthStoreyInfo> storeyInfos) {
        this.storeyInfos = storeyInfos;
    }
}
