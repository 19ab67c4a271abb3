/*
 * Wraps a PasswordDiffDTO from com.taltevo.rest.user.safety in the response field on top of
 * RestResponseBase; it is null until set.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.safety.PasswordDiffDTO;

public class SafetyGetPasswordDiffSettingRestResponse extends RestResponseBase {

    private PasswordDiffDTO response;

    public PasswordDiffDTO getResponse() {
        return response;
    }

    public void setResponse(PasswordDiffDTO response) {
        this.response = response;
    }
}
