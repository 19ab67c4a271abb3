/*
 * Response holding a single AclinkOrgDTO under the name organizationMenu, rendered as JSON by
 * toString through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListChildrenOrgByAclinkResponse {
    /**
     * A single root object, not a list.
     */
    private AclinkOrgDTO organizationMenu;

    public AclinkOrgDTO getOrganizationMenu() {
        return organizationMenu;
    }

    public void setOrganizationMenu(AclinkOrgDTO organizationMenu) {
        this.organizationMenu = organizationMenu;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
