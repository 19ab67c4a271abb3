/*
 * Wraps a single UserAuthRequestConfigDTO as the payload on top of RestResponseBase; the payload
 * stays null until setResponse is called.
 */
package com.taltevo.rest.namespace;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.namespace.admin.UserAuthRequestConfigDTO;

public class GetUserAuthRequestConfigRestResponse extends RestResponseBase {
    private UserAuthRequestConfigDTO response;

    public UserAuthRequestConfigDTO getResponse() {
        return response;
    }

    public void setResponse(UserAuthRequestConfigDTO response) {
        this.response = response;
    }
}
