/*
 * Carries a namespaceId with two lists of PhotoExtendConfigDTO entries, orgList and communityList,
 * as a plain mutable request object. toString serializes the whole object to JSON through
 * StringHelper.
 */
package com.taltevo.aclink.rest.aclink.face;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class PhotoExtendConfigCommand {

    private Integer namespaceId;
    /**
     * Each list carries ItemType naming its element class, PhotoExtendConfigDTO.
     */
    @ItemType(PhotoExtendConfigDTO.class)
    private List<PhotoExtendConfigDTO> orgList;
    @ItemType(PhotoExtendConfigDTO.class)
    private List<PhotoExtendConfigDTO> communityList;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show in this command; it is null
     * until set.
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
