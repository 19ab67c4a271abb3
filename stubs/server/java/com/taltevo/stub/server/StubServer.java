/*
 * Stand-in for the app's REST API server and content server, which are not part of this project. A plain HTTP server
 * on 127.0.0.1 (JDK's com.sun.net.httpserver) that answers the API paths the app's jobs call, in the envelope the app
 * parses (RestResponseBase: version, errorCode 200 = OK, errorDescription, response), from state that it loads at
 * start from the data files and changes as requests change it. Tests and the start command run it in-process
 * (start(port)); main() runs it alone, on the port of the setting taltevo.stub.port. The app is pointed at it by the
 * system property taltevo.server = getBaseUrl() (NetworkSdkPreferences); the content server for uploads is
 * getHostPort(), which the app stores at logon (Preferences.logonSuccess).
 *
 * Adding endpoints, for each area of the app, without editing this file:
 * - write a class named <Something>Area in this package implementing StubServer.Area; its register(server) calls
 *   server.register("/api/path", call -> ...) for each path ("/prefix/*" matches every path under the prefix);
 *   every such class is found and registered at start;
 * - a handler reads call.param(..)/call.longParam(..) (form or query parameters, nested ones named "a.b", "a[0]"),
 *   call.user() (the user of the request's token), and the state (server.state(): tables of JSON rows), and returns
 *   the payload of "response" (any object Gson can write, or null); throw new ApiError(code, description) for a
 *   failed call;
 * - put the area's start data in stubs/server/resources/stub/<area>.json: a JSON object of tables
 *   ({"table": [ {row}, ... ]}); every file there is loaded, rows of a table named in several files are joined.
 */
package com.taltevo.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class StubServer {

    /** The port setting of the start command; 0 (the default) takes any free port. */
    public static final String PORT_PROPERTY = "taltevo.stub.port";

    public interface Area {
        void register(StubServer server);
    }

    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** A failed call: the envelope carries this code and description. */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String description) {
            super(description);
            this.code = code;
        }
    }

    /** A payload sent as it is, not in the envelope (a file's content). */
    public static class Raw {
        final byte[] body;
        final String contentType;

        public Raw(byte[] body, String contentType) {
            this.body = body;
            this.contentType = contentType;
        }
    }

    public class Call {
        public final String path;
        public final String contentType;
        public final byte[] body;
        private final Map<String, String> params = new HashMap<>();

        private final com.sun.net.httpserver.Headers headers;

        Call(String path, String query, String contentType, byte[] body, com.sun.net.httpserver.Headers headers) {
            this.path = path;
            this.headers = headers;
            this.contentType = contentType == null ? "" : contentType;
            this.body = body;
            parse(query);
            if (this.contentType.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parse(String query) {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        /** A request header, e.g. x-taltevo-device (the app's device id). */
        public String header(String name) {
            return headers.getFirst(name);
        }

        public Long longParam(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? null : Long.valueOf(value);
        }

        /** The user whose session the request's token names. */
        public JsonObject user() throws ApiError {
            JsonObject session = state.find("sessions", "token", param("token"));
            JsonObject user = session == null ? null : state.find("users", "id", session.get("uid").getAsLong());
            if (user == null) {
                throw new ApiError(ERROR_UNAUTHENTICATED, "unauthenticated");
            }
            return user;
        }

        public StubServer server() {
            return StubServer.this;
        }
    }

    public static final int ERROR_UNAUTHENTICATED = 401;

    private final HttpServer http;
    private final StubState state = new StubState();
    private final Map<String, Handler> handlers = new TreeMap<>();
    private final Gson gson = new Gson();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        for (String name : list("/stub/", ".json")) {
            try (InputStream in = StubServer.class.getResourceAsStream("/stub/" + name)) {
                state.load(in);
            }
        }
        for (String name : list("", "Area.class")) {
            try {
                ((Area) Class.forName(StubServer.class.getPackage().getName() + "." + name.replace(".class", ""))
                        .getDeclaredConstructor().newInstance()).register(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts a server with the data files and every area; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(Integer.getInteger(PORT_PROPERTY, 0));
        System.out.println("Stub server at " + server.getBaseUrl());
    }

    public void stop() {
        http.stop(0);
    }

    public void register(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public StubState state() {
        return state;
    }

    /** 127.0.0.1:port, as the app stores a content server. */
    public String getHostPort() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://" + getHostPort();
    }

    /** The names of this package's (or a resource folder's) files that end with the suffix, sorted. */
    private static String[] list(String folder, String suffix) {
        try {
            URL url = StubServer.class.getResource(folder.isEmpty() ? "StubServer.class" : folder);
            File dir = folder.isEmpty() ? new File(url.toURI()).getParentFile() : new File(url.toURI());
            String[] names = dir.list((d, name) -> name.endsWith(suffix) && !name.contains("$"));
            Arrays.sort(names);
            return names;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Handler find(String path) {
        Handler handler = handlers.get(path);
        for (int slash = path.lastIndexOf('/'); handler == null && slash > 0; slash = path.lastIndexOf('/', slash - 1)) {
            handler = handlers.get(path.substring(0, slash) + "/*");
        }
        return handler;
    }

    private void serve(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(body);
        String path = exchange.getRequestURI().getPath();
        Call call = new Call(path, exchange.getRequestURI().getRawQuery(),
                exchange.getRequestHeaders().getFirst("Content-Type"), body.toByteArray(),
                exchange.getRequestHeaders());
        Handler handler = find(path);
        JsonObject envelope = new JsonObject();
        envelope.addProperty("version", "1.0");
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            if (handler == null) {
                status = 404;
                throw new ApiError(404, "no such API: " + path);
            }
            Object response;
            synchronized (state) {
                response = handler.handle(call);
            }
            if (response instanceof Raw) {
                out = ((Raw) response).body;
                type = ((Raw) response).contentType;
            } else {
                envelope.addProperty("errorCode", 200);
                envelope.addProperty("errorDescription", "OK");
                envelope.add("response", gson.toJsonTree(response));
                out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            envelope.addProperty("errorCode", e.code);
            envelope.addProperty("errorDescription", e.getMessage());
            out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            envelope.addProperty("errorCode", 500);
            envelope.addProperty("errorDescription", String.valueOf(e));
            out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
