/*
 * Request for a user's door access, scoped by a namespace and an owner given as a type and an id.
 * Here ownerType is a String, while ListDoorAccessGroupCommand and
 * SetFacialRecognitionPhotoCommand use a Byte.
 */
package com.taltevo.rest.aclink;

public class ListDoorAccessByUserCommand {
    private Integer namespaceId;
    private String ownerType;
    private Long ownerId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }
}
