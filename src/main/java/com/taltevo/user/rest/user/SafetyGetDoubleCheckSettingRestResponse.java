/*
 * Wraps a DoubleCheckDTO from com.taltevo.rest.user.safety in the response field on top of
 * RestResponseBase; it is null until set.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.safety.DoubleCheckDTO;

public class SafetyGetDoubleCheckSettingRestResponse extends RestResponseBase {

    private DoubleCheckDTO response;

    public DoubleCheckDTO getResponse() {
        return response;
    }

    public void setResponse(DoubleCheckDTO response) {
        this.response = response;
    }
}
