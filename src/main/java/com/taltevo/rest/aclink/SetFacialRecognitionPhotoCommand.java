/*
 * Request that sets a face photo for an owner, identified by a Byte type code and an id. It
 * carries both imgUri and imgUrl, the same two strings FaceRecognitionPhotoDTO returns. Nothing
 * here requires either one to be set.
 */
package com.taltevo.rest.aclink;

public class SetFacialRecognitionPhotoCommand {
    private Byte ownerType;
    private Long ownerId;
    private String imgUri;
    private String imgUrl;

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

    public String getImgUri() {
        return imgUri;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
