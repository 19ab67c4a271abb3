/*
 * Part of the stand-in REST server (see StubServer): the user's addresses, built from the families and organizations
 * the user is a member of (tables "families"/"familyMembers", "organizations"/"organizationMembers" and the
 * organizations' sites "organizationSites": organizationId, name, communityId, address), the family members, and the
 * communities (table "communities"; latitude/longitude where known, for the nearby search).
 */
package com.taltevo.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class AddressArea implements StubServer.Area {

    public static final byte TYPE_FAMILY = 1;
    public static final byte TYPE_ORGANIZATION = 2;
    /** GroupMemberStatus.ACTIVE, the status of a membership that names none. */
    public static final byte STATUS_ACTIVE = 3;

    private static String text(JsonObject row, String field) {
        return row != null && row.has(field) ? row.get(field).getAsString() : null;
    }

    private static JsonObject site(String name, JsonObject community, String address) {
        JsonObject site = new JsonObject();
        site.addProperty("name", name);
        if (community != null) {
            site.addProperty("communityId", community.get("id").getAsLong());
            site.addProperty("communityName", text(community, "name"));
        }
        site.addProperty("wholeAddressName", address);
        return site;
    }

    private static JsonObject address(JsonObject owner, byte type, JsonObject member, JsonArray sites) {
        JsonObject address = new JsonObject();
        address.addProperty("id", owner.get("id").getAsLong());
        address.addProperty("name", text(owner, "name"));
        address.addProperty("aliasName", text(owner, "aliasName"));
        address.addProperty("type", type);
        address.addProperty("status", member.has("status") ? member.get("status").getAsByte() : STATUS_ACTIVE);
        address.add("addressSiteDtos", sites);
        return address;
    }

    @Override
    public void register(StubServer server) {
        StubState state = server.state();

        server.register("/user/listUserAddresses", call -> {
            long uid = call.user().get("id").getAsLong();
            List<JsonObject> addresses = new ArrayList<>();
            for (JsonObject member : state.findAll("familyMembers", "memberUid", uid)) {
                JsonObject family = state.find("families", "id", member.get("familyId").getAsLong());
                JsonObject community = state.find("communities", "id", family.get("communityId").getAsLong());
                JsonArray sites = new JsonArray();
                sites.add(site(text(community, "name"), community, text(community, "name") + " " + text(family, "address")));
                addresses.add(address(family, TYPE_FAMILY, member, sites));
            }
            for (JsonObject member : state.findAll("organizationMembers", "memberUid", uid)) {
                JsonObject organization = state.find("organizations", "id", member.get("organizationId").getAsLong());
                JsonArray sites = new JsonArray();
                for (JsonObject site : state.findAll("organizationSites", "organizationId", organization.get("id").getAsLong())) {
                    sites.add(site(text(site, "name"), state.find("communities", "id", site.get("communityId").getAsLong()), text(site, "address")));
                }
                addresses.add(address(organization, TYPE_ORGANIZATION, member, sites));
            }
            return addresses;
        });

        server.register("/family/listOwningFamilyMembers", call -> {
            long uid = call.user().get("id").getAsLong();
            List<JsonObject> rows = state.findAll("familyMembers", "familyId", call.longParam("id"));
            if (state.findAll("familyMembers", "memberUid", uid).stream().noneMatch(rows::contains)) {
                throw new StubServer.ApiError(FamilyArea.ERROR_NOT_MEMBER, "not a member of this family");
            }
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject row : rows) {
                JsonObject member = new JsonObject();
                member.addProperty("id", row.get("id").getAsLong());
                member.addProperty("memberUid", row.get("memberUid").getAsLong());
                member.addProperty("memberName", text(row, "memberName"));
                member.addProperty("cellPhone", text(row, "cellPhone"));
                member.addProperty("memberAvatarUrl", text(state.find("users", "id", row.get("memberUid").getAsLong()), "avatarUrl"));
                members.add(member);
            }
            return members;
        });

        server.register("/community/listAllCommunities", call -> {
            JsonArray communities = new JsonArray();
            for (JsonObject row : state.table("communities")) {
                communities.add(community(state, row));
            }
            JsonObject response = new JsonObject();
            response.add("communities", communities);
            return response;
        });

        // The nearest community with a known position.
        server.register("/community/findNearbyMixCommunity", call -> {
            double longitude = Double.parseDouble(call.param("longitude"));
            double latitude = Double.parseDouble(call.param("latitude"));
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonObject row : state.table("communities")) {
                if (row.has("latitude") && row.has("longitude")) {
                    double dLat = row.get("latitude").getAsDouble() - latitude;
                    double dLng = (row.get("longitude").getAsDouble() - longitude) * Math.cos(Math.toRadians(latitude));
                    double distance = dLat * dLat + dLng * dLng;
                    if (distance < best) {
                        best = distance;
                        nearest = row;
                    }
                }
            }
            return nearest == null ? null : community(state, nearest);
        });
    }

    /** A CommunityInfoDTO: siteFlag when companies have sites there, apartmentFlag when families live there. */
    private static JsonObject community(StubState state, JsonObject row) {
        long id = row.get("id").getAsLong();
        JsonObject community = new JsonObject();
        community.addProperty("id", id);
        community.addProperty("name", text(row, "name"));
        community.addProperty("communityType", row.has("communityType") ? row.get("communityType").getAsByte() : 0);
        community.addProperty("siteFlag", state.findAll("organizationSites", "communityId", id).isEmpty() ? 0 : 1);
        community.addProperty("apartmentFlag", state.findAll("families", "communityId", id).isEmpty() ? 0 : 1);
        return community;
    }
}
