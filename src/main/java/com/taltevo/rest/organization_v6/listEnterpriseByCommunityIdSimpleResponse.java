/*
 * Simplified page of enterprises for a community: a list of OrganizationDetailSimpleDTO, a
 * next-page anchor and a total count. Besides the empty constructor, it can be built from a
 * ListEnterprisesCommandResponse, which converts each full detail DTO into the simple form.
 */
package com.taltevo.rest.organization_v6;

import com.taltevo.rest.organization.ListEnterprisesCommandResponse;
import com.taltevo.rest.organization.OrganizationDetailDTO;
import com.taltevo.rest.organization.OrganizationDetailSimpleDTO;
import com.taltevo.tachikoma.commons.util.bean.ConvertHelper;

import java.util.ArrayList;
import java.util.List;

public class listEnterpriseByCommunityIdSimpleResponse {

    private Long nextPageAnchor;

    //列表
    private List<OrganizationDetailSimpleDTO> organizationList;

    private Long totalNum;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<OrganizationDetailSimpleDTO> getOrganizationList() {
        return organizationList;
    }

    public void setOrganizationList(List<OrganizationDetailSimpleDTO> organizationList) {
        this.organizationList = organizationList;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }


    /**
     * Lets the class be created empty and then filled through its setters.
     */
    public listEnterpriseByCommunityIdSimpleResponse() {
    }

    public listEnterpriseByCommunityIdSimpleResponse(ListEnterprisesCommandResponse response) {

        // Builds a new list instead of reusing the source, converting each OrganizationDetailDTO
        // with ConvertHelper in source order; an empty source gives an empty list, not null.
        List<OrganizationDetailSimpleDTO> results = new ArrayList<>();
        for (OrganizationDetailDTO dto : response.getDtos()) {
            OrganizationDetailSimpleDTO result = ConvertHelper.convert(dto, OrganizationDetailSimpleDTO.class);
            results.add(result);
        }
        // Only the anchor and the converted list are copied here; totalNum is not set by this
        // constructor and stays null.
        this.nextPageAnchor = response.getNextPageAnchor();
        this.organizationList = results;
    }
}
