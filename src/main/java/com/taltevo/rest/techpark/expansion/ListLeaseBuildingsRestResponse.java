/*
 * Adds a ListLeaseBuildingsResponse payload to what RestResponseBase carries. The payload stays
 * null until setResponse runs.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.rest.RestResponseBase;

public class ListLeaseBuildingsRestResponse extends RestResponseBase {

    private ListLeaseBuildingsResponse response;

    public ListLeaseBuildingsResponse getResponse() {
        return response;
    }

    public void setResponse(ListLeaseBuildingsResponse response) {
        this.response = response;
    }
}
