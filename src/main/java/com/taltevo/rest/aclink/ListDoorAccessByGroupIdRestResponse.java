/*
 * Envelope for the group-id listing, carrying ListDoorAccessByGroupIdResponse in its response
 * field on top of RestResponseBase.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListDoorAccessByGroupIdRestResponse extends RestResponseBase {
    private ListDoorAccessByGroupIdResponse response;

    public ListDoorAccessByGroupIdResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorAccessByGroupIdResponse response) {
        this.response = response;
    }
}
