/*
 * Envelope whose response field holds ListFacialRecognitionPhotoByUserResponse; it adds nothing
 * else to RestResponseBase.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListFacialRecognitionPhotoByUserRestResponse extends RestResponseBase {
    private ListFacialRecognitionPhotoByUserResponse response;

    public ListFacialRecognitionPhotoByUserResponse getResponse() {
        return response;
    }

    public void setResponse(ListFacialRecognitionPhotoByUserResponse response) {
        this.response = response;
    }
}
