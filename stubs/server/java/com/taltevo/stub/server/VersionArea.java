/*
 * Part of the stand-in REST server (see StubServer): the offline web packages (table "webPackages": realm, version
 * "major.minor.revision", files {path: text}). /version/getVersionUrls answers the download URL of the realm's package,
 * named "<realm>-<major>-<minor>-<revision>.zip"; GET /webpackages/<that name> zips the package's files under the
 * folder <realm>/.
 */
package com.taltevo.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class VersionArea implements StubServer.Area {

    public static final int ERROR_NO_PACKAGE = 10010;

    private static String fileName(JsonObject pkg) {
        return pkg.get("realm").getAsString() + "-" + pkg.get("version").getAsString().replace('.', '-') + ".zip";
    }

    @Override
    public void register(StubServer server) {
        server.register("/version/getVersionUrls", call -> {
            JsonObject pkg = server.state().find("webPackages", "realm", call.param("realm"));
            if (pkg == null) {
                throw new StubServer.ApiError(ERROR_NO_PACKAGE, "no package for this realm");
            }
            return Collections.singletonMap("downloadUrl", server.getBaseUrl() + "/webpackages/" + fileName(pkg));
        });
        server.register("/webpackages/*", call -> {
            for (JsonObject pkg : server.state().table("webPackages")) {
                if (call.path.equals("/webpackages/" + fileName(pkg))) {
                    return new StubServer.Raw(zip(pkg), "application/zip");
                }
            }
            throw new IllegalArgumentException("no such package: " + call.path); // an HTTP error, not an envelope
        });
    }

    private static byte[] zip(JsonObject pkg) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, JsonElement> file : pkg.getAsJsonObject("files").entrySet()) {
                zip.putNextEntry(new ZipEntry(pkg.get("realm").getAsString() + "/" + file.getKey()));
                zip.write(file.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
