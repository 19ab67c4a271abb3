/*
 * Extends RestResponseBase with a GetFlowCaseCountResponse payload, so the count is read through
 * getResponse().getCount().
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

public class GetFlowCaseCountRestResponse extends RestResponseBase {
    private GetFlowCaseCountResponse response;

    public GetFlowCaseCountResponse getResponse() {
        return response;
    }
}
