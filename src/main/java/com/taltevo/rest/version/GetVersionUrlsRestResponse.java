/*
 * Wraps a VersionUrlResponse in the response field beside what RestResponseBase holds; it stays
 * null until setResponse is called.
 */
package com.taltevo.rest.version;

import com.taltevo.rest.RestResponseBase;

public class GetVersionUrlsRestResponse extends RestResponseBase {

    private VersionUrlResponse response;

    public VersionUrlResponse getResponse() {
        return response;
    }

    public void setResponse(VersionUrlResponse response) {
        this.response = response;
    }
}
