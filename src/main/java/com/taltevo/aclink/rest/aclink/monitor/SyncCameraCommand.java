/*
 * A request for a camera sync that marks namespaceId, cameraType and configOwnerId as required and
 * leaves ownerInfo and getIp optional. The NotNull marks only take effect when a Bean Validation
 * validator checks this object; the setters themselves accept null.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import javax.validation.constraints.NotNull;

public class SyncCameraCommand {

    @NotNull
    private Integer namespaceId;

    @NotNull
    private String cameraType;

    @NotNull
    private Long configOwnerId;
    
    private String ownerInfo;
    
    /**
     * The field named getIp yields the accessor getGetIp; it is a Byte, so when unset it reads as
     * null.
     */
    private Byte getIp;
    
    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getCameraType() {
        return cameraType;
    }

    public void setCameraType(String cameraType) {
        this.cameraType = cameraType;
    }

    public Long getConfigOwnerId() {
        return configOwnerId;
    }

    public void setConfigOwnerId(Long configOwnerId) {
        this.configOwnerId = configOwnerId;
    }

    public String getOwnerInfo() {
        return ownerInfo;
    }

    public void setOwnerInfo(String ownerInfo) {
        this.ownerInfo = ownerInfo;
    }

    public Byte getGetIp() {
        return getIp;
    }

    public void setGetIp(Byte getIp) {
        this.getIp = getIp;
    }
}
