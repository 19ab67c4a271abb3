/*
 * Pairs the shared RestResponseBase fields with a ListJobPositionSpaceResponsibleResponse payload
 * in response, which stays null until set.
 */
package com.taltevo.rest.authorization_v2.oa_authorization;

import com.taltevo.rest.RestResponseBase;

public class ListJobPositionSpaceResponsibleRestResponse extends RestResponseBase {

    private ListJobPositionSpaceResponsibleResponse response;

    public ListJobPositionSpaceResponsibleResponse getResponse() {
        return response;
    }

    public void setResponse(ListJobPositionSpaceResponsibleResponse response) {
        this.response = response;
    }
}
