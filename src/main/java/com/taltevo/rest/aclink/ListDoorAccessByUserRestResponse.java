/*
 * Envelope for door access by user. Its payload is DoorAccessGroupResp, which groups devices and
 * floors per access group.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListDoorAccessByUserRestResponse extends RestResponseBase {
    private DoorAccessGroupResp response;

    public DoorAccessGroupResp getResponse() {
        return response;
    }

    public void setResponse(DoorAccessGroupResp response) {
        this.response = response;
    }
}
