/*
 * Extends RestResponseBase with a CommunityMapShopDetailDTO payload that can be set and read,
 * holding the details of one shop.
 */
package com.taltevo.rest.community_map;

import com.taltevo.rest.RestResponseBase;

public class GetCommunityMapShopDetailByIdRestResponse extends RestResponseBase {

    private CommunityMapShopDetailDTO response;

    public CommunityMapShopDetailDTO getResponse() {
        return response;
    }

    public void setResponse(CommunityMapShopDetailDTO response) {
        this.response = response;
    }
}
