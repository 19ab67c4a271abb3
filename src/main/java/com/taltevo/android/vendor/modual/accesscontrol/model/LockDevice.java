/*
 * Holds one row of the Bluetooth lock list as a plain mutable bean with no logic. BtAccessFragment
 * fills it in two ways: from a server key, with door, auth and key ids, validity times and
 * deviceType 2, or as a bare nearby lock with only an address and deviceType 1.
 */
package com.taltevo.android.vendor.modual.accesscontrol.model;

public class LockDevice {
    /**
     * The lock's Bluetooth address as given, not upper-cased; BtAccessFragment upper-cases only
     * its map keys.
     */
    private String deviceAddress;
    private String displayName;
    private String btName;
    private String keyU;
    /**
     * Boxed ids stay null for a bare nearby lock that has no key.
     */
    private Long doorId;
    private Long authId;
    private Long keyId;
    /**
     * 0 when the server sent no key type; 2 makes BtAccessFragment set role 1.
     */
    private int keyType;
    /**
     * 2 for a row built from the user's key, 1 for a nearby lock with none, 0 until set.
     */
    private int deviceType;
    private int role;
    private int upgradePermissions;
    private String newVersion;
    private String lockVersion;
    private boolean connectNet;
    private boolean opening;
    /**
     * Start and end of the key's validity; BtAccessFragment stores 0 when the server gave no time.
     */
    private long startTimeMills;
    private long endTimeMills;

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getBtName() {
        return btName;
    }

    public void setBtName(String btName) {
        this.btName = btName;
    }

    public String getKeyU() {
        return keyU;
    }

    public void setKeyU(String keyU) {
        this.keyU = keyU;
    }

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    public Long getKeyId() {
        return keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getUpgradePermissions() {
        return upgradePermissions;
    }

    public void setUpgradePermissions(int upgradePermissions) {
        this.upgradePermissions = upgradePermissions;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getLockVersion() {
        return lockVersion;
    }

    public void setLockVersion(String lockVersion) {
        this.lockVersion = lockVersion;
    }

    public boolean isConnectNet() {
        return connectNet;
    }

    public void setConnectNet(boolean connectNet) {
        this.connectNet = connectNet;
    }

    public boolean isOpening() {
        return opening;
    }

    public void setOpening(boolean opening) {
        this.opening = opening;
    }

    public long getStartTimeMills() {
        return startTimeMills;
    }

    public void setStartTimeMills(long startTimeMills) {
        this.startTimeMills = startTimeMills;
    }

    public long getEndTimeMills() {
        return endTimeMills;
    }

    public void setEndTimeMills(long endTimeMills) {
        this.endTimeMills = endTimeMills;
    }
}
