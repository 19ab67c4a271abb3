/*
 * Wraps a GetUserRegisterSettingResponse in the response field on top of RestResponseBase. The
 * field stays null until setResponse is called.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.GetUserRegisterSettingResponse;

public class GetUserRegisterSettingRestResponse extends RestResponseBase {

    private GetUserRegisterSettingResponse response;

    public GetUserRegisterSettingResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserRegisterSettingResponse response) {
        this.response = response;
    }
}
