/*
 * Stand-in for the shop server that the app com.mitano.shiboat talks to (the real one cannot be had).
 * It answers the app's API (/index.php/api?method=..., country.list, region.json, acapp.homepage.new,
 * the image upload, update.json, the chat robot, and the images and web pages the data names) from in-memory state:
 * the catalogue read from stubs/server/catalog.json plus the accounts, addresses, carts, orders,
 * coupons, gift cards and the rest that requests create. Every API answer is HTTP 200 with one
 * envelope: {"result":{...}}, where the inner object holds the method's data beside "status" and
 * "atatus" ("success" or "fail"), "message" (what to show; "ok" by default) and "result" ("true"
 * or "false"); a refused call carries only those four, with the reason as "message" (see ok and
 * fail below). trade.get answers {"result":{the trade}} as it is. It serves every Host name.
 * Payment is never taken here: an order stays unpaid until a test calls markPaid (see the hooks).
 * Test-side code only (the pom adds stubs/server/java as a test source root); not part of the app.
 */
package stubserver;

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
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Every API call runs inside synchronized (this) in exchange, and each test hook is a synchronized
 * method, so the catalogue maps and account state below are changed only under this object's lock;
 * the file routes read the fields that load set before the server started, apart from uploads.
 */
public class ShopServer {

    /**
     * These are the failure messages that page throws when page_no runs past the last page; each
     * listing picks one, so the client sees one of these two texts as its end-of-list signal.
     */
    static final String END_INFO = "没有此信息";
    static final String END_DATA = "没有数据";
    /**
     * Keys whose numeric values absoluteTimes shifts from an offset in seconds to t0 plus that
     * offset, wherever they sit in catalog.json; e.g. "end": 3600 becomes one hour after the
     * server was created.
     */
    private static final Set<String> TIME_KEYS = new HashSet<>(Arrays.asList(
            "start", "end", "release", "created", "modified", "open"));

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /**
     * Creation time in epoch seconds (now() divides milliseconds by 1000), the base that catalogue
     * times are offset from.
     */
    final long t0 = now();
    /**
     * Unseeded, so SMS codes differ from run to run; tests read them back through lastSmsCode.
     */
    final Random random = new Random();
    private HttpServer http;
    /**
     * Set by start once the bound port is known; img, link and itemUrl build absolute links from
     * it, so their output is right only after start.
     */
    private String url;
    /**
     * The single placeholder picture answered for every image path.
     */
    private byte[] png;
    /**
     * Built in load from the update versionName; update() reports its md5 so a download can be
     * checked against it.
     */
    private byte[] apk;

    // catalogue
    JsonObject cat;
    /**
     * Catalogue indexes keyed by the id fields of catalog.json; the LinkedHashMaps keep file
     * order, which sets the order of brand lists, the home page and unsorted listings.
     */
    final Map<Integer, JsonObject> goods = new LinkedHashMap<>();
    /**
     * Each SKU here also carries the item_id that load copies into it, so a SKU alone leads back
     * to its goods.
     */
    final Map<Integer, JsonObject> skus = new HashMap<>();
    final Map<Integer, JsonObject> shops = new LinkedHashMap<>();
    final Map<Integer, JsonObject> brands = new LinkedHashMap<>();
    final Map<Integer, JsonObject> countries = new LinkedHashMap<>();
    /**
     * Categories at every depth, each given parent and level by indexCats.
     */
    final Map<Integer, JsonObject> cats = new LinkedHashMap<>();
    final Map<Integer, JsonObject> promos = new LinkedHashMap<>();
    final Map<Integer, JsonObject> acts = new LinkedHashMap<>();
    final Map<Integer, JsonObject> couponTpls = new LinkedHashMap<>();

    // state
    final Map<Integer, User> users = new LinkedHashMap<>();
    /**
     * Keyed "phone|type", value {code, expiry in epoch seconds}; checkCode removes an entry once
     * it matches, so a code works once.
     */
    final Map<String, String[]> smsCodes = new HashMap<>();
    /**
     * Keyed by phone alone and holding the last code of any type; checkCode does not clear it, so
     * lastSmsCode still answers after the code was used.
     */
    final Map<String, String> lastSms = new HashMap<>();
    /**
     * All users' addresses in one list, each carrying its owner's user_id; the per-user lookups
     * filter on that field.
     */
    final List<JsonObject> addresses = new ArrayList<>();
    /**
     * Comments are matched to goods by item_id; load gives the catalogue ones user_id 0 and a
     * rate_id from nextRate.
     */
    final List<JsonObject> comments = new ArrayList<>();
    /**
     * How often each word was saved to search history across all users; recentHot adds these
     * counts to the catalogue weights.
     */
    final Map<String, Integer> searchCounts = new HashMap<>();
    /**
     * Concurrent because exchange serves /uploads/ outside the synchronized block, while upload
     * writes to it under the lock.
     */
    final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    /**
     * Per shop, the sums {descript, seller, logistics, number of ratings} of buyer ratings, read
     * by score.
     */
    final Map<Integer, double[]> shopRates = new HashMap<>();
    /**
     * Id counters starting at 1 and only incremented, so a deleted address or favourite never
     * gives its id to a new one.
     */
    int nextUser = 1, nextAddr = 1, nextRate = 1, nextUpload = 1, nextFav = 1;
    /**
     * Holds the trade side of the state; load calls trades.load last, after the catalogue indexes
     * it may read exist.
     */
    final Trades trades = new Trades(this);

    /**
     * history is newest first and at most ten words (see addHistory); favItems and favShops map an
     * id to {time added, favourite id} in insertion order, which the favourite lists reverse to
     * show the newest first; payPwd stays null until a pay password is set.
     */
    static final class User {
        int id;
        String account, mobile, password, name = "", sex = "", summary = "", payPwd;
        double deposit;
        final JsonArray depositLog = new JsonArray();
        final LinkedList<String> history = new LinkedList<>();
        final Map<Integer, long[]> favItems = new LinkedHashMap<>();
        final Map<Integer, long[]> favShops = new LinkedHashMap<>();
    }

    /** A request's parameters: query string and body together, the body winning. */
    static final class P {
        /**
         * A missing key and an empty value look alike to s and has; code that must tell them apart
         * checks m.containsKey, as modifyUser does.
         */
        final Map<String, String> m = new HashMap<>();
        /**
         * Multipart parts that carried a filename, by field name, as raw bytes.
         */
        final Map<String, byte[]> files = new HashMap<>();

        String s(String k) {
            String v = m.get(k);
            return v == null ? "" : v;
        }

        /**
         * Blank after trimming counts as absent, so "  " gives false.
         */
        boolean has(String k) {
            return !s(k).trim().isEmpty();
        }

        /**
         * Missing, blank or non-numeric text gives def; e.g. "12 " gives 12 and "1.5" gives def.
         */
        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** A refused request; its message goes back in the failure envelope. */
    static final class Fail extends RuntimeException {
        /**
         * writableStackTrace false skips filling in a stack trace; a Fail only carries a message
         * to the failure envelope (api) or to an IllegalStateException (hook).
         */
        Fail(String message) {
            super(message, null, false, false);
        }
    }

    // ------------------------------------------------------------------ public API

    /** Starts a server on a free loopback port with the catalogue loaded. */
    public static ShopServer start() {
        try {
            ShopServer s = new ShopServer();
            s.load(dataDir());
            // Port 0 lets the system pick a free port; url is then built from the port actually
            // bound.
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.http.createContext("/", s::exchange);
            // Daemon threads let the JVM exit even if stop is not called; the cached pool serves
            // requests in parallel up to the synchronized API section.
            s.http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "shop-server");
                t.setDaemon(true);
                return t;
            }));
            s.http.start();
            s.url = "http://127.0.0.1:" + s.http.getAddress().getPort();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return url;
    }

    public void stop() {
        // A delay of 0 closes at once without waiting for exchanges in progress.
        http.stop(0);
    }

    // ------------------------------------------------------------------ hooks for tests

    /** The last SMS verification code sent to this phone (what the user would read on it), or null. */
    public synchronized String lastSmsCode(String phone) {
        // The phone is normalised as sendSms stores it, so "+86 138..." and "138..." find the same
        // code.
        return lastSms.get(phone(phone));
    }

    /** The payment provider's confirmation: the unpaid order becomes paid (待发货). */
    public synchronized void markPaid(String tid) {
        hook(() -> trades.markPaid(tid));
    }

    /** The seller ships a paid order (待收货), with a waybill and tracking entries. */
    public synchronized void ship(String tid) {
        hook(() -> trades.ship(tid));
    }

    /** The seller handles the buyer's cancellation of a paid order: process 1 rejects it, 2 refunding, 3 refunded and closed. */
    public synchronized void setCancelProcess(String tid, int process) {
        hook(() -> trades.setCancelProcess(tid, process));
    }

    /** The seller or platform handles an after-sale application; progress 0..9 as in the app's ProgressType. */
    public synchronized void setAftersaleProgress(String aftersalesBn, int progress) {
        hook(() -> trades.setAftersaleProgress(aftersalesBn, progress));
    }

    /**
     * A Fail raised by Trades becomes an IllegalStateException, so a test sees the refusal thrown
     * instead of a JSON answer.
     */
    private void hook(Runnable r) {
        try {
            r.run();
        } catch (Fail f) {
            throw new IllegalStateException(f.getMessage());
        }
    }

    // ------------------------------------------------------------------ loading

    private static File dataDir() {
        // Walks up from the working directory, then from the location of the compiled class, and
        // takes the first stubs/server folder holding catalog.json; e.g. a run whose working
        // directory is a submodule still finds the folder at the project root.
        List<File> starts = new ArrayList<>();
        starts.add(new File(System.getProperty("user.dir")).getAbsoluteFile());
        try {
            starts.add(new File(ShopServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
            // only the working directory is searched then
        }
        for (File f : starts) {
            for (; f != null; f = f.getParentFile()) {
                File d = new File(f, "stubs/server");
                if (new File(d, "catalog.json").isFile()) {
                    return d;
                }
            }
        }
        throw new IllegalStateException("stubs/server/catalog.json not found above " + starts);
    }

    private void load(File dir) throws IOException {
        // Read as UTF-8 explicitly, so the result does not depend on the platform charset.
        cat = JsonParser.parseString(new String(Files.readAllBytes(new File(dir, "catalog.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        png = Files.readAllBytes(new File(dir, "placeholder.png").toPath());
        // absoluteTimes rewrites the parsed tree in place, so the maps filled after it hold these
        // same objects with absolute times.
        absoluteTimes(cat);
        for (JsonElement e : cat.getAsJsonArray("countries")) countries.put(i(e.getAsJsonObject(), "country_id"), e.getAsJsonObject());
        for (JsonElement e : cat.getAsJsonArray("brands")) brands.put(i(e.getAsJsonObject(), "brand_id"), e.getAsJsonObject());
        for (JsonElement e : cat.getAsJsonArray("shops")) shops.put(i(e.getAsJsonObject(), "shop_id"), e.getAsJsonObject());
        for (JsonElement e : cat.getAsJsonArray("promotions")) promos.put(i(e.getAsJsonObject(), "promotion_id"), e.getAsJsonObject());
        for (JsonElement e : cat.getAsJsonArray("activities")) acts.put(i(e.getAsJsonObject(), "activity_id"), e.getAsJsonObject());
        for (JsonElement e : cat.getAsJsonArray("coupons")) couponTpls.put(i(e.getAsJsonObject(), "coupon_id"), e.getAsJsonObject());
        // Top-level categories get parent 0 and level 1, their children level 2, and so on.
        indexCats(cat.getAsJsonArray("categories"), 0, 1);
        for (JsonElement e : cat.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            goods.put(i(g, "item_id"), g);
            for (JsonElement k : g.getAsJsonArray("skus")) {
                k.getAsJsonObject().addProperty("item_id", i(g, "item_id"));
                skus.put(i(k.getAsJsonObject(), "sku_id"), k.getAsJsonObject());
            }
        }
        for (JsonElement e : cat.getAsJsonArray("comments")) {
            // Copied so the rate_id, user_id and rate_pic added here leave the catalogue tree
            // unchanged; e.g. a first comment with pics 2 gets rate_id 1 and rate_pic
            // [comment-1-0.png, comment-1-1.png], which commentJson turns into image links.
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("rate_id", nextRate++);
            c.addProperty("user_id", 0);
            c.add("rate_pic", new JsonArray());
            for (int n = 0; n < i(c, "pics"); n++) c.getAsJsonArray("rate_pic").add("comment-" + i(c, "rate_id") + "-" + n + ".png");
            comments.add(c);
        }
        trades.load();
        // The apk is only a short text naming the version; its bytes are what /download/ serves
        // and what update() hashes.
        apk = ("stand-in apk " + s(cat.getAsJsonObject("update"), "versionName") + "\n").getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Recurses through arrays and objects; only number values under a TIME_KEYS name are shifted,
     * so a string under "start" is left alone and an object under "start" is descended into;
     * setValue replaces the value inside the object itself.
     */
    private void absoluteTimes(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) absoluteTimes(x);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (TIME_KEYS.contains(en.getKey()) && en.getValue().isJsonPrimitive() && en.getValue().getAsJsonPrimitive().isNumber()) {
                    en.setValue(new JsonPrimitive(t0 + en.getValue().getAsLong()));
                } else {
                    absoluteTimes(en.getValue());
                }
            }
        }
    }

    private void indexCats(JsonArray list, int parent, int level) {
        // A category without children ends the recursion there.
        if (list == null) return;
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("parent", parent);
            c.addProperty("level", level);
            cats.put(i(c, "cat_id"), c);
            indexCats(c.getAsJsonArray("children"), i(c, "cat_id"), level + 1);
        }
    }

    // ------------------------------------------------------------------ transport

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            P p = new P();
            // Query parameters go in first and the body's are parsed into the same map, so a body
            // key overwrites a query key of the same name.
            query(ex.getRequestURI().getRawQuery(), p.m);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            // Multipart bodies (uploads) go to multipart; any other non-empty body is read as
            // urlencoded whatever its Content-Type.
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                multipart(body, type, p);
            } else if (body.length > 0) {
                // ISO-8859-1 maps each byte to one char, so decode can recover the raw bytes and
                // read percent escapes as UTF-8.
                query(new String(body, StandardCharsets.ISO_8859_1), p.m);
            }
            if (path.startsWith("/index.php/api")) {
                JsonElement answer;
                // Only the API route takes the lock, since api and what it calls change the shared
                // state.
                synchronized (this) {
                    answer = api(p);
                }
                send(ex, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/region.json")) {
                send(ex, "application/json; charset=utf-8", gson.toJson(regions(cat.getAsJsonArray("regions"), "0")).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/openapi/api")) {
                send(ex, "application/json; charset=utf-8", gson.toJson(robot(p)).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/update.json")) {
                send(ex, "application/json; charset=utf-8", gson.toJson(update()).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/download/")) {
                send(ex, "application/vnd.android.package-archive", apk);
            } else if (path.startsWith("/uploads/") && uploads.containsKey(path.substring(9))) {
                send(ex, "image/jpeg", uploads.get(path.substring(9)));
            } else if (path.startsWith("/images/") || path.matches("(?i).*\\.(png|jpe?g|gif|webp)$")) {
                send(ex, "image/png", png);
            } else {
                send(ex, "text/html; charset=utf-8", page(path, p).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            // Any uncaught error, from any route, is answered as a failure envelope with HTTP 200,
            // and its stack trace printed.
            t.printStackTrace();
            send(ex, "application/json; charset=utf-8", gson.toJson(fail("服务器错误: " + t)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // For HttpExchange a length of -1 means no body while 0 would mean chunked, so an empty
        // array is sent as no body.
        ex.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
        // Closing the response body stream ends the exchange.
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Parses a urlencoded string (given as ISO-8859-1 text of the raw bytes); a later key wins. */
    private static void query(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        // A pair without '=' gets an empty value; e.g. "a=1&b&a=2" gives a=2 and b="".
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            // The text holds one char per raw byte; re-reading those bytes as UTF-8 keeps raw
            // non-ASCII bytes intact, and URLDecoder then turns '+' into a space and %xx escapes
            // into UTF-8 characters; a malformed escape such as "%zz" returns the text undecoded.
            byte[] bytes = s.getBytes(StandardCharsets.ISO_8859_1);
            return URLDecoder.decode(new String(bytes, StandardCharsets.UTF_8), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void multipart(byte[] body, String type, P p) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        // The boundary value is cut at the first ';' and stripped of quotes, then prefixed with
        // "--" as it appears in the body.
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        // Splitting on the boundary also yields the preamble and the closing "--" piece; neither
        // has a blank line after headers, so both are skipped.
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String value = part.substring(head + 4);
            // Drops the CRLF that precedes the next boundary, which is not part of the value.
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            // ISO-8859-1 turns the chars back into the exact bytes, so file data survives; text
            // fields are then read as UTF-8.
            byte[] raw = value.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                p.files.put(name.group(1), raw);
            } else {
                p.m.put(name.group(1), new String(raw, StandardCharsets.UTF_8));
            }
        }
    }

    // ------------------------------------------------------------------ envelope and dispatch

    static JsonObject ok(JsonObject payload) {
        // The payload is changed in place and keys it already holds win; e.g. a payload with its
        // own message keeps it and gains only status, atatus and result.
        JsonObject r = payload == null ? new JsonObject() : payload;
        if (!r.has("status")) r.addProperty("status", "success");
        if (!r.has("atatus")) r.addProperty("atatus", "success");
        if (!r.has("message")) r.addProperty("message", "ok");
        if (!r.has("result")) r.addProperty("result", "true");
        return o("result", r);
    }

    static JsonObject fail(String message) {
        // A null message becomes the generic failure text.
        return o("result", o("status", "fail", "atatus", "fail", "message", message == null ? "请求失败" : message, "result", "false"));
    }

    /**
     * trade.get is wrapped without ok, so it gains no status fields; any Fail thrown below becomes
     * the failure envelope, while other exceptions reach exchange's catch.
     */
    private JsonElement api(P p) {
        String m = p.s("method").trim();
        try {
            switch (m) {
                case "trade.get":
                    return o("result", trades.tradeGet(p));
                case "category.brand.get.list":
                    // Gives the same body as category.brand.get.list.app, which reaches brandList
                    // through call and is wrapped by ok there.
                    return ok(brandList(p));
                default:
                    return ok(call(m, p));
            }
        } catch (Fail f) {
            return fail(f.getMessage());
        }
    }

    /**
     * Any method not named in this switch, unknown ones included, is passed on to trades.call.
     */
    private JsonObject call(String m, P p) {
        switch (m) {
            // account
            case "user.login": return login(p);
            case "user.get.userRegister": return register(p);
            case "set.phone.very": return sendSms(p);
            case "user.retrieve.pwd": return retrievePassword(p);
            case "user.get.info": return account(user(p));
            case "user.modify.userInfo": return modifyUser(p);
            case "user.pwd.update": return modifyPassword(p);
            case "user.deposit.password.has": return hasPayPassword(p);
            case "user.deposit.password.set": return setPayPassword(p);
            case "user.deposit.getInfo": return deposit(p);
            // addresses
            case "user.get.address": return o("address", userAddresses(user(p)));
            case "user.address.info": return addressJson(address(user(p), p.i("addr_id", 0)));
            case "user.address.add": return saveAddress(p, false);
            case "user.address.manage": return saveAddress(p, true);
            case "user.address.setDef": return setDefaultAddress(p);
            case "user.address.del": return deleteAddress(p);
            // favourites
            case "user.new.itemcollect.list": return favouriteGoods(p);
            case "user.itemcollect.add": return favItem(p, p.i("item_id", 0), true);
            case "user.itemcollect.del": return favItem(p, p.i("item_id", 0), false);
            // operation 1, or a missing or non-numeric one, adds; any other value removes.
            case "user.itemcollect.do": return favItem(p, p.i("goodsId", 0), p.i("operation", 1) == 1);
            case "user.shopcollect.list": return favouriteShops(p);
            case "user.shopcollect.add": return favShop(p, true);
            case "user.shopcollect.del": return favShop(p, false);
            case "user.shopcollect.manage": return favShop(p, p.i("operation", 1) == 1);
            // search
            case "user.recentHotSearch.get": return recentHot(p);
            case "search.history.update": return addHistory(user(p), p.s("search_keywords"));
            case "search.history.clean": user(p).history.clear(); return new JsonObject();
            case "get.goods": return search(p);
            case "item.cat.item": return categoryGoods(p);
            case "category.get.brandInfo": return brandGoods(p);
            // catalogue
            case "get.cat.info": return categories(p);
            case "category.brand.get.list.app": return brandList(p);
            case "acerp.item.getItemDetails": return itemDetails(p);
            case "get.goods.comment": return goodsComments(p);
            case "country.list": return countryList(p);
            case "acapp.homepage.new":
            case "acapp.homepage": return home();
            case "promotion.activity.list.app": return activityList();
            case "promotion.activity.item.list": return activityGoods(p);
            case "promotion.today.activity": return todayGoods(p);
            case "shop.get.activity": return shopActivities(p);
            case "shop.getShopInfor": return shopInfo(p);
            case "shop.get.getDetails": return shopDetails(p);
            case "shop.get.goods": return shopGoods(p, false);
            case "shop.get.promotion.goods": return shopGoods(p, true);
            case "logistics.dlycorp.get.list": return o("data", cat.getAsJsonArray("logistics_corps").deepCopy());
            case "image.upload.by.app":
            case "image.upload.by.appt": return upload(p);
            default: return trades.call(m, p);
        }
    }

    // ------------------------------------------------------------------ JSON and value helpers

    static JsonObject o(Object... kv) {
        // Arguments alternate key, value; each key must be a String, and an odd count throws
        // ArrayIndexOutOfBoundsException.
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], el(kv[k + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        // A JsonElement is used as it is, not copied, so one array can appear under several keys,
        // as in favouriteGoods.
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        // Collections become arrays element by element; any other object becomes its toString
        // text.
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static boolean has(JsonObject o, String k) {
        // Absent keys, explicit nulls and a null object all count as missing, so i, l and d give
        // 0, s gives "" and b gives false; this lets callers pass a lookup such as shops.get(id)
        // for an unknown id.
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static int i(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsInt() : 0;
    }

    static long l(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsLong() : 0;
    }

    static double d(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsDouble() : 0;
    }

    static String s(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsString() : "";
    }

    static boolean b(JsonObject o, String k) {
        return has(o, k) && o.get(k).getAsBoolean();
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static double r2(double v) {
        // Rounds to cents; e.g. 4.666 gives 4.67.
        return Math.round(v * 100) / 100.0;
    }

    static String f2(double v) {
        // Locale.US keeps the decimal point a dot; e.g. 12.5 gives "12.50".
        return String.format(Locale.US, "%.2f", v);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long seconds) {
        // Formats in the JVM's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(seconds * 1000));
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            // Two lowercase hex digits per byte, 32 in all.
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String img(String name) {
        // A null or empty name gives "" instead of a bare /images/ link.
        return name == null || name.isEmpty() ? "" : url + "/images/" + name;
    }

    String link(String l) {
        // Site-relative links get the server address in front; absolute ones pass through.
        return l.startsWith("/") ? url + l : l;
    }

    /** A phone number as digits only, without the country code 86. */
    static String phone(String raw) {
        String d = raw == null ? "" : raw.replaceAll("[^0-9]", "");
        // Only a 13-digit number starting 86 loses the prefix: "+86 138 0000 0000" gives
        // "13800000000", while an 11-digit number is kept as is.
        return d.length() == 13 && d.startsWith("86") ? d.substring(2) : d;
    }

    static List<Integer> ids(String csv) {
        List<Integer> l = new ArrayList<>();
        // Splits on commas and whitespace and drops non-numbers; e.g. "3, x,7" gives [3, 7] and ""
        // gives [].
        for (String x : csv.split("[,\\s]+")) {
            try {
                if (!x.isEmpty()) l.add(Integer.parseInt(x));
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return l;
    }

    // ------------------------------------------------------------------ accounts

    User user(P p) {
        // user_id wins when it is not blank; only its first number counts, so "5,6" reads as user
        // 5, and no number looks up -1, which no user has since nextUser starts at 1.
        String id = p.has("user_id") ? p.s("user_id") : p.s("userId");
        User u = users.get(ids(id).isEmpty() ? -1 : ids(id).get(0));
        if (u == null) throw new Fail("请先登录");
        return u;
    }

    User optionalUser(P p) {
        try {
            // An anonymous or unknown id gives null, for answers that add user-specific fields
            // when logged in.
            return user(p);
        } catch (Fail f) {
            return null;
        }
    }

    User userByName(String name) {
        for (User u : users.values()) {
            // Matches the account, the stored mobile or the name normalised by phone; register and
            // modifyUser store mobiles already normalised.
            if (u.account.equals(name) || u.mobile.equals(name) || u.mobile.equals(phone(name))) return u;
        }
        return null;
    }

    private JsonObject login(P p) {
        User u = userByName(p.s("user_name").trim());
        if (u == null || !u.password.equals(p.s("password"))) throw new Fail("用户名或密码错误");
        return o("message", "登录成功", "user_id", u.id, "data", u.id);
    }

    private void checkCode(String phone, int type, String code) {
        String[] c = smsCodes.get(phone + "|" + type);
        // Codes are per phone and type, so a registration code (type 0) can't reset a password
        // (type 1); expiry is ten minutes after sendSms; a match removes the entry, a wrong code
        // leaves it usable.
        if (c == null || !c[0].equals(code.trim()) || Long.parseLong(c[1]) < now()) throw new Fail("验证码错误或已过期");
        smsCodes.remove(phone + "|" + type);
    }

    private static void checkPassword(String pwd) {
        if (pwd.length() < 6 || pwd.length() > 20) throw new Fail("密码长度应为6-20位");
    }

    private JsonObject sendSms(P p) {
        String phone = phone(p.s("phone"));
        int type = p.i("type", 0);
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        User owner = userByName(phone);
        // register, retrievePassword and modifyUser check codes of type 0, 1 and 2; the owner
        // checks here match those uses, and any other type is sent without an owner check.
        if (type == 0 && owner != null) throw new Fail("该手机号已注册");
        if (type == 1 && owner == null) throw new Fail("该手机号未注册");
        if (type == 2 && owner != null) throw new Fail("该手机号已被绑定");
        // %06d pads with zeros; e.g. 4213 gives "004213".
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        // A new code replaces any earlier unused one for the same phone and type.
        smsCodes.put(phone + "|" + type, new String[]{code, String.valueOf(now() + 600)});
        lastSms.put(phone, code);
        return o("message", "验证码已发送");
    }

    private JsonObject register(P p) {
        String phone = phone(p.s("phone"));
        String password = p.s("password").trim();
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        if (userByName(phone) != null) throw new Fail("该手机号已注册");
        checkPassword(password);
        // The code is checked last, so a request refused for its phone or password leaves the code
        // usable.
        checkCode(phone, 0, p.s("verifyCode"));
        User u = new User();
        u.id = nextUser++;
        u.account = phone;
        u.mobile = phone;
        u.password = password;
        // The default name ends with the last four digits of the eleven-digit phone.
        u.name = "用户" + phone.substring(7);
        users.put(u.id, u);
        return o("message", "注册成功", "user_id", u.id);
    }

    private JsonObject retrievePassword(P p) {
        // phone wins over login_account when not blank; the code is checked against the account's
        // stored mobile, so it must have been sent there with type 1.
        User u = userByName(p.has("phone") ? p.s("phone") : p.s("login_account"));
        if (u == null) throw new Fail("该账号不存在");
        checkPassword(p.s("newPassword"));
        checkCode(u.mobile, 1, p.s("verifyCode"));
        u.password = p.s("newPassword");
        return o("message", "密码已重置");
    }

    JsonObject account(User u) {
        String icon = img("avatar.png");
        // The same values go under several names, so each of the app's result classes finds the
        // key it reads.
        return o("user_id", u.id, "login_account", u.account, "account", u.account, "username", u.account, "uname", u.account,
                "mobile", u.mobile, "phone", u.mobile, "name", u.name, "nickname", u.name, "sex", u.sex, "summary", u.summary,
                "userIcon", icon, "user_icon", icon, "head_portrait", icon);
    }

    private JsonObject modifyUser(P p) {
        User u = user(p);
        // Either key, even empty, switches to phone binding, which returns at once and ignores
        // name and sex in the same request.
        if (p.m.containsKey("phone") || p.m.containsKey("verifyCode")) {
            String phone = phone(p.s("phone"));
            if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
            User other = userByName(phone);
            if (other != null && other != u) throw new Fail("该手机号已被绑定");
            checkCode(phone, 2, p.s("verifyCode"));
            u.mobile = phone;
            return o("message", "绑定成功");
        }
        if (p.m.containsKey("name")) {
            // A present but blank name is refused; an absent one leaves the name unchanged.
            if (!p.has("name")) throw new Fail("昵称不能为空");
            u.name = p.s("name").trim();
        }
        // A blank sex leaves it unchanged; otherwise it must be "0" or "1".
        if (p.has("sex")) {
            if (!p.s("sex").matches("[01]")) throw new Fail("性别不正确");
            u.sex = p.s("sex");
        }
        return o("message", "修改成功");
    }

    private JsonObject modifyPassword(P p) {
        User u = user(p);
        // The old password is checked before the new pair, so a wrong old password is reported
        // first.
        if (!u.password.equals(p.s("old_pwd"))) throw new Fail("原密码错误");
        if (!p.s("new_pwd").equals(p.s("confirm_pwd"))) throw new Fail("两次输入的密码不一致");
        checkPassword(p.s("new_pwd"));
        u.password = p.s("new_pwd");
        return o("message", "密码修改成功", "data", true);
    }

    private JsonObject hasPayPassword(P p) {
        // The refusal itself is the answer for "not set", so the client reads a fail result as no
        // pay password.
        if (user(p).payPwd == null) throw new Fail("未设置支付密码");
        return o("message", "");
    }

    private JsonObject setPayPassword(P p) {
        // The format is checked before the user, so a malformed password is refused even without a
        // login.
        if (!p.s("password").matches("\\d{6}")) throw new Fail("支付密码应为6位数字");
        user(p).payPwd = p.s("password");
        return o("message", "设置成功");
    }

    private JsonObject deposit(P p) {
        User u = user(p);
        // The log is listed only with with_log=1, while count gives its size either way.
        JsonArray list = p.i("with_log", 0) == 1 ? u.depositLog.deepCopy() : new JsonArray();
        return o("deposit", r2(u.deposit), "count", u.depositLog.size(), "list", list);
    }

    // ------------------------------------------------------------------ addresses

    List<JsonObject> userAddresses(User u) {
        List<JsonObject> l = new ArrayList<>();
        // Answers are addressJson copies, so callers never hold the stored objects.
        for (JsonObject a : addresses) if (i(a, "user_id") == u.id) l.add(addressJson(a));
        return l;
    }

    JsonObject address(User u, int id) {
        // Only the caller's own addresses are found; another user's id fails like an unknown one.
        for (JsonObject a : addresses) if (i(a, "addr_id") == id && i(a, "user_id") == u.id) return a;
        throw new Fail("收货地址不存在");
    }

    JsonObject defaultAddress(User u) {
        for (JsonObject a : addresses) if (i(a, "user_id") == u.id && i(a, "def_addr") == 1) return a;
        return null;
    }

    JsonObject addressJson(JsonObject a) {
        // identification is true only when person_id is set and person_id_card contains a comma.
        boolean identified = !s(a, "person_id").isEmpty() && s(a, "person_id_card").contains(",");
        return o("addr_id", i(a, "addr_id"), "name", s(a, "name"), "mobile", s(a, "mobile"), "tel", s(a, "tel"), "zip", s(a, "zip"),
                "area", s(a, "area"), "addr", s(a, "area") + s(a, "detail"), "def_addr", i(a, "def_addr"),
                "person_id", s(a, "person_id"), "person_id_card", s(a, "person_id_card"), "identification", identified);
    }

    private JsonObject saveAddress(P p, boolean manage) {
        User u = user(p);
        // Two request shapes: user.address.manage edits when operation is 3 and reads address,
        // phone, id_code, postcode and code_pic; user.address.add edits when addr_id is given and
        // reads addr, mobile and person_id.
        boolean edit = manage ? p.i("operation", 1) == 3 : p.has("addr_id");
        String detail = p.s(manage ? "address" : "addr");
        String mobile = phone(p.s(manage ? "phone" : "mobile"));
        if (!p.has("name") || !p.s("area").contains(":") || detail.trim().isEmpty()) throw new Fail("请填写完整的收货信息");
        if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        // A new address starts non-default and is appended only after every check has passed.
        JsonObject a = edit ? address(u, p.i("addr_id", 0)) : o("addr_id", nextAddr++, "user_id", u.id, "def_addr", 0);
        a.addProperty("name", p.s("name").trim());
        a.addProperty("area", p.s("area"));
        a.addProperty("detail", detail);
        a.addProperty("mobile", mobile);
        a.addProperty("person_id", p.s(manage ? "id_code" : "person_id").trim());
        if (manage) {
            a.addProperty("zip", p.s("postcode"));
            a.addProperty("person_id_card", p.s("code_pic"));
        }
        if (!edit) addresses.add(a);
        // A user's first address becomes default even without def_addr=1, as no default exists
        // yet.
        if (p.i("def_addr", 0) == 1 || defaultAddress(u) == null) makeDefault(u, a);
        return o("message", "保存成功", "data", true, "addr_id", i(a, "addr_id"));
    }

    private void makeDefault(User u, JsonObject a) {
        // Leaves exactly one of the user's addresses at 1 and the others at 0.
        for (JsonObject x : addresses) if (i(x, "user_id") == u.id) x.addProperty("def_addr", x == a ? 1 : 0);
    }

    private JsonObject setDefaultAddress(P p) {
        User u = user(p);
        makeDefault(u, address(u, p.i("addr_id", 0)));
        return o("message", "设置成功", "data", true);
    }

    private JsonObject deleteAddress(P p) {
        User u = user(p);
        JsonObject a = address(u, p.i("addr_id", 0));
        addresses.remove(a);
        // Deleting the default promotes the user's earliest remaining address; deleting the last
        // leaves none.
        if (i(a, "def_addr") == 1) {
            for (JsonObject x : addresses) {
                if (i(x, "user_id") == u.id) {
                    makeDefault(u, x);
                    break;
                }
            }
        }
        return o("message", "删除成功", "data", true);
    }

    // ------------------------------------------------------------------ favourites

    private JsonObject favItem(P p, int itemId, boolean add) {
        User u = user(p);
        // Called for its check only: an unknown item fails.
        item(itemId);
        // data is true only when the set changed, so adding a present favourite or removing an
        // absent one gives false; nextFav advances even when the item was already there.
        boolean changed = add ? u.favItems.putIfAbsent(itemId, new long[]{now(), nextFav++}) == null : u.favItems.remove(itemId) != null;
        return o("message", add ? "收藏成功" : "已取消收藏", "data", changed);
    }

    private JsonObject favShop(P p, boolean add) {
        User u = user(p);
        int id = p.i("shop_id", 0);
        shop(id);
        boolean changed = add ? u.favShops.putIfAbsent(id, new long[]{now(), nextFav++}) == null : u.favShops.remove(id) != null;
        return o("message", add ? "收藏成功" : "已取消收藏", "data", changed);
    }

    int shopFavCount(int shopId) {
        // Catalogue fav_count plus one per user holding the shop now; an unknown shop starts from
        // 0.
        int n = i(shops.get(shopId), "fav_count");
        for (User u : users.values()) if (u.favShops.containsKey(shopId)) n++;
        return n;
    }

    private JsonObject favouriteGoods(P p) {
        User u = user(p);
        List<Integer> ids = new ArrayList<>(u.favItems.keySet());
        // Reversed insertion order lists the newest favourite first; the same array goes under
        // four names.
        java.util.Collections.reverse(ids);
        JsonArray list = new JsonArray();
        for (int id : ids) list.add(goodsRow(goods.get(id)));
        return o("goods", list, "goodses", list, "list", list, "count", list.size());
    }

    private JsonObject favouriteShops(P p) {
        User u = user(p);
        List<Integer> ids = new ArrayList<>(u.favShops.keySet());
        java.util.Collections.reverse(ids);
        JsonArray list = new JsonArray();
        for (int id : ids) {
            JsonObject sh = shops.get(id);
            long[] fav = u.favShops.get(id);
            // snotify_id is the favourite id from nextFav, and rate is the shop's description
            // score.
            list.add(o("snotify_id", fav[1], "user_id", u.id, "shop_id", id, "shop_name", s(sh, "shop_name"), "shop_logo", img(s(sh, "logo")),
                    "rate", r2(score(id, "descript")), "fav_count", shopFavCount(id), "create_time", fav[0], "summary", s(sh, "summary")));
        }
        // Paged only when page_no is given; otherwise every favourite shop comes back.
        if (p.has("page_no")) list = page(list, p, END_DATA);
        return o("shopcount", u.favShops.size(), "shopcollect", list);
    }

    // ------------------------------------------------------------------ search history and hot words

    private JsonObject addHistory(User u, String word) {
        word = word.trim();
        if (word.isEmpty()) throw new Fail("关键词不能为空");
        // Removing first moves a repeated word to the front instead of listing it twice; e.g.
        // history [b, a] plus a gives [a, b], and the oldest words beyond ten are dropped.
        u.history.remove(word);
        u.history.addFirst(word);
        while (u.history.size() > 10) u.history.removeLast();
        searchCounts.merge(word, 1, Integer::sum);
        return new JsonObject();
    }

    private JsonObject recentHot(P p) {
        User u = optionalUser(p);
        Map<String, String> urls = new HashMap<>();
        // A word's weight is its search count plus its catalogue weight; e.g. a catalogue word of
        // weight 5 saved 3 times scores 8.
        Map<String, Integer> weight = new HashMap<>(searchCounts);
        for (JsonObject h : objs(cat.getAsJsonArray("hot_words"))) {
            urls.put(s(h, "word"), s(h, "url"));
            weight.merge(s(h, "word"), i(h, "weight"), Integer::sum);
        }
        List<String> words = new ArrayList<>(weight.keySet());
        // Highest weight first; the top eight are taken, and ties come in no fixed order since the
        // words start from a HashMap.
        words.sort((a, b2) -> weight.get(b2) - weight.get(a));
        JsonArray hot = new JsonArray();
        for (String w : words.subList(0, Math.min(8, words.size()))) {
            String l = urls.containsKey(w) ? urls.get(w) : "";
            hot.add(o("search_keywords", w, "url", l.isEmpty() ? "" : link(l)));
        }
        // An anonymous caller gets an empty history but the same hot words.
        return o("historySearchWords", el(u == null ? new ArrayList<String>() : u.history), "hotSearchWords", hot);
    }

    // ------------------------------------------------------------------ catalogue reads

    JsonObject item(int id) {
        JsonObject g = goods.get(id);
        if (g == null) throw new Fail("商品不存在或已下架");
        return g;
    }

    JsonObject shop(int id) {
        JsonObject sh = shops.get(id);
        if (sh == null) throw new Fail("该店铺不存在");
        return sh;
    }

    /** The activity item entry ({item_id, price}) of the running activity that holds this item, or null. */
    JsonObject runningDeal(int itemId) {
        long n = now();
        for (JsonObject a : acts.values()) {
            // Running means start <= now < end, so an activity ending at t is over at t; if two
            // running activities hold the item, the first in catalogue order wins, and the answer
            // is {act, price} with act the activity object itself.
            if (l(a, "start") <= n && n < l(a, "end")) {
                for (JsonObject x : objs(a.getAsJsonArray("items"))) if (i(x, "item_id") == itemId) return o("act", a, "price", d(x, "price"));
            }
        }
        return null;
    }

    /** The running or coming activity that holds this item, with its price, or null. */
    JsonObject deal(int itemId) {
        // A coming activity is looked at only when none is running; an ended one is never
        // returned.
        JsonObject run = runningDeal(itemId);
        if (run != null) return run;
        for (JsonObject a : acts.values()) {
            if (now() < l(a, "start")) {
                for (JsonObject x : objs(a.getAsJsonArray("items"))) if (i(x, "item_id") == itemId) return o("act", a, "price", d(x, "price"));
            }
        }
        return null;
    }

    /** What one piece costs now: the running activity price, else the SKU's own price, else the item's. */
    double price(JsonObject g, JsonObject sku) {
        JsonObject run = runningDeal(i(g, "item_id"));
        if (run != null) return d(run, "price");
        // A SKU price counts only when no activity runs, and a SKU without one falls back to the
        // item's; e.g. item 100, SKU 90, running activity 80 gives 80.
        return sku != null && has(sku, "price") ? d(sku, "price") : d(g, "price");
    }

    int store(JsonObject g) {
        int n = 0;
        for (JsonObject k : objs(g.getAsJsonArray("skus"))) n += i(k, "store");
        return n;
    }

    static double discount(double price, double mkt) {
        // Price over market price, scaled to 10 and rounded to one decimal: 45 against 60 gives
        // 7.5; a market price of 0 or less gives 10.
        return mkt <= 0 ? 10 : Math.round(price / mkt * 100) / 10.0;
    }

    String itemUrl(int id) {
        return url + "/wap/item.html?item_id=" + id;
    }

    String firstImage(JsonObject g) {
        // Takes the first entry of images, so an item with an empty images array throws here.
        return img(g.getAsJsonArray("images").get(0).getAsString());
    }

    /** A goods row carrying the keys of SearchResult.Goods, ShopInfoResult.Goods, HomeGood and the favourite list. */
    JsonObject goodsRow(JsonObject g) {
        int id = i(g, "item_id");
        // price is the current price, a running activity's if there is one.
        double price = price(g, null), mkt = d(g, "mkt_price");
        String image = firstImage(g);
        return o("item_id", id, "id", id, "title", s(g, "title"), "price", price, "mkt_price", mkt, "originalPrice", mkt,
                "discount", discount(price, mkt), "brand_id", i(g, "brand_id"), "cat_id", i(g, "cat_id"),
                "country_id", i(g, "country_id"), "country", s(countries.get(i(g, "country_id")), "name"), "shop_id", i(g, "shop_id"),
                "modified_time", l(g, "modified"), "url", itemUrl(id), "image_default_id", image, "imageUrl", image,
                "list_image", image, "warehouse", s(g, "warehouse"));
    }

    /** A goods row of TodayHotResult.Goods (prices as numeric strings). */
    JsonObject hotRow(JsonObject g, JsonObject deal) {
        int id = i(g, "item_id");
        // running only once the deal's activity has started; price stays the regular price and
        // activity_price holds the deal's, while discount uses the deal price only when running;
        // e.g. price 100, market 200, deal 80 gives 5.0 before the start and 4.0 after.
        boolean running = deal != null && l(deal.getAsJsonObject("act"), "start") <= now();
        double price = d(g, "price"), mkt = d(g, "mkt_price");
        String image = firstImage(g);
        return o("item_id", id, "title", s(g, "title"), "brand_id", i(g, "brand_id"), "cat_id", i(g, "cat_id"),
                "price", f2(price), "mkt_price", f2(mkt), "activity_price", deal == null ? "" : f2(d(deal, "price")),
                "activity_tag", deal == null ? "" : s(deal.getAsJsonObject("act"), "tag"), "url", itemUrl(id),
                "item_default_image", image, "image_default_id", image,
                "discount", discount(running ? d(deal, "price") : price, mkt), "warehouse", s(g, "warehouse"),
                "end_time", deal == null ? 0 : l(deal.getAsJsonObject("act"), "end"), "country_id", i(g, "country_id"));
    }

    JsonObject countryJson(JsonObject c) {
        return o("country_id", i(c, "country_id"), "name", s(c, "name"), "english_name", s(c, "english_name"), "id_image", img(s(c, "flag")),
                "list_page_image", img(s(c, "banner")), "list_page_image_href", url + "/images/", "status", 1, "country_sort", i(c, "sort"));
    }

    boolean inCat(JsonObject g, int catId) {
        // Walks up parents from the item's category, so an item in a third-level category is also
        // in its two ancestors; parent 0 or an unknown category ends the walk.
        for (int c = i(g, "cat_id"); c != 0; c = i(cats.get(c), "parent")) if (c == catId) return true;
        return false;
    }

    /** Applies the optional filters country_id, brand_id, cat_id (comma lists) and bargain_type. */
    List<JsonObject> filter(List<JsonObject> base, P p) {
        // Each list may hold several ids: an item passes a list if it matches any of them and must
        // pass every list given; bargain_type, whatever its value, keeps only items in a running
        // activity.
        List<Integer> cs = ids(p.s("country_id")), bs = ids(p.s("brand_id")), ks = ids(p.s("cat_id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : base) {
            if (!cs.isEmpty() && !cs.contains(i(g, "country_id"))) continue;
            if (!bs.isEmpty() && !bs.contains(i(g, "brand_id"))) continue;
            if (!ks.isEmpty() && ks.stream().noneMatch(k -> inCat(g, k))) continue;
            if (p.has("bargain_type") && runningDeal(i(g, "item_id")) == null) continue;
            out.add(g);
        }
        return out;
    }

    /** Sorts by order_type / order_by: list codes 1 time, 2 sales, 3 price; shop codes 1 composite, 2 sales, 3 time, 4 price. */
    void sort(List<JsonObject> l, P p, boolean shopCodes) {
        int type = p.i("order_type", 1);
        // order_type is clamped into the table, so 0 or less acts as the first entry and large
        // values as the last; list codes 0 and 1 both sort by modified, shop codes 0 to 2 by sold.
        String key = shopCodes ? new String[]{"sold", "sold", "sold", "modified", "price"}[Math.max(0, Math.min(4, type))]
                : new String[]{"modified", "modified", "sold", "price"}[Math.max(0, Math.min(3, type))];
        // Price sorts by the current price, counting a running activity; the other keys by the
        // catalogue number.
        Comparator<JsonObject> c = "price".equals(key) ? Comparator.comparingDouble(g -> price(g, null))
                : Comparator.comparingDouble(g -> d(g, key));
        // Descending unless order_by is 0; ties then go by ascending item_id either way, since
        // that comparator is added after the reversal.
        if (p.i("order_by", 1) != 0) c = c.reversed();
        l.sort(c.thenComparingInt(g -> i(g, "item_id")));
    }

    /** One page (page_no from 1, page_size 10): a page past the end fails with the end marker. */
    static JsonArray page(Collection<? extends JsonElement> all, P p, String endMessage) {
        // page_no and page_size below 1 become 1; page 1 of an empty list is an empty array, while
        // a later page starting past the end fails; e.g. 25 rows at size 10: page 3 has 5 rows and
        // page 4 fails.
        int no = Math.max(1, p.i("page_no", 1)), size = Math.max(1, p.i("page_size", 10));
        List<JsonElement> l = new ArrayList<>(all);
        int from = (no - 1) * size;
        if (from >= l.size() && no > 1) throw new Fail(endMessage);
        JsonArray a = new JsonArray();
        for (JsonElement e : l.subList(Math.min(from, l.size()), Math.min(from + size, l.size()))) a.add(e);
        return a;
    }

    static JsonArray page(JsonArray all, P p, String endMessage) {
        // Copies the array so the list overload can slice it.
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement e : all) l.add(e);
        return page(l, p, endMessage);
    }

    JsonArray rows(List<JsonObject> gs) {
        JsonArray a = new JsonArray();
        for (JsonObject g : gs) a.add(goodsRow(g));
        return a;
    }

    /** Filter facets (brands, leaf categories, countries) of a match set. */
    JsonObject facets(List<JsonObject> base, JsonObject into) {
        // Facets come from the unfiltered base, so choosing one brand still offers the others;
        // TreeSets order ids ascending, and categories are the items' own, not their ancestors.
        Set<Integer> bs = new java.util.TreeSet<>(), ks = new java.util.TreeSet<>(), cs = new java.util.TreeSet<>();
        for (JsonObject g : base) {
            bs.add(i(g, "brand_id"));
            ks.add(i(g, "cat_id"));
            cs.add(i(g, "country_id"));
        }
        JsonArray ba = new JsonArray(), ka = new JsonArray(), ca = new JsonArray();
        for (int b : bs) ba.add(o("brand_id", b, "brand_name", s(brands.get(b), "brand_name")));
        for (int k : ks) ka.add(o("cat_id", k, "cat_name", s(cats.get(k), "cat_name")));
        for (int c : cs) ca.add(countryJson(countries.get(c)));
        into.add("brand", ba);
        into.add("cat", ka);
        into.add("country", ca);
        return into;
    }

    private boolean matches(JsonObject g, String keyword) {
        // The searchable text is the title, sub_title, brand, country and shop names and every
        // ancestor category name.
        StringBuilder text = new StringBuilder(s(g, "title")).append(' ').append(s(g, "sub_title")).append(' ')
                .append(s(brands.get(i(g, "brand_id")), "brand_name")).append(' ')
                .append(s(countries.get(i(g, "country_id")), "name")).append(' ').append(s(shops.get(i(g, "shop_id")), "shop_name"));
        for (int c = i(g, "cat_id"); c != 0; c = i(cats.get(c), "parent")) text.append(' ').append(s(cats.get(c), "cat_name"));
        String hay = text.toString().toLowerCase(Locale.ROOT);
        // Each whitespace-separated word must occur, ignoring case; an empty keyword splits to
        // [""], which every text contains, so it matches all goods.
        for (String w : keyword.toLowerCase(Locale.ROOT).trim().split("\\s+")) if (!hay.contains(w)) return false;
        return true;
    }

    private JsonObject listing(List<JsonObject> base, P p, boolean shopCodes, String end, JsonObject into) {
        // Filter, then sort, then page the rows; facets describe the whole base, not the filtered
        // page.
        List<JsonObject> l = filter(base, p);
        sort(l, p, shopCodes);
        facets(base, into);
        into.add("goods", page(rows(l), p, end));
        return into;
    }

    private JsonObject search(P p) {
        List<JsonObject> base = new ArrayList<>();
        int shopId = p.i("shop_id", 0);
        for (JsonObject g : goods.values()) {
            // shop_id 0 or missing searches every shop.
            if ((shopId == 0 || i(g, "shop_id") == shopId) && matches(g, p.s("keyword"))) base.add(g);
        }
        return listing(base, p, false, END_INFO, new JsonObject());
    }

    private JsonObject categoryGoods(P p) {
        int catId = p.i("cat_id", 0);
        if (!cats.containsKey(catId)) throw new Fail("分类不存在");
        List<JsonObject> base = new ArrayList<>();
        for (JsonObject g : goods.values()) if (inCat(g, catId)) base.add(g);
        // cat_id is taken out so filter applies only the other parameters; the base already holds
        // the category and its descendants.
        P rest = new P();
        rest.m.putAll(p.m);
        rest.m.remove("cat_id");
        return listing(base, rest, false, END_DATA, new JsonObject());
    }

    private JsonObject brandGoods(P p) {
        JsonObject br = brands.get(p.i("brand_id", 0));
        if (br == null) throw new Fail("品牌不存在");
        List<JsonObject> base = new ArrayList<>();
        for (JsonObject g : goods.values()) if (i(g, "brand_id") == i(br, "brand_id")) base.add(g);
        // sell_item counts all of the brand's goods, before filters.
        JsonObject r = o("name", s(br, "brand_name"), "brand_desc", s(br, "desc"), "brandLogo", img(s(br, "logo")),
                "brandBanner", img(s(br, "banner")), "countryId", i(br, "country_id"), "sell_item", base.size());
        return listing(base, p, false, END_DATA, r);
    }

    private JsonObject categories(P p) {
        // Without cat_id, lists the top level only; with one, returns its children and their
        // children, and deeper levels are left out; any known cat_id works, not only a top-level
        // one.
        if (!p.has("cat_id")) {
            JsonArray list = new JsonArray();
            for (JsonObject c : objs(cat.getAsJsonArray("categories"))) {
                list.add(o("cat_id", i(c, "cat_id"), "cat_name", s(c, "cat_name"), "id", i(c, "cat_id"), "name", s(c, "cat_name")));
            }
            return o("class", list, "categories", list, "list", list, "data", list);
        }
        JsonObject top = cats.get(p.i("cat_id", 0));
        if (top == null) throw new Fail("分类不存在");
        JsonArray second = new JsonArray();
        for (JsonObject c : objs(top.getAsJsonArray("children"))) {
            JsonArray third = new JsonArray();
            for (JsonObject t : objs(c.getAsJsonArray("children"))) {
                third.add(o("cat_id", i(t, "cat_id"), "cat_name", s(t, "cat_name"), "cat_logo", img(s(t, "logo"))));
            }
            second.add(o("cat_id", i(c, "cat_id"), "cat_name", s(c, "cat_name"), "subClass", third));
        }
        return o("recommendPicUrl", img(s(top, "banner")), "recommendUrl", url + "/wap/list.html?cat_id=" + i(top, "cat_id"), "class", second);
    }

    private JsonObject brandList(P p) {
        // brand_id, a comma list, limits the brands; blank returns them all.
        List<Integer> only = ids(p.s("brand_id"));
        JsonArray list = new JsonArray();
        for (JsonObject br : brands.values()) {
            if (!only.isEmpty() && !only.contains(i(br, "brand_id"))) continue;
            String logo = img(s(br, "logo"));
            list.add(o("brand_id", i(br, "brand_id"), "brand_name", s(br, "brand_name"), "brand_logo", logo,
                    "id", i(br, "brand_id"), "name", s(br, "brand_name"), "logo", logo));
        }
        return o("brand_list", list, "list", list, "brands", list);
    }

    private JsonObject countryList(P p) {
        List<JsonObject> l = new ArrayList<>(countries.values());
        l.sort(Comparator.comparingInt(c -> i(c, "sort")));
        JsonArray a = new JsonArray();
        for (JsonObject c : l) a.add(countryJson(c));
        // Sorted by the catalogue sort field, then paged; count is the total.
        return o("list", page(a, p, END_DATA), "count", a.size());
    }

    JsonObject promotionJson(JsonObject pr) {
        return o("promotion_id", i(pr, "promotion_id"), "promotion_name", s(pr, "name"), "type", s(pr, "type"),
                "promotion_tag", s(pr, "tag"), "PromoTitile", s(pr, "desc"));
    }

    /** The item's promotions that run now. */
    List<JsonObject> itemPromotions(JsonObject g) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("promotions")) {
            // Unknown promotion ids are skipped, and only promotions within start <= now < end
            // count.
            JsonObject pr = promos.get(e.getAsInt());
            if (pr != null && l(pr, "start") <= now() && now() < l(pr, "end")) l.add(pr);
        }
        return l;
    }

    private JsonObject itemDetails(P p) {
        JsonObject g = item(p.i("item_id", 0));
        User u = optionalUser(p);
        int id = i(g, "item_id"), shopId = i(g, "shop_id");
        JsonObject sh = shops.get(shopId);
        JsonObject specs = new JsonObject();
        // Each catalogue spec value is [value id, label, image]; values are keyed by value id
        // under their spec key.
        for (Map.Entry<String, JsonElement> e : g.getAsJsonObject("specs").entrySet()) {
            JsonObject values = new JsonObject();
            for (JsonElement v : e.getValue().getAsJsonArray()) {
                JsonArray x = v.getAsJsonArray();
                values.add(x.get(0).getAsString(), o("spec_value", x.get(1).getAsString(), "spec_value_id", x.get(0).getAsString(),
                        "spec_image", img(x.get(2).getAsString())));
            }
            specs.add(e.getKey(), values);
        }
        JsonArray skuList = new JsonArray();
        for (JsonObject k : objs(g.getAsJsonArray("skus"))) {
            // SKU rows show the SKU's own price or the item's, never an activity price, which is
            // reported in activities instead.
            double price = has(k, "price") ? d(k, "price") : d(g, "price");
            skuList.add(o("sku_id", i(k, "sku_id"), "item_id", id, "price", price, "mkt_price", d(g, "mkt_price"),
                    "min_sale_num", Math.max(1, i(k, "min")), "discount", discount(price, d(g, "mkt_price")), "title", s(g, "title"),
                    "spec_info", specInfo(g, k), "properties", properties(k), "realStore", i(k, "store"),
                    "spec_desc", o("spec_value_id", k.getAsJsonObject("spec").deepCopy())));
        }
        JsonArray images = new JsonArray(), promotions = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("images")) images.add(img(e.getAsString()));
        for (JsonObject pr : itemPromotions(g)) promotions.add(promotionJson(pr));
        JsonObject itemData = o("item_id", id, "shop_id", shopId, "title", s(g, "title"), "brand_name", s(brands.get(i(g, "brand_id")), "brand_name"),
                "country_id", i(g, "country_id"), "price", d(g, "price"), "mkt_price", d(g, "mkt_price"),
                "discount", discount(d(g, "price"), d(g, "mkt_price")), "store", store(g), "image_default_id", firstImage(g), "images", images,
                "props_name", s(g, "props"), "pc_desc", s(g, "desc"), "promotion", promotions, "spec_desc", specs, "sku_list", skuList);
        JsonArray coupons = new JsonArray();
        for (JsonObject t : couponTpls.values()) {
            // Listed coupons are this shop's templates that are not exchange_only and have not
            // ended; is_get asks trades.owns about the caller.
            if (i(t, "shop_id") == shopId && !b(t, "exchange_only") && now() < l(t, "end")) {
                coupons.add(o("coupon_id", i(t, "coupon_id"), "coupon_name", s(t, "name"), "coupon_desc", s(t, "desc"),
                        "use_bound", String.valueOf(i(t, "use_bound")), "deduct_money", d(t, "deduct"), "limit_money", d(t, "limit"),
                        "canuse_start_time", l(t, "start"), "canuse_end_time", l(t, "end"), "userlimit_quantity", i(t, "user_limit"),
                        "used_platform", "0", "shop_id", shopId, "is_get", u != null && trades.owns(u, i(t, "coupon_id"))));
            }
        }
        int sold = 0;
        // sold_quantity sums sold over every item of the shop.
        for (JsonObject x : goods.values()) if (i(x, "shop_id") == shopId) sold += i(x, "sold");
        JsonObject shopData = o("shop_id", shopId, "shop_name", s(sh, "shop_name"), "shop_descript", s(sh, "descript"),
                "shop_logo", img(s(sh, "logo")), "is_fav", u != null && u.favShops.containsKey(shopId),
                "shopRate", String.format(Locale.US, "%.1f", score(shopId, "descript")), "sold_quantity", sold, "store", 0, "pc_desc", "",
                "taxrate_info", s(sh, "taxrate_info"), "postfee_info", s(sh, "postfee_info"), "refund_info", s(sh, "refund_info"),
                "coupons", coupons, "promotion", promotions.deepCopy());
        // hotComment holds the two newest comments, commentNum counts all of them.
        List<JsonObject> mine = itemComments(id, 0);
        JsonArray hot = new JsonArray();
        for (JsonObject c : mine.subList(0, Math.min(2, mine.size()))) hot.add(commentJson(c));
        List<JsonObject> others = new ArrayList<>();
        // Recommendations are up to four other items under the same top-level category, best
        // sellers first.
        for (JsonObject x : goods.values()) if (x != g && topCat(x) == topCat(g)) others.add(x);
        others.sort(Comparator.comparingInt((JsonObject x) -> i(x, "sold")).reversed());
        JsonArray recommend = new JsonArray();
        for (JsonObject x : others.subList(0, Math.min(4, others.size()))) {
            recommend.add(o("item_id", i(x, "item_id"), "mkt_price", d(x, "mkt_price"), "price", price(x, null),
                    "image_default_id", firstImage(x), "title", s(x, "title"), "sub_title", s(x, "sub_title")));
        }
        JsonArray activities = new JsonArray();
        // A running or coming activity; is_activity tells which.
        JsonObject deal = deal(id);
        if (deal != null) {
            JsonObject a = deal.getAsJsonObject("act");
            activities.add(o("status", "agree", "start_time", l(a, "start"), "end_time", l(a, "end"),
                    "is_activity", l(a, "start") <= now(), "activity_price", d(deal, "price")));
        }
        JsonArray labels = new JsonArray();
        labels.add("正品保证");
        labels.add(s(g, "warehouse"));
        if (b(g, "duty_free")) labels.add("包税");
        return o("itemData", itemData, "shopData", shopData, "label", labels, "warehouse", s(g, "warehouse"), "url", itemUrl(id),
                "isFavorite", u != null && u.favItems.containsKey(id), "isValid", true, "hotComment", hot, "commentNum", mine.size(),
                "recommend", recommend, "activities", activities);
    }

    int topCat(JsonObject g) {
        // Climbs until a category whose parent is 0; an unknown cat_id returns itself, as its
        // parent reads as 0.
        int c = i(g, "cat_id");
        while (i(cats.get(c), "parent") != 0) c = i(cats.get(c), "parent");
        return c;
    }

    /** "颜色：红 尺寸：M" for a SKU. */
    String specInfo(JsonObject g, JsonObject sku) {
        StringBuilder sb = new StringBuilder();
        // Spec key "4" is labelled as colour and any other key as size, with the value's label
        // looked up in the item's specs by value id; e.g. spec {"4":"12","5":"30"} gives value
        // 12's label after the colour prefix, a space, then value 30's after the size prefix.
        for (Map.Entry<String, JsonElement> e : sku.getAsJsonObject("spec").entrySet()) {
            for (JsonElement v : g.getAsJsonObject("specs").getAsJsonArray(e.getKey())) {
                if (v.getAsJsonArray().get(0).getAsString().equals(e.getValue().getAsString())) {
                    if (sb.length() > 0) sb.append(' ');
                    sb.append("4".equals(e.getKey()) ? "颜色：" : "尺寸：").append(v.getAsJsonArray().get(1).getAsString());
                }
            }
        }
        return sb.toString();
    }

    private static String properties(JsonObject sku) {
        StringBuilder sb = new StringBuilder();
        // e.g. spec {"4":"12","5":"30"} gives "4:12;5:30", in the spec object's key order.
        for (Map.Entry<String, JsonElement> e : sku.getAsJsonObject("spec").entrySet()) {
            if (sb.length() > 0) sb.append(';');
            sb.append(e.getKey()).append(':').append(e.getValue().getAsString());
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ comments and shop scores

    static int bucket(JsonObject c) {
        // "good" is 1, "neutral" 2, anything else or missing 3; the callers show these as 5, 3 and
        // 1 stars.
        String r = s(c, "result");
        return "good".equals(r) ? 1 : "neutral".equals(r) ? 2 : 3;
    }

    List<JsonObject> itemComments(int itemId, int type) {
        List<JsonObject> l = new ArrayList<>();
        // type 0 takes every comment of the item; the list is newest first.
        for (JsonObject c : comments) if (i(c, "item_id") == itemId && (type == 0 || bucket(c) == type)) l.add(c);
        l.sort(Comparator.comparingLong((JsonObject c) -> l(c, "created")).reversed());
        return l;
    }

    JsonObject commentJson(JsonObject c) {
        int bucket = bucket(c);
        JsonArray pics = new JsonArray();
        // Links already starting with http are kept; other names become image links.
        for (JsonElement e : c.getAsJsonArray("rate_pic")) pics.add(e.getAsString().startsWith("http") ? e.getAsString() : img(e.getAsString()));
        return o("rate_id", i(c, "rate_id"), "user_id", i(c, "user_id"), "rate", bucket == 1 ? 5 : bucket == 2 ? 3 : 1,
                "content", s(c, "content"), "userIcon", img("avatar.png"), "created_time", l(c, "created"),
                "reply_content", s(c, "reply"), "userName", s(c, "user_name"), "rate_pic", pics);
    }

    private JsonObject goodsComments(P p) {
        int id = i(item(p.i("item_id", 0)), "item_id");
        List<JsonObject> all = itemComments(id, 0);
        int[] n = new int[4];
        int pics = 0;
        double stars = 0;
        for (JsonObject c : all) {
            // score is the mean star value rounded to cents, 5.0 with no comments; e.g. two good
            // and one bad give (5 + 5 + 1) / 3 = 3.67.
            n[bucket(c)]++;
            if (c.getAsJsonArray("rate_pic").size() > 0) pics++;
            stars += bucket(c) == 1 ? 5 : bucket(c) == 2 ? 3 : 1;
        }
        JsonArray list = new JsonArray();
        // type is clamped to 0..3 and filters only the list; the counts always cover all comments.
        for (JsonObject c : itemComments(id, Math.max(0, Math.min(3, p.i("type", 0))))) list.add(commentJson(c));
        return o("score", all.isEmpty() ? 5.0 : r2(stars / all.size()), "commentNum", all.size(), "GoodCommentNum", n[1],
                "MediumCommetNum", n[2], "BadCommentNum", n[3], "havePic", pics, "monthTrade", i(goods.get(id), "sold"), "comments", list);
    }

    /** A shop score ("descript", "seller" or "logistics"): the catalogue score counted as 10 ratings, plus the buyers' ratings. */
    double score(int shopId, String which) {
        // The catalogue score weighs as ten ratings: base 4.8 with one buyer rating of 3 gives (48
        // + 3) / 11 = 4.64 (rounded).
        double base = d(shops.get(shopId).getAsJsonObject("scores"), which);
        double[] r = shopRates.get(shopId);
        if (r == null) return base;
        int k = "descript".equals(which) ? 0 : "seller".equals(which) ? 1 : 2;
        return (base * 10 + r[k]) / (10 + r[3]);
    }

    void addShopRating(int shopId, double descript, double seller, double logistics) {
        // r[3] counts ratings, the divisor's share in score.
        double[] r = shopRates.computeIfAbsent(shopId, k -> new double[4]);
        r[0] += descript;
        r[1] += seller;
        r[2] += logistics;
        r[3]++;
    }

    // ------------------------------------------------------------------ shops

    private JsonObject shopInfo(P p) {
        JsonObject sh = shop(p.i("shop_id", 0));
        User u = optionalUser(p);
        int id = i(sh, "shop_id");
        JsonObject slider = new JsonObject(), navdata = new JsonObject(), showitems = new JsonObject(), shopCat = new JsonObject();
        int n = 0;
        // Sliders become an object keyed "0", "1", and so on, not an array.
        for (JsonObject x : objs(sh.getAsJsonArray("sliders"))) slider.add(String.valueOf(n++), o("sliderImage", img(s(x, "image")), "link", link(s(x, "link"))));
        n = 0;
        // Each top shop category gives a navdata entry and a showitems block at the same index n,
        // the block holding that category's goods, its children's included, keyed by item_id.
        for (JsonObject c : objs(sh.getAsJsonArray("shop_cats"))) {
            JsonObject children = new JsonObject(), list = new JsonObject();
            for (JsonObject k : objs(c.getAsJsonArray("children"))) {
                children.add(String.valueOf(i(k, "cat_id")), o("cat_id", i(k, "cat_id"), "cat_name", s(k, "cat_name"), "children", new JsonObject()));
            }
            shopCat.add(String.valueOf(i(c, "cat_id")), o("cat_id", i(c, "cat_id"), "cat_name", s(c, "cat_name"), "children", children));
            for (JsonObject g : shopCatGoods(id, i(c, "cat_id"))) {
                JsonObject row = goodsRow(g);
                list.add(String.valueOf(i(g, "item_id")), row);
            }
            navdata.add(String.valueOf(n), o("cat_id", i(c, "cat_id"), "menu", s(c, "cat_name")));
            showitems.add(String.valueOf(n++), o("params", o("tagsname", s(c, "cat_name"), "itemlist", o("list", list))));
        }
        JsonArray coupons = new JsonArray();
        for (JsonObject t : couponTpls.values()) {
            // The same coupon rule as itemDetails: this shop's templates, not exchange_only, not
            // ended.
            if (i(t, "shop_id") == id && !b(t, "exchange_only") && now() < l(t, "end")) {
                coupons.add(o("coupon_id", i(t, "coupon_id"), "shop_id", id, "coupon_name", s(t, "name"), "coupon_desc", s(t, "desc"),
                        "coupon_key", String.valueOf(i(t, "coupon_id")), "use_bound", String.valueOf(i(t, "use_bound")),
                        "canuse_start_time", l(t, "start"), "canuse_end_time", l(t, "end"), "for_shop", s(sh, "shop_name"),
                        "used_platform", "0", "limit_money", d(t, "limit"), "deduct_money", d(t, "deduct"),
                        "is_get", u != null && trades.owns(u, i(t, "coupon_id")), "categoryRestrict", ""));
            }
        }
        JsonObject shopdata = o("shop_id", id, "shopname", s(sh, "shop_name"), "shop_name", s(sh, "shop_name"), "shoptype", s(sh, "shop_type"),
                "shop_logo", img(s(sh, "logo")), "bg_shop_img", img(s(sh, "bg")), "shop_descript", s(sh, "descript"),
                "shop_area", s(sh, "area"), "shop_addr", s(sh, "addr"), "open_time", l(sh, "open"),
                "is_favorite", u != null && u.favShops.containsKey(id));
        return o("shopCollectNum", shopFavCount(id), "shopdata", shopdata, "slider", slider, "imageSlider", slider.deepCopy(),
                "navdata", navdata, "showitems", showitems, "shopCat", shopCat, "homeCouponList", coupons);
    }

    List<JsonObject> shopCatGoods(int shopId, int shopCat) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            if (i(g, "shop_id") != shopId) continue;
            int c = i(g, "shop_cat_id");
            // shopCat 0 takes every item of the shop; otherwise an item counts if its shop_cat_id
            // is the category or one of that category's children.
            boolean in = shopCat == 0 || c == shopCat;
            for (JsonObject top : objs(shops.get(shopId).getAsJsonArray("shop_cats"))) {
                if (i(top, "cat_id") == shopCat) for (JsonObject k : objs(top.getAsJsonArray("children"))) in |= i(k, "cat_id") == c;
            }
            if (in) l.add(g);
        }
        return l;
    }

    private JsonObject shopDetails(P p) {
        JsonObject sh = shop(p.i("shop_id", 0));
        User u = optionalUser(p);
        int id = i(sh, "shop_id");
        return o("name", s(sh, "shop_name"), "logo", img(s(sh, "logo")), "shopBg", img(s(sh, "bg")),
                "isFavorite", u != null && u.favShops.containsKey(id), "summary", s(sh, "summary"), "location", s(sh, "location"),
                "DescripScore", scoreJson(id, "descript"), "sellerScore", scoreJson(id, "seller"), "logisticsScore", scoreJson(id, "logistics"));
    }

    private JsonObject scoreJson(int shopId, String which) {
        double sc = r2(score(shopId, which));
        // degree is the distance from 4.5 as a percentage of 4.5, one decimal: 4.8 gives 6.7 with
        // isBetter "1", 4.2 gives 6.7 with "0".
        return o("score", sc, "degree", String.valueOf(Math.round(Math.abs(sc - 4.5) / 4.5 * 1000) / 10.0), "isBetter", sc >= 4.5 ? "1" : "0");
    }

    private JsonObject shopGoods(P p, boolean promoted) {
        int id = i(shop(p.i("shop_id", 0)), "shop_id");
        List<JsonObject> l = new ArrayList<>();
        // The promoted list ignores shop_cat_id and keeps items in a running activity or with a
        // running promotion; both lists use the shop sort codes.
        for (JsonObject g : shopCatGoods(id, promoted ? 0 : p.i("shop_cat_id", 0))) {
            if (!promoted || runningDeal(i(g, "item_id")) != null || !itemPromotions(g).isEmpty()) l.add(g);
        }
        sort(l, p, true);
        return o("goods", page(rows(l), p, END_INFO));
    }

    // ------------------------------------------------------------------ activities, country pavilions, home page

    JsonObject activityJson(JsonObject a) {
        // price_min is the lowest activity price, 0 for an activity without items; discount_min
        // and discount_max start at 10 and 0, so an empty activity reports 10 and 0.
        double min = Double.MAX_VALUE, dmin = 10, dmax = 0;
        for (JsonObject x : objs(a.getAsJsonArray("items"))) {
            JsonObject g = goods.get(i(x, "item_id"));
            double disc = discount(d(x, "price"), d(g, "mkt_price"));
            min = Math.min(min, d(x, "price"));
            dmin = Math.min(dmin, disc);
            dmax = Math.max(dmax, disc);
        }
        StringBuilder slides = new StringBuilder();
        // Slide images become one comma-joined string of links.
        for (JsonElement e : a.getAsJsonArray("slides")) slides.append(slides.length() > 0 ? "," : "").append(img(e.getAsString()));
        return o("activity_id", i(a, "activity_id"), "activity_name", s(a, "name"), "start_time", l(a, "start"), "end_time", l(a, "end"),
                "release_time", l(a, "release"), "slide_images", slides.toString(), "activity_desc", s(a, "desc"),
                "price_min", min == Double.MAX_VALUE ? 0 : min, "discount_min", dmin, "discount_max", dmax);
    }

    private JsonObject activityList() {
        JsonArray started = new JsonArray(), coming = new JsonArray();
        for (JsonObject a : acts.values()) {
            // Ended activities are dropped; the rest split into started and not yet started.
            if (now() >= l(a, "end")) continue;
            (l(a, "start") <= now() ? started : coming).add(activityJson(a));
        }
        return o("activity_list_start", started, "activity_list_nostart", coming);
    }

    private JsonObject activityGoods(P p) {
        JsonObject a = acts.get(p.i("activity_id", 0));
        if (a == null || now() >= l(a, "end")) throw new Fail("活动不存在或已结束");
        // Prices come from the activity's own entries, keyed by goods object.
        Map<JsonObject, Double> prices = new LinkedHashMap<>();
        for (JsonObject x : objs(a.getAsJsonArray("items"))) prices.put(goods.get(i(x, "item_id")), d(x, "price"));
        List<JsonObject> l = new ArrayList<>(prices.keySet());
        int type = p.i("order_type", 1);
        // order_type 3 sorts by activity price, 2 by sold, anything else by modified; descending
        // unless order_by is 0, with no tie-break by id.
        Comparator<JsonObject> c = type == 3 ? Comparator.comparingDouble(prices::get)
                : Comparator.comparingDouble(g -> d(g, type == 2 ? "sold" : "modified"));
        l.sort(p.i("order_by", 1) != 0 ? c.reversed() : c);
        JsonArray rows = new JsonArray();
        // Each row gets this activity as its deal, so a coming activity's goods show their deal
        // price with the regular discount.
        for (JsonObject g : l) rows.add(hotRow(g, o("act", a, "price", prices.get(g))));
        return o("count", rows.size(), "list", page(rows, p, END_DATA));
    }

    private JsonObject todayGoods(P p) {
        List<JsonObject> base = new ArrayList<>();
        JsonObject country = null;
        // type 2 lists a country pavilion; any other type lists the goods in a running activity.
        if (p.i("type", 0) == 2) {
            country = countries.get(p.i("country_id", 0));
            if (country == null) throw new Fail("国家馆不存在");
            for (JsonObject g : goods.values()) if (i(g, "country_id") == i(country, "country_id")) base.add(g);
        } else {
            for (JsonObject g : goods.values()) if (runningDeal(i(g, "item_id")) != null) base.add(g);
        }
        P rest = new P();
        rest.m.putAll(p.m);
        // country_id is dropped before filter in both cases, so it only picks the pavilion and
        // filters nothing.
        rest.m.remove("country_id");
        List<JsonObject> l = filter(base, rest);
        sort(l, rest, false);
        JsonArray rows = new JsonArray();
        for (JsonObject g : l) rows.add(hotRow(g, deal(i(g, "item_id"))));
        String banner = country == null ? img("today-banner.png") : img(s(country, "banner"));
        // Facets describe the whole base, before filters.
        JsonObject r = facets(base, o("banner", o("wap_list_page_image", banner), "focus", el(Arrays.asList(banner))));
        r.add("goods", page(rows, p, END_DATA));
        return r;
    }

    private JsonObject shopActivities(P p) {
        int id = i(shop(p.i("shop_id", 0)), "shop_id");
        JsonArray list = new JsonArray();
        for (JsonObject a : acts.values()) {
            boolean mine = false;
            for (JsonObject x : objs(a.getAsJsonArray("items"))) mine |= i(goods.get(i(x, "item_id")), "shop_id") == id;
            if (mine && now() < l(a, "end")) list.add(activityJson(a));
        }
        return o("activity", page(list, p, END_DATA));
    }

    /** Merchandise of the home page: every value a string. */
    private JsonObject merchandise(JsonObject g) {
        int id = i(g, "item_id");
        double price = price(g, null);
        // Every value is text, numbers included, as the home page classes read them.
        return o("item_id", String.valueOf(id), "title", s(g, "title"), "image_default_id", firstImage(g), "price", f2(price),
                "mkt_price", f2(d(g, "mkt_price")), "discount", String.valueOf(discount(price, d(g, "mkt_price"))),
                "country_id", String.valueOf(i(g, "country_id")), "url", itemUrl(id), "list_image", firstImage(g), "warehouse", s(g, "warehouse"));
    }

    private JsonObject home() {
        JsonObject h = cat.getAsJsonObject("home");
        JsonObject r = new JsonObject();
        JsonArray focus = new JsonArray();
        // Focus entries are numbered from "1"; link holds the image and linktarget the target.
        int n = 1;
        for (JsonObject f : objs(h.getAsJsonArray("focus"))) {
            focus.add(o("id", String.valueOf(n++), "link", img(s(f, "image")), "linktarget", link(s(f, "link")), "linkinfo", s(f, "info")));
        }
        r.add("recommendPic", o("data", focus));
        JsonObject c = h.getAsJsonObject("coupon");
        r.add("getCoupon", o("title", s(c, "title"), "data", o("bg_color", s(c, "bg_color"), "index", o("link", img(s(c, "index"))),
                "special", o("link", img(s(c, "special"))))));
        List<JsonObject> all = new ArrayList<>(goods.values());
        // todayNew takes the most recently modified goods, as many as the catalogue's count.
        all.sort(Comparator.comparingLong((JsonObject g) -> l(g, "modified")).reversed());
        JsonArray fresh = new JsonArray();
        for (JsonObject g : all.subList(0, Math.min(i(h.getAsJsonObject("today_new"), "count"), all.size()))) fresh.add(merchandise(g));
        r.add("todayNew", o("title", s(h.getAsJsonObject("today_new"), "title"), "data", fresh));
        List<JsonObject> sale = new ArrayList<>();
        for (JsonObject a : acts.values()) {
            if (l(a, "start") <= now() && now() < l(a, "end")) {
                for (JsonObject x : objs(a.getAsJsonArray("items"))) sale.add(o("act", a, "item", x));
            }
        }
        // todaySale lists each item of each running activity, the soonest ending first, so an item
        // in two running activities appears twice.
        sale.sort(Comparator.comparingLong(x -> l(x.getAsJsonObject("act"), "end")));
        JsonArray sales = new JsonArray();
        for (JsonObject x : sale) {
            JsonObject a = x.getAsJsonObject("act"), g = goods.get(i(x.getAsJsonObject("item"), "item_id"));
            double ap = d(x.getAsJsonObject("item"), "price");
            sales.add(o("item_id", String.valueOf(i(g, "item_id")), "activity_id", String.valueOf(i(a, "activity_id")), "title", s(g, "title"),
                    "item_default_image", firstImage(g), "price", f2(d(g, "price")), "mkt_price", f2(d(g, "mkt_price")),
                    "activity_price", f2(ap), "discount", String.valueOf(discount(ap, d(g, "mkt_price"))), "url", itemUrl(i(g, "item_id")),
                    "warehouse", s(g, "warehouse"), "country_id", String.valueOf(i(g, "country_id")), "end_time", l(a, "end"),
                    "activity_tag", s(a, "tag")));
        }
        r.add("todaySale", o("title", s(h.getAsJsonObject("today_sale"), "title"), "data", sales));
        JsonArray nations = new JsonArray();
        for (JsonObject k : countries.values()) {
            nations.add(o("country_id", String.valueOf(i(k, "country_id")), "name", s(k, "name"), "id_image", img(s(k, "flag")),
                    "url", url + "/wap/list.html?country_id=" + i(k, "country_id")));
        }
        r.add("national", o("title", s(h.getAsJsonObject("national"), "title"), "data", nations));
        JsonArray bs = new JsonArray();
        for (JsonObject br : brands.values()) {
            bs.add(o("brand_id", String.valueOf(i(br, "brand_id")), "brand_name", s(br, "brand_name"), "brand_logo", img(s(br, "logo"))));
        }
        r.add("recommendBrands", o("title", s(h.getAsJsonObject("brands"), "title"), "data", bs));
        JsonArray floors = new JsonArray();
        for (JsonObject f : objs(h.getAsJsonArray("floors"))) {
            JsonArray infos = new JsonArray();
            for (JsonObject x : objs(f.getAsJsonArray("infos"))) {
                infos.add(o("img", img(s(x, "image")), "image", img(s(x, "image")), "link", link(s(x, "link"))));
            }
            floors.add(o("name", s(f, "name"), "title", s(f, "name"), "type", i(f, "type"), "infos", infos, "info", infos, "data", infos));
        }
        r.add("floor", floors);
        // all is re-sorted by sold for select only after todayNew has copied its slice.
        all.sort(Comparator.comparingInt((JsonObject g) -> i(g, "sold")).reversed());
        JsonArray select = new JsonArray();
        for (JsonObject g : all.subList(0, Math.min(i(h.getAsJsonObject("select"), "count"), all.size()))) select.add(merchandise(g));
        r.add("select", o("title", s(h.getAsJsonObject("select"), "title"), "data", select));
        return r;
    }

    // ------------------------------------------------------------------ files: regions, update, uploads, pages

    private JsonArray regions(JsonArray nodes, String parent) {
        // Keeps the tree shape: each node carries its children, with parentId the parent's id as
        // text, "0" at the top.
        JsonArray a = new JsonArray();
        for (JsonObject n : objs(nodes)) {
            a.add(o("id", s(n, "id"), "parentId", parent, "value", s(n, "value"),
                    "children", regions(n.getAsJsonArray("children"), s(n, "id"))));
        }
        return a;
    }

    private JsonObject update() {
        JsonObject u = cat.getAsJsonObject("update");
        // md5 is of the same apk bytes that /download/ serves, so the client's check passes.
        return o("versionCode", i(u, "versionCode"), "versionName", s(u, "versionName"), "updateMessage", s(u, "updateMessage"),
                "url", url + "/download/" + s(u, "apk"), "md5", md5(apk), "force", b(u, "force"), "history", u.getAsJsonArray("history").deepCopy());
    }

    private JsonObject upload(P p) {
        byte[] data;
        // Base64 content wins over a multipart file; whitespace is removed first, and with several
        // file parts the one taken follows HashMap order.
        if (p.has("content")) {
            try {
                data = Base64.getMimeDecoder().decode(p.s("content").replaceAll("\\s", ""));
            } catch (IllegalArgumentException e) {
                throw new Fail("图片内容不正确");
            }
        } else if (!p.files.isEmpty()) {
            data = p.files.values().iterator().next();
        } else {
            throw new Fail("没有上传内容");
        }
        if (data.length == 0) throw new Fail("没有上传内容");
        String name = p.s("name");
        // The extension comes from name, lowercased; anything but a dot and 1 to 5 letters or
        // digits becomes .jpg; e.g. a third upload named "a.PNG" is stored as "3.png", and
        // "x.tar.gz" keeps ".gz".
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".jpg";
        String key = (nextUpload++) + (ext.matches("\\.[a-z0-9]{1,5}") ? ext : ".jpg");
        uploads.put(key, data);
        // The file is then served from /uploads/ with that key, labelled image/jpeg whatever its
        // extension.
        return o("image_scr", url + "/uploads/" + key);
    }

    /** The customer-service chat robot (URLConfig.ChatRobot): answers the question in info by its topic. */
    private JsonObject robot(P p) {
        // Code 40001 means no key, 40002 an empty question and 100000 an answer.
        if (!p.has("key")) return o("code", 40001, "text", "key不能为空");
        String info = p.s("info").trim();
        if (info.isEmpty()) return o("code", 40002, "text", "请输入您的问题");
        String[][] topics = {
                {"退", "退货退款：在“我的订单”中找到订单，点“申请售后”提交，审核通过后按提示寄回商品。"},
                {"物流", "物流：订单发货后，在订单详情中点“查看物流”可看到快递单号和配送进度。"},
                {"快递", "物流：订单发货后，在订单详情中点“查看物流”可看到快递单号和配送进度。"},
                {"订单", "订单：在“我的 - 全部订单”中查看，待付款订单2小时内未支付会自动取消。"},
                {"优惠券", "优惠券：在“我的 - 优惠券”中查看，点右上角“+”可输入兑换码兑换。"},
                {"礼品卡", "礼品卡：在“我的 - 礼品卡”中输入卡号和密码绑定后，下单时可用于抵扣。"},
                {"账户", "账户：在“我的 - 个人信息”中可修改昵称、性别、密码和绑定手机。"},
                {"余额", "余额：在“我的 - 余额”中查看余额和收支记录。"},
        };
        // The first topic in the table found in the question wins, so a question naming two topics
        // gets the earlier one's answer.
        for (String[] t : topics) {
            if (info.contains(t[0])) return o("code", 100000, "text", t[1]);
        }
        return o("code", 100000, "text", "您好，您问的是“" + info + "”吗？可以问我订单、物流、退货、优惠券、礼品卡、账户或余额的问题，或拨打客服热线。");
    }

    private String page(String path, P p) {
        String title = "好物商城";
        // A path containing "item" with a known item_id takes that item's title; '<' in the path
        // is escaped before it is shown.
        if (path.contains("item") && goods.containsKey(p.i("item_id", 0))) title = s(goods.get(p.i("item_id", 0)), "title");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + path.replace("<", "&lt;") + "</p></body></html>";
    }
}
