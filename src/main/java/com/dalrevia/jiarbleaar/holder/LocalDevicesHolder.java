package com.dalrevia.jiarbleaar.holder;

import com.dalrevia.jiarbleaar.bean.LocalDevice;

import java.util.HashMap;
import java.util.Map;

/** The devices found by scans, by devUnique; a device seen again adds its address and new random. */
public class LocalDevicesHolder {
    private static final Map<String, LocalDevice> DEVICES = new HashMap<>();

    public static synchronized void add(LocalDevice device) {
        LocalDevice known = DEVICES.get(device.getDevUnique());
        if (known != null) {
            device.getMacs().addAll(known.getMacs());
        }
        DEVICES.put(device.getDevUnique(), device);
    }

    public static synchronized LocalDevice get(String devUnique) {
        return DEVICES.get(devUnique);
    }
}
