/*
 * Carries a user's related organizations as one list, with plain accessors and a toString built by
 * StringHelper.toJsonString.
 */
package com.taltevo.aggregation.rest;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.organization.OrganizationSimpleDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetUserRelatedOrganizationResponse {
    @ItemType(OrganizationSimpleDTO.class)
    private List<OrganizationSimpleDTO> organizations;

    public List<OrganizationSimpleDTO> getOrganizations() {
        return organizations;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through the
     * getter.
     */
    public void setOrganizations(List<OrganizationSimpleDTO> organizations) {
        this.organizations = organizations;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
