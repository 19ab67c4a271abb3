/*
 * Response wrapper carrying a ListSpaceUserGroupResponse from the user-auth portal package; the
 * explicit no-argument constructor leaves response null until setResponse is called.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.userauth.portal.ListSpaceUserGroupResponse;

public class SpaceGroupListSpaceUserGroupRestResponse extends RestResponseBase {

    private ListSpaceUserGroupResponse response;

    public SpaceGroupListSpaceUserGroupRestResponse() {
    }

    public ListSpaceUserGroupResponse getResponse() {
        return response;
    }

    public void setResponse(ListSpaceUserGroupResponse response) {
        this.response = response;
    }

}
