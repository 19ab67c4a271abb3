/*
 * Wraps an IntranetSegmentDTO from com.taltevo.rest.user.safety in the response field on top of
 * RestResponseBase; it is null until set.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.safety.IntranetSegmentDTO;

public class SafetyGetIntranetSegmentSettingRestResponse extends RestResponseBase {

    private IntranetSegmentDTO response;

    public IntranetSegmentDTO getResponse() {
        return response;
    }

    public void setResponse(IntranetSegmentDTO response) {
        this.response = response;
    }
}
