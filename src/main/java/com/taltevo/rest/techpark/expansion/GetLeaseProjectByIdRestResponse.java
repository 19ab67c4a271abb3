/*
 * Adds a single LeaseProjectDTO payload to what RestResponseBase carries. The payload is null
 * until setResponse runs.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.rest.RestResponseBase;

public class GetLeaseProjectByIdRestResponse extends RestResponseBase {

    private LeaseProjectDTO response;

    public LeaseProjectDTO getResponse() {
        return response;
    }

    public void setResponse(LeaseProjectDTO response) {
        this.response = response;
    }
}
