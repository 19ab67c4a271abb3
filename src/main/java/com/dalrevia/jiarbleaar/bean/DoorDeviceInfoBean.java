/*
 * Adds door-specific state to BaseDeviceInfoBean: protocol, threshold and auth strings, an online
 * flag, a last-scan timestamp, a plain and an encrypted address, and a string-to-string map. Each
 * field is only stored and handed back by its accessor pair, with no validation, defaulting beyond
 * the map, or copying.
 */
package com.dalrevia.jiarbleaar.bean;

import java.util.HashMap;
import java.util.Map;

public class DoorDeviceInfoBean extends BaseDeviceInfoBean{

    private String  protocolVersion;
    private String  threshold;
    private String  doorAuth;
    /**
     * Stored exactly as given; the unit and clock of the timestamp are whatever the setter's
     * caller uses.
     */
    private long    lastScanTime;
    /**
     * Starts as an empty HashMap, so getMapEncrept returns null only after setMapEncrept(null).
     * The getter returns this same map object, so changes a caller makes through it show up in the
     * bean.
     */
    private Map<String, String> mapEncrept = new HashMap<>();
    private boolean isOnLine;
    private String mac;
    private String encreptMac;

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public String getDoorAuth() {
        return doorAuth;
    }

    public void setDoorAuth(String doorAuth) {
        this.doorAuth = doorAuth;
    }

    public long getLastScanTime() {
        return lastScanTime;
    }

    public void setLastScanTime(long lastScanTime) {
        this.lastScanTime = lastScanTime;
    }

    public Map<String, String> getMapEncrept() {
        return mapEncrept;
    }

    public void setMapEncrept(Map<String, String> mapEncrept) {
        this.mapEncrept = mapEncrept;
    }

    public boolean isOnLine() {
        return isOnLine;
    }

    public void setOnLine(boolean onLine) {
        isOnLine = onLine;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getEncreptMac() {
        return encreptMac;
    }

    public void setEncreptMac(String encreptMac) {
        this.encreptMac = encreptMac;
    }
}
