/*
 * Envelope whose response field holds one ListDoorAuthResponse page, on top of RestResponseBase.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListDoorAuthRestResponse extends RestResponseBase {
    private ListDoorAuthResponse response;

    public ListDoorAuthResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorAuthResponse response) {
        this.response = response;
    }
}
