/*
 * Holds the list of FaceRecognitionPhotoDTO entries, each a uri and url pair, for one user's
 * photos.
 */
package com.taltevo.rest.aclink;

import java.util.List;

public class ListFacialRecognitionPhotoByUserResponse {
    private List<FaceRecognitionPhotoDTO> listPhoto;

    public List<FaceRecognitionPhotoDTO> getListPhoto() {
        return listPhoto;
    }

    public void setListPhoto(List<FaceRecognitionPhotoDTO> listPhoto) {
        this.listPhoto = listPhoto;
    }
}
