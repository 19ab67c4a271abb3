/*
 * Adds a ListBuildingForRentResponse payload to what RestResponseBase carries. The payload stays
 * null until setResponse is called.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.rest.RestResponseBase;

public class ListBuildingForRentRestResponse extends RestResponseBase {

    private ListBuildingForRentResponse response;

    public ListBuildingForRentResponse getResponse() {
        return response;
    }

    public void setResponse(ListBuildingForRentResponse response) {
        this.response = response;
    }
}
