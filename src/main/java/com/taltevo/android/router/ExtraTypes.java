package com.taltevo.android.router;

import android.os.Bundle;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The declared types of one route's query keys: int, long, boolean or byte; every other key stays a
 * String. The transfer map, when set, renames a query key to the extra name the target reads.
 */
public class ExtraTypes {

    private Map<String, String> transfer;
    private final Set<String> intExtra = new HashSet<>();
    private final Set<String> longExtra = new HashSet<>();
    private final Set<String> booleanExtra = new HashSet<>();
    private final Set<String> byteExtra = new HashSet<>();

    public void setTransfer(Map<String, String> transfer) {
        this.transfer = transfer;
    }

    public void setIntExtra(String[] keys) {
        intExtra.addAll(Arrays.asList(keys));
    }

    public void setLongExtra(String[] keys) {
        longExtra.addAll(Arrays.asList(keys));
    }

    public void setBooleanExtra(String[] keys) {
        booleanExtra.addAll(Arrays.asList(keys));
    }

    public void setByteExtra(String[] keys) {
        byteExtra.addAll(Arrays.asList(keys));
    }

    /** Puts one query value into the bundle with its declared type; a value that doesn't parse stays a String. */
    void put(Bundle bundle, String key, String value) {
        String name = transfer != null && transfer.containsKey(key) ? transfer.get(key) : key;
        try {
            if (intExtra.contains(key)) {
                bundle.putInt(name, Integer.parseInt(value));
            } else if (longExtra.contains(key)) {
                bundle.putLong(name, Long.parseLong(value));
            } else if (booleanExtra.contains(key)) {
                bundle.putBoolean(name, Boolean.parseBoolean(value));
            } else if (byteExtra.contains(key)) {
                bundle.putByte(name, Byte.parseByte(value));
            } else {
                bundle.putString(name, value);
            }
        } catch (NumberFormatException e) {
            bundle.putString(name, value);
        }
    }
}
