/*
 * Part of the stand-in REST server (see StubServer): organizations (table "organizations") and their members (table
 * "organizationMembers": organizationId, memberUid, contactName, contactToken).
 */
package com.taltevo.stub.server;

import com.google.gson.JsonObject;

public class ContactArea implements StubServer.Area {

    public static final int ERROR_NOT_MEMBER = 10001;

    @Override
    public void register(StubServer server) {
        server.register("/contact/leave", call -> {
            long uid = call.user().get("id").getAsLong();
            for (JsonObject member : server.state().findAll("organizationMembers", "organizationId", call.longParam("enterpriseId"))) {
                if (member.get("memberUid").getAsLong() == uid) {
                    server.state().table("organizationMembers").remove(member);
                    return null;
                }
            }
            throw new StubServer.ApiError(ERROR_NOT_MEMBER, "not a member of this organization");
        });
    }
}
