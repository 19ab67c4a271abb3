/*
 * Adds a GetUserConfigAfterStartupResponse payload to RestResponseBase, readable through a getter
 * only.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GetUserConfigAfterStartupRestResponse extends RestResponseBase {
    private GetUserConfigAfterStartupResponse response;

    public GetUserConfigAfterStartupResponse getResponse() {
        return response;
    }
}
