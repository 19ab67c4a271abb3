/*
 * Sends a blank ListAllCommunitiesWithMiniProgramAppIdCommand, so callers pass only a Context, and
 * writes the reply's communities into CommunityCache after the base class has handled the result.
 */
package com.taltevo.android.rest.community;

import android.content.Context;

import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community.ListAllCommunitiesResponse;
import com.taltevo.rest.community.ListAllCommunitiesWithMiniProgramAppIdCommand;
import com.taltevo.rest.community.ListAllCommunitiesWithMiniProgramAppIdRestResponse;

/**
 * Lists every community of the namespace and replaces the community cache with them.
 */
public class ListAllCommunitiesRequest extends RestRequestBase {

    public ListAllCommunitiesRequest(Context context) {
        super(context, new ListAllCommunitiesWithMiniProgramAppIdCommand());
        setApi("/community/listAllCommunities");
        setResponseClazz(ListAllCommunitiesWithMiniProgramAppIdRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // The reply is the mini-program variant, whose getResponse yields the plain
        // ListAllCommunitiesResponse.
        ListAllCommunitiesResponse response = ((ListAllCommunitiesWithMiniProgramAppIdRestResponse) getRestResponse()).getResponse();
        // A missing response or community list leaves the cache as it was rather than clearing it.
        if (response != null && response.getCommunities() != null) {
            CommunityCache.update(getContext(), response.getCommunities());
        }
    }
}
