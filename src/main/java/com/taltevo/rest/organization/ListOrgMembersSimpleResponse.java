/*
 * Holds one page of simplified organization members with its paging data: the member list, the
 * next page number and the total row count.
 */
package com.taltevo.rest.organization;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.organization_v6.OrgMemberDetailSimpleDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListOrgMembersSimpleResponse {

    /**
     * Set by the caller; nothing here derives it from totalRowCount or from the list size.
     */
    private Long nextPageNum;

    @ItemType(OrgMemberDetailSimpleDTO.class)
    private List<OrgMemberDetailSimpleDTO> orgMembers;

    private Long totalRowCount;

    public Long getTotalRowCount() {
        return totalRowCount;
    }

    public void setTotalRowCount(Long totalRowCount) {
        this.totalRowCount = totalRowCount;
    }

    public Long getNextPageNum() {
        return nextPageNum;
    }

    public void setNextPageNum(Long nextPageNum) {
        this.nextPageNum = nextPageNum;
    }

    public List<OrgMemberDetailSimpleDTO> getOrgMembers() {
        return orgMembers;
    }

    public void setOrgMembers(List<OrgMemberDetailSimpleDTO> orgMembers) {
        this.orgMembers = orgMembers;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
