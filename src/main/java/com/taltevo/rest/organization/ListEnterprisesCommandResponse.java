/*
 * A page of OrganizationDetailDTO entries, plus a Long anchor for the next page, both settable and
 * nullable. OrganizationDetailDTO declares no members, so each entry carries no data of its own.
 */
package com.taltevo.rest.organization;

import java.util.List;

public class ListEnterprisesCommandResponse {

    private Long nextPageAnchor;

    private List<OrganizationDetailDTO> dtos;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<OrganizationDetailDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<OrganizationDetailDTO> dtos) {
        this.dtos = dtos;
    }
}
