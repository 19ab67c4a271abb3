/*
 * Adds a single LogonCommandResponse payload to RestResponseBase; the payload stays null until the
 * setter runs.
 */
package com.taltevo.aggregation.rest.aggregation;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.LogonCommandResponse;

public class PersonLogonByCodeAndPassWordRestResponse extends RestResponseBase {

    private LogonCommandResponse response;

    public LogonCommandResponse getResponse() {
        return response;
    }

    public void setResponse(LogonCommandResponse response) {
        this.response = response;
    }
}
