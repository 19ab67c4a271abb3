/*
 * Part of the stand-in REST server (see StubServer): the About screen's app info and ICP number (tables "apps",
 * "appUrls"; the app's own package is the "android" realm of VersionArea's "webPackages"), the workflow's fire
 * button (tables "flowCaseSteps": each case's step and deadline, "flowButtons", "flowEvents"), forum comments
 * (tables "forumComments", "forumImproperWords"), community-map shops ("communityMapShops") and lease (enterprise
 * settled) data: projects, buildings, regions, listings for rent, contracts, lease issuers, promotion configs,
 * apartments and apply entries. Lists are paged by anchor: the rows after the anchor's id, and the next anchor while
 * more remain.
 */
package com.taltevo.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ModulesArea implements StubServer.Area {

    public static final int ERROR_NOT_FOUND = 10404;
    public static final int ERROR_IMPROPER_WORDS = 10000;
    public static final int ERROR_INVALID = 10001;
    public static final int ERROR_FORBIDDEN = 10403;
    private static final int PAGE_SIZE = 20;

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.register("/evh/apps/getIcpInfo", call -> {
            JsonObject app = required("apps", "namespaceId", call.longParam("namespaceId"));
            return pick(app, "androidIcp", "icpUrl");
        });
        server.register("/appurl/getAppInfo", call -> {
            for (JsonObject url : rows("appUrls", "namespaceId", call.longParam("namespaceId"))) {
                if (call.param("osType").equals(url.get("osType").getAsString())) {
                    return pick(url, "name", "description", "linkUrl", "logoUrl");
                }
            }
            throw new StubServer.ApiError(ERROR_NOT_FOUND, "no app info");
        });
        server.register("/corebase/flow/fireButton", this::fireButton);
        registerForum();
        server.register("/community_map/getCommunityMapShopDetailById", call -> {
            JsonObject shop = required("communityMapShops", "id", call.longParam("id"));
            if (!call.param("ownerId").equals(shop.get("ownerId").getAsString())) {
                throw new StubServer.ApiError(ERROR_NOT_FOUND, "no such shop here");
            }
            return shop;
        });
        registerLease();
    }

    /** Moves the case's deadline to targetTime when the button is the case's own at its current step. */
    private Object fireButton(StubServer.Call call) throws StubServer.ApiError {
        call.user();
        JsonObject flowCase = required("flowCaseSteps", "flowCaseId", call.longParam("flowCaseId"));
        JsonObject button = required("flowButtons", "id", call.longParam("buttonId"));
        if (button.get("flowCaseId").getAsLong() != flowCase.get("flowCaseId").getAsLong()
                || !call.longParam("stepCount").equals(flowCase.get("stepCount").getAsLong())) {
            throw new StubServer.ApiError(ERROR_INVALID, "the case has moved on");
        }
        Long target = call.longParam("targetTime");
        if (target == null || target <= flowCase.get("plannedCompletionTime").getAsLong()) {
            throw new StubServer.ApiError(ERROR_INVALID, "the new deadline must be later than the current one");
        }
        String content = call.param("content");
        if (button.get("requireApplyReason").getAsBoolean() && (content == null || content.trim().isEmpty())) {
            throw new StubServer.ApiError(ERROR_INVALID, "a reason is required");
        }
        flowCase.addProperty("plannedCompletionTime", target);
        JsonObject event = new JsonObject();
        event.addProperty("flowCaseId", flowCase.get("flowCaseId").getAsLong());
        event.addProperty("buttonId", button.get("id").getAsLong());
        event.addProperty("content", content);
        event.addProperty("targetTime", target);
        server.state().insert("flowEvents", event);
        return null;
    }

    private void registerForum() {
        server.register("/customsp/forum/posts/listComment", call -> {
            List<JsonObject> comments = rows("forumComments", "postId", call.longParam("postId"));
            comments.sort(Comparator.comparingLong((JsonObject c) -> c.get("id").getAsLong()).reversed());
            int size = Integer.parseInt(call.param("pageSize"));
            int from = Math.min(comments.size(), Integer.parseInt(call.param("pageNo")) * size);
            JsonObject page = new JsonObject();
            page.add("list", array(comments.subList(from, Math.min(comments.size(), from + size))));
            page.addProperty("total", comments.size());
            return page;
        });
        server.register("/customsp/forum/posts/addComment", call -> {
            JsonObject user = call.user();
            String content = call.param("content");
            for (JsonObject word : server.state().table("forumImproperWords")) {
                if (content != null && content.contains(word.get("word").getAsString())) {
                    throw new StubServer.ApiError(ERROR_IMPROPER_WORDS, "content contains improper words");
                }
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("postId", call.longParam("postId"));
            comment.addProperty("content", content);
            comment.addProperty("contentType", call.param("contentType"));
            if (call.param("imgUri") != null) {
                comment.addProperty("contentUrl", server.getBaseUrl() + "/upload/" + call.param("imgUri"));
            }
            comment.addProperty("creatorUid", user.get("id").getAsLong());
            comment.addProperty("creatorNickName", user.get("nickName").getAsString());
            return server.state().insert("forumComments", comment);
        });
        server.register("/customsp/forum/posts/deleteComment", call -> {
            JsonObject comment = required("forumComments", "id", call.longParam("commentId"));
            if (comment.get("creatorUid").getAsLong() != call.user().get("id").getAsLong()) {
                throw new StubServer.ApiError(ERROR_FORBIDDEN, "only the author may delete a comment");
            }
            server.state().table("forumComments").remove(comment);
            return null;
        });
    }

    private void registerLease() {
        String x = "/techpark/expansion/";
        server.register(x + "listLeaseProjects", call -> {
            List<JsonObject> projects = filter(server.state().table("leaseProjects"), call, "cityId", "areaId", "categoryId");
            String keyword = call.param("keyword");
            projects.removeIf(p -> keyword != null && !p.get("name").getAsString().contains(keyword));
            return page(projects, call, "leaseProjects");
        });
        server.register(x + "getLeaseProjectById", call -> required("leaseProjects", "id", call.longParam("projectId")));
        server.register("/region/list", call -> filter(server.state().table("regions"), call, "scope"));
        server.register("/region/listChildren", call -> filter(server.state().table("regions"), call, "scope", "parentId"));
        server.register(x + "listBuildingForRent", call -> page(filter(server.state().table("buildingsForRent"), call,
                "communityId", "status", "organizationId", "categoryId", "rentType", "houseResourceType"), call, "dtos"));
        server.register("/contract/listContractsByOraganizationId",
                call -> filter(server.state().table("contracts"), call, "organizationId"));
        server.register(x + "checkIsLeaseIssuer",
                call -> !rows("leaseIssuers", "organizationId", call.longParam("organizationId")).isEmpty());
        server.register(x + "getLeasePromotionConfig", call -> required("leasePromotionConfigs", "namespaceId", call.longParam("namespaceId")));
        server.register(x + "listLeaseBuildings", call -> page(filter(server.state().table("leaseBuildings"), call,
                "communityId", "categoryId"), call, "buildings"));
        server.register(x + "deleteLeasePromotion", call -> {
            server.state().table("buildingsForRent").remove(required("buildingsForRent", "id", call.longParam("id")));
            return null;
        });
        server.register(x + "listLeaseIssuerApartments", call -> filter(server.state().table("leaseApartments"), call,
                "communityId", "buildingId", "organizationId"));
        server.register(x + "listLeaseIssuerBuildings", call -> {
            List<JsonObject> buildings = filter(server.state().table("leaseBuildings"), call, "communityId", "categoryId");
            List<JsonObject> apartments = filter(server.state().table("leaseApartments"), call, "organizationId");
            buildings.removeIf(b -> apartments.stream().noneMatch(a -> a.get("buildingId").getAsLong() == b.get("id").getAsLong()));
            JsonObject result = new JsonObject();
            result.add("buildings", array(buildings));
            return result;
        });
        server.register(x + "updateApplyEntryStatus", call -> {
            required("applyEntries", "id", call.longParam("id")).addProperty("status", Integer.parseInt(call.param("status")));
            return null;
        });
        server.register(x + "listApplyEntries", call -> page(filter(server.state().table("applyEntries"), call,
                "communityId", "leaseIssuerId", "categoryId"), call, "applyEntries"));
    }

    private List<JsonObject> rows(String table, String field, Object value) {
        return server.state().findAll(table, field, value);
    }

    private JsonObject required(String table, String field, Object value) throws StubServer.ApiError {
        JsonObject row = value == null ? null : server.state().find(table, field, value);
        if (row == null) {
            throw new StubServer.ApiError(ERROR_NOT_FOUND, "no such " + table + " " + value);
        }
        return row;
    }

    /** The rows that match every given parameter; a parameter not sent, or a field the row lacks, does not filter. */
    private static List<JsonObject> filter(List<JsonObject> rows, StubServer.Call call, String... fields) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean match = true;
            for (String field : fields) {
                String value = call.param(field);
                JsonElement e = row.get(field);
                match &= value == null || e == null || e.getAsString().equals(value);
            }
            if (match) {
                result.add(row);
            }
        }
        return result;
    }

    /** The rows after the pageAnchor id, at most a page, under the given name, with nextPageAnchor while more remain. */
    private static JsonObject page(List<JsonObject> rows, StubServer.Call call, String name) {
        Long anchor = call.longParam("pageAnchor");
        rows.removeIf(r -> anchor != null && r.get("id").getAsLong() <= anchor);
        rows.sort(Comparator.comparingLong(r -> r.get("id").getAsLong()));
        JsonObject page = new JsonObject();
        page.add(name, array(rows.subList(0, Math.min(PAGE_SIZE, rows.size()))));
        if (rows.size() > PAGE_SIZE) {
            page.addProperty("nextPageAnchor", rows.get(PAGE_SIZE - 1).get("id").getAsLong());
        }
        return page;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    private static JsonObject pick(JsonObject row, String... fields) {
        JsonObject result = new JsonObject();
        for (String field : fields) {
            result.add(field, row.get(field));
        }
        return result;
    }
}
