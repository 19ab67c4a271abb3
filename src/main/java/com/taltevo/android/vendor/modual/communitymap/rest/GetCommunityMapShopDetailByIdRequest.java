/*
 * Sends a GetCommunityMapShopDetailByIdCommand to the community map's
 * getCommunityMapShopDetailById API and parses the reply as
 * GetCommunityMapShopDetailByIdRestResponse. ParkMapHandler fills it from namespace, owner and
 * shop id.
 */
package com.taltevo.android.vendor.modual.communitymap.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.community_map.GetCommunityMapShopDetailByIdCommand;
import com.taltevo.rest.community_map.GetCommunityMapShopDetailByIdRestResponse;

public class GetCommunityMapShopDetailByIdRequest extends RestRequestBase {

    public GetCommunityMapShopDetailByIdRequest(Context context, GetCommunityMapShopDetailByIdCommand command) {
        super(context, command);
        setApi("/community_map/getCommunityMapShopDetailById");
        setResponseClazz(GetCommunityMapShopDetailByIdRestResponse.class);
    }
}
