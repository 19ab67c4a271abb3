/*
 * Part of the stand-in REST server (see StubServer): contacts of a scene and their administrators (tables
 * "organizationMembers", "familyMembers", "organizationAdmins"), messages between users and in groups ("messages",
 * with each user's read mark in "messageReads" and cleared sessions in "sessionDeletes"), groups ("groups",
 * "groupMembers"), and approvals: flow cases, approval forms and leave categories ("flowCases", "generalApprovals",
 * "approvalCategories").
 */
package com.taltevo.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MessagingArea implements StubServer.Area {

    public static final int ERROR_NOT_ADMIN = 10002;
    public static final int ERROR_EMPTY_MESSAGE = 10003;

    private StubState state;

    @Override
    public void register(StubServer server) {
        state = server.state();
        server.register("/ui/user/listContactsByScene", call -> {
            call.user();
            JsonObject response = new JsonObject();
            response.add("contacts", contacts(call.longParam("organizationId"), call.param("sceneToken")));
            return response;
        });
        server.register("/ui/user/checkContactAdmin", call -> {
            JsonObject response = new JsonObject();
            response.addProperty("isAdmin", isAdmin(uid(call), call.longParam("organizationId")) ? 1 : 0);
            return response;
        });
        server.register("/contact/addContact", call -> {
            Long organizationId = call.longParam("organizationId");
            if (!isAdmin(uid(call), organizationId)) {
                throw new StubServer.ApiError(ERROR_NOT_ADMIN, "only an administrator adds contacts");
            }
            JsonObject user = state.find("users", "phone", call.param("contactToken"));
            JsonObject member = new JsonObject();
            member.addProperty("organizationId", organizationId);
            member.addProperty("memberUid", user == null ? 0 : user.get("id").getAsLong());
            member.addProperty("contactName", call.param("contactName"));
            member.addProperty("contactToken", call.param("contactToken"));
            state.insert("organizationMembers", member);
            return null;
        });
        server.register("/message/sendMessage", call -> {
            String body = call.param("body");
            if (body == null || body.trim().isEmpty()) {
                throw new StubServer.ApiError(ERROR_EMPTY_MESSAGE, "empty message");
            }
            JsonObject message = new JsonObject();
            message.addProperty("sessionKey", sessionKey(uid(call), call.param("dstChannelType"), call.param("dstChannelToken")));
            message.addProperty("senderUid", uid(call));
            message.addProperty("body", body);
            message.addProperty("createTime", System.currentTimeMillis());
            state.insert("messages", message);
            return null;
        });
        server.register("/message/listMessages", call -> {
            long uid = uid(call);
            String key = sessionKey(uid, call.param("dstChannelType"), call.param("dstChannelToken"));
            JsonArray messages = new JsonArray();
            long last = 0;
            for (JsonObject message : visibleMessages(uid, key)) {
                JsonObject dto = new JsonObject();
                dto.add("senderUid", message.get("senderUid"));
                dto.addProperty("senderName", name(message.get("senderUid").getAsLong()));
                dto.add("body", message.get("body"));
                dto.add("createTime", message.get("createTime"));
                messages.add(dto);
                last = message.get("id").getAsLong();
            }
            mark("messageReads", uid, key, last);
            return messages;
        });
        server.register("/message/listSessions", call -> {
            long uid = uid(call);
            Map<String, List<JsonObject>> sessions = new TreeMap<>();
            for (JsonObject message : state.table("messages")) {
                String key = message.get("sessionKey").getAsString();
                if (isParticipant(uid, key) && !sessions.containsKey(key) && !visibleMessages(uid, key).isEmpty()) {
                    sessions.put(key, visibleMessages(uid, key));
                }
            }
            List<JsonObject> snapshots = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> session : sessions.entrySet()) {
                List<JsonObject> messages = session.getValue();
                JsonObject last = messages.get(messages.size() - 1);
                long read = readMark("messageReads", uid, session.getKey());
                int unread = 0;
                for (JsonObject message : messages) {
                    if (message.get("id").getAsLong() > read && message.get("senderUid").getAsLong() != uid) {
                        unread++;
                    }
                }
                JsonObject snapshot = new JsonObject();
                snapshot.add("_id", last.get("id"));
                snapshot.addProperty("key", session.getKey());
                snapshot.addProperty("messageType", "message");
                snapshot.addProperty("title", title(uid, session.getKey()));
                snapshot.add("content", last.get("body"));
                snapshot.add("time", last.get("createTime"));
                snapshot.addProperty("unreadCount", unread);
                snapshots.add(snapshot);
            }
            snapshots.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
            return snapshots;
        });
        server.register("/message/deleteSession", call -> {
            long uid = uid(call);
            String key = call.param("sessionKey");
            List<JsonObject> messages = visibleMessages(uid, key);
            if (!messages.isEmpty()) {
                mark("sessionDeletes", uid, key, messages.get(messages.size() - 1).get("id").getAsLong());
            }
            return null;
        });
        server.register("/group/listUserRelatedGroups", call -> {
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject member : state.findAll("groupMembers", "memberUid", uid(call))) {
                JsonObject group = state.find("groups", "id", member.get("groupId").getAsLong()).deepCopy();
                group.add("memberStatus", member.get("status"));
                groups.add(group);
            }
            return groups;
        });
        server.register("/flow/getFlowCaseCount", call -> {
            JsonObject response = new JsonObject();
            response.addProperty("count", flowCases(call).size());
            return response;
        });
        server.register("/flow/searchFlowCases", call -> {
            List<JsonObject> dtos = new ArrayList<>();
            for (JsonObject flowCase : flowCases(call)) {
                JsonObject dto = new JsonObject();
                dto.add("id", flowCase.get("id"));
                dto.add("title", flowCase.get("title"));
                dto.addProperty("applierName", name(flowCase.get("applierUid").getAsLong()));
                dto.add("statusText", flowCase.get("status"));
                dtos.add(dto);
            }
            return dtos;
        });
        server.register("/general_approval/listGeneralApproval", call -> {
            List<JsonObject> approvals = new ArrayList<>();
            for (JsonObject approval : state.findAll("generalApprovals", "ownerId", call.longParam("ownerId"))) {
                if (approval.get("moduleId").getAsLong() == call.longParam("moduleId")
                        && approval.get("status").getAsString().equals(call.param("status"))) {
                    approvals.add(approval);
                }
            }
            return approvals;
        });
        server.register("/techpark/punch/listApprovalCategories", call -> {
            call.user();
            JsonObject response = new JsonObject();
            response.add("categoryList", new com.google.gson.Gson().toJsonTree(state.table("approvalCategories")));
            return response;
        });
    }

    private static long uid(StubServer.Call call) throws StubServer.ApiError {
        return call.user().get("id").getAsLong();
    }

    private String name(long uid) {
        JsonObject user = state.find("users", "id", uid);
        return user == null ? "" : user.get("nickName").getAsString();
    }

    /**
     * The members of the organization, or else of the family, of the id, or of the scene token ("type:id").
     */
    private JsonArray contacts(Long id, String sceneToken) {
        if (id == null && sceneToken != null && sceneToken.contains(":")) {
            id = Long.valueOf(sceneToken.substring(sceneToken.indexOf(':') + 1));
        }
        JsonArray contacts = new JsonArray();
        boolean organization = state.find("organizations", "id", id) != null;
        for (JsonObject member : state.findAll(organization ? "organizationMembers" : "familyMembers",
                organization ? "organizationId" : "familyId", id)) {
            JsonObject contact = new JsonObject();
            contact.add("userId", member.get("memberUid"));
            contact.add("detailId", member.get("id"));
            contact.add("contactName", member.get(organization ? "contactName" : "memberName"));
            contact.add("contactToken", member.get(organization ? "contactToken" : "cellPhone"));
            contacts.add(contact);
        }
        return contacts;
    }

    private boolean isAdmin(long uid, Long organizationId) {
        for (JsonObject admin : state.findAll("organizationAdmins", "organizationId", organizationId)) {
            if (admin.get("uid").getAsLong() == uid) {
                return true;
            }
        }
        return false;
    }

    /**
     * A group's session is "G" + its id; two users' session is "U" + both ids, the smaller first.
     */
    private static String sessionKey(long uid, String channelType, String channelToken) {
        if ("group".equals(channelType)) {
            return "G" + channelToken;
        }
        long other = Long.parseLong(channelToken);
        return "U" + Math.min(uid, other) + "-" + Math.max(uid, other);
    }

    private boolean isParticipant(long uid, String key) {
        if (key.startsWith("G")) {
            for (JsonObject member : state.findAll("groupMembers", "groupId", Long.parseLong(key.substring(1)))) {
                if (member.get("memberUid").getAsLong() == uid) {
                    return true;
                }
            }
            return false;
        }
        for (String id : key.substring(1).split("-")) {
            if (Long.parseLong(id) == uid) {
                return true;
            }
        }
        return false;
    }

    private String title(long uid, String key) {
        if (key.startsWith("G")) {
            return state.find("groups", "id", Long.parseLong(key.substring(1))).get("name").getAsString();
        }
        String[] ids = key.substring(1).split("-");
        return name(Long.parseLong(ids[0]) == uid ? Long.parseLong(ids[1]) : Long.parseLong(ids[0]));
    }

    /** The session's messages after the user last cleared it. */
    private List<JsonObject> visibleMessages(long uid, String key) {
        long deleted = readMark("sessionDeletes", uid, key);
        List<JsonObject> messages = new ArrayList<>();
        for (JsonObject message : state.findAll("messages", "sessionKey", key)) {
            if (message.get("id").getAsLong() > deleted) {
                messages.add(message);
            }
        }
        return messages;
    }

    private long readMark(String table, long uid, String key) {
        for (JsonObject mark : state.findAll(table, "sessionKey", key)) {
            if (mark.get("uid").getAsLong() == uid) {
                return mark.get("lastMessageId").getAsLong();
            }
        }
        return 0;
    }

    private void mark(String table, long uid, String key, long lastMessageId) {
        for (JsonObject mark : state.findAll(table, "sessionKey", key)) {
            if (mark.get("uid").getAsLong() == uid) {
                mark.addProperty("lastMessageId", Math.max(lastMessageId, mark.get("lastMessageId").getAsLong()));
                return;
            }
        }
        JsonObject mark = new JsonObject();
        mark.addProperty("sessionKey", key);
        mark.addProperty("uid", uid);
        mark.addProperty("lastMessageId", lastMessageId);
        state.insert(table, mark);
    }

    /**
     * The flow cases of the module and organization of the search type: to-do (0) and done (1) are the user's to
     * approve, pending or not; applier (2) the user's own.
     */
    private List<JsonObject> flowCases(StubServer.Call call) throws StubServer.ApiError {
        long uid = uid(call);
        int type = Integer.parseInt(call.param("flowCaseSearchType"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject flowCase : state.findAll("flowCases", "organizationId", call.longParam("organizationId"))) {
            boolean pending = "pending".equals(flowCase.get("status").getAsString());
            boolean match = type == 2 ? flowCase.get("applierUid").getAsLong() == uid
                    : flowCase.get("approverUid").getAsLong() == uid && (type == 0) == pending && type < 2;
            if (match && flowCase.get("moduleId").getAsLong() == call.longParam("moduleId")) {
                found.add(flowCase);
            }
        }
        return found;
    }
}
