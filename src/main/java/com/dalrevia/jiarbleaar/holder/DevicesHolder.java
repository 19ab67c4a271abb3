package com.dalrevia.jiarbleaar.holder;

import com.dalrevia.jiarbleaar.bean.Device;

import java.util.List;

/** The devices the current scan looks for. */
public class DevicesHolder {
    private static final DevicesHolder INSTANCE = new DevicesHolder();
    private volatile List<Device> devices;

    public static DevicesHolder getDevicesHolder() {
        return INSTANCE;
    }

    public List<Device> getDevices() {
        return devices;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }
}
