/*
 * Part of the stand-in REST server (see StubServer): the content server. POST /upload/<type>?token= takes the
 * multipart part "upload_file" of a signed-in user and keeps it; GET /files/<type>/<name> serves it back.
 */
package com.taltevo.stub.server;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UploadArea implements StubServer.Area {

    private final Map<String, byte[]> files = new HashMap<>();

    @Override
    public void register(StubServer server) {
        server.register("/upload/*", call -> {
            call.user();
            String type = call.path.substring("/upload/".length());
            String boundary = call.contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String body = new String(call.body, StandardCharsets.ISO_8859_1);
            int part = body.indexOf("name=\"upload_file\"");
            if (!call.contentType.startsWith("multipart/") || part < 0) {
                throw new StubServer.ApiError(400, "no upload_file part");
            }
            int nameAt = body.indexOf("filename=\"", part);
            String fileName = nameAt < 0 ? "file" : body.substring(nameAt + 10, body.indexOf('"', nameAt + 10));
            int start = body.indexOf("\r\n\r\n", part) + 4;
            int end = body.indexOf("\r\n--" + boundary, start);
            String uri = type + "/" + (files.size() + 1) + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            files.put(uri, Arrays.copyOfRange(call.body, start, end));
            Map<String, String> response = new HashMap<>();
            response.put("uri", uri);
            response.put("url", call.server().getBaseUrl() + "/files/" + uri);
            return response;
        });
        server.register("/files/*", call -> {
            byte[] content = files.get(call.path.substring("/files/".length()));
            if (content == null) {
                throw new StubServer.ApiError(404, "no such file");
            }
            String type = URLConnection.guessContentTypeFromName(call.path);
            return new StubServer.Raw(content, type == null ? "application/octet-stream" : type);
        });
    }
}
