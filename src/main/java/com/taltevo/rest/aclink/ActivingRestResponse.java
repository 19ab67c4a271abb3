/*
 * Reply envelope for activation: the base error fields plus a DoorMessage read from response.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ActivingRestResponse extends RestResponseBase {
    private DoorMessage response;

    public DoorMessage getResponse() {
        return response;
    }

    public void setResponse(DoorMessage response) {
        this.response = response;
    }
}
