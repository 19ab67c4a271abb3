/*
 * Carries a user's related communities as one list, with plain accessors and a toString built by
 * StringHelper.toJsonString.
 */
package com.taltevo.aggregation.rest;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetUserRelatedCommunityResponse {
    /**
     * Names the element class outright, because the List's generic type is erased at runtime.
     */
    @ItemType(CommunityInfoDTO.class)
    private List<CommunityInfoDTO> communityInfoDTOS;

    public List<CommunityInfoDTO> getCommunityInfoDTOS() {
        return communityInfoDTOS;
    }

    public void setCommunityInfoDTOS(List<CommunityInfoDTO> communityInfoDTOS) {
        this.communityInfoDTOS = communityInfoDTOS;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
