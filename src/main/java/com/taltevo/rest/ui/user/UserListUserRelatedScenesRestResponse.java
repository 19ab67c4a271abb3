/*
 * The payload is a bare List of SceneDTO rather than a wrapper object, exposed through a getter
 * only.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class UserListUserRelatedScenesRestResponse extends RestResponseBase {
    private List<SceneDTO> response;

    public List<SceneDTO> getResponse() {
        return response;
    }
}
