/*
 * Stand-in for the company's server (ApiRequest.SERVER_TARGET, the photo CDN of cloudfront_target and
 * the web timecard): a small HTTP server on 127.0.0.1 that answers the app's requests from ServerState.
 * Run: java stubserver.StubServer --port 8099 --data stubs/server/example-data.json
 * In-process: String url = new StubServer().start(0, "stubs/server/example-data.json"); ... stop().
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    private static final String API = "/api/0.5/";
    private HttpServer http;
    private ExecutorService pool;
    private ServerState state;

    public static void main(String[] args) throws IOException {
        int port = 8099;
        String data = "stubs/server/example-data.json";
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--data")) data = args[i + 1];
        }
        String url = new StubServer().start(port, data);
        System.out.println("Stub server at " + url + " (point the app at it with -Dserver.target=" + url + ")");
    }

    /** Loads the data file and serves it on 127.0.0.1:port (0 = any free port); returns the base URL. */
    public synchronized String start(int port, String dataFile) throws IOException {
        state = new ServerState(Path.of(dataFile));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        state.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        return state.baseUrl;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            try {
                route(ex, method, path);
            } catch (ServerState.ApiError e) {
                send(ex, e.status, e.body.toString(), "application/json");
            } catch (RuntimeException e) {
                System.err.println("stub server: " + method + " " + path + ": " + e);
                JsonObject b = new JsonObject();
                b.addProperty("message", "Malformed data.");
                b.addProperty("code", "Malformed");
                send(ex, 400, b.toString(), "application/json");
            }
        }
    }

    private void route(HttpExchange ex, String method, String path) throws IOException {
        boolean get = method.equals("GET");
        if (get && path.startsWith("/photos/")) {
            byte[] photo = state.photo(URLDecoder.decode(path.substring(8), StandardCharsets.UTF_8));
            if (photo == null) throw new ServerState.ApiError(404, "Photo not found.", "NotFound");
            send(ex, 200, photo, "application/octet-stream");
            return;
        }
        String api = path.startsWith(API) ? path.substring(API.length()) : null;
        if ("users/organization_check".equals(api) && !get) {
            json(ex, state.organizationCheck(body(ex).getAsJsonObject()));
            return;
        }
        if ("users/login".equals(api) && !get) {
            json(ex, state.login(body(ex).getAsJsonObject()));
            return;
        }
        if ("users/logout".equals(api)) {
            state.logout(token(ex));
            send(ex, 200, "", "application/json");
            return;
        }
        ServerState.Session s = state.session(token(ex));
        if (s == null && path.startsWith("/reports/timecard_user/")) s = state.session(cookieToken(ex));
        if (s == null) throw new ServerState.ApiError(401, "Unauthorized.", "Unauthorized");
        if (path.startsWith("/reports/timecard_user/") && get) {
            send(ex, 200, state.timecard(Integer.parseInt(path.substring(23))), "text/html; charset=utf-8");
        } else if (path.equals("/users/context") && get) {
            json(ex, state.userContext(s));
        } else if (api == null) {
            throw new ServerState.ApiError(404, "Not found.", "NotFound");
        } else if (api.startsWith("users/crossOrgUser/") && get) {
            json(ex, state.crossOrgUser(Integer.parseInt(api.substring(19))));
        } else if (api.equals("devices/updateFcmToken") && !get) {
            String fcm = ServerState.str(body(ex).getAsJsonObject(), "fcm_token");
            synchronized (state) {
                state.fcmTokens.put(s.deviceId(), fcm);
            }
            send(ex, 200, "{}", "application/json");
        } else if (api.equals("devices/locations") && !get) {
            state.addLocations(body(ex));
            send(ex, 200, "", "application/json");
        } else if (api.equals("devices/locations")) {
            // what it kept of the posted locations (the app never asks; the start command's `server DeviceLocation` does)
            JsonArray list = new JsonArray();
            synchronized (state) {
                state.locations.forEach(list::add);
            }
            send(ex, 200, list.toString(), "application/json");
        } else if (api.equals("data/all") && get) {
            json(ex, state.all(s));
        } else if (api.equals("data/cache") && get) {
            json(ex, state.cache());
        } else if (api.equals("data/sync") && !get) {
            json(ex, state.sync(s, body(ex).getAsJsonObject()));
        } else if (api.equals("photos/upload") && !get) {
            upload(ex, s);
        } else if (api.equals("notification/history")) {
            if (get) {
                String q = ex.getRequestURI().getQuery();
                Long since = q != null && q.startsWith("modifiedSince=") ? Long.valueOf(q.substring(14)) : null;
                json(ex, state.notificationHistory(s, since));
            } else {
                state.notificationChanges(s, body(ex).getAsJsonArray());
                send(ex, 200, "{\"message\":\"OK\"}", "application/json");
            }
        } else if (api.equals("users/notifications")) {
            if (get) {
                json(ex, state.notificationSettings(s));
            } else {
                state.changeNotificationSettings(s, body(ex).getAsJsonObject());
                // the settings as changed: the app keeps the answer as its settings
                json(ex, state.notificationSettings(s));
            }
        } else if (api.startsWith("documents/fetch/") && get) {
            Path doc = state.document(Integer.parseInt(api.substring(16)));
            send(ex, 200, Files.readAllBytes(doc), "application/pdf");
        } else {
            throw new ServerState.ApiError(404, "Not found.", "NotFound");
        }
    }

    /** multipart/form-data with a text part photo_id ("3,7,12") and a file part image. */
    private void upload(HttpExchange ex, ServerState.Session s) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) throw new ServerState.ApiError(400, "Expected multipart/form-data.", "Malformed");
        String delim = "--" + type.substring(b + 9).replace("\"", "").trim();
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        String fileName = null;
        Pattern name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");
        int pos = text.indexOf(delim);
        while (pos >= 0 && !text.startsWith("--", pos + delim.length())) {
            int head = pos + delim.length() + 2;
            int headEnd = text.indexOf("\r\n\r\n", head);
            int next = text.indexOf("\r\n" + delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            Matcher m = name.matcher(text.substring(head, headEnd));
            if (m.find()) {
                parts.put(m.group(1), Arrays.copyOfRange(raw, headEnd + 4, next));
                if (m.group(3) != null) fileName = m.group(3);
            }
            pos = next + 2;
        }
        if (!parts.containsKey("photo_id") || !parts.containsKey("image")) {
            throw new ServerState.ApiError(400, "photo_id and image are required.", "Malformed");
        }
        state.upload(new String(parts.get("photo_id"), StandardCharsets.UTF_8), fileName, parts.get("image"), s);
        send(ex, 200, "{\"message\":\"OK\"}", "application/json");
    }

    private static String token(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Token ") ? auth.substring(6).trim() : null;
    }

    private static String cookieToken(HttpExchange ex) {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie == null) return null;
        for (String c : cookie.split(";")) {
            if (c.trim().startsWith("TOKEN=")) return c.trim().substring(6);
        }
        return null;
    }

    private static JsonElement body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static void json(HttpExchange ex, JsonObject o) throws IOException {
        send(ex, 200, o.toString(), "application/json");
    }

    private static void send(HttpExchange ex, int status, String body, String type) throws IOException {
        send(ex, status, body.getBytes(StandardCharsets.UTF_8), type);
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }
}
