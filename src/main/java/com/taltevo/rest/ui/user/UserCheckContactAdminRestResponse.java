/*
 * Adds a CheckContactAdminResponse payload to RestResponseBase. The payload is exposed through a
 * getter only.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

public class UserCheckContactAdminRestResponse extends RestResponseBase {
    private CheckContactAdminResponse response;

    public CheckContactAdminResponse getResponse() {
        return response;
    }
}
