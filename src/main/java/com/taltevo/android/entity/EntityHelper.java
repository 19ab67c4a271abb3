package com.taltevo.android.entity;

import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.rest.user.UserCurrentEntityType;

/**
 * The entity (community, organization or enterprise) the user acts in now, as the current launchpad shows it: on the
 * address launchpad (type 2) the organization of a company address, else the current community.
 */
public class EntityHelper {

    public static String getEntityType() {
        return getOrganizationId() == null ? UserCurrentEntityType.COMMUNITY.getCode() : UserCurrentEntityType.ORGANIZATION.getCode();
    }

    public static Long getEntityContextId() {
        Long organizationId = getOrganizationId();
        return organizationId == null ? CommunityHelper.getCommunityId() : organizationId;
    }

    private static Long getOrganizationId() {
        return ContextHelper.getAppContext(ContextHelper.getCurrentLaunchpadType()).getOrganizationId();
    }
}
