/*
 * Posts a SetCurrentCommunityForSceneCommand to "/ui/user/setCurrentCommunityForScene" and parses
 * the reply as UserListUserRelatedScenesRestResponse, with no result handling of its own beyond
 * the base request.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.organization.SetCurrentCommunityForSceneCommand;
import com.taltevo.rest.ui.user.UserListUserRelatedScenesRestResponse;

public class ListScenesByCommunityIdRequest extends RestRequestBase {

    public ListScenesByCommunityIdRequest(Context context, SetCurrentCommunityForSceneCommand cmd) {
        super(context, cmd);
        setApi("/ui/user/setCurrentCommunityForScene");
        setResponseClazz(UserListUserRelatedScenesRestResponse.class);
    }
}
