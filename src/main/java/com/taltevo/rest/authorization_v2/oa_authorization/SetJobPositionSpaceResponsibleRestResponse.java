/*
 * Extends RestResponseBase with a single Long payload in response, which stays null until
 * setResponse is called.
 */
package com.taltevo.rest.authorization_v2.oa_authorization;

import com.taltevo.rest.RestResponseBase;

public class SetJobPositionSpaceResponsibleRestResponse extends RestResponseBase {

    private Long response;

    public Long getResponse() {
        return response;
    }

    public void setResponse(Long response) {
        this.response = response;
    }
}
