/*
 * Returns an updated UserAuthRequestConfigDTO through RestResponseBase; response is null unless a
 * caller sets it.
 */
package com.taltevo.rest.namespace;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.namespace.admin.UserAuthRequestConfigDTO;

public class UpdateUserAuthRequestConfigRestResponse extends RestResponseBase {
    private UserAuthRequestConfigDTO response;

    public UserAuthRequestConfigDTO getResponse() {
        return response;
    }

    public void setResponse(UserAuthRequestConfigDTO response) {
        this.response = response;
    }
}
