/*
 * Adds a ListLeaseProjectsResponse payload to what RestResponseBase carries. The payload stays
 * null until setResponse runs.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.rest.RestResponseBase;

public class ListLeaseProjectsRestResponse extends RestResponseBase {

    private ListLeaseProjectsResponse response;

    public ListLeaseProjectsResponse getResponse() {
        return response;
    }

    public void setResponse(ListLeaseProjectsResponse response) {
        this.response = response;
    }
}
