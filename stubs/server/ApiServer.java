package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's HTTP API (the real back end can't be had here). Answers each path with
 * {code, message, data} (code 1 = success) computed from an in-memory {@link Store}. It reads GET
 * queries and POST form fields (application/x-www-form-urlencoded) alike and listens on 127.0.0.1
 * only. Paths are registered one handler each, per module ({@link AccountPaths#register}).
 * It grants no VIP and lifts no daily limit by itself. Uploaded pictures are served back by GET at the
 * address upload/picture answers.
 */
public class ApiServer {
    public static final int CODE_SUCCESS = 1;
    /** Code of a request the server refuses (wrong code, bad signature, missing field...). */
    public static final int CODE_ERROR = 0;
    public static final int CODE_UNKNOWN_PATH = 404;

    private final Gson gson = new Gson();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Store store = new Store();
    private HttpServer http;

    public ApiServer() {
        InputStream seed = ApiServer.class.getResourceAsStream("seed.json");
        if (seed != null) {
            store.load(new InputStreamReader(seed, StandardCharsets.UTF_8));
        }
        AccountPaths.register(this);
        MessagePaths.register(this);
        GoodsPaths.register(this);
        PersonPaths.register(this);
        DynamicPaths.register(this);
        MatchingPaths.register(this);
        GamePaths.register(this);
    }

    /** Starts a server with the seed data on 127.0.0.1:port (0 = a free port). */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer();
        server.listen(port);
        return server;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.err.println("usage: server.ApiServer <port>");
            System.exit(2);
        }
        ApiServer server = start(Integer.parseInt(args[0]));
        System.out.println("API stand-in listening on " + server.getBaseUrl());
    }

    /** Registers the handler of one path, e.g. "account/verify_login" (no leading slash). */
    public void handle(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public Store getStore() {
        return store;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The value for the app's api.base_url, ending with a slash. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::exchange);
        http.createContext("/upload/files/", this::picture);
        http.start();
    }

    private void exchange(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Handler handler = handlers.get(path);
        JsonObject reply = new JsonObject();
        int status = 200;
        try {
            if (handler == null) {
                status = 404;
                throw new ApiError(CODE_UNKNOWN_PATH, "unknown path " + path);
            }
            Request request = new Request(readParams(exchange));
            JsonElement data;
            synchronized (store) {
                Object result = handler.handle(request, store);
                // a copy, written while the store's rows can't change
                data = result == null ? new JsonObject() : gson.toJsonTree(result);
            }
            reply.addProperty("code", CODE_SUCCESS);
            reply.addProperty("message", "success");
            reply.add("data", data);
        } catch (ApiError e) {
            reply.addProperty("code", e.getCode());
            reply.addProperty("message", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply.addProperty("code", CODE_ERROR);
            reply.addProperty("message", String.valueOf(e));
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** GET upload/files/ID/NAME: the bytes of the picture that upload/picture kept as row ID. */
    private void picture(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        JsonObject row = parts.length > 3 ? store.table("pictures").get(parts[3]) : null;
        byte[] body = row == null ? new byte[0] : Base64.getDecoder().decode(row.get("picture").getAsString());
        exchange.sendResponseHeaders(row == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The query's fields, then the form body's (a body field wins over a query field of the same name). */
    private static Map<String, String> readParams(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        decode(exchange.getRequestURI().getRawQuery(), params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        decode(new String(body.toByteArray(), StandardCharsets.UTF_8), params);
        return params;
    }

    private static void decode(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }
}
