/*
 * Extends RestResponseBase with a list of GroupDTO records that getResponse reads.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListUserRelatedGroupsRestResponse extends RestResponseBase {
    private List<GroupDTO> response;

    public List<GroupDTO> getResponse() {
        return response;
    }
}
