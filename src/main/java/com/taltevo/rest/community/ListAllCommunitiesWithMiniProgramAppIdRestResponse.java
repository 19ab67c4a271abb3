/*
 * Response wrapper for the mini-program community listing, reusing ListAllCommunitiesResponse as
 * its payload next to the RestResponseBase fields.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

public class ListAllCommunitiesWithMiniProgramAppIdRestResponse extends RestResponseBase {
    private ListAllCommunitiesResponse response;

    public ListAllCommunitiesResponse getResponse() {
        return response;
    }

    public void setResponse(ListAllCommunitiesResponse response) {
        this.response = response;
    }
}
