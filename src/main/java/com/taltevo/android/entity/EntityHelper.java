package com.taltevo.android.entity;

import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.rest.user.UserCurrentEntityType;

/**
 * The entity (community, organization or enterprise) the user acts in now: the current community.
 */
public class EntityHelper {

    public static String getEntityType() {
        return UserCurrentEntityType.COMMUNITY.getCode();
    }

    public static Long getEntityContextId() {
        return CommunityHelper.getCommunityId();
    }
}
