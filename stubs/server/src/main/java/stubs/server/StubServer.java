/*
 * Stand-in for the backend server, not the real service.
 *
 * Replaces the app's backend API for development and tests, on 127.0.0.1 only. One base address
 * (http://127.0.0.1:PORT/) serves the Retrofit paths (/boapi/v1/..., /auth/v1/getTemplate, /collection/v1/...,
 * the ad paths /v1/...) and the legacy SDK's paths (the same "boapi/v1/..." strings appended to its apiBase).
 * Answers are computed from the request, data.json (packaged beside these classes, or -Dstub.data=FILE) and
 * in-memory state that is lost on stop.
 *  - Every API call is POST with a JSON body (the avatar upload is multipart); answers are HTTP 200 with
 *    {"resultCode":0,"description":...,payload} or another resultCode. Unknown paths get HTTP 404. The only
 *    GETs are /files/NAME (uploaded avatars) and the /media/ addresses of play-auth (see Media; the data's
 *    "mediaBase" can point play-auth elsewhere); image addresses in answers are not served.
 *  - X-token carries the session token issued by sign-in. The other X-* headers are accepted; X-sign,
 *    X-timestamp, X-requestToken and X-apiKey are NOT checked: requests are accepted without a signature.
 *  - Verification codes are generated, kept ten minutes and checked; they are only printed to stdout.
 *  - No payment path ever marks anything paid: pre-orders and payment callbacks (Google Play too) are recorded
 *    and answered "not verified". Only redemption tickets and event joins from data.json grant products.
 *  - Social sign-in trusts the provider user id; the provider token must be present but is not validated.
 *  - The ad endpoints always answer "no ad available".
 * Run: java -cp stubs-server-1.jar:gson-2.8.9.jar stubs.server.StubServer [port]  (or -Dstub.port=N; default 8090)
 * In-process: StubServer s = StubServer.start(0); s.baseUrl(); ...; s.stop();
 */
package stubs.server;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

public final class StubServer {
    public static final int DEFAULT_PORT = 8090;
    private static final Pattern PART_NAME = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern PRODUCT_LIST = Pattern.compile("product/([^/]+)/list");

    /** One endpoint: returns the answer's payload, or throws {@link Fail} for a business error. */
    interface Route {
        JsonObject handle(Call c);
    }

    /** A business error, answered with HTTP 200 and this resultCode. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String description) {
            super(description, null, false, false);
            this.code = code;
        }
    }

    /** One request: its JSON (or multipart form) fields, file parts, headers and the caller they identify. */
    final class Call {
        final JsonObject body;
        final Map<String, byte[]> files = new HashMap<>();
        final Headers headers;
        String pathParam = "";

        Call(byte[] raw, Headers headers) {
            this.headers = headers;
            this.body = parseBody(raw, header("Content-Type"), files);
        }

        String s(String k) {
            return J.s(body, k);
        }

        int i(String k, int def) {
            return J.i(body, k, def);
        }

        boolean b(String k) {
            return J.b(body, k);
        }

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v.trim();
        }

        String token() {
            return header("X-token");
        }

        Users.User user() {
            return users.byToken(token());
        }

        Users.User requireUser() {
            if (token().isEmpty()) throw new Fail(1009, "login required");
            if (user() == null) throw new Fail(2014, "invalid or expired token");
            return user();
        }

        /** The signed-in user's state, or for guests the state of the device named by "mac" or X-mac. */
        Users.Profile profile() {
            String mac = s("mac").isEmpty() ? header("X-mac") : s("mac");
            return user() != null ? users.profile(user()) : users.profile("d:" + mac.toUpperCase(Locale.ROOT));
        }

        Set<Integer> owned() {
            return user() == null ? Set.of() : users.profile(user()).owned();
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Users users = new Users();
    final Catalog catalog;
    private final Media media;

    private StubServer(int port, String dataText) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        catalog = new Catalog(dataText, "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        media = new Media(catalog);
        new Api(this).register(routes);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", DEFAULT_PORT);
        System.out.println("[stub] stand-in backend (not the real service) on " + start(port).baseUrl());
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) with the packaged data file. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, Catalog.loadText());
    }

    /** Starts with the given data (same shape as data.json) instead of the packaged file. */
    public static StubServer start(int port, String dataJson) throws IOException {
        return new StubServer(port, dataJson);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return catalog.base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (ex.getRequestMethod().equals("GET")) {
                byte[] file = path.startsWith("/files/") ? uploads.get(path.substring(7)) : media.get(path);
                if (path.startsWith("/media/")) System.out.println("[stub] GET " + path + " -> " + (file == null ? 404 : 200));
                send(ex, file == null ? 404 : 200, file == null ? "not found".getBytes(StandardCharsets.UTF_8) : file);
                return;
            }
            String key = path.replaceFirst("^/(boapi/v1/)?", "").replaceFirst("/$", "");
            Matcher m = PRODUCT_LIST.matcher(key);
            Route route = routes.containsKey(key) || !m.matches() ? routes.get(key) : routes.get("product/*/list");
            JsonObject out;
            if (route == null || !ex.getRequestMethod().equals("POST")) {
                String what = ex.getRequestMethod() + " " + path;
                out = J.o("resultCode", -1, "description", "not served by the stand-in: " + what);
            } else {
                try {
                    Call call = new Call(ex.getRequestBody().readAllBytes(), ex.getRequestHeaders());
                    call.pathParam = m.matches() ? m.group(1) : "";
                    synchronized (this) {
                        out = route.handle(call);
                    }
                } catch (Fail f) {
                    out = J.o("resultCode", f.code, "description", f.getMessage());
                }
                if (!out.has("resultCode")) {
                    String description = out.has("description") ? J.s(out, "description") : "success";
                    out = J.merge(J.o("resultCode", 0, "description", description), out);
                }
            }
            System.out.println("[stub] " + ex.getRequestMethod() + " " + path + " -> " + J.s(out, "resultCode"));
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            int status = route == null ? 404 : ex.getRequestMethod().equals("POST") ? 200 : 405;
            send(ex, status, out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static JsonObject parseBody(byte[] raw, String contentType, Map<String, byte[]> files) {
        if (contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) return multipart(raw, contentType, files);
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        try {
            JsonElement e = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (JsonParseException ignored) {
            // answered below
        }
        throw new Fail(1, "the body must be a JSON object");
    }

    /** Form fields become body fields (Retrofit's JSON-quoted strings unquoted); file parts go to files. */
    private static JsonObject multipart(byte[] raw, String contentType, Map<String, byte[]> files) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!bm.find()) throw new Fail(1, "multipart body without boundary");
        JsonObject fields = new JsonObject();
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + bm.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) continue;
            Matcher file = FILE_NAME.matcher(part.substring(0, split));
            String text = part.substring(split + 4).replaceFirst("\r\n\\z", "");
            byte[] content = text.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                files.put(name.group(1), content);
                fields.addProperty(name.group(1) + ".filename", file.group(1));
            } else {
                String value = new String(content, StandardCharsets.UTF_8);
                fields.addProperty(name.group(1), value.replaceAll("^\"(.*)\"$", "$1"));
            }
        }
        return fields;
    }
}
