/*
 * Returns orgList and communityList of PhotoExtendConfigDTO entries, the same shape as
 * PhotoExtendConfigCommand without its namespaceId. Both lists stay null until set, and toString
 * gives JSON.
 */
package com.taltevo.aclink.rest.aclink.face;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class PhotoExtendConfigResponse {

    @ItemType(PhotoExtendConfigDTO.class)
    private List<PhotoExtendConfigDTO> orgList;

    @ItemType(PhotoExtendConfigDTO.class)
    private List<PhotoExtendConfigDTO> communityList;

    /**
     * Getters and setters pass the list reference through without copying it.
     */
    public List<PhotoExtendConfigDTO> getOrgList() {
        return orgList;
    }

    public void setOrgList(List<PhotoExtendConfigDTO> orgList) {
        this.orgList = orgList;
    }

    public List<PhotoExtendConfigDTO> getCommunityList() {
        return communityList;
    }

    public void setCommunityList(List<PhotoExtendConfigDTO> communityList) {
        this.communityList = communityList;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }


}
