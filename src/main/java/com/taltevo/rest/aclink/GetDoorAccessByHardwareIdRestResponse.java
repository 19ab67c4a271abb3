/*
 * Envelope for the hardware-id lookup: it adds one response field holding
 * GetDoorAccessByHardwareIdResponse to what RestResponseBase provides.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetDoorAccessByHardwareIdRestResponse extends RestResponseBase {
    private GetDoorAccessByHardwareIdResponse response;

    public GetDoorAccessByHardwareIdResponse getResponse() {
        return response;
    }

    public void setResponse(GetDoorAccessByHardwareIdResponse response) {
        this.response = response;
    }
}
