/*
 * Request for the door access entries of one owner, given as a Byte owner type code and an id. It
 * carries a page size but has no page anchor field.
 */
package com.taltevo.rest.aclink;

public class ListDoorAccessGroupCommand {
    private Byte ownerType;
    private Long ownerId;
    private Integer pageSize;

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
