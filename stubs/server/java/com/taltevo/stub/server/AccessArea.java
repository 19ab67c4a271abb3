/*
 * Part of the stand-in REST server (see StubServer): door access (/aclink/...). Tables: "doors" (a door, or a door
 * group whose members name it in groupId; its hardwareId, QR driver, Bluetooth devices/floors/keyU and visitor
 * rules), "doorAuths" (one authorization of a door to a user: the user's keys, the approver's records), "facePhotos",
 * "aclinkLogs" (door-open logs), "remoteOpens", "shortMessages", "aclinkConfigs" (whether a face photo asks for a remark, the QR timeout and intro)
 * and "doorMessages" (each message built for a smart lock: a command and its time, signed with the door's secret).
 */
package com.taltevo.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AccessArea implements StubServer.Area {

    public static final int ERROR_INVALID = 10010;
    public static final int ERROR_NO_DOOR = 10011;
    public static final int ERROR_NO_RIGHT = 10012;
    public static final int ERROR_NO_USER = 10013;

    private static final long DAY = 24L * 3600 * 1000;

    private StubState state;

    @Override
    public void register(StubServer server) {
        state = server.state();
        server.register("/aclink/listAdminAesUserKey", call -> keys(call, "1".equals(call.param("rightRemote")) ? "rightRemote" : null));
        server.register("/aclink/listFacialRecognitionKeyByUser", call -> keys(call, "rightFaceOpen"));
        server.register("/aclink/listDoorAuth", call -> {
            List<JsonObject> dtos = new ArrayList<>();
            for (JsonObject auth : state.findAll("doorAuths", "approveUserId", uid(call))) {
                JsonObject dto = pick(auth, "id", "nickname", "status", "validFromMs");
                dto.add("doorName", door(auth).get("name"));
                dtos.add(dto);
            }
            return map("dtos", dtos);
        });
        server.register("/aclink/listDoorAccessByGroupId", call -> {
            JsonObject door = door(call.longParam("groupId"));
            List<JsonObject> doors = new ArrayList<>();
            for (JsonObject member : state.findAll("doors", "groupId", door.get("id").getAsLong())) {
                doors.add(doorDto(member));
            }
            if (doors.isEmpty()) {
                doors.add(doorDto(door));
            }
            return map("listDoorAccess", doors);
        });
        server.register("/aclink/getDoorAccessByHardwareId", call -> {
            List<JsonObject> doors = new ArrayList<>();
            Long organizationId = call.longParam("organizationId");
            for (String hardwareId : list(call, "hardwareIds")) {
                for (JsonObject door : state.findAll("doors", "hardwareId", hardwareId)) {
                    // The doors of the organization (the door's owner, a community or a company) that asks.
                    if (organizationId == null || organizationId == door.get("ownerId").getAsLong()) {
                        doors.add(doorDto(door));
                    }
                }
            }
            return map("doors", doors);
        });
        server.register("/aclink/getShortMessages", call -> {
            List<String> messages = new ArrayList<>();
            for (JsonObject row : state.findAll("shortMessages", "namespaceId", call.longParam("namespaceId"))) {
                messages.add(row.get("message").getAsString());
            }
            return map("messages", messages);
        });
        server.register("/aclink/createDoorAuth", call -> {
            JsonObject grantee = state.find("users", "phone", required(call, "phone"));
            if (grantee == null) {
                throw new StubServer.ApiError(ERROR_NO_USER, "no user with this phone");
            }
            JsonObject auth = newAuth(call, grantee.get("nickName").getAsString(), validTimes(call, 365));
            auth.addProperty("userId", grantee.get("id").getAsLong());
            auth.addProperty("authType", 1);
            auth.addProperty("keyType", 1);
            return state.insert("doorAuths", auth).get("id").getAsLong();
        });
        server.register("/aclink/createDoorVisitor", call -> {
            String userName = required(call, "userName");
            JsonObject door = door(call.longParam("doorId"));
            JsonObject auth;
            if ("1".equals(call.param("authRuleType"))) {
                long count = call.longParam("totalAuthAmount") == null ? 0 : call.longParam("totalAuthAmount");
                if (count < 1 || count > door.get("maxCount").getAsLong()) {
                    throw new StubServer.ApiError(ERROR_INVALID, "count out of range");
                }
                auth = newAuth(call, userName, null);
                auth.addProperty("authRuleType", 1);
                auth.addProperty("totalAuthAmount", count);
            } else {
                auth = newAuth(call, userName, validTimes(call, door.get("maxDuration").getAsLong()));
            }
            JsonObject visitor = state.find("users", "phone", call.param("phone"));
            if (visitor != null) {
                auth.addProperty("userId", visitor.get("id").getAsLong());
            }
            auth.addProperty("authType", 2);
            auth.addProperty("keyType", 3);
            return state.insert("doorAuths", auth).get("id").getAsLong();
        });
        server.register("/aclink/remoteOpen", call -> {
            JsonObject auth = ownAuth(call, call.longParam("authId"));
            if (!flag(auth, "rightRemote")) {
                throw new StubServer.ApiError(ERROR_NO_RIGHT, "no remote right");
            }
            JsonObject open = pick(auth, "doorId");
            open.addProperty("authId", auth.get("id").getAsLong());
            open.addProperty("userId", uid(call));
            open.addProperty("time", System.currentTimeMillis());
            state.insert("remoteOpens", open);
            return null;
        });
        server.register("/aclink/createAclinkLog", call -> {
            int count = 0;
            for (String prefix = "items[0]."; call.param(prefix + "doorId") != null; prefix = "items[" + ++count + "].") {
                JsonObject log = new JsonObject();
                for (String field : new String[]{"userId", "doorId", "keyId", "authId", "namespaceId", "logTime", "eventType"}) {
                    log.addProperty(field, call.longParam(prefix + field));
                }
                log.addProperty("remark", call.param(prefix + "remark"));
                log.addProperty("uploaderId", uid(call));
                state.insert("aclinkLogs", log);
            }
            return count;
        });
        server.register("/aclink/listDoorAccessQRKey", call -> {
            List<JsonObject> keys = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (JsonObject auth : validAuths(call)) {
                JsonObject door = door(auth);
                if (!door.has("qrDriver")) {
                    continue;
                }
                JsonObject key = pick(door, "qrDriver", "qrImageTimeout");
                key.addProperty("id", auth.get("id").getAsLong());
                key.add("doorName", door.get("name"));
                key.add("doorDisplayName", door.get("displayName"));
                key.addProperty("qrCodeKey", hmac(door.get("secret").getAsString(), auth.get("id") + ":" + uid(call)));
                key.addProperty("currentTime", now);
                if (door.has("storeyInfos")) {
                    JsonObject extra = pick(door, "authLevel", "linglingId", "storeyInfos");
                    JsonArray storeys = new JsonArray();
                    for (JsonElement info : door.getAsJsonArray("storeyInfos")) {
                        storeys.add(info.getAsJsonObject().get("storey"));
                    }
                    extra.add("storeyAuthList", storeys);
                    extra.add("authStorey", auth.has("authStorey") ? auth.get("authStorey") : storeys.get(0));
                    key.addProperty("extra", extra.toString());
                }
                keys.add(key);
            }
            Map<String, Object> response = map("keys", keys);
            JsonObject config = config();
            response.put("qrTimeout", config.get("qrTimeout"));
            response.put("qrIntro", config.get("qrIntro"));
            return response;
        });
        server.register("/aclink/updateAndQueryQR", call -> {
            JsonObject auth = ownAuth(call, call.longParam("authId"));
            long storey = call.longParam("newStorey");
            for (JsonElement info : door(auth).getAsJsonArray("storeyInfos")) {
                if (info.getAsJsonObject().get("storey").getAsLong() == storey) {
                    auth.addProperty("authStorey", storey);
                    return null;
                }
            }
            throw new StubServer.ApiError(ERROR_INVALID, "no such storey");
        });
        server.register("/aclink/listDoorAccessByUser", call -> {
            List<JsonObject> groups = new ArrayList<>();
            Long ownerId = call.longParam("ownerId");
            for (JsonObject auth : validAuths(call)) {
                JsonObject door = door(auth);
                if (door.has("devices") && (ownerId == null || ownerId == door.get("ownerId").getAsLong())) {
                    groups.add(pick(door, "devices", "floors", "keyU"));
                }
            }
            Map<String, Object> response = map("groups", groups);
            response.put("userId", uid(call));
            return response;
        });
        server.register("/aclink/queryMessages", call -> {
            JsonObject door = door(call.longParam("doorId"));
            JsonObject auth = key(call, door, false);
            if (auth == null) {
                throw new StubServer.ApiError(ERROR_NO_RIGHT, "no key for this door");
            }
            return Collections.singletonList(message(door, "open:" + auth.get("id").getAsLong()));
        });
        server.register("/aclink/wifiMgmt", call -> {
            JsonObject door = door(call.longParam("doorId"));
            if (key(call, door, true) == null) {
                throw new StubServer.ApiError(ERROR_NO_RIGHT, "not an administrator of this door");
            }
            return message(door, "wifi");
        });
        server.register("/aclink/activing", call -> {
            String hardwareId = required(call, "hardwareId").toUpperCase();
            if (state.find("doors", "hardwareId", hardwareId) != null) {
                throw new StubServer.ApiError(ERROR_INVALID, "already activated");
            }
            String name = required(call, "name");
            JsonObject door = new JsonObject();
            door.addProperty("name", name);
            door.addProperty("displayName", name);
            door.addProperty("hardwareId", hardwareId);
            door.addProperty("ownerType", call.longParam("ownerType"));
            door.addProperty("ownerId", call.longParam("ownerId"));
            door.addProperty("groupId", call.longParam("groupId"));
            door.addProperty("secret", UUID.randomUUID().toString());
            state.insert("doors", door);
            JsonObject auth = new JsonObject();
            auth.addProperty("doorId", door.get("id").getAsLong());
            auth.addProperty("userId", uid(call));
            auth.addProperty("keyType", 2);
            auth.addProperty("status", 1);
            auth.addProperty("validFromMs", System.currentTimeMillis());
            state.insert("doorAuths", auth);
            return message(door, "activate:" + uid(call));
        });
        server.register("/aclink/listDoorAccessGroup", call -> {
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject door : state.table("doors")) {
                if (door.get("ownerType").getAsLong() == call.longParam("ownerType") && door.get("ownerId").getAsLong() == call.longParam("ownerId")
                        && state.find("doors", "groupId", door.get("id").getAsLong()) != null) {
                    groups.add(doorDto(door));
                }
            }
            return map("doors", groups);
        });
        server.register("/aclink/setFacialRecognitionPhoto", call -> {
            long uid = uid(call);
            required(call, "imgUri");
            state.table("facePhotos").removeAll(state.findAll("facePhotos", "userId", uid));
            JsonObject photo = new JsonObject();
            photo.addProperty("userId", uid);
            for (String field : new String[]{"imgUri", "imgUrl", "idNumber", "extendMessage"}) {
                photo.addProperty(field, call.param(field));
            }
            photo.addProperty("ownerId", call.longParam("ownerId"));
            state.insert("facePhotos", photo);
            return null;
        });
        server.register("/aclink/listFacialRecognitionPhotoByUser", call -> {
            List<JsonObject> photos = new ArrayList<>();
            for (JsonObject photo : state.findAll("facePhotos", "userId", uid(call))) {
                photos.add(pick(photo, "imgUri", "imgUrl"));
            }
            return map("listPhoto", photos);
        });
        server.register("/aclink/photoExtendMessageConfig", call -> {
            return pick(config(), "extendMessage");
        });
    }

    /** The settings of door access (one tenant here). */
    private JsonObject config() {
        List<JsonObject> rows = state.table("aclinkConfigs");
        return rows.isEmpty() ? new JsonObject() : rows.get(0);
    }

    private static long uid(StubServer.Call call) throws StubServer.ApiError {
        return call.user().get("id").getAsLong();
    }

    private static Map<String, Object> map(String name, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(name, value);
        return map;
    }

    private static JsonObject pick(JsonObject row, String... fields) {
        JsonObject copy = new JsonObject();
        for (String field : fields) {
            if (row.has(field)) {
                copy.add(field, row.get(field).deepCopy());
            }
        }
        return copy;
    }

    private static boolean flag(JsonObject row, String field) {
        return row.has(field) && row.get(field).getAsInt() == 1;
    }

    private static String required(StubServer.Call call, String name) throws StubServer.ApiError {
        String value = call.param(name);
        if (value == null || value.trim().isEmpty()) {
            throw new StubServer.ApiError(ERROR_INVALID, name + " is required");
        }
        return value.trim();
    }

    private static List<String> list(StubServer.Call call, String name) {
        List<String> values = new ArrayList<>();
        for (int i = 0; call.param(name + "[" + i + "]") != null; i++) {
            values.add(call.param(name + "[" + i + "]"));
        }
        return values;
    }

    private JsonObject door(Long id) throws StubServer.ApiError {
        JsonObject door = id == null ? null : state.find("doors", "id", id);
        if (door == null) {
            throw new StubServer.ApiError(ERROR_NO_DOOR, "no such door");
        }
        return door;
    }

    private JsonObject door(JsonObject auth) throws StubServer.ApiError {
        return door(auth.get("doorId").getAsLong());
    }

    private static JsonObject doorDto(JsonObject door) {
        return pick(door, "id", "name", "displayName", "maxDuration", "maxCount", "defualtInvalidDuration",
                "enableAmount", "enableDuration");
    }

    private static boolean valid(JsonObject auth, long now) {
        return flag(auth, "status") && (!auth.has("validEndMs") || auth.get("validEndMs").getAsLong() > now)
                && (!auth.has("totalAuthAmount") || auth.get("totalAuthAmount").getAsLong() > 0);
    }

    private List<JsonObject> validAuths(StubServer.Call call) throws StubServer.ApiError {
        List<JsonObject> auths = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject auth : state.findAll("doorAuths", "userId", uid(call))) {
            if (valid(auth, now)) {
                auths.add(auth);
            }
        }
        return auths;
    }

    /** The caller's valid authorization with this id. */
    private JsonObject ownAuth(StubServer.Call call, Long authId) throws StubServer.ApiError {
        for (JsonObject auth : validAuths(call)) {
            if (authId != null && auth.get("id").getAsLong() == authId) {
                return auth;
            }
        }
        throw new StubServer.ApiError(ERROR_NO_RIGHT, "no such key");
    }

    /** A page of the caller's keys (ascending ids from pageAnchor), optionally only those with the right. */
    private Object keys(StubServer.Call call, String right) throws StubServer.ApiError {
        long anchor = call.longParam("pageAnchor") == null ? 0 : call.longParam("pageAnchor");
        long size = call.longParam("pageSize") == null ? 20 : call.longParam("pageSize");
        List<JsonObject> keys = new ArrayList<>();
        Long next = null;
        for (JsonObject auth : validAuths(call)) {
            long id = auth.get("id").getAsLong();
            if (id < anchor || (right != null && !flag(auth, right))) {
                continue;
            }
            if (keys.size() == size) {
                next = id;
                break;
            }
            JsonObject door = door(auth);
            JsonObject key = pick(auth, "id", "doorId", "keyType", "rightRemote", "rightFaceOpen", "status", "validFromMs", "validEndMs");
            key.addProperty("authId", id);
            key.add("doorName", door.get("name"));
            key.add("hardwareId", door.get("hardwareId"));
            keys.add(key);
        }
        Map<String, Object> response = map("aesUserKeys", keys);
        response.put("nextPageAnchor", next);
        return response;
    }

    /** validFromMs and validEndMs: the end after the start, at most maxDays later. */
    private static long[] validTimes(StubServer.Call call, long maxDays) throws StubServer.ApiError {
        Long from = call.longParam("validFromMs");
        Long end = call.longParam("validEndMs");
        if (from == null || end == null || end <= from || end - from > maxDays * DAY) {
            throw new StubServer.ApiError(ERROR_INVALID, "invalid time window");
        }
        return new long[]{from, end};
    }

    /** The caller's valid authorization of the door (its admin key, keyType 2, when admin), or null. */
    private JsonObject key(StubServer.Call call, JsonObject door, boolean admin) throws StubServer.ApiError {
        for (JsonObject auth : validAuths(call)) {
            if (auth.get("doorId").getAsLong() == door.get("id").getAsLong() && (!admin || auth.get("keyType").getAsInt() == 2)) {
                return auth;
            }
        }
        return null;
    }

    /** An authorization of the door by the caller, who must hold its admin key (keyType 2). */
    private JsonObject newAuth(StubServer.Call call, String nickname, long[] times) throws StubServer.ApiError {
        JsonObject door = door(call.longParam("doorId"));
        if (key(call, door, true) == null) {
            throw new StubServer.ApiError(ERROR_NO_RIGHT, "not an administrator of this door");
        }
        JsonObject auth = new JsonObject();
        auth.addProperty("doorId", door.get("id").getAsLong());
        auth.addProperty("phone", required(call, "phone"));
        auth.addProperty("nickname", nickname);
        auth.addProperty("approveUserId", uid(call));
        auth.addProperty("status", 1);
        auth.addProperty("validFromMs", times == null ? System.currentTimeMillis() : times[0]);
        if (times != null) {
            auth.addProperty("validEndMs", times[1]);
        }
        auth.addProperty("organization", call.param("organization"));
        auth.addProperty("description", call.param("description"));
        return auth;
    }

    /** A message for the door's lock, which checks it with the secret that only it and the server hold. */
    private JsonObject message(JsonObject door, String command) {
        String text = command + ":" + System.currentTimeMillis();
        JsonObject message = new JsonObject();
        message.addProperty("doorId", door.get("id").getAsLong());
        message.addProperty("body", Base64.getEncoder().encodeToString((text + ":" + hmac(door.get("secret").getAsString(), text)).getBytes(StandardCharsets.UTF_8)));
        state.insert("doorMessages", message.deepCopy());
        return message;
    }

    private static String hmac(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
