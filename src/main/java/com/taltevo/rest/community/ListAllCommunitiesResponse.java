/*
 * Wraps a list of CommunityInfoDTO records, and getCommunities returns the stored reference.
 */
package com.taltevo.rest.community;

import java.util.List;

public class ListAllCommunitiesResponse {
    private List<CommunityInfoDTO> communities;

    public List<CommunityInfoDTO> getCommunities() {
        return communities;
    }
}
