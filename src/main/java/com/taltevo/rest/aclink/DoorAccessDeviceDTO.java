/*
 * Pairs a device's devUnique string with its display name; DoorAccessGroupDTO holds a list of
 * these as its devices.
 */
package com.taltevo.rest.aclink;

public class DoorAccessDeviceDTO {
    private String devUnique;
    private String deviceName;

    public String getDevUnique() {
        return devUnique;
    }

    public void setDevUnique(String devUnique) {
        this.devUnique = devUnique;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
