/*
 * Stand-in for the shopping-guide app's API server, which cannot be had for testing.
 * The tests and the start example talk to this server instead. It answers every route
 * from the data file /stubserver/api-data.json (class-path resource): filtering, ordering,
 * paging and per-user state (favourites) are computed from that data, nothing is canned.
 *
 * Requests: GET /api?r=<route>&...&timestamp=..&sign=..  Every value except timestamp and
 * sign is Base64 (UTF-8). sign = lowercase hex MD5 of "k1=v1&k2=v2...&key=<APP_KEY>" over all
 * other parameters sorted by key, values as received (still Base64).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class ApiStubServer {
    public static final String APP_KEY = "com.dataoke.shoppingguide.app676486";
    public static final String URL_PROPERTY = "shoppingguide.api.url";
    private static final String DATA_RESOURCE = "/stubserver/api-data.json";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Object LOCK = new Object();

    private static HttpServer server;
    private static String baseUrl;
    private static volatile boolean failing;
    private static JsonObject data; // guarded by LOCK

    private ApiStubServer() { }

    /** Starts the server once and returns its base URL (also published as system property). */
    public static synchronized String start() {
        if (baseUrl != null) return baseUrl;
        synchronized (LOCK) {
            data = load();
        }
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            s.createContext("/", ApiStubServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "api-stub-server");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread inherits the daemon flag of the thread that starts it,
            // so start from a daemon thread: the server never keeps the JVM alive.
            Thread starter = new Thread(s::start, "api-stub-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("cannot start API stub server", e);
        }
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(URL_PROPERTY, baseUrl);
        return baseUrl;
    }

    /** While true every request is answered with HTTP 500. */
    public static void setFailing(boolean failing) {
        ApiStubServer.failing = failing;
    }

    /** Reloads the data file (undoes deletions, version changes) and clears failing mode. */
    public static void reset() {
        synchronized (LOCK) {
            data = load();
        }
        failing = false;
    }

    /** Changes the version reported by app/version (until the next reset). */
    public static void setLatestVersion(int versionCode, String versionName) {
        synchronized (LOCK) {
            JsonObject v = data().getAsJsonObject("app_version");
            v.addProperty("version_code", versionCode);
            v.addProperty("version_name", versionName);
        }
    }

    private static JsonObject data() {
        return data != null ? data : (data = load());
    }

    private static JsonObject load() {
        try (InputStream in = ApiStubServer.class.getResourceAsStream(DATA_RESOURCE)) {
            if (in == null) throw new IllegalStateException("missing class-path resource " + DATA_RESOURCE);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA_RESOURCE, e);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (failing) {
                send(ex, 500, "application/json; charset=utf-8", json(error(500, "server failing")));
            } else if (path.equals("/download/app.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", "PK\u0003\u0004stub-apk".getBytes(StandardCharsets.ISO_8859_1));
            } else if (path.equals("/api") || path.equals("/api/")) {
                JsonObject answer;
                synchronized (LOCK) {
                    answer = answer(ex.getRequestURI().getRawQuery());
                }
                send(ex, 200, "application/json; charset=utf-8", json(answer));
            } else {
                send(ex, 404, "application/json; charset=utf-8", json(error(404, "no route")));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8", json(error(500, String.valueOf(e))));
        } finally {
            ex.close();
        }
    }

    private static byte[] json(JsonObject o) {
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject answer(String rawQuery) {
        Map<String, String> raw = new TreeMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                raw.put(urlDecode(k), urlDecode(v));
            }
        }
        String sign = raw.remove("sign");
        StringBuilder plain = new StringBuilder();
        raw.forEach((k, v) -> plain.append(k).append('=').append(v).append('&'));
        plain.append("key=").append(APP_KEY);
        if (sign == null || !sign.equals(md5(plain.toString()))) return error(403, "bad sign");
        Map<String, String> p = new HashMap<>();
        for (Map.Entry<String, String> e : raw.entrySet()) {
            if (e.getKey().equals("timestamp")) {
                p.put(e.getKey(), e.getValue());
                continue;
            }
            try {
                p.put(e.getKey(), new String(Base64.getDecoder().decode(e.getValue()), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException bad) {
                return error(400, "bad param " + e.getKey());
            }
        }
        return route(p.getOrDefault("r", ""), p);
    }

    /** Percent-decoding that keeps a literal '+' (it is a Base64 character here). */
    private static String urlDecode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- routes

    private static JsonObject route(String r, Map<String, String> p) {
        JsonObject d = data();
        switch (r) {
            case "home/agg-class": return ok(d.get("categories"));
            case "home/classify": return ok(d.get("classify"));
            case "search/hot-words": return ok(d.get("hot_words"));
            case "home/modules": {
                BigDecimal saved = BigDecimal.ZERO;
                for (JsonObject g : goods()) {
                    saved = saved.add(g.get("coupon_value").getAsBigDecimal().multiply(g.get("sales").getAsBigDecimal()));
                }
                JsonObject o = ok(d.get("modules"));
                o.addProperty("total", money(saved));
                return o;
            }
            case "goods/list": return paged(sorted(filter(byCid(intParam(p, "cid", 0))), intParam(p, "sort", 0)), p);
            case "goods/detail": {
                JsonObject g = goodsById(p.getOrDefault("id", ""));
                return g == null ? error(404, "no goods") : ok(g);
            }
            case "ddq/rounds": return ok(d.get("ddq_rounds"));
            case "ddq/goods": {
                String round = roundParam(p, "ddq_rounds");
                return paged(filter(g -> str(g, "ddq_round").equals(round)), p);
            }
            case "nine/index": return ok(obj("navigation", d.get("nine_navigation"), "categories", d.get("nine_categories")));
            case "nine/goods": {
                int cid = intParam(p, "cid", 0);
                return paged(filter(byCid(cid).and(g -> g.get("price").getAsDouble() <= 9.9)), p);
            }
            case "mrbj/rounds": return ok(d.get("mrbj_rounds"));
            case "mrbj/goods": {
                String round = roundParam(p, "mrbj_rounds");
                return paged(filter(g -> str(g, "half_round").equals(round)), p);
            }
            case "rank/categories": {
                JsonArray list = JsonParser.parseString("[{\"cid\":0,\"name\":\"全部\"}]").getAsJsonArray();
                list.addAll(d.getAsJsonArray("classify"));
                return ok(list);
            }
            case "rank/goods": return paged(sorted(filter(byCid(intParam(p, "cid", 0))), 2), p);
            case "user/login": {
                String name = p.getOrDefault("name", "").trim();
                JsonObject u = name.isEmpty() ? null : find(d.getAsJsonArray("users"), "name", name);
                return u == null ? error(1, "用户不存在") : ok(userView(u, false));
            }
            case "user/info": {
                JsonObject u = user(p);
                return u == null ? error(1, "用户不存在") : ok(userView(u, true));
            }
            case "favorite/list": {
                JsonObject u = user(p);
                if (u == null) return error(1, "用户不存在");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject g : favorites(u)) {
                    JsonObject copy = g.deepCopy();
                    copy.addProperty("invalid", g.has("expired") && g.get("expired").getAsBoolean() ? 1 : 0);
                    list.add(copy);
                }
                return paged(list, p);
            }
            case "favorite/delete": {
                JsonObject u = user(p);
                if (u == null) return error(1, "用户不存在");
                List<String> ids = Arrays.asList(p.getOrDefault("ids", "").trim().split("\\s*,\\s*"));
                JsonArray favs = u.getAsJsonArray("favorites");
                int before = favs.size();
                favs.asList().removeIf(id -> ids.contains(id.getAsString()));
                return ok(obj("removed", before - favs.size(), "remaining", favs.size()));
            }
            case "app/version": {
                JsonObject v = d.getAsJsonObject("app_version");
                String url = (baseUrl == null ? "http://127.0.0.1/" : baseUrl) + "download/app.apk";
                return ok(obj("version_code", v.get("version_code"), "version_name", v.get("version_name"),
                        "url", url, "notification", v.get("notification")));
            }
            case "personal/links": return ok(d.get("links"));
            case "search/suggest": {
                String kw = p.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
                Set<String> words = new LinkedHashSet<>();
                if (!kw.isEmpty()) {
                    for (JsonElement w : d.getAsJsonArray("hot_words")) {
                        addIfMatches(words, str(w.getAsJsonObject(), "name"), kw);
                    }
                    for (JsonObject g : goods()) {
                        addIfMatches(words, str(g, "title"), kw);
                    }
                }
                JsonArray list = new JsonArray();
                words.stream().limit(10).forEach(list::add);
                return ok(list);
            }
            case "search/goods": {
                String kw = p.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
                List<JsonObject> found = kw.isEmpty() ? new ArrayList<>()
                        : filter(g -> str(g, "title").toLowerCase(Locale.ROOT).contains(kw));
                return paged(sorted(found, intParam(p, "sort", 0)), p);
            }
            default: return error(404, "no route");
        }
    }

    // ---------------------------------------------------------------- helpers

    /** A JsonObject from key/value pairs (values: JsonElement, Number or String). */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static JsonObject ok(JsonElement payload) {
        return obj("status", 0, "msg", "ok", "data", payload.deepCopy()); // never share the data set's objects
    }

    private static JsonObject error(int status, String msg) {
        return obj("status", status, "msg", msg);
    }

    private static JsonObject paged(List<JsonObject> all, Map<String, String> p) {
        int page = Math.max(1, intParam(p, "page", 1));
        int size = intParam(p, "size", 20);
        size = size > 0 ? size : 20;
        JsonArray items = new JsonArray();
        long from = (long) (page - 1) * size;
        for (long i = from; i < Math.min(all.size(), from + size); i++) {
            items.add(all.get((int) i));
        }
        JsonObject o = ok(items);
        o.addProperty("page", page);
        o.addProperty("total", all.size());
        return o;
    }

    private static List<JsonObject> goods() {
        return filter(g -> true);
    }

    /** The goods (in data order) that pass the test, as a new mutable list. */
    private static List<JsonObject> filter(Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("goods")) {
            if (keep.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static Predicate<JsonObject> byCid(int cid) {
        return g -> cid == 0 || g.get("cid").getAsInt() == cid;
    }

    /** sort: 0 data order, 1 newest first, 2 sales desc, 3 price asc (stable). */
    private static List<JsonObject> sorted(List<JsonObject> list, int sort) {
        Comparator<JsonObject> c = null;
        if (sort == 1) {
            c = Comparator.comparingLong((JsonObject g) -> g.get("create_time").getAsLong()).reversed();
        } else if (sort == 2) {
            c = Comparator.comparingLong((JsonObject g) -> g.get("sales").getAsLong()).reversed();
        } else if (sort == 3) {
            c = Comparator.comparing((JsonObject g) -> g.get("price").getAsBigDecimal());
        }
        if (c != null) list.sort(c);
        return list;
    }

    private static JsonObject goodsById(String id) {
        return find(data().getAsJsonArray("goods"), "id", id);
    }

    private static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement e : array) {
            if (str(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject user(Map<String, String> p) {
        return find(data().getAsJsonArray("users"), "uid", p.getOrDefault("uid", ""));
    }

    private static List<JsonObject> favorites(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : user.getAsJsonArray("favorites")) {
            JsonObject g = goodsById(id.getAsString());
            if (g != null) list.add(g);
        }
        return list;
    }

    private static JsonObject userView(JsonObject u, boolean withSaving) {
        JsonObject o = obj("uid", u.get("uid"), "name", u.get("name"), "logo", u.get("logo"));
        if (withSaving) {
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject g : favorites(u)) {
                sum = sum.add(g.get("coupon_value").getAsBigDecimal());
            }
            o.addProperty("save_money", money(sum));
        }
        return o;
    }

    /** The round asked for; without one, the round marked current in the data. */
    private static String roundParam(Map<String, String> p, String roundsKey) {
        String round = p.getOrDefault("round", "");
        if (round.isEmpty()) {
            JsonObject current = find(data().getAsJsonArray(roundsKey), "current", "1");
            return current == null ? "" : str(current, "round");
        }
        return round;
    }

    private static void addIfMatches(Set<String> words, String text, String lowerKeyword) {
        if (text.toLowerCase(Locale.ROOT).contains(lowerKeyword)) words.add(text);
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intParam(Map<String, String> p, String key, int def) {
        try {
            return Integer.parseInt(p.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
