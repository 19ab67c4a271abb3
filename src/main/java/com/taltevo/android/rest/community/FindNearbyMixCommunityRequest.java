/*
 * Sends a FindNearbyMixCommunityCommand to the community service's nearby endpoint, with the reply
 * typed as FindNearbyMixCommunityRestResponse; unlike the caching requests, it stores nothing and
 * leaves the reply to the caller.
 */
package com.taltevo.android.rest.community;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community.FindNearbyMixCommunityCommand;
import com.taltevo.rest.community.FindNearbyMixCommunityRestResponse;

public class FindNearbyMixCommunityRequest extends RestRequestBase {

    public FindNearbyMixCommunityRequest(Context context, FindNearbyMixCommunityCommand command) {
        super(context, command);
        setApi("/community/findNearbyMixCommunity");
        setResponseClazz(FindNearbyMixCommunityRestResponse.class);
    }
}
