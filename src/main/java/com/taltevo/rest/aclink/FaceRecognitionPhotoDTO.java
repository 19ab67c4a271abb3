/*
 * Holds one face photo as two strings, imgUri and imgUrl; ListFacialRecognitionPhotoByUserResponse
 * returns a list of these.
 */
package com.taltevo.rest.aclink;

public class FaceRecognitionPhotoDTO {
    private String imgUri;
    private String imgUrl;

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
