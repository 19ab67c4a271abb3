/*
 * Bulk import request for local cameras: a list of ImportLocalCamerasDTO devices under one
 * namespace id, rendered as JSON by toString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ImportLocalCamerasCommand{
    /**
     * importLocalCamerasDTO
     */
    private List<ImportLocalCamerasDTO> devices;

    /**
     * 域空间id
     */
    private Long namespaceId;

    public void setDevices(final List<ImportLocalCamerasDTO> devices){
        this.devices = devices;
    }
    /**
     * This namespaceId is a Long, while each device DTO carries its own Integer namespaceId.
     */
    public void setNamespaceId(final Long namespaceId){
        this.namespaceId = namespaceId;
    }
    public Long getNamespaceId(){
        return namespaceId;
    }

    public List<ImportLocalCamerasDTO> getDevices(){
        return devices;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
