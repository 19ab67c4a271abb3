/*
 * Part of the stand-in REST server (see StubServer): the launchpads. Layouts (table "launchpadLayouts": id,
 * communityId, name, versionCode, groups), banners (table "banners": communityId, name, posterPath, clientHandlerType,
 * moduleId, routerPath, routerQuery) and news (table "news": communityId, categoryId, newsToken, title, publishTime,
 * topFlag), each per community; a news request names its community through its scene, "family:<id>" or
 * "enterprise:<id>", whose family or organization lies in the community. GET /launchpadbase/images/<name>.png serves a plain one-colour placeholder picture for the images
 * that the data names.
 */
package com.taltevo.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

public class LaunchpadArea implements StubServer.Area {

    @Override
    public void register(StubServer server) {
        server.register("/launchpadbase/getLayout", call -> {
            Long layoutId = call.longParam("layoutId");
            JsonObject layout = layoutId != null && layoutId > 0 ? server.state().find("launchpadLayouts", "id", layoutId)
                    : server.state().find("launchpadLayouts", "communityId", call.longParam("context.communityId"));
            if (layout == null) {
                return null;
            }
            JsonObject copy = layout.deepCopy();
            copy.remove("communityId");
            for (JsonElement group : copy.getAsJsonArray("groups")) {
                JsonObject config = group.getAsJsonObject().getAsJsonObject("instanceConfig");
                if (config != null && config.has("entrances")) {
                    for (JsonElement entrance : config.getAsJsonArray("entrances")) {
                        absolute(server, entrance.getAsJsonObject(), "imageUrl");
                    }
                }
            }
            return copy;
        });
        server.register("/launchpadbase/listBanners", call -> {
            JsonArray dtos = new JsonArray();
            for (JsonObject banner : server.state().findAll("banners", "communityId", call.longParam("context.communityId"))) {
                JsonObject dto = banner.deepCopy();
                dto.remove("communityId");
                absolute(server, dto, "posterPath");
                dtos.add(dto);
            }
            JsonObject response = new JsonObject();
            response.add("dtos", dtos);
            return response;
        });
        server.register("/ui/news/listNewsByScene", call -> {
            Long categoryId = call.longParam("categoryId");
            List<JsonObject> news = new ArrayList<>();
            for (JsonObject item : server.state().findAll("news", "communityId", communityOfScene(server, call.param("sceneToken")))) {
                if (categoryId == null || categoryId == item.get("categoryId").getAsLong()) {
                    news.add(item);
                }
            }
            news.sort(Comparator.<JsonObject>comparingInt(n -> n.get("topFlag").getAsInt())
                    .thenComparingLong(n -> n.get("publishTime").getAsLong()).reversed());
            int from = call.longParam("pageAnchor") == null ? 0 : call.longParam("pageAnchor").intValue();
            int size = call.longParam("pageSize") == null ? 10 : call.longParam("pageSize").intValue();
            int to = Math.min(news.size(), from + size);
            JsonArray list = new JsonArray();
            for (JsonObject item : news.subList(Math.min(from, to), to)) {
                JsonObject dto = item.deepCopy();
                dto.remove("communityId");
                dto.remove("categoryId");
                list.add(dto);
            }
            JsonObject response = new JsonObject();
            response.add("newsList", list);
            if (to < news.size()) {
                response.addProperty("nextPageAnchor", to);
            }
            return response;
        });
        server.register("/launchpadbase/images/*", call -> {
            BufferedImage image = new BufferedImage(32, 18, BufferedImage.TYPE_INT_RGB);
            Color color = Color.getHSBColor((call.path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    image.setRGB(x, y, color.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return new StubServer.Raw(out.toByteArray(), "image/png");
        });
    }

    private static Long communityOfScene(StubServer server, String sceneToken) {
        if (sceneToken == null || !sceneToken.contains(":")) {
            return null;
        }
        String type = sceneToken.substring(0, sceneToken.indexOf(':'));
        JsonObject owner = server.state().find("family".equals(type) ? "families" : "organizations", "id",
                Long.valueOf(sceneToken.substring(sceneToken.indexOf(':') + 1)));
        return owner == null || !owner.has("communityId") ? null : owner.get("communityId").getAsLong();
    }

    /** A path of this server in the data becomes a URL of it. */
    private static void absolute(StubServer server, JsonObject row, String field) {
        if (row.has(field) && row.get(field).getAsString().startsWith("/")) {
            row.addProperty(field, server.getBaseUrl() + row.get(field).getAsString());
        }
    }
}
