/*
 * Wraps a list of ImportDoorFromRealtyDTO entries for an import request; toString renders it
 * through StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.doorAccess;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ImportDoorFromRealtyCommand {

    /**
     * Holds the exact list reference the setter received, including null, since no copy is made.
     */
    private List<ImportDoorFromRealtyDTO> devices;

    public List<ImportDoorFromRealtyDTO> getDevices() {
        return devices;
    }

    public void setDevices(List<ImportDoorFromRealtyDTO> devices) {
        this.devices = devices;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
