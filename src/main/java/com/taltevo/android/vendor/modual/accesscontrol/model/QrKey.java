/*
 * Holds the data for one QR key page as a mutable bean: door name, code content, timeouts and
 * floor authorisation details. Its one piece of logic, getAuthStoreyInfo, finds the storey entry
 * that matches the chosen floor in authStorey.
 */
package com.taltevo.android.vendor.modual.accesscontrol.model;

import com.taltevo.rest.aclink.DoorLinglingAuthStoreyInfo;

import java.util.List;

public class QrKey {
    private long id;
    private String qrDriver;
    private String doorName;
    private String qrCodeKey;
    private long qrTimeout;
    private long authStorey;
    /**
     * Boxed, so it can be null when no level is set, unlike authStorey, which defaults to 0.
     */
    private Integer authLevel;
    private String linglingId;
    private List<String> keys;
    private List<Long> storeyAuthList;
    private List<DoorLinglingAuthStoreyInfo> storeyInfos;
    private long currentTime;
    private long qrImageTimeout;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getQrDriver() {
        return qrDriver;
    }

    public void setQrDriver(String qrDriver) {
        this.qrDriver = qrDriver;
    }

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public String getQrCodeKey() {
        return qrCodeKey;
    }

    public void setQrCodeKey(String qrCodeKey) {
        this.qrCodeKey = qrCodeKey;
    }

    public long getQrTimeout() {
        return qrTimeout;
    }

    public void setQrTimeout(long qrTimeout) {
        this.qrTimeout = qrTimeout;
    }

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

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getQrImageTimeout() {
        return qrImageTimeout;
    }

    public void setQrImageTimeout(long qrImageTimeout) {
        this.qrImageTimeout = qrImageTimeout;
    }

    /** The storey info of the floor now chosen (authStorey), or null. */
    public DoorLinglingAuthStoreyInfo getAuthStoreyInfo() {
        // A null list, null entries and entries with a null storey are skipped, and the first
        // match wins; the boxed storey is unboxed for ==, so it compares by value: with authStorey
        // 5 and storeys [3, 5, 5] the first entry with 5 is returned, and with authStorey 0 and no
        // storey 0 the result is null.
        if (storeyInfos != null) {
            for (DoorLinglingAuthStoreyInfo info : storeyInfos) {
                if (info != null && info.getStorey() != null && info.getStorey() == authStorey) {
                    return info;
                }
            }
        }
        return null;
    }
}
