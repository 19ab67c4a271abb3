/*
 * One access group: the devices in it, the floors it covers and a keyU string. DoorAccessGroupResp
 * holds a list of these, and each list stays null until set.
 */
package com.taltevo.rest.aclink;

import java.util.List;

public class DoorAccessGroupDTO {
    private List<DoorAccessDeviceDTO> devices;
    private List<FloorDTO> floors;
    private String keyU;

    public List<DoorAccessDeviceDTO> getDevices() {
        return devices;
    }

    public void setDevices(List<DoorAccessDeviceDTO> devices) {
        this.devices = devices;
    }

    public List<FloorDTO> getFloors() {
        return floors;
    }

    public void setFloors(List<FloorDTO> floors) {
        this.floors = floors;
    }

    public String getKeyU() {
        return keyU;
    }

    public void setKeyU(String keyU) {
        this.keyU = keyU;
    }
}
