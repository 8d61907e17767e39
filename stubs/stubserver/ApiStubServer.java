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

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.math.*;
import java.net.*;
import java.security.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiStubServer {
    public static final String APP_KEY = "com.dataoke.shoppingguide.app676486";
    public static final String URL_PROPERTY = "shoppingguide.api.url";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Goods fields in answer order; the data may leave out pic, link and expired (defaults in load). */
    private static final String[] GOODS_FIELDS =
            "id title pic price original_price coupon_value sales cid create_time link ddq_round half_round expired".split(" ");

    private static String baseUrl;
    private static volatile boolean failing;
    private static JsonObject data = load(); // guarded by the class lock

    private ApiStubServer() { }

    /** Starts the server once and returns its base URL (also published as system property). */
    public static synchronized String start() {
        if (baseUrl != null) return baseUrl;
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            s.createContext("/", ApiStubServer::handle);
            ThreadFactory daemons = r -> {
                Thread t = new Thread(r, "api-stub-server");
                t.setDaemon(true);
                return t;
            };
            s.setExecutor(Executors.newCachedThreadPool(daemons));
            // started from a daemon, the dispatcher is one too: it never keeps the JVM alive
            Thread starter = daemons.newThread(s::start);
            starter.start();
            starter.join();
            baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("cannot start API stub server", e);
        }
        System.setProperty(URL_PROPERTY, baseUrl);
        return baseUrl;
    }

    /** While true every request is answered with HTTP 500. */
    public static void setFailing(boolean failing) {
        ApiStubServer.failing = failing;
    }

    /** Reloads the data file (undoes deletions, version changes) and clears failing mode. */
    public static synchronized void reset() {
        data = load();
        failing = false;
    }

    /** Changes the version reported by app/version (until the next reset). */
    public static synchronized void setLatestVersion(int versionCode, String versionName) {
        put(data.getAsJsonObject("app_version"), "version_code", versionCode, "version_name", versionName);
    }

    private static JsonObject load() {
        try (InputStream in = ApiStubServer.class.getResourceAsStream("/stubserver/api-data.json")) {
            JsonObject d = JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
            JsonArray goods = d.getAsJsonArray("goods");
            for (int i = 0; i < goods.size(); i++) {
                JsonObject g = goods.get(i).getAsJsonObject(), full = new JsonObject();
                JsonObject defaults = obj("pic", "", "link", "https://item.example/" + str(g, "id"), "expired", false);
                for (String f : GOODS_FIELDS) full.add(f, g.has(f) ? g.get(f) : defaults.get(f));
                goods.set(i, full);
            }
            return d;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (failing) {
                send(ex, 500, error(500, "server failing"));
            } else if (path.equals("/download/app.apk")) {
                send(ex, 200, "PK\u0003\u0004stub-apk".getBytes(UTF_8));
            } else if (path.matches("/api/?")) {
                send(ex, 200, answer(ex.getRequestURI().getRawQuery()));
            } else {
                send(ex, 404, error(404, "no route"));
            }
        } catch (RuntimeException | GeneralSecurityException e) {
            send(ex, 500, error(500, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    /** Sends a JSON answer, or bytes as the app's package. */
    private static void send(HttpExchange ex, int code, Object answer) throws IOException {
        byte[] body = answer instanceof byte[] apk ? apk : GSON.toJson(answer).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer instanceof byte[]
                ? "application/vnd.android.package-archive" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static synchronized JsonObject answer(String rawQuery) throws GeneralSecurityException {
        Map<String, String> p = new TreeMap<>();
        for (String pair : Objects.toString(rawQuery, "").split("&")) {
            String[] kv = pair.split("=", 2);
            if (!pair.isEmpty()) p.put(urlDecode(kv[0]), kv.length > 1 ? urlDecode(kv[1]) : "");
        }
        String sign = p.remove("sign");
        StringBuilder plain = new StringBuilder();
        p.forEach((k, v) -> plain.append(k + "=" + v + "&"));
        byte[] md5 = MessageDigest.getInstance("MD5").digest((plain + "key=" + APP_KEY).getBytes(UTF_8));
        if (!HexFormat.of().formatHex(md5).equals(sign)) return error(403, "bad sign");
        for (var e : p.entrySet()) {
            try {
                if (!e.getKey().equals("timestamp")) e.setValue(new String(Base64.getDecoder().decode(e.getValue()), UTF_8));
            } catch (IllegalArgumentException bad) {
                return error(400, "bad param " + e.getKey());
            }
        }
        return route(p.getOrDefault("r", ""), p);
    }

    /** Percent-decoding that keeps a literal '+' (it is a Base64 character here). */
    private static String urlDecode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), UTF_8);
    }

    private static JsonObject route(String r, Map<String, String> p) {
        int cid = intParam(p, "cid", 0), sort = intParam(p, "sort", 0);
        Predicate<JsonObject> inCid = g -> cid == 0 || g.get("cid").getAsInt() == cid;
        String kw = p.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
        Predicate<String> matches = text -> !kw.isEmpty() && text.toLowerCase(Locale.ROOT).contains(kw);
        JsonObject u = r.equals("user/login") ? find("users", "name", p.getOrDefault("name", "").trim())
                : find("users", "uid", p.getOrDefault("uid", ""));
        if (u == null && r.matches("user/(login|info)|favorite/(list|delete)")) return error(1, "用户不存在");
        return switch (r) {
            case "home/agg-class" -> ok(data.get("categories"));
            case "home/classify" -> ok(data.get("classify"));
            case "search/hot-words" -> ok(data.get("hot_words"));
            case "home/promotion" -> ok(data.get("promotion"));
            case "home/modules" -> ok(data.get("modules"), "total",
                    money(all("goods").map(g -> dec(g, "coupon_value").multiply(dec(g, "sales")))));
            case "goods/list" -> goodsPage(inCid, sort, p);
            case "goods/detail" -> {
                JsonObject g = find("goods", "id", p.getOrDefault("id", ""));
                yield g == null ? error(404, "no goods") : ok(g);
            }
            case "ddq/rounds" -> ok(data.get("ddq_rounds"));
            case "ddq/goods" -> goodsPage(inRound(p, "ddq_rounds", "ddq_round"), 0, p);
            case "nine/index" -> ok(obj("navigation", data.get("nine_navigation"), "categories", data.get("nine_categories")));
            case "nine/goods" -> goodsPage(inCid.and(g -> g.get("price").getAsDouble() <= 9.9), 0, p);
            case "mrbj/rounds" -> ok(data.get("mrbj_rounds"));
            case "mrbj/goods" -> goodsPage(inRound(p, "mrbj_rounds", "half_round"), 0, p);
            case "rank/categories" -> ok(Stream.concat(Stream.of(obj("cid", 0, "name", "全部")), all("classify")).toList());
            case "rank/goods" -> goodsPage(inCid, 2, p);
            case "user/login" -> ok(userView(u));
            case "user/info" -> ok(put(userView(u), "save_money", money(favorites(u).map(g -> dec(g, "coupon_value")))));
            case "favorite/list" -> paged(favorites(u), p);
            case "favorite/delete" -> {
                List<String> ids = Arrays.asList(p.getOrDefault("ids", "").trim().split("\\s*,\\s*"));
                JsonArray favs = u.getAsJsonArray("favorites");
                int before = favs.size();
                favs.asList().removeIf(id -> ids.contains(id.getAsString()));
                yield ok(obj("removed", before - favs.size(), "remaining", favs.size()));
            }
            case "app/version" -> {
                JsonObject v = data.getAsJsonObject("app_version");
                yield ok(obj("version_code", v.get("version_code"), "version_name", v.get("version_name"),
                        "url", baseUrl + "download/app.apk", "notification", v.get("notification")));
            }
            case "personal/links" -> ok(data.get("links"));
            case "search/suggest" -> ok(Stream.concat(all("hot_words").map(w -> str(w, "name")),
                    all("goods").map(g -> str(g, "title"))).filter(matches).distinct().limit(10).toList());
            case "search/goods" -> goodsPage(g -> matches.test(str(g, "title")), sort, p);
            default -> error(404, "no route");
        };
    }

    /** Adds key/value pairs to o; values are copied, so answers never share the data's objects. */
    private static JsonObject put(JsonObject o, Object... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    private static JsonObject obj(Object... keysAndValues) {
        return put(new JsonObject(), keysAndValues);
    }

    private static JsonObject ok(Object payload, Object... more) {
        return put(obj("status", 0, "msg", "ok", "data", payload), more);
    }

    private static JsonObject error(int status, String msg) {
        return obj("status", status, "msg", msg);
    }

    /** A page of the goods that pass, in data order or by sort: 1 newest first, 2 sales desc, 3 price asc. */
    private static JsonObject goodsPage(Predicate<JsonObject> keep, int sort, Map<String, String> p) {
        String field = sort == 1 ? "create_time" : sort == 2 ? "sales" : "price";
        Comparator<JsonObject> c = Comparator.comparing(g -> dec(g, field));
        Stream<JsonObject> goods = all("goods").filter(keep);
        return paged(sort < 1 || sort > 3 ? goods : goods.sorted(sort == 3 ? c : c.reversed()), p);
    }

    private static JsonObject paged(Stream<JsonObject> found, Map<String, String> p) {
        List<JsonObject> all = found.toList();
        int page = Math.max(1, intParam(p, "page", 1)), size = intParam(p, "size", 20);
        if (size <= 0) size = 20;
        return ok(all.stream().skip((long) (page - 1) * size).limit(size).toList(), "page", page, "total", all.size());
    }

    private static Stream<JsonObject> all(String key) {
        return data.getAsJsonArray(key).asList().stream().map(JsonElement::getAsJsonObject);
    }

    private static JsonObject find(String key, String field, String value) {
        return all(key).filter(o -> str(o, field).equals(value)).findFirst().orElse(null);
    }

    /** In the round asked for; without one, in the round marked current in the data. */
    private static Predicate<JsonObject> inRound(Map<String, String> p, String rounds, String field) {
        String round = p.getOrDefault("round", "");
        String wanted = round.isEmpty() ? str(find(rounds, "current", "1"), "round") : round;
        return g -> str(g, field).equals(wanted);
    }

    /** The user's favourite goods, as copies marked invalid (1) when expired. */
    private static Stream<JsonObject> favorites(JsonObject user) {
        return user.getAsJsonArray("favorites").asList().stream().map(id -> find("goods", "id", id.getAsString()))
                .map(g -> put(g.deepCopy(), "invalid", g.get("expired").getAsBoolean() ? 1 : 0));
    }

    private static JsonObject userView(JsonObject u) {
        return obj("uid", u.get("uid"), "name", u.get("name"), "logo", u.get("logo"));
    }

    private static String str(JsonObject o, String field) {
        return o.get(field).getAsString();
    }

    private static BigDecimal dec(JsonObject o, String field) {
        return o.get(field).getAsBigDecimal();
    }

    private static int intParam(Map<String, String> p, String key, int def) {
        try {
            return Integer.parseInt(p.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String money(Stream<BigDecimal> values) {
        return values.reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
