package com.dalrevia.jiarbleaar.bean;

/**
 * A device the app holds a key for: its devUnique and the signal strength (|rssi|) it must beat.
 */
public class Device {
    private String devUnique;
    private int standardValue;

    public String getDevUnique() {
        return devUnique;
    }

    public void setDevUnique(String devUnique) {
        this.devUnique = devUnique;
    }

    public int getStandardValue() {
        return standardValue;
    }

    public void setStandardValue(int standardValue) {
        this.standardValue = standardValue;
    }
}
