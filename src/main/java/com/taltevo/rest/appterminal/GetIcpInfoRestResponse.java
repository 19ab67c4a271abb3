/*
 * Envelope whose response field carries GetIcpInfoResponse on top of the fields RestResponseBase
 * provides.
 */
package com.taltevo.rest.appterminal;

import com.taltevo.rest.RestResponseBase;

public class GetIcpInfoRestResponse extends RestResponseBase {

    private GetIcpInfoResponse response;

    public GetIcpInfoResponse getResponse() {
        return response;
    }

    public void setResponse(GetIcpInfoResponse response) {
        this.response = response;
    }
}
