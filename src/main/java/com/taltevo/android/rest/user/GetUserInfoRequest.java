package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetUserInfoCommand;
import com.taltevo.rest.user.GetUserInfoRestResponse;

/**
 * Fetches the logged-on user's profile into the user cache, telling the server the device's push identity.
 */
public class GetUserInfoRequest extends RestRequestBase {

    public GetUserInfoRequest(Context context, GetUserInfoCommand command) {
        super(context, command);
        setApi("/user/getUserInfo");
        setResponseClazz(GetUserInfoRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        GetUserInfoRestResponse response = (GetUserInfoRestResponse) getRestResponse();
        if (response.getResponse() != null) {
            UserCacheSupport.update(getContext(), response.getResponse());
        }
    }
}
