/*
 * Adds floor-specific state to BaseDeviceInfoBean: protocol, threshold and auth strings, common
 * and live floor strings with matching choice strings, an encrypted address, an online flag, a
 * last-scan timestamp, a string map and a list of addresses. Apart from addMac, every accessor
 * stores or returns its field unchanged. The address list is the only field that accumulates
 * values instead of being overwritten.
 */
package com.dalrevia.jiarbleaar.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FloorDeviceInfoBean extends BaseDeviceInfoBean{

    private String  protocolVersion;
    private String  threshold;
    private String  floorAuth;
    private String  commonFloor;
    private String  liveFloor;
    private String  encreptMac;
    private String  commonChoiceFloor;
    private String  liveChoiceFloor;
    private boolean isOnLine;
    private long    lastScanTime;
    /**
     * Starts empty rather than null, so getMapEncrept is non-null until setMapEncrept replaces it.
     * The getter returns this same map, so callers can change it in place.
     */
    private Map<String, String> mapEncrept = new HashMap<>();
    /**
     * Begins empty, and has no setter, so this list object stays the same for the bean's lifetime.
     */
    private List<String>        macs       = new ArrayList<>();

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

    public String getFloorAuth() {
        return floorAuth;
    }

    public void setFloorAuth(String floorAuth) {
        this.floorAuth = floorAuth;
    }

    public String getCommonFloor() {
        return commonFloor;
    }

    public void setCommonFloor(String commonFloor) {
        this.commonFloor = commonFloor;
    }

    public String getLiveFloor() {
        return liveFloor;
    }

    public void setLiveFloor(String liveFloor) {
        this.liveFloor = liveFloor;
    }

    public String getCommonChoiceFloor() {
        return commonChoiceFloor;
    }

    public void setCommonChoiceFloor(String commonChoiceFloor) {
        this.commonChoiceFloor = commonChoiceFloor;
    }

    public String getLiveChoiceFloor() {
        return liveChoiceFloor;
    }

    public void setLiveChoiceFloor(String liveChoiceFloor) {
        this.liveChoiceFloor = liveChoiceFloor;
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

    /**
     * Returns the live list rather than a copy, so entries added through it bypass the duplicate
     * check in addMac.
     */
    public List<String> getMacs() {
        return macs;
    }

    /**
     * Appends only when no equal string is already present, so repeated calls with "A", "B", "A"
     * leave ["A", "B"] in first-seen order. contains is a linear scan, which makes each call
     * proportional to the list size.
     */
    public void addMac(String mac) {
        if (!macs.contains(mac)) {
            macs.add(mac);
        }
    }

    public String getEncreptMac() {
        return encreptMac;
    }

    public void setEncreptMac(String encreptMac) {
        this.encreptMac = encreptMac;
    }
}
