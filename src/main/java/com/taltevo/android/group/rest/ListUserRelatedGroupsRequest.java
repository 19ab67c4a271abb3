/*
 * Request to the listUserRelatedGroups endpoint. When the reply arrives, onBackgroundResult writes
 * its group list into GroupCacheSupport.
 */
package com.taltevo.android.group.rest;

import android.content.Context;

import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.ListUserRelatedGroupsRestResponse;

/**
 * Fetches the groups the user belongs to into the group cache.
 */
public class ListUserRelatedGroupsRequest extends RestRequestBase {

    public ListUserRelatedGroupsRequest(Context context) {
        super(context);
        setApi("/group/listUserRelatedGroups");
        setResponseClazz(ListUserRelatedGroupsRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        ListUserRelatedGroupsRestResponse response = (ListUserRelatedGroupsRestResponse) getRestResponse();
        // A reply without a group list leaves the cache as it was.
        if (response.getResponse() != null) {
            GroupCacheSupport.update(getContext(), response.getResponse());
        }
    }
}
