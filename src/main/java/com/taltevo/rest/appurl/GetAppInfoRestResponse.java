/*
 * Envelope whose response payload is a single AppUrlDTO rather than a list.
 */
package com.taltevo.rest.appurl;

import com.taltevo.rest.RestResponseBase;

public class GetAppInfoRestResponse extends RestResponseBase {

    private AppUrlDTO response;

    public AppUrlDTO getResponse() {
        return response;
    }

    public void setResponse(AppUrlDTO response) {
        this.response = response;
    }
}
