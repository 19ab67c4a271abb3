/*
 * Describes one Wanglong device and the floors it serves, with identity taken from devUnique alone
 * through equals and hashCode.
 */
package com.taltevo.android.vendor.modual.accesscontrol.model;

import com.taltevo.rest.aclink.FloorDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WanglongDevice {
    private String deviceName;
    private String devUnique;
    private String devType;
    private String userId;
    private String keyU;
    private int standardValue = 80;
    /**
     * Starts as an empty list, so a fresh device has no floors rather than null; setFloors can
     * still store null.
     */
    private List<FloorDTO> floors = new ArrayList<>();

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDevUnique() {
        return devUnique;
    }

    public void setDevUnique(String devUnique) {
        this.devUnique = devUnique;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getKeyU() {
        return keyU;
    }

    public void setKeyU(String keyU) {
        this.keyU = keyU;
    }

    public int getStandardValue() {
        return standardValue;
    }

    public void setStandardValue(int standardValue) {
        this.standardValue = standardValue;
    }

    public List<FloorDTO> getFloors() {
        return floors;
    }

    public void setFloors(List<FloorDTO> floors) {
        this.floors = floors;
    }

    /** Devices are the same when their devUnique is, so one scanned twice is listed once. */
    @Override
    public boolean equals(Object o) {
        return o instanceof WanglongDevice && Objects.equals(devUnique, ((WanglongDevice) o).devUnique);
    }

    /**
     * Hashes devUnique only, matching equals, so hash-based sets treat two objects with the same
     * devUnique as one; two devices that both have a null devUnique also count as equal.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(devUnique);
    }
}
