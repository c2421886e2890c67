/*
 * Stand-in for the app's servers, which cannot be had here: the naming server (NetConstant.HOST,
 * /api/naming/* and /api/report/*), the product and baby-show server, the article server and
 * ApiClient's default server, all on one address. It computes every answer from the request and
 * data.json: names from the surname, sex, length and birthday (see Names), paging, log-in codes
 * (printed, as it would text them), each user's collection, feedback and charges; a paid charge is
 * designed from its own data and published after a short design time. Paid products and charges
 * stay locked until the app confirms a payment that the billing stand-in answered paid. The web
 * pages that the app opens (a name's detail and data, an article, master naming, about, questions
 * and terms) are small HTML pages built from the request and data.json.
 *
 * Start: java server.NameServer PORT (the README gives the Maven command); tests use start(0).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

/**
 * Every path reaches handle through one context; per-user state is keyed by token in concurrent
 * maps, while each list inside them is locked on the list itself and each charge on the charge
 * object, because the designer thread publishes charges while requests are being answered.
 */
public class NameServer {
    private static final Gson GSON = new Gson();
    /** How long the master designs a paid charge's names. */
    private static final long DESIGN_MILLIS = 1500;

    private final HttpServer http;
    private final Names names;
    /**
     * The parsed data.json tree is shared by every request, so replies that add fields work on
     * deep copies of its objects.
     */
    private final JsonObject data;
    /** Each user's collection, by token: {last_name, first_name, production}. */
    private final Map<String, List<JsonObject>> collections = new ConcurrentHashMap<>();
    /** Each user's master naming charges, by token. */
    private final Map<String, List<JsonObject>> charges = new ConcurrentHashMap<>();
    /** Each user's paid products, by token. */
    private final Map<String, Set<Integer>> paidProducts = new ConcurrentHashMap<>();
    /** The log-in code last sent to each phone, and each account's token (by phone, or platform:uid). */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /**
     * A phone or a platform:uid key keeps the same token across log-ins until logOff removes that
     * token.
     */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /**
     * A plain ArrayList, so commitFeedback locks it for each add.
     */
    private final List<Map<String, String>> feedback = new ArrayList<>();
    /**
     * incrementAndGet makes the first charge id 1, so the default charge_id of -1 in master never
     * finds a charge.
     */
    private final AtomicInteger chargeIds = new AtomicInteger();
    private final Random random = new Random();
    /**
     * One daemon thread runs the delayed publish of every charge; being a daemon, it does not keep
     * the JVM alive on its own.
     */
    private final ScheduledExecutorService designer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "designer");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * The data.json sections are turned into Names' types by Gson; a section that is missing or
     * shaped differently fails here, before any request is served.
     */
    private NameServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
        this.names = new Names(
                GSON.fromJson(data.get("surnames"), new TypeToken<Map<String, Names.Surname>>() { }.getType()),
                GSON.fromJson(data.get("compound_surnames"), new TypeToken<List<String>>() { }.getType()),
                GSON.fromJson(data.get("chars"), new TypeToken<List<Names.Char>>() { }.getType()),
                GSON.fromJson(data.get("poems"), new TypeToken<List<Names.Line>>() { }.getType()),
                GSON.fromJson(data.get("analects"), new TypeToken<List<Names.Line>>() { }.getType()),
                GSON.fromJson(data.get("nicknames"), new TypeToken<List<Names.Nick>>() { }.getType()),
                GSON.fromJson(data.get("english"), new TypeToken<List<Names.Nick>>() { }.getType()));
        // Unknown paths still reach handle, where a null from route becomes a 404.
        http.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1 at the port, or at a free one for 0. */
    public static NameServer start(int port) throws IOException {
        JsonObject data;
        // data.json is looked up on the classpath next to this class, in the server package, and
        // the stream is closed after parsing.
        try (InputStream in = NameServer.class.getResourceAsStream("data.json")) {
            data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        // A backlog of 0 leaves the connection queue length to the system default.
        NameServer server = new NameServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), data);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        // Stops at once without waiting for exchanges in progress; shutdownNow then drops pending
        // publish tasks, so a charge still being designed stays in designing.
        http.stop(0);
        designer.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        // The port must be the first argument; 0 picks a free one.
        NameServer server = start(Integer.parseInt(args[0]));
        System.out.println("Stand-in server at " + server.url() + " (app: -Dnamechild.server=" + server.url() + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        // The query is parsed first and the form body second into the same map, so a body value
        // overwrites a query value with the same key, e.g. ?page=2 with body page=3 gives page 3.
        parse(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream body = exchange.getRequestBody()) {
            parse(new String(body.readAllBytes(), StandardCharsets.UTF_8), params);
        }
        String path = exchange.getRequestURI().getPath();
        // Links in replies use the Host the client sent, so they point back at whatever address
        // the client reached this server through.
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        Object reply;
        try {
            reply = route(path, params, base);
        } catch (RuntimeException e) {
            reply = envelope(500, e.toString(), null);
        }
        // String replies are HTML pages and anything else is JSON; a null reply sends "not found"
        // with status 404.
        boolean html = reply instanceof String;
        byte[] bytes = (reply == null ? "not found" : html ? (String) reply : GSON.toJson(reply))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Splits on & and then on the first =; a pair without = gets an empty value, a repeated key
     * keeps its last value, and URLDecoder turns + into a space, so "a=1&b&c=x+y" gives a "1", b
     * "" and c "x y".
     */
    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static int number(Map<String, String> params, String key, int defaultValue) {
        String value = params.get(key);
        // Only an optional minus followed by digits is parsed; anything else gives the default,
        // while a digit string too long for int passes the regex and makes parseInt throw, which
        // handle turns into a 500 envelope.
        return value == null || !value.matches("-?\\d+") ? defaultValue : Integer.parseInt(value);
    }

    /**
     * Pages are zero-based and a negative page counts as 0: with 45 items and size 20, page 1 is
     * items 20 to 39, page 2 is 40 to 44 and page 3 is empty; the result is a subList view of all.
     */
    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, page) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static JsonObject envelope(int code, String message, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("data", GSON.toJsonTree(data));
        return reply;
    }

    private Object route(String path, Map<String, String> params, String base) {
        String token = params.get("token");
        if (path.startsWith("/api/naming/")) {
            String surname = params.getOrDefault("firstName", "");
            // gender 1 gives boy, 2 gives both, and any other value or none gives girl.
            String sex = "1".equals(params.get("gender")) ? "boy" : "2".equals(params.get("gender")) ? "both" : "girl";
            // The rest of the path after /api/naming/ is handed to Names as the kind of naming;
            // count defaults to 1 and birthday may be null.
            List<JsonObject> all = names.classic(path.substring("/api/naming/".length()), surname, sex,
                    number(params, "count", 1), params.get("birthday"));
            return page(all, number(params, "page", 0), number(params, "pageCount", 50));
        }
        if (path.startsWith("/api/report/")) {
            String report = path.substring("/api/report/".length());
            // A report path containing boy selects boys, any other girls; a path starting with
            // single asks Names for length 1, any other for 2, e.g. single_boy gives boy and 1.
            List<JsonObject> all = names.popular(report.contains("boy") ? "boy" : "girl", report.startsWith("single") ? 1 : 2);
            return page(all, number(params, "page", 0), 30);
        }
        // Accepts repeated slashes and one trailing slash; every non-digit is stripped to get the
        // id, so /news/detail//12/ opens article 12, and an unknown id gives null and a 404.
        if (path.matches("/news/detail/+\\d+/?")) {
            return article(Integer.parseInt(path.replaceAll("\\D", "")));
        }
        switch (path) {
            case "/web/name/detail/five_ability":
            case "/web/name/huge_data":
                // A full name parameter wins; otherwise the name is built from last_name and
                // first_name, and either may be missing.
                String name = params.getOrDefault("name", params.getOrDefault("last_name", "") + params.getOrDefault("first_name", ""));
                String surname = params.containsKey("name") ? names.surnameOf(name) : params.getOrDefault("last_name", "");
                // The given name is whatever follows the surname in the full name.
                String given = name.substring(surname.length());
                return webPage(name, path.endsWith("huge_data") ? names.data(surname, given) : names.detail(surname, given));
            case "/master/detail":
                return masterDetail();
            case "/web/about":
            case "/web/qa":
            case "/web/service":
                // The page key is the path after /web/, so about, qa or service must each be
                // present under pages in data.json.
                JsonObject text = data.getAsJsonObject("pages").getAsJsonObject(path.substring("/web/".length()));
                return webPage(text.get("title").getAsString(), GSON.fromJson(text.get("lines"), new TypeToken<List<String>>() { }.getType()));
            case "/api/product/list":
                return products(token, base);
            case "/api/baby_show/list":
                return babyShows(params, base);
            case "/api/news/list":
                return articles(params.get("category"));
            case "/api/ai_name/list":
                return aiNames(token, params);
            case "/api/master/charge/list":
                return token == null ? notLoggedIn() : masterCharges(token, base);
            case "/api/collect/add":
            case "/api/collect/remove":
            case "/api/collect/list":
                return token == null ? notLoggedIn() : collection(path, token, params);
            case "/api/user/code":
                return sendCode(params.getOrDefault("phone", ""));
            case "/api/user/login":
                return logIn(params.getOrDefault("phone", ""), params.get("code"));
            case "/api/user/platform_login":
                return platformLogIn(params);
            case "/api/user/logoff":
                return token == null ? notLoggedIn() : logOff(token);
            case "/api/feedback/commit":
                return commitFeedback(params);
            case "/api/master/options":
                return envelope(0, "ok", data.getAsJsonObject("master"));
            case "/api/product/pay":
                return token == null ? notLoggedIn() : payProducts(token, params.getOrDefault("product_ids", ""));
            default:
                // The exact /api/master/charge/list was matched above, so only the other charge
                // paths reach master.
                if (!path.startsWith("/api/master/charge/")) {
                    return null;
                }
                return token == null ? notLoggedIn() : master(path, token, params);
        }
    }

    /** A small HTML page: the title, then a paragraph a line. */
    private static String webPage(String title, List<String> lines) {
        // Title and lines are escaped, so text from data.json or the request cannot add markup.
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title)).append("</title></head><body><h1>").append(escape(title)).append("</h1>");
        for (String line : lines) {
            html.append("<p>").append(escape(line)).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    private static String escape(String text) {
        // The ampersand is replaced first so the entities added for < and > are not escaped again.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The article's title and digest; null (not found) for an unknown one. */
    private String article(int id) {
        // A linear scan by id; the page shows only the title and the digest.
        for (JsonElement element : data.getAsJsonArray("articles")) {
            JsonObject article = element.getAsJsonObject();
            if (article.get("id").getAsInt() == id) {
                return webPage(article.get("title").getAsString(), List.of(article.get("digest").getAsString()));
            }
        }
        return null;
    }

    /** What master naming offers: its meals and delivery times with their prices. */
    private String masterDetail() {
        JsonObject master = data.getAsJsonObject("master");
        List<String> lines = new ArrayList<>();
        // One line per meal with its price, then one per delivery time with its days and
        // surcharge.
        for (JsonElement meal : master.getAsJsonArray("meals")) {
            lines.add(meal.getAsJsonObject().get("name").getAsString() + "：¥" + meal.getAsJsonObject().get("price").getAsString());
        }
        for (JsonElement time : master.getAsJsonArray("times")) {
            JsonObject option = time.getAsJsonObject();
            lines.add("交付时间：" + option.get("name").getAsString() + option.get("days").getAsString() + "天，加¥"
                    + option.get("price").getAsString());
        }
        return webPage("大师起名", lines);
    }

    private JsonObject sendCode(String phone) {
        // Only eleven digits starting with 1 get a code, so any phone holding a code has that
        // shape.
        if (!phone.matches("1\\d{10}")) {
            return envelope(400, "手机号码不正确", null);
        }
        // Zero-padded to six digits, e.g. 4821 becomes 004821; a new request replaces the phone's
        // earlier code.
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("Log-in code for " + phone + ": " + code);
        return envelope(0, "ok", null);
    }

    private JsonObject logIn(String phone, String code) {
        // A phone that never got a code has null in codes, so any code fails for it.
        if (code == null || !code.equals(codes.get(phone))) {
            return envelope(400, "验证码不正确", null);
        }
        // The code is removed once used, so it signs in once only.
        codes.remove(phone);
        String token = tokens.computeIfAbsent(phone, key -> UUID.randomUUID().toString());
        Map<String, String> user = new HashMap<>();
        user.put("token", token);
        user.put("phone", phone);
        // The nickname hides digits 4 to 7, e.g. 13812345678 becomes 138****5678; the phone is
        // eleven digits because only such a phone can hold a code.
        user.put("nick_name", phone.substring(0, 3) + "****" + phone.substring(7));
        return envelope(0, "ok", user);
    }

    /** Signs in a WeChat or QQ account: each platform's account keeps its own account and token. */
    private JsonObject platformLogIn(Map<String, String> params) {
        String platform = params.getOrDefault("platform", "");
        String uid = params.getOrDefault("uid", "");
        if (platform.isEmpty() || uid.isEmpty()) {
            return envelope(400, "没有账号", null);
        }
        Map<String, String> user = new HashMap<>();
        // The token key joins platform and uid, so the same uid on WeChat and on QQ gets two
        // tokens.
        user.put("token", tokens.computeIfAbsent(platform + ":" + uid, key -> UUID.randomUUID().toString()));
        // Nickname and avatar are echoed from the request and may be null.
        user.put("nick_name", params.get("nick_name"));
        user.put("avatar_url", params.get("avatar_url"));
        return envelope(0, "ok", user);
    }

    /** Deletes the account and everything kept for it. */
    private JsonObject logOff(String token) {
        // Removes the mapping holding this token, whatever its key; any unused log-in code for the
        // phone is left in codes.
        tokens.values().remove(token);
        collections.remove(token);
        charges.remove(token);
        paidProducts.remove(token);
        return envelope(0, "ok", null);
    }

    private JsonObject commitFeedback(Map<String, String> params) {
        // Content that is missing or only whitespace is refused; otherwise every request parameter
        // is kept.
        if (params.getOrDefault("content", "").trim().isEmpty()) {
            return envelope(400, "请填写反馈内容", null);
        }
        synchronized (feedback) {
            feedback.add(params);
        }
        return envelope(0, "ok", null);
    }

    private JsonObject payProducts(String token, String productIds) {
        Set<Integer> paid = paidProducts.computeIfAbsent(token, key -> ConcurrentHashMap.newKeySet());
        // Pieces that are not plain digits are skipped, so "3,x,5" marks 3 and 5 as paid; an empty
        // string marks none.
        for (String id : productIds.split(",")) {
            if (id.matches("\\d+")) {
                paid.add(Integer.parseInt(id));
            }
        }
        return envelope(0, "ok", null);
    }

    /** The master naming charges: create, pay, names, accept and modify; null for an unknown one. */
    private Object master(String path, String token, Map<String, String> params) {
        // The user's list is created on first use, even when the charge asked for does not exist.
        List<JsonObject> own = charges.computeIfAbsent(token, key -> new ArrayList<>());
        if ("/api/master/charge/create".equals(path)) {
            JsonObject master = data.getAsJsonObject("master");
            // An unknown or missing meal or time id falls back to the first one listed in
            // data.json.
            JsonObject meal = option(master, "meals", number(params, "meal_id", 1));
            JsonObject time = option(master, "times", number(params, "time_id", 1));
            JsonObject charge = new JsonObject();
            charge.addProperty("id", chargeIds.incrementAndGet());
            charge.addProperty("status", "waiting");
            for (String key : List.of("last_name", "sex", "birthday", "father_name", "mother_name", "pay_method",
                    "appoint_word", "forbidden_words", "exclude_similar")) {
                // Fields not sent are stored as empty strings, so design can read every one of
                // them later.
                charge.addProperty(key, params.getOrDefault(key, ""));
            }
            charge.addProperty("first_name_count", number(params, "first_name_count", 2));
            charge.addProperty("count", meal.get("count").getAsInt());
            // The price is the meal price plus the delivery time's surcharge.
            charge.addProperty("price", meal.get("price").getAsDouble() + time.get("price").getAsDouble());
            synchronized (own) {
                // The newest charge goes first in the user's list.
                own.add(0, charge);
            }
            return envelope(0, "ok", charge);
        }
        JsonObject charge = null;
        synchronized (own) {
            for (JsonObject candidate : own) {
                // Only the user's own charges are searched, so another user's charge id answers
                // 404.
                if (candidate.get("id").getAsInt() == number(params, "charge_id", -1)) {
                    charge = candidate;
                }
            }
        }
        if (charge == null) {
            return envelope(404, "订单不存在", null);
        }
        // The same lock the publish task takes, so a status read here and the change made below
        // cannot interleave with it.
        synchronized (charge) {
            String status = charge.get("status").getAsString();
            switch (path) {
                case "/api/master/charge/pay":
                    // Only a waiting charge starts designing; paying again for a charge already
                    // past waiting changes nothing and just answers it.
                    if ("waiting".equals(status)) {
                        design(charge, "", List.of());
                    }
                    return envelope(0, "ok", charge);
                case "/api/master/charge/names":
                    JsonObject result = new JsonObject();
                    result.addProperty("status", status);
                    // A charge moves waiting, designing, Publish, finish; its names are shown only
                    // once published or finished.
                    result.add("names", "Publish".equals(status) || "finish".equals(status)
                            ? charge.get("names") : new JsonArray());
                    return envelope(0, "ok", result);
                case "/api/master/charge/accept":
                    if (!"Publish".equals(status) && !"finish".equals(status)) {
                        return envelope(400, "名字还在设计中", null);
                    }
                    charge.addProperty("status", "finish");
                    // Only the name equal to the request's name is marked accepted; with no name
                    // sent, every one is marked false.
                    for (JsonElement name : charge.getAsJsonArray("names")) {
                        name.getAsJsonObject().addProperty("accepted", name.getAsJsonObject().get("name").getAsString()
                                .equals(params.get("name")));
                    }
                    return envelope(0, "ok", charge);
                case "/api/master/charge/modify":
                    // Any charge that has left waiting can be redesigned, which puts it back to
                    // designing with new names and schedules another publish.
                    if ("waiting".equals(status)) {
                        return envelope(400, "订单还未支付", null);
                    }
                    design(charge, params.getOrDefault("requirement", ""),
                            Arrays.asList(params.get("custom_name_0"), params.get("custom_name_1")));
                    return envelope(0, "ok", charge);
                default:
                    return null;
            }
        }
    }

    private static JsonObject option(JsonObject master, String list, int id) {
        for (JsonElement element : master.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        // Falls back to the first entry; an empty list makes get(0) throw, which handle answers
        // with a 500 envelope.
        return master.getAsJsonArray(list).get(0).getAsJsonObject();
    }

    /** Designs the charge's names from its own data; they are published after the design time. */
    private void design(JsonObject charge, String requirement, List<String> custom) {
        // Callers hold the charge's lock, so status and names change together before anyone can
        // read them.
        charge.addProperty("status", "designing");
        charge.add("names", GSON.toJsonTree(names.design(charge.get("last_name").getAsString(),
                charge.get("sex").getAsString(), charge.get("first_name_count").getAsInt(),
                charge.get("birthday").getAsString(),
                charge.get("father_name").getAsString() + charge.get("mother_name").getAsString(),
                requirement, custom, charge.get("count").getAsInt(), wish(charge.get("appoint_word").getAsString(),
                        charge.get("forbidden_words").getAsString(), charge.get("exclude_similar").getAsString()))));
        // After DESIGN_MILLIS, 1500 ms, the designer thread publishes the charge under the
        // charge's own lock.
        designer.schedule(() -> {
            synchronized (charge) {
                charge.addProperty("status", "Publish");
            }
        }, DESIGN_MILLIS, TimeUnit.MILLISECONDS);
    }

    private static JsonObject notLoggedIn() {
        return envelope(401, "请先登录", null);
    }

    /** A paid product that the user has not paid. */
    private boolean locked(String token, JsonObject product) {
        // Products priced 0 or below are never locked; with no token the empty key is looked up,
        // which payProducts never fills, so every paid product stays locked.
        return product.get("price").getAsDouble() > 0
                && !paidProducts.getOrDefault(token == null ? "" : token, Set.of()).contains(product.get("id").getAsInt());
    }

    private JsonObject products(String token, String base) {
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("products")) {
            // Copied so the icon, gray icon and lock fields do not change the shared data.json
            // tree.
            JsonObject product = element.getAsJsonObject().deepCopy();
            String symbol = product.get("symbol").getAsString();
            product.addProperty("icon", base + "static/icon/" + symbol + ".png");
            product.addProperty("icon_gray", base + "static/icon/" + symbol + "_gray.png");
            product.addProperty("lock", locked(token, product));
            products.add(product);
        }
        JsonObject result = new JsonObject();
        result.add("all_production_list", GSON.toJsonTree(products));
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        return reply;
    }

    private JsonObject babyShows(Map<String, String> params, String base) {
        List<JsonObject> shows = new ArrayList<>();
        int index = 0;
        for (JsonElement element : data.getAsJsonArray("baby_shows")) {
            JsonObject show = element.getAsJsonObject().deepCopy();
            show.addProperty("preview", base + "static/show/" + index + ".jpg");
            // index++ runs after both URLs are built, so the first show gets 0.jpg for its preview
            // and its user's head image.
            show.getAsJsonObject("user").addProperty("head_image_url", base + "static/user/" + index++ + ".jpg");
            shows.add(show);
        }
        // The app's pages start at 1.
        Map<String, Object> reply = new HashMap<>();
        // page 1 maps to the zero-based page 0; page 0 or less also ends up at the first page,
        // since page clamps negatives.
        reply.put("show_list", page(shows, number(params, "page", 1) - 1, number(params, "page_count", 10)));
        return envelope(0, "ok", reply);
    }

    private JsonObject articles(String category) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("articles")) {
            // With no category every article is listed.
            if (category == null || category.equals(element.getAsJsonObject().get("category").getAsString())) {
                result.add(element.getAsJsonObject());
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("result", GSON.toJsonTree(result));
        return reply;
    }

    /** The names of an AI product; a paid product's only for a user who paid it. */
    private JsonObject aiNames(String token, Map<String, String> params) {
        for (JsonElement element : data.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            // Only a product whose aiIdentify matches identify can refuse, and only when that
            // product is locked for this user.
            if (product.has("aiIdentify") && product.get("aiIdentify").getAsString().equals(params.get("identify"))
                    && locked(token, product)) {
                return envelope(403, "请先解锁" + product.get("name").getAsString(), null);
            }
        }
        String loaded = params.getOrDefault("loaded_names", "");
        // Wrapped in a function so it can be run again with nothing shown; each call asks Names
        // for 10 names.
        Function<Set<String>, List<JsonObject>> unshown = shown -> names.aiNames(params.get("identify"),
                params.getOrDefault("last_name", ""), params.get("sex"), number(params, "name_length", 2),
                params.get("birthday"), shown, 10,
                wish(params.getOrDefault("appoint_word", ""), params.getOrDefault("forbidden_words", ""), params.get("exclude_similar")));
        // loaded_names is a comma-separated list of names the app already shows, and they are left
        // out.
        List<JsonObject> list = unshown.apply(new HashSet<>(loaded.isEmpty() ? List.of() : Arrays.asList(loaded.split(","))));
        // A first page with every name already shown starts the product's names over.
        if (list.isEmpty() && number(params, "page", 1) == 1) {
            list = unshown.apply(Set.of());
        }
        return envelope(0, "ok", Map.of("name_list", list));
    }

    private static Names.Wish wish(String wanted, String forbidden, String excludeSimilar) {
        // Only true, in any letter case, excludes similar names; null or any other text gives
        // false.
        return new Names.Wish(wanted, forbidden, Boolean.parseBoolean(excludeSimilar));
    }

    private JsonObject masterCharges(String token, String base) {
        JsonObject master = data.getAsJsonObject("master");
        Map<String, Object> reply = new HashMap<>();
        // A user with no charges gets an empty list.
        reply.put("charge", charges.getOrDefault(token, List.of()));
        reply.put("introduction", base + "static/master/introduction.jpg");
        reply.put("width", master.get("width").getAsInt());
        reply.put("height", master.get("height").getAsInt());
        reply.put("detail_url", base + "master/detail");
        return envelope(0, "ok", reply);
    }

    /** Adds or removes a name (a full name, with the product it came from); answers the whole collection. */
    private JsonObject collection(String path, String token, Map<String, String> params) {
        // This local list hides the names field, so the surname is looked up through this.names.
        List<JsonObject> names = collections.computeIfAbsent(token, key -> new ArrayList<>());
        String name = params.getOrDefault("name", "");
        String surname = this.names.surnameOf(name);
        synchronized (names) {
            // Any entry with the same full name is removed first, so adding never duplicates and
            // re-adding moves the name to the end with its new product.
            names.removeIf(entry -> name.equals(entry.get("last_name").getAsString() + entry.get("first_name").getAsString()));
            if (path.endsWith("/add") && !name.isEmpty()) {
                JsonObject entry = new JsonObject();
                entry.addProperty("last_name", surname);
                // The given name is what follows the surname found by Names.
                entry.addProperty("first_name", name.substring(surname.length()));
                entry.addProperty("production", number(params, "production", 0));
                names.add(entry);
            }
            // A copy is answered because handle serialises it after this lock is released, while
            // other requests may change the list.
            return envelope(0, "ok", Map.of("collect_name", new ArrayList<>(names)));
        }
    }
}
