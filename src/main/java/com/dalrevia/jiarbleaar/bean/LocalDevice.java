package com.dalrevia.jiarbleaar.bean;

import java.util.HashSet;

/**
 * A device found by a scan: its Bluetooth addresses and the random number it advertised.
 */
public class LocalDevice {
    private HashSet<String> macs = new HashSet<>();
    private String random;
    private String devUnique;

    public HashSet<String> getMacs() {
        return macs;
    }

    public void setMacs(HashSet<String> macs) {
        this.macs = macs;
    }

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public String getDevUnique() {
        return devUnique;
    }

    public void setDevUnique(String devUnique) {
        this.devUnique = devUnique;
    }
}
