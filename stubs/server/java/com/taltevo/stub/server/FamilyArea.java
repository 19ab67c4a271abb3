/*
 * Part of the stand-in REST server (see StubServer): families (table "families") and their members (table
 * "familyMembers": familyId, memberUid, memberName, cellPhone).
 */
package com.taltevo.stub.server;

import com.google.gson.JsonObject;

public class FamilyArea implements StubServer.Area {

    public static final int ERROR_NOT_MEMBER = 10001;

    @Override
    public void register(StubServer server) {
        server.register("/family/leave", call -> {
            long uid = call.user().get("id").getAsLong();
            for (JsonObject member : server.state().findAll("familyMembers", "familyId", call.longParam("id"))) {
                if (member.get("memberUid").getAsLong() == uid) {
                    server.state().table("familyMembers").remove(member);
                    return null;
                }
            }
            throw new StubServer.ApiError(ERROR_NOT_MEMBER, "not a member of this family");
        });
    }
}
