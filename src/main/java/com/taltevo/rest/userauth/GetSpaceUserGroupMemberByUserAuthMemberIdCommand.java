/*
 * Single-field command holding a user auth member id, which may be null; toString renders it
 * through StringHelper.toJsonString.
 */
package com.taltevo.rest.userauth;

import com.taltevo.util.StringHelper;

public class GetSpaceUserGroupMemberByUserAuthMemberIdCommand {
    private Long userAuthMemberId;

    public Long getUserAuthMemberId() {
        return userAuthMemberId;
    }

    public void setUserAuthMemberId(Long userAuthMemberId) {
        this.userAuthMemberId = userAuthMemberId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
