package com.taltevo.rest.launchpadbase;

/**
 * Where a launchpad is shown: the community of a community launchpad, or the community and
 * organization of the current address.
 */
public class AppContext {

    private Long communityId;

    private Long organizationId;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
