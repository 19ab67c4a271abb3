/*
 * Adds a ListContactBySceneRespose payload to RestResponseBase. The payload is exposed through a
 * getter only.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;

public class UserListContactsBySceneRestResponse extends RestResponseBase {
    private ListContactBySceneRespose response;

    public ListContactBySceneRespose getResponse() {
        return response;
    }
}
