/*
 * A request that carries a namespace id, an owner given as a byte type code plus an owner id, and
 * the id of one community map shop. All four values are boxed, so any of them may be null when not
 * set.
 */
package com.taltevo.rest.community_map;

public class GetCommunityMapShopDetailByIdCommand {

    private Integer namespaceId;

    /**
     * Holds a byte owner code; for example, CommunityMapOwnerType.COMMUNITY.getCode() gives 0.
     */
    private Byte ownerType;

    private Long ownerId;

    private Long id;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
