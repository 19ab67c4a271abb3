/*
 * Wraps a ResetPasswordEmailDTO from com.taltevo.rest.user.safety in the response field on top of
 * RestResponseBase; it is null until set.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.safety.ResetPasswordEmailDTO;

public class SafetyGetResetPasswordEmailRestResponse extends RestResponseBase {

    private ResetPasswordEmailDTO response;

    public ResetPasswordEmailDTO getResponse() {
        return response;
    }

    public void setResponse(ResetPasswordEmailDTO response) {
        this.response = response;
    }
}
