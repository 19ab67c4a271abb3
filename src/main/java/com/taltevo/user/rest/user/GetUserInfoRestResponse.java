/*
 * Wraps a UserInfo in the response field. The import makes it the UserInfo of
 * com.taltevo.rest.user, not the class of the same name in com.taltevo.rest.user.user.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.UserInfo;

public class GetUserInfoRestResponse extends RestResponseBase {

    private UserInfo response;

    public UserInfo getResponse() {
        return response;
    }

    public void setResponse(UserInfo response) {
        this.response = response;
    }
}
