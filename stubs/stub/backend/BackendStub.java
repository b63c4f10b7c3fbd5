/*
 * STAND-IN for the app's own server (ServerEnvironment: https://api.shop.example and
 * https://frontend.shop.example), which can't be had. A small HTTP server on 127.0.0.1 that answers
 * the ApiService endpoints the jobs call, in the app's envelope {"code":1,"message":..,"data":..}
 * (AppBaseEntity / BaseEntity: code 1 is success). The answers come from a small in-memory state
 * (Shop) and the request, so what a job writes comes back on the next read. It is not the real
 * service: no real payment, SMS or WeChat. A payment stays unpaid until a test calls markPaid().
 * Routes are in BackendRoutes; this class is the server, the envelope and the test hooks.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStub {
    /** System properties ServerEnvironment reads (see useAsAppServer). */
    public static final String API_PROP = "cgs.apiUrl", FRONTEND_PROP = "cgs.frontendUrl";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final List<Failure> failures = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private boolean strictAuth;
    Shop shop;

    private BackendStub(HttpServer server) {
        this.server = server;
        this.shop = new Shop(this);
        BackendRoutes.register(this);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts on 127.0.0.1 at an ephemeral port. */
    public static BackendStub start() {
        try {
            return new BackendStub(HttpServer.create(
                    new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0));
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    /** "http://127.0.0.1:PORT/" (Retrofit form, trailing slash). */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** "http://127.0.0.1:PORT": the form ServerEnvironment.apiUrl/frontendUrl use (no slash). */
    public String rootUrl() { return "http://127.0.0.1:" + port(); }

    /** Points ServerEnvironment.apiUrl and frontendUrl at this server (system properties). */
    public BackendStub useAsAppServer() {
        System.setProperty(API_PROP, rootUrl());
        System.setProperty(FRONTEND_PROP, rootUrl());
        return this;
    }

    public void stop() { server.stop(0); }

    // ---------------------------------------------------------------- test hooks

    /** Back to the seeded state; scripted failures, uploads and the request log are cleared. */
    public synchronized void reset() {
        shop = new Shop(this);
        failures.clear();
        uploads.clear();
        log.clear();
        strictAuth = false;
    }

    /** When on, /v1/me/** and other user calls without a valid X-Auth-Token answer HTTP 401. */
    public synchronized void setStrictAuth(boolean on) { strictAuth = on; }

    /** The next request whose path equals path answers HTTP status with {code, message}. */
    public synchronized void failNext(String path, int httpStatus, int code, String message) {
        failures.add(new Failure(path, httpStatus, code, message));
    }

    /** "METHOD /path?query" of every request so far. */
    public List<String> requests() { synchronized (log) { return new ArrayList<>(log); } }

    /** Completes a pending payment (only a test's own call makes a payment succeed). */
    public synchronized boolean markPaid(String tradeNo) { return shop.settle(tradeNo); }

    /** Trade numbers of payments created and not yet paid, oldest first. */
    public synchronized List<String> pendingPayments() { return shop.pending(); }

    /** Sets the app-coin balance of the user logged in with mobile (the seeded user: 13800000000). */
    public synchronized void setGold(String mobile, long gold) { shop.userByMobile(mobile).addProperty("gold", gold); }

    /** Sets a user's points (小饼干), which publishing a swap offer spends. */
    public synchronized void setPoints(String mobile, long points) { shop.userByMobile(mobile).addProperty("points", points); }

    /** Ids of a user's cabinet items with the product each holds, newest first ("id:product_id"). */
    public synchronized List<String> cabinet(String mobile) {
        List<String> out = new ArrayList<>();
        for (JsonObject c : shop.acctByMobile(mobile).cabinet) out.add(c.get("id").getAsLong() + ":" + c.get("product_id").getAsLong());
        return out;
    }

    /** Removes what the main screen offers at start (open-screen ads, float icons, return popup, new-user prize), for tests that need none. */
    public synchronized void clearOffers() {
        shop.screenAds.asList().clear();
        shop.floats.clear();
    }

    /** Adds an open-screen ad (image, target uri, priority, live from start to end, epoch seconds) to /v1/configs. */
    public synchronized void addScreenAd(String image, String target, int priority, long start, long end) {
        JsonObject ad = new JsonObject();
        ad.addProperty("image", image); ad.addProperty("target", target); ad.addProperty("priority", priority);
        ad.addProperty("start", start); ad.addProperty("end", end);
        shop.screenAds.add(ad);
    }

    /** Adds a float icon at place: banner, back (with its pop image), achieve, noob (also the new-user prize images), welfare or redraw. */
    public synchronized void addFloatIcon(String place, String image, String uri) {
        shop.floats.put(place, o("image", image, "pop_image", image, "uri", uri, "icon_flag", place));
    }

    /** Ships the newest order of the user with mobile: state 2 (已发货), tracking number trackingNo, one trace line. Returns its id, -1 without one. */
    public synchronized long shipNewestOrder(String mobile, String trackingNo) {
        for (JsonObject x : shop.acctByMobile(mobile).orders) {
            x.addProperty("state", 2); x.addProperty("state_name", "已发货");
            x.addProperty("express_id", trackingNo); x.addProperty("express_name", "中通快递");
            x.add("history", a(o("ftime", "2024-03-09 10:55:58", "context", "快件已揽收", "location", "湖州市")));
            return x.get("id").getAsLong();
        }
        return -1;
    }

    /** The code every SMS "sends" (any login by code must use it). */
    public String smsCode() { return Shop.SMS_CODE; }

    /** A token for the user with this mobile (created when new), as a login would give. */
    public synchronized String tokenFor(String mobile) { return shop.login(mobile, false).get("access_token").getAsString(); }

    // ---------------------------------------------------------------- routing

    interface Fn { Object apply(Req r); }

    record Route(String method, Pattern pattern, List<String> names, boolean auth, Fn fn) {}

    record Failure(String path, int status, int code, String message) {}

    /** A business error: HTTP 400 with {code:400, message} (ErrorResponseInterceptor's path). */
    static final class Fail extends RuntimeException {
        final int status, code;
        Fail(String message) { this(400, 400, message); }
        Fail(int status, int code, String message) { super(message); this.status = status; this.code = code; }
    }

    /** Add a route; path like "/v1/me/address/{id}". auth: the call needs a logged-in user. */
    void on(String method, String path, boolean auth, Fn fn) {
        if (!path.startsWith("/")) path = "/" + path; // Retrofit resolves "v1/.." against the base URL's root
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder re = new StringBuilder();
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(re.toString()), names, auth, fn));
    }

    int routeCount() { return routes.size(); }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().trim().replaceAll("/+", "/");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String rawQuery = ex.getRequestURI().getRawQuery();
            log.add(method + " " + path + (rawQuery == null ? "" : "?" + rawQuery));
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                if (path.startsWith("/upload/") || path.startsWith("/img/")) { file(ex, method, path, body); return; }
                for (Iterator<Failure> it = failures.iterator(); it.hasNext(); ) {
                    Failure f = it.next();
                    if (f.path.equals(path)) {
                        it.remove();
                        send(ex, f.status, envelope(f.code, f.message, JsonNull.INSTANCE));
                        return;
                    }
                }
                if (!path.startsWith("/v1/") && !path.startsWith("/v2/") && !path.startsWith("/oss/")
                        && !path.startsWith("/asset/") || path.startsWith("/v1/notice/")) {
                    page(ex, path);
                    return;
                }
                Req r = new Req(this, method, path, query(rawQuery), body, ex.getRequestHeaders().getFirst("X-Auth-Token"));
                r.client = ex.getRequestHeaders().getFirst("X-Client");
                Object data = null;
                boolean raw = false;
                for (Route rt : routes) {
                    Matcher m = rt.pattern.matcher(path);
                    if (!rt.method.equals(method) || !m.matches()) continue;
                    for (int i = 0; i < rt.names.size(); i++) r.vars.put(rt.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
                    r.auth = rt.auth;
                    if (rt.auth && strictAuth && shop.userFor(r.token) == null) throw new Fail(401, 401, "登录已过期，请重新登录");
                    data = rt.fn.apply(r);
                    raw = path.startsWith("/oss/") || path.startsWith("/asset/");
                    break;
                }
                if (data instanceof Unpaid u) { send(ex, 200, envelope(0, u.message, JsonNull.INSTANCE)); return; }
                if (data instanceof WithReceives w) { JsonObject env = JsonParser.parseString(envelope(1, "ok", tree(w.data))).getAsJsonObject();
                    env.add("receives", w.receives); send(ex, 200, GSON.toJson(env)); return; }
                if (data instanceof Png p) { ex.getResponseHeaders().set("Content-Type", "image/png"); ex.sendResponseHeaders(200, p.bytes.length); ex.getResponseBody().write(p.bytes); return; }
                send(ex, 200, raw ? GSON.toJson(tree(data)) : envelope(1, "ok", tree(data)));
            }
        } catch (Fail f) {
            send(ex, f.status, envelope(f.code, f.getMessage(), JsonNull.INSTANCE));
        } catch (RuntimeException e) {
            send(ex, 500, envelope(500, "stand-in error: " + e, JsonNull.INSTANCE));
        } finally {
            ex.close();
        }
    }

    /** A normal answer whose code is 0: e.g. a payment that is not paid yet. */
    record Unpaid(String message) {}

    /** A success whose envelope also carries receives (prizes granted), which the app shows in its prize popup. */
    record WithReceives(Object data, JsonArray receives) {}

    /** A raw image/png answer. */
    record Png(byte[] bytes) {}

    private static String envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return GSON.toJson(o);
    }

    private void file(HttpExchange ex, String method, String path, byte[] body) throws IOException {
        if (method.equals("PUT") || method.equals("POST")) {
            uploads.put(path, body);
            send(ex, 200, envelope(1, "ok", o("url", rootUrl() + path, "key", path.substring(8))));
            return;
        }
        byte[] b = uploads.getOrDefault(path, PNG);
        ex.getResponseHeaders().set("Content-Type", uploads.containsKey(path) ? "application/octet-stream" : "image/png");
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
    }

    /** Frontend and notice pages (web views): a plain page naming the path. */
    private void page(HttpExchange ex, String path) throws IOException {
        byte[] b = ("<!doctype html><html><head><meta charset=\"utf-8\"><title>" + path
                + "</title></head><body><h1>stand-in page</h1><p>" + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            q.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    // ---------------------------------------------------------------- request

    static final class Req {
        final BackendStub stub;
        final String method, path, token;
        final Map<String, String> query, vars = new HashMap<>();
        final JsonElement body;
        String client; // X-Client: "android/<app version>"
        boolean auth; // the route needs a signed-in user

        Req(BackendStub stub, String method, String path, Map<String, String> query, byte[] raw, String token) {
            this.stub = stub;
            this.method = method;
            this.path = path;
            this.query = query;
            this.token = token;
            JsonElement b = JsonNull.INSTANCE;
            if (raw.length > 0) {
                try { b = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)); } catch (RuntimeException ignored) { }
            }
            this.body = b;
        }

        String var(String k) { return vars.get(k); }
        long varL(String k) { try { return Long.parseLong(vars.get(k)); } catch (RuntimeException e) { return -1; } }
        String q(String k) { String v = query.get(k); return v == null || v.isEmpty() || v.equals("null") ? null : v; }
        int qi(String k, int def) { try { return Integer.parseInt(q(k)); } catch (RuntimeException e) { return def; } }
        JsonObject obj() { return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(); }
        String s(String... keys) {
            for (String k : keys) { JsonElement e = obj().get(k); if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString(); }
            return null;
        }
        long l(String k, long def) { try { return Long.parseLong(s(k)); } catch (RuntimeException e) { return def; } }
        /** Lists page from 0, as the app counts; "size" (default 10) sets the page length. */
        int page() { return Math.max(0, qi("page", 0)); }
        int size() { return Math.max(1, qi("size", 10)); }
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) j.add((String) kv[i], tree(kv[i + 1]));
        return j;
    }

    static JsonArray a(Object... vs) {
        JsonArray arr = new JsonArray();
        for (Object v : vs) arr.add(tree(v));
        return arr;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof CharSequence s) return new JsonPrimitive(s.toString());
        if (v instanceof Collection<?> c) { JsonArray arr = new JsonArray(); c.forEach(x -> arr.add(tree(x))); return arr; }
        return GSON.toJsonTree(v);
    }

    /** One page of list. */
    static JsonArray pg(List<? extends JsonElement> list, Req r) {
        JsonArray out = new JsonArray();
        int from = r.page() * r.size();
        for (int i = from; i < Math.min(list.size(), from + r.size()); i++) out.add(list.get(i));
        return out;
    }
}
