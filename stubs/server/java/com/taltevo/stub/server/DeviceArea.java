/*
 * Part of the stand-in REST server (see StubServer): the user's profile, and the devices that the push service
 * reaches him on (table "pushIdentities": uid, deviceIdentifier, pusherIdentify; one row a device).
 */
package com.taltevo.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class DeviceArea implements StubServer.Area {

    @Override
    public void register(StubServer server) {
        server.register("/user/getUserInfo", call -> {
            JsonObject user = call.user();
            long uid = user.get("id").getAsLong();
            String pusherIdentify = call.param("pusherIdentify");
            if (pusherIdentify != null && !pusherIdentify.isEmpty()) {
                String device = call.param("deviceIdentifier");
                server.state().table("pushIdentities").removeAll(server.state().findAll("pushIdentities", "deviceIdentifier", device));
                JsonObject row = new JsonObject();
                row.addProperty("uid", uid);
                row.addProperty("deviceIdentifier", device);
                row.addProperty("pusherIdentify", pusherIdentify);
                server.state().insert("pushIdentities", row);
            }
            JsonObject info = new JsonObject();
            info.addProperty("id", uid);
            info.add("nickName", user.get("nickName"));
            info.add("avatarUrl", user.get("avatarUrl"));
            JsonArray phones = new JsonArray();
            phones.add(user.get("phone"));
            info.add("phones", phones);
            return info;
        });
    }
}
