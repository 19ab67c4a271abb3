/*
 * Reply envelope for logon: the base error fields plus a LogonCommandResponse that Gson fills from
 * the response field.
 */
package com.taltevo.authcenter.rest.authcenter;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.LogonCommandResponse;

public class LogonRestResponse extends RestResponseBase {

    private LogonCommandResponse response;

    public LogonCommandResponse getResponse() {
        return response;
    }

    public void setResponse(LogonCommandResponse response) {
        this.response = response;
    }
}
