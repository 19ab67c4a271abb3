/*
 * Extends RestResponseBase with a single CommunityInfoDTO payload, which getResponse reads.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

public class FindNearbyMixCommunityRestResponse extends RestResponseBase {
    private CommunityInfoDTO response;

    public CommunityInfoDTO getResponse() {
        return response;
    }
}
