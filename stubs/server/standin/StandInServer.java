package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static standin.Json.num;
import static standin.Json.obj;
import static standin.Json.str;

/**
 * Stand-in for the app's own HTTP server, which can't be had: a small working replacement that answers
 * the paths the app calls, with in-memory state seeded from {@code stubs/server/seed.json}. It routes by
 * path and accepts whatever method the app sends (a JSON body, a form body or none; a next page's
 * filters come in its query as {@code page} and {@code q}, the filters as JSON). Business errors come
 * back as HTTP 200 with a non-zero {@code code} and a {@code message}, a missing or unknown bearer
 * token on a signed-in path as {@code code} 401. The verification code that stands in for the SMS is
 * printed to standard output. It is also the upload host (qiniu's form and chunked uploads) and serves
 * uploads and seeded pictures under {@code /resources/<key>}. The provider's side of orders (the doctor,
 * nurse or examiner, and Alipay's payment notification) is driven through the public methods below.
 * Start: {@code java standin.StandInServer [port]} (the README's start command does this in-process).
 */
public class StandInServer {

    private static final Gson GSON = new Gson();
    /** Rows per page when the request names no page size. */
    static final int PAGE_SIZE = 8;
    private static final String ACCESS_KEY = "standin";
    private static final String BUCKET = "standin";

    /** A signed-up user: the ukey is also the id the app uses for /profile/c/{id}. Tests read these fields. */
    public static class User {
        public String number;
        public String password;
        public String ukey;
        public String portrait = "";
        public JsonObject emergency;
        public final List<String> smsSent = new ArrayList<>();
        /** The last "lat,lng" position the app sent for the user. */
        public double[] position;
        /** Ids of the favourite doctors and nurses. */
        public final Set<String> favorites = new LinkedHashSet<>();
        /** Incentive activities joined, as "activity id/doctor id". */
        public final Set<String> incentives = new LinkedHashSet<>();
        public final List<JsonObject> healthFiles = new ArrayList<>();
        public final List<JsonObject> medicalRecords = new ArrayList<>();
        public final List<JsonObject> examineRecords = new ArrayList<>();
        public final List<JsonObject> feedback = new ArrayList<>();
        /** Push messages, oldest first; "delivered" once the app has confirmed them. */
        public final List<JsonObject> pushes = new ArrayList<>();
    }

    /** One request as a route handler sees it. */
    static final class Call {
        final String path;
        final List<String> params;
        final JsonObject body;
        final User user;

        Call(String path, List<String> params, JsonObject body, User user) {
            this.path = path;
            this.params = params;
            this.body = body;
            this.user = user;
        }

        String param(int i) {
            return params.get(i);
        }
    }

    private interface Handler {
        JsonObject handle(Call c);
    }

    private static final class Route {
        final String[] parts;
        final boolean signedIn;
        final Handler handler;

        Route(String pattern, boolean signedIn, Handler handler) {
            this.parts = pattern.substring(1).split("/");
            this.signedIn = signedIn;
            this.handler = handler;
        }
    }

    private final HttpServer server;
    private final JsonObject seed;
    private final Catalog catalog;
    private final Records records;
    private final Orders orders;
    private final SecureRandom random = new SecureRandom();
    private final byte[] secret = new byte[32];
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, User> usersByNumber = new ConcurrentHashMap<>();
    private final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    private final Map<String, String> idCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> resources = new ConcurrentHashMap<>();
    /** Blocks of chunked uploads in progress, by their context. */
    private final Map<String, ByteArrayOutputStream> blocks = new LinkedHashMap<>();
    private int pushSeq;

    public StandInServer(int port, File seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        random.nextBytes(secret);
        catalog = new Catalog(seed);
        records = new Records(this);
        orders = new Orders(this, catalog, records, secret);
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pictures").entrySet()) {
            resources.put(e.getKey(), solidPng(Color.decode(e.getValue().getAsString())));
        }
        routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public StandInServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app is pointed at (the {@code api.base.url} setting). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The last verification code "sent" to this number, as the SMS would carry it. */
    public String lastIdCode(String number) {
        return idCodes.get(number);
    }

    /** The stored state of a signed-up user, or null. */
    public User user(String number) {
        return usersByNumber.get(number);
    }

    // ---- the provider's side, for tests ----

    /** Alipay's notification that the order (by order number) is paid; as {@code /pay/notify} does. */
    public synchronized void notifyPaid(String orderNo) {
        orders.paid(orderNo);
    }

    /** The doctor writes in the chat of an order (order number or record id); for a smart inquiry, the answer. */
    public synchronized void providerMessage(String orderId, String text) {
        orders.providerMessage(orderId, text);
    }

    /** The doctor writes the diagnosis of a net inquiry. */
    public synchronized void diagnose(String orderId, String content) {
        orders.diagnose(orderId, content);
    }

    /** A phone inquiry's call ended after the minutes talked (0: the doctor did not answer). */
    public synchronized void hangUp(String orderId, int minutes) {
        orders.hangUp(orderId, minutes);
    }

    /** The provider has done the service of an order (or a VIP inquiry, by its record id). */
    public synchronized void finish(String orderId) {
        orders.finish(orderId);
    }

    /** The nurse or examiner cancels a paid care or examination order, giving the reason. */
    public synchronized void cancelByProvider(String orderId, String reason) {
        orders.cancelByProvider(orderId, reason);
    }

    /** Moves a care or examination request's times (sent, appointment) back by the hours, as if sent that much earlier. */
    public synchronized void backdateRequest(String requestId, int hours) {
        orders.backdateRequest(requestId, hours);
    }

    /** The doctor confirms a paid plus appointment. */
    public synchronized void confirmAppointment(String orderId) {
        orders.confirmAppointment(orderId);
    }

    /** The provider accepts or refuses the refund the user asked for. */
    public synchronized void decideRefund(String orderId, boolean accept) {
        orders.decideRefund(orderId, accept);
    }

    /** The examiner uploads a picture of an examination order's results. */
    public synchronized void uploadExamResult(String orderId, byte[] picture) {
        orders.uploadExamResult(orderId, picture);
    }

    /** Customer service answers a feedback thread of the user. */
    public synchronized void replyFeedback(String number, int threadId, String text) {
        JsonObject t = Records.find(user(number).feedback, "thread_id", String.valueOf(threadId));
        t.add("reply", obj("content", text, "created_at", Json.now()));
        t.addProperty("status", 2);
        push(user(number), 4, "意见反馈有回复", text, obj("id", threadId));
    }

    /** A stored order by order number or record id (a copy, as the app sees it), or null. */
    public synchronized JsonObject order(String orderId) {
        JsonObject o = orders.byAnyId(orderId);
        return o == null ? null : orders.view(o);
    }

    /** The bytes stored under a resource key (an upload or a seeded picture), or null. */
    public byte[] resource(String key) {
        return resources.get(key);
    }

    void storeResource(String key, byte[] data) {
        resources.put(key, data);
    }

    User byUkey(String ukey) {
        for (User u : usersByNumber.values()) {
            if (u.ukey.equals(ukey)) {
                return u;
            }
        }
        return null;
    }

    /** Queues a push message ({@code MessageInfoResp.Message}, its custom part a SubmitDialPhone) for the user. */
    void push(User u, int type, String title, String content, JsonObject custom) {
        custom.addProperty("type", type);
        custom.addProperty("order_notify_time", Json.now());
        u.pushes.add(obj("id", String.valueOf(++pushSeq), "uid", u.ukey, "title", title, "content", content,
                "custom", custom.toString(), "delivered", false, "created_at", Json.now(), "updated_at", Json.now()));
        System.out.println("[stand-in server] push to " + u.number + ": " + title + " " + custom);
    }

    // ---- the route table ----

    private void on(String pattern, Handler h) {
        routes.add(new Route(pattern, false, h));
    }

    private void onUser(String pattern, Handler h) {
        routes.add(new Route(pattern, true, h));
    }

    private void routes() {
        // home, places, doctors (no sign-in needed)
        on("/banner/current", c -> ok("banners", banners()));
        on("/hospital/recommended", c -> ok("recommended", recommended(c)));
        on("/hospital/level/list", c -> ok("levellist", catalog.levelList()));
        on("/location/region", c -> ok("region", catalog.regionTree()));
        on("/location/office", c -> ok("office", catalog.officeTree()));
        on("/location/userregion", c -> userRegion(c));
        on("/location/apthospital", c -> page(c, "hospital",
                views(catalog.searchHospitals(c.body, here(c), true), h -> catalog.hospitalView(h, here(c)))));
        on("/profile/search/b", c -> page(c, "data", views(catalog.searchDoctors(c.body), d -> catalog.meta(d, here(c)))));
        on("/profile/b/vitamin/{id}", c -> doctor(c, d -> ok("vitamin", vitamin(d))));
        on("/profile/b/{id}", c -> doctor(c, d -> ok("profile", personal(catalog.docInfo(d), c.user))));
        on("/comment/{id}", c -> doctor(c, d -> comments(c, d)));
        on("/nearby/{kind}", c -> nearby(c));
        on("/item/{id}", c -> item(c));
        on("/examine/node", c -> ok("nodes", catalog.nodeTree()));
        on("/examine/search", c -> page(c, "equipments",
                views(catalog.searchEquipment(c.body, here(c)), e -> catalog.equipView(e, here(c)))));
        on("/nursing/search", c -> ok("nurses", Json.arr(views(catalog.searchNurses(c.body, here(c)),
                d -> catalog.nurseView(d, here(c), num(c.body, "service_id", 0))))));
        on("/emergencycontact/location", c -> ok("location", here(c) == null ? "" : catalog.nearestArea(here(c))));
        on("/pay/notify", c -> "TRADE_SUCCESS".equals(str(c.body, "trade_status")) || "TRADE_FINISHED".equals(str(c.body, "trade_status"))
                ? orders.paid(str(c.body, "out_trade_no")) : ok("out_trade_no", str(c.body, "out_trade_no")));
        // account
        on("/c/auth/idcode", c -> sendIdCode(str(c.body, "number")));
        on("/c/auth/signup", c -> signUp(c.body));
        on("/c/auth/signin", c -> signIn(str(c.body, "number"), str(c.body, "password")));
        on("/c/auth/reset", c -> resetPassword(c.body));
        onUser("/profile/c/{ukey}", c -> profile(c.param(0)));
        onUser("/profile/portrait", c -> {
            c.user.portrait = str(c.body, "portrait");
            return ok("portrait", c.user.portrait);
        });
        onUser("/resource/token", c -> uploadToken());
        onUser("/profile/favorite", c -> favorites(c));
        onUser("/c/favorite/operate/{id}", c -> doctor(c, d -> favorite(c.user, d, true)));
        onUser("/c/favorite/{id}", c -> doctor(c, d -> favorite(c.user, d, false)));
        onUser("/c/comment/add", c -> orders.comment(c.user, c.body));
        onUser("/c/incentive/active", c -> ok("activities", Json.arr(activeIncentives())));
        onUser("/c/incentive/submit", c -> joinIncentives(c));
        // emergency contacts
        onUser("/c/emergencycontact", c -> emergency(c.user));
        onUser("/c/emergencycontact/store", c -> storeEmergency(c));
        onUser("/c/emergencycontact/contact", c -> sendEmergencySms(c));
        // orders and payment
        onUser("/c/order/commit/{item}", c -> orders.commit(c.user, c.param(0), c.body));
        onUser("/c/order/refund", c -> orders.refund(c.user, c.body));
        onUser("/c/order/phoneinquiry", c -> orders.dial(c.user, c.body));
        onUser("/c/order/purchased/{id}", c -> orderInfo(c));
        onUser("/order/info/{id}", c -> orderInfo(c));
        onUser("/order/user/{type}", c -> "9".equals(c.param(0)) ? page(c, "data", orders.wisdomList(c.user, c.body))
                : page(c, "data", orders.list(c.user, Json.toInt(c.param(0)), c.body)));
        onUser("/order/phoneinquirydetail/{id}", c -> orders.phoneDetail(c.user, c.param(0)));
        onUser("/order/appointinquerydetail/{id}", c -> orders.plusDetail(c.user, c.param(0)));
        onUser("/pay/dopay", c -> {
            JsonObject o = orders.own(c.user, str(c.body, "order_id"));
            return o == null ? error(404, "订单不存在") : num(o, "status", 1) != 1 ? error(422, "订单已支付")
                    : orders.payReply(o);
        });
        // net inquiry and chat
        onUser("/remote/list", c -> page(c, "data", orders.list(c.user, 1, c.body)));
        onUser("/remote/result", c -> orders.diagnosis(c.user, c.body));
        onUser("/c/remote/healthrecord", c -> orders.attachHealthFile(c.user, c.body));
        onUser("/message/send/{id}", c -> orders.send(c.user, c.param(0), c.body));
        onUser("/message/lists/{id}", c -> orders.messages(c.user, c.param(0), c.body));
        onUser("/push", c -> pendingPushes(c));
        onUser("/push/callback", c -> confirmPushes(c));
        // VIP (exclusive doctor)
        onUser("/c/personal/info", c -> orders.personalInfo(c.user, c.body));
        onUser("/c/personal/inquiry", c -> orders.personalInquiry(c.user, c.body));
        onUser("/c/personal/services", c -> page(c, "data", orders.personalServices(c.user)));
        // examination and care requests
        onUser("/c/examine/request/list", c -> page(c, "data", orders.requestList(c.user, true)));
        onUser("/c/examine/request", c -> orders.submitRequest(c.user, c.body, true));
        onUser("/c/examine/request/{id}/response", c -> orders.answers(c.user, c.param(0), true));
        onUser("/c/examine/request/{id}", c -> requestDetail(c, true));
        onUser("/examine/order/result", c -> orders.examResults(c.user, c.body));
        onUser("/c/nursing/request/list", c -> page(c, "data", orders.requestList(c.user, false)));
        onUser("/c/nursing/request", c -> orders.submitRequest(c.user, c.body, false));
        onUser("/c/nursing/request/{id}/response", c -> orders.answers(c.user, c.param(0), false));
        onUser("/c/nursing/request/{id}", c -> requestDetail(c, false));
        // health files and records
        onUser("/c/health/info_records/lists", c -> ok("data", Json.arr(c.user.healthFiles)));
        onUser("/c/health/info_records/add", c -> records.saveFile(c.user, c.body, false));
        onUser("/c/health/info_records/update", c -> records.saveFile(c.user, c.body, true));
        onUser("/c/health/info_records/delete", c -> records.deleteFile(c.user, c.body));
        onUser("/c/health/medical_records/lists", c -> records.listRecords(c.user.medicalRecords, c.body));
        onUser("/c/health/medical_records/add", c -> records.addMedical(c.user, c.body));
        onUser("/c/health/medical_records/delete", c -> records.deleteRecord(c.user.medicalRecords, c.body));
        onUser("/c/health/examine_records/lists", c -> records.listRecords(c.user.examineRecords, c.body));
        onUser("/c/health/examine_records/add", c -> records.addExamine(c.user, c.body, orders));
        onUser("/c/health/examine_records/delete", c -> records.deleteRecord(c.user.examineRecords, c.body));
        onUser("/c/health/smart_records/lists", c -> smartRecords(c));
        onUser("/c/health/smart_records/add", c -> records.addSmart(c.user, c.body, catalog));
        onUser("/c/health/smart_records/delete", c -> smart(c, str(c.body, "eid").isEmpty() ? str(c.body, "id") : str(c.body, "eid"),
                r -> {
                    records.smart.remove(str(r, "eid"));
                    return ok("eid", str(r, "eid"));
                }));
        onUser("/smartinquery/detail/{eid}", c -> smart(c, c.param(0), r -> ok("smart_record", records.view(r, c.user))));
        onUser("/c/order/smartinquiry", c -> smart(c, str(c.body, "eid"), records::analyse));
        // feedback
        onUser("/feedback/send", c -> records.sendFeedback(c.user, c.body));
        onUser("/feedback/list", c -> records.listFeedback(c.user, c.body));
        onUser("/feedback/thread", c -> records.thread(c.user, c.body));
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] bodyBytes = readAll(ex.getRequestBody());
        try {
            synchronized (this) {
                if (path.startsWith("/resources/")) {
                    byte[] data = resources.get(path.substring("/resources/".length()));
                    send(ex, data == null ? 404 : 200, data == null ? new byte[0] : data, contentType(data));
                    return;
                }
                if (path.startsWith("/pages/")) {
                    byte[] page = bannerPage(path);
                    send(ex, page == null ? 404 : 200, page == null ? new byte[0] : page, "text/html; charset=UTF-8");
                    return;
                }
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if ("/".equals(path) && type != null && type.startsWith("multipart/form-data")) {
                    upload(ex, multipart(bodyBytes, type));
                    return;
                }
                if (path.startsWith("/mkblk/") || path.startsWith("/bput/") || path.startsWith("/mkfile/")) {
                    chunkedUpload(ex, path, bodyBytes);
                    return;
                }
                JsonObject body = body(new String(bodyBytes, StandardCharsets.UTF_8).trim(), ex.getRequestURI().getRawQuery());
                JsonObject reply = route(path, body, bearer(ex));
                System.out.println("[stand-in server] " + ex.getRequestMethod() + " " + path + " -> " + abbreviate(reply));
                send(ex, 200, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, error(500, String.valueOf(e.getMessage())).toString().getBytes(StandardCharsets.UTF_8),
                    "application/json; charset=UTF-8");
        }
    }

    /**
     * The request body (JSON or form) with the query merged in: a next page's {@code q} (its filters as
     * JSON) and {@code page} replace what the body says.
     */
    private static JsonObject body(String text, String rawQuery) {
        JsonObject parsed = text.startsWith("{") ? Json.parse(text) : form(text);
        JsonObject body = parsed == null ? new JsonObject() : parsed;
        JsonObject query = form(rawQuery);
        JsonObject filters = Json.parse(str(query, "q"));
        if (filters != null) {
            filters.entrySet().forEach(e -> body.add(e.getKey(), e.getValue()));
        }
        query.remove("q");
        query.entrySet().forEach(e -> body.add(e.getKey(), e.getValue()));
        return body;
    }

    private static JsonObject form(String text) {
        JsonObject o = new JsonObject();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    o.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return o;
    }

    private JsonObject route(String path, JsonObject body, User user) {
        String[] parts = path.length() > 1 ? path.substring(1).split("/") : new String[]{""};
        for (Route r : routes) {
            List<String> params = match(r.parts, parts);
            if (params != null) {
                if (r.signedIn && user == null) {
                    return error(401, "请先登录");
                }
                double[] here = parseLatLng(str(body, "latlng"));
                if (user != null && here != null) {
                    user.position = here;
                }
                return r.handler.handle(new Call(path, params, body, user));
            }
        }
        return error(404, "Not found: " + path);
    }

    private static List<String> match(String[] pattern, String[] parts) {
        if (pattern.length != parts.length) {
            return null;
        }
        List<String> params = new ArrayList<>();
        for (int i = 0; i < parts.length; i++) {
            if (pattern[i].startsWith("{")) {
                params.add(URLDecoder.decode(parts[i], StandardCharsets.UTF_8));
            } else if (!pattern[i].equals(parts[i])) {
                return null;
            }
        }
        return params;
    }

    // ---- pages and small views ----

    private interface View {
        JsonObject of(JsonObject o);
    }

    private static List<JsonObject> views(List<JsonObject> list, View view) {
        List<JsonObject> out = new ArrayList<>();
        list.forEach(o -> out.add(view.of(o)));
        return out;
    }

    /** A page of a list under the given key, with the paging fields and next_page_url. */
    private JsonObject page(Call c, String key, List<JsonObject> all) {
        JsonObject p = pageOf(c, key, all);
        p.addProperty("code", 0);
        return p;
    }

    /**
     * Page "page" (or "pn") of "pagesize" (or "page_size", "per_page", "ps") rows, default
     * {@link #PAGE_SIZE}. next_page_url is an absolute URL on this server with the request's
     * filters in its query, or null on the last page.
     */
    private JsonObject pageOf(Call c, String key, List<JsonObject> all) {
        int size = 0;
        for (String f : new String[]{"pagesize", "page_size", "per_page", "ps"}) {
            size = size > 0 ? size : num(c.body, f, 0);
        }
        size = size > 0 ? size : PAGE_SIZE;
        int page = Math.max(1, num(c.body, "page", num(c.body, "pn", 1)));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        JsonObject p = obj("current_page", page, "per_page", size, "total", all.size(),
                "last_page", Math.max(1, (all.size() + size - 1) / size), "from", from + 1, "to", to,
                key, Json.arr(all.subList(from, to)),
                "next_page_url", to < all.size() ? pageUrl(c, page + 1) : null,
                "prev_page_url", page > 1 ? pageUrl(c, page - 1) : null);
        return p;
    }

    private String pageUrl(Call c, int page) {
        JsonObject filters = c.body.deepCopy();
        filters.remove("page");
        filters.remove("pn");
        return baseUrl() + c.path + "?page=" + page + "&q="
                + URLEncoder.encode(filters.toString(), StandardCharsets.UTF_8);
    }

    /** The position the request carries ("latlng"), else the user's last one. */
    private static double[] here(Call c) {
        double[] here = parseLatLng(str(c.body, "latlng"));
        return here != null ? here : c.user == null ? null : c.user.position;
    }

    private JsonArray recommended(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : catalog.searchHospitals(new JsonObject(), parseLatLng(str(c.body, "latlng")), false)) {
            if (Json.bool(h, "recommended")) {
                list.add(catalog.hospitalView(h, parseLatLng(str(c.body, "latlng"))));
            }
        }
        return Json.arr(list);
    }

    /** The seeded banners, each page url made absolute on this server (the app opens it in a WebView). */
    private JsonArray banners() {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("url", baseUrl() + str(b, "url"));
            list.add(b);
        }
        return list;
    }

    /** The web page a banner links to (its seeded relative url), or null. */
    private byte[] bannerPage(String path) {
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            if (str(e.getAsJsonObject(), "url").equals(path)) {
                String name = str(e.getAsJsonObject(), "name");
                return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                        + name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private JsonObject userRegion(Call c) {
        double[] here = here(c);
        return ok("location", here == null ? "" : catalog.nearestArea(here));
    }

    private JsonObject doctor(Call c, View view) {
        JsonObject d = catalog.doctors.get(c.param(0));
        return d == null ? error(404, "医生不存在") : view.of(d);
    }

    /**
     * Sets a doctor view's "personal" as the app reads it: whether the signed-in user holds the
     * doctor's exclusive (VIP) service; the app then opens that service instead of its purchase.
     */
    private JsonObject personal(JsonObject view, User u) {
        view.addProperty("personal", u != null && orders.packages.containsKey(u.ukey + "/" + str(view, "id")));
        return view;
    }

    /** DocFansInfo.DocFuns: fans (seeded and favourites), rating, services done (seeded and paid orders). */
    private JsonObject vitamin(JsonObject d) {
        int fans = num(d, "fans", 0);
        for (User u : usersByNumber.values()) {
            fans += u.favorites.contains(str(d, "id")) ? 1 : 0;
        }
        return obj("fansnum", String.valueOf(fans), "index", String.valueOf(catalog.rating(d)),
                "servicenum", String.valueOf(num(d, "served", 0) + orders.served(str(d, "id"))));
    }

    /** CommentListInfo: a doctor's comments, newest first. */
    private JsonObject comments(Call c, JsonObject d) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject cm : catalog.comments) {
            if (str(cm, "doctor").equals(str(d, "id"))) {
                list.add(0, obj("c_user_number", str(cm, "c_user_number"), "content", str(cm, "content"),
                        "created_at", str(cm, "created_at"), "degree", num(cm, "degree", 1)));
            }
        }
        return page(c, "data", list);
    }

    /** /nearby/1 doctors, /nearby/2 nurses (MyDoctorInfo), /nearby/3 hospitals (HospitalResp), nearest first. */
    private JsonObject nearby(Call c) {
        String kind = c.param(0);
        if ("3".equals(kind)) {
            return page(c, "data", views(catalog.searchHospitals(c.body, here(c), false), h -> catalog.hospitalView(h, here(c))));
        }
        if (!"1".equals(kind) && !"2".equals(kind)) {
            return error(404, "Not found: " + c.path);
        }
        return page(c, "data", views(catalog.nearby(Integer.parseInt(kind), here(c)), d -> catalog.meta(d, here(c))));
    }

    /** DoctorServiceResp: one item; a plus item with its periods and the places left. */
    private JsonObject item(Call c) {
        JsonObject item = catalog.items.get(c.param(0));
        return item == null ? error(404, "服务不存在") : ok("item", catalog.itemView(item, orders::booked));
    }

    /** MyDoctorInfoZ: the user's favourite doctors (profession 1) or nurses (2), a page under profilelist. */
    private JsonObject favorites(Call c) {
        int profession = num(c.body, "profession", 1);
        List<JsonObject> list = new ArrayList<>();
        for (String id : c.user.favorites) {
            JsonObject d = catalog.doctors.get(id);
            if (d != null && num(d, "profession", 1) == profession) {
                list.add(personal(catalog.meta(d, here(c)), c.user));
            }
        }
        return ok("profilelist", pageOf(c, "data", list));
    }

    /** FavoriteInfo: whether the doctor is a favourite (1) or not (0), after toggling when asked. */
    private JsonObject favorite(User u, JsonObject d, boolean toggle) {
        String id = str(d, "id");
        if (toggle && !u.favorites.remove(id)) {
            u.favorites.add(id);
        }
        JsonObject reply = ok("id", id);
        reply.addProperty("favorite", u.favorites.contains(id) ? 1 : 0);
        return reply;
    }

    private JsonObject orderInfo(Call c) {
        JsonObject o = orders.own(c.user, c.param(0));
        return o == null ? error(404, "订单不存在") : ok("order", orders.view(o));
    }

    private JsonObject requestDetail(Call c, boolean examine) {
        JsonObject r = orders.request(c.user, c.param(0), examine);
        return r == null ? error(404, "预约申请不存在")
                : ok(examine ? "examine_request" : "nursing_request", orders.requestView(r));
    }

    private JsonObject smartRecords(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : records.smart.values()) {
            if (str(r, "c_userid").equals(c.user.ukey) && (num(c.body, "hid", 0) == 0 || str(r, "hid").equals(str(c.body, "hid")))) {
                list.add(0, records.view(r, c.user));
            }
        }
        if (num(c.body, "page_size", -1) == 0) {
            return ok("data", Json.arr(list));
        }
        return page(c, "data", list);
    }

    private JsonObject smart(Call c, String eid, View then) {
        JsonObject r = records.smartOf(c.user, eid);
        return r == null ? error(404, "记录不存在") : then.of(r);
    }

    // ---- push messages ----

    /** MessageInfoResp: the push messages the app has not confirmed yet, oldest first, at most page_size. */
    private JsonObject pendingPushes(Call c) {
        List<JsonObject> list = new ArrayList<>();
        int size = Math.max(1, num(c.body, "page_size", 30));
        for (JsonObject p : c.user.pushes) {
            if (!Json.bool(p, "delivered") && list.size() < size) {
                list.add(p);
            }
        }
        return ok("pushed", obj("current_page", 1, "per_page", size, "from", list.isEmpty() ? 0 : 1,
                "to", list.size(), "data", Json.arr(list)));
    }

    private JsonObject confirmPushes(Call c) {
        List<String> ids = Json.list(c.body, "ids");
        int n = 0;
        for (JsonObject p : c.user.pushes) {
            if (ids.contains(str(p, "id")) && !Json.bool(p, "delivered")) {
                p.addProperty("delivered", true);
                n++;
            }
        }
        return ok("confirmed", String.valueOf(n));
    }

    // ---- incentives ----

    /** The seeded incentive activities whose start-end dates include today (RecentiveActivityResp.ActivityInfo). */
    private List<JsonObject> activeIncentives() {
        List<JsonObject> list = new ArrayList<>();
        String today = LocalDate.now().toString();
        for (JsonElement e : Json.arrOf(seed, "incentives")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "start").compareTo(today) <= 0 && str(a, "end").compareTo(today) >= 0) {
                list.add(obj("activity_id", str(a, "activity_id"), "title", str(a, "title")));
            }
        }
        return list;
    }

    /** SubmitIncentive: the user joins activities by scanning a doctor's code (qrcode = the doctor's id). */
    private JsonObject joinIncentives(Call c) {
        if (!catalog.doctors.containsKey(str(c.body, "qrcode"))) {
            return error(404, "二维码无效");
        }
        List<String> active = new ArrayList<>();
        activeIncentives().forEach(a -> active.add(str(a, "activity_id")));
        List<String> asked = Json.list(c.body, "activities");
        if (asked.isEmpty() || !active.containsAll(asked)) {
            return error(422, "活动已结束");
        }
        asked.forEach(a -> c.user.incentives.add(a + "/" + str(c.body, "qrcode")));
        return ok("qrcode", str(c.body, "qrcode"));
    }

    // ---- account ----

    private JsonObject sendIdCode(String number) {
        if (!number.matches("1\\d{10}")) {
            return error(422, "手机号码格式不正确");
        }
        String code = String.format("%04d", random.nextInt(10000));
        idCodes.put(number, code);
        System.out.println("[stand-in server] SMS to " + number + ": verification code " + code);
        return ok("number", number);
    }

    private JsonObject signUp(JsonObject body) {
        String number = str(body, "number");
        if (usersByNumber.containsKey(number)) {
            return error(409, "该手机号已注册");
        }
        if (!str(body, "idcode").equals(idCodes.get(number))) {
            return error(422, "验证码错误");
        }
        idCodes.remove(number);
        User user = new User();
        user.number = number;
        user.password = str(body, "password");
        user.ukey = UUID.randomUUID().toString().replace("-", "");
        usersByNumber.put(number, user);
        JsonObject reply = session(user);
        reply.add("activities", Json.arr(activeIncentives()));
        return reply;
    }

    private JsonObject signIn(String number, String password) {
        User user = usersByNumber.get(number);
        if (user == null || !user.password.equals(password)) {
            return error(422, "手机号或密码错误");
        }
        return session(user);
    }

    private JsonObject resetPassword(JsonObject body) {
        String number = str(body, "number");
        User user = usersByNumber.get(number);
        if (user == null) {
            return error(404, "该手机号未注册");
        }
        if (!str(body, "idcode").equals(idCodes.get(number))) {
            return error(422, "验证码错误");
        }
        idCodes.remove(number);
        user.password = str(body, "password");
        usersByToken.values().removeIf(u -> u == user);
        return ok("number", number);
    }

    private JsonObject session(User user) {
        String token = UUID.randomUUID().toString();
        usersByToken.put(token, user);
        JsonObject reply = ok("token", token);
        reply.addProperty("ukey", user.ukey);
        return reply;
    }

    private JsonObject profile(String ukey) {
        User owner = byUkey(ukey);
        if (owner == null) {
            return error(404, "用户不存在");
        }
        return ok("profile", obj("number", owner.number, "portrait", owner.portrait));
    }

    // ---- emergency contacts ----

    private JsonObject emergency(User user) {
        JsonObject contact = user.emergency != null ? user.emergency.deepCopy() : new JsonObject();
        for (String field : new String[]{"contact1", "contact2", "content"}) {
            if (!contact.has(field)) {
                contact.addProperty(field, "");
            }
        }
        contact.addProperty("code", 0);
        return contact;
    }

    private JsonObject storeEmergency(Call c) {
        JsonObject contact = new JsonObject();
        for (String field : new String[]{"contact1", "contact2", "content"}) {
            contact.addProperty(field, str(c.body, field));
        }
        c.user.emergency = contact;
        return ok("content", str(c.body, "content"));
    }

    private JsonObject sendEmergencySms(Call c) {
        User user = c.user;
        if (user.emergency == null) {
            return error(422, "请先保存紧急联系人");
        }
        String sms = str(user.emergency, "content") + " " + str(c.body, "location");
        for (String field : new String[]{"contact1", "contact2"}) {
            String to = str(user.emergency, field);
            if (!to.isEmpty()) {
                System.out.println("[stand-in server] SMS to " + to + ": " + sms);
                user.smsSent.add(to + ": " + sms);
            }
        }
        return ok("location", str(c.body, "location"));
    }

    // ---- uploads (qiniu's protocol) ----

    /**
     * An upload token in qiniu's form: {@code <ak>:<url-safe base64 HMAC-SHA1 of the policy>:<url-safe
     * base64 policy>}, the policy {@code {"scope":"<bucket>:<key>","deadline":<seconds>}} valid for an
     * hour. The reply also names the key the file is to be stored under.
     */
    private JsonObject uploadToken() {
        String key = "upload-" + UUID.randomUUID().toString().replace("-", "");
        String policy = b64(obj("scope", BUCKET + ":" + key,
                "deadline", System.currentTimeMillis() / 1000 + 3600).toString().getBytes(StandardCharsets.UTF_8));
        JsonObject reply = ok("token", ACCESS_KEY + ":" + b64(hmacSha1(policy)) + ":" + policy);
        reply.addProperty("key", key);
        return reply;
    }

    /** The policy of a valid, unexpired token of this server, or null. */
    private JsonObject policy(String token) {
        String[] parts = token == null ? new String[0] : token.trim().split(":");
        if (parts.length != 3 || !parts[0].equals(ACCESS_KEY) || !parts[1].equals(b64(hmacSha1(parts[2])))) {
            return null;
        }
        JsonObject policy = Json.parse(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8));
        return policy != null && num(policy, "deadline", 0) > System.currentTimeMillis() / 1000 ? policy : null;
    }

    /** The key an upload is stored under: the one asked for, which a keyed scope must match. */
    private static String uploadKey(JsonObject policy, String asked, byte[] data) {
        String scope = str(policy, "scope");
        String scoped = scope.contains(":") ? scope.substring(scope.indexOf(':') + 1) : null;
        String key = asked == null || asked.isEmpty() ? scoped != null ? scoped : hash(data) : asked;
        return scoped == null || scoped.equals(key) ? key : null;
    }

    /** Form upload: fields token, key, crc32 and file; answers {"key","hash"} as qiniu does. */
    private void upload(HttpExchange ex, Map<String, byte[]> fields) throws IOException {
        JsonObject policy = policy(text(fields.get("token")));
        byte[] data = fields.get("file");
        String key = policy == null || data == null ? null : uploadKey(policy, text(fields.get("key")), data);
        if (policy == null || data == null) {
            qiniuReply(ex, 401, obj("error", "bad token"));
        } else if (key == null) {
            qiniuReply(ex, 403, obj("error", "key doesn't match with scope"));
        } else if (fields.containsKey("crc32") && !text(fields.get("crc32")).equals(String.valueOf(crc32(data, 0, data.length)))) {
            qiniuReply(ex, 406, obj("error", "crc32 not match"));
        } else {
            resources.put(key, data);
            System.out.println("[stand-in server] stored upload " + key + " (" + data.length + " bytes)");
            qiniuReply(ex, 200, obj("key", key, "hash", hash(data)));
        }
    }

    /** Chunked upload: /mkblk/{size} and /bput/{ctx}/{offset} collect a block, /mkfile/{size}/key/{b64 key}/… joins them. */
    private void chunkedUpload(HttpExchange ex, String path, byte[] chunk) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        JsonObject policy = policy(auth != null && auth.startsWith("UpToken ") ? auth.substring(8) : null);
        // The block size named in /mkblk/{size} and the offset named in /bput/{ctx}/{offset} are
        // never read here, and each chunk is appended in arrival order. In qiniu's protocol a
        // block is at most 4 MB, and each bput names the offset its chunk starts at.
        String[] parts = path.substring(1).split("/");
        if (policy == null) {
            qiniuReply(ex, 401, obj("error", "bad token"));
            return;
        }
        if (!parts[0].equals("mkfile")) {
            String ctx = parts[0].equals("mkblk") ? "ctx-" + UUID.randomUUID() : parts[1];
            ByteArrayOutputStream block = parts[0].equals("mkblk") ? new ByteArrayOutputStream() : blocks.get(ctx);
            if (block == null) {
                qiniuReply(ex, 701, obj("error", "unknown context"));
                return;
            }
            block.write(chunk);
            blocks.put(ctx, block);
            qiniuReply(ex, 200, obj("ctx", ctx, "checksum", hash(chunk), "crc32", crc32(chunk, 0, chunk.length),
                    "offset", block.size(), "host", baseUrl()));
            return;
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        for (String ctx : new String(chunk, StandardCharsets.UTF_8).split(",")) {
            ByteArrayOutputStream block = blocks.remove(ctx.trim());
            if (block != null) {
                file.write(block.toByteArray());
            }
        }
        String asked = null;
        // Only the "key" pair of the mkfile path is read. Qiniu's mkfile also takes pairs such as
        // mimeType and fname, which are skipped here; the content type of a stored resource is
        // instead guessed from its first bytes when it is served.
        for (int i = 2; i + 1 < parts.length; i += 2) {
            if (parts[i].equals("key")) {
                asked = new String(Base64.getUrlDecoder().decode(parts[i + 1]), StandardCharsets.UTF_8);
            }
        }
        byte[] data = file.toByteArray();
        String key = uploadKey(policy, asked, data);
        if (key == null || data.length != Json.toInt(parts[1])) {
            qiniuReply(ex, key == null ? 403 : 406, obj("error", key == null ? "key doesn't match with scope" : "size mismatch"));
            return;
        }
        resources.put(key, data);
        qiniuReply(ex, 200, obj("key", key, "hash", hash(data)));
    }

    private static void qiniuReply(HttpExchange ex, int status, JsonObject reply) throws IOException {
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        send(ex, status, reply.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    /** The parts of a multipart/form-data body by field name. */
    private static Map<String, byte[]> multipart(byte[] body, String contentType) {
        Map<String, byte[]> fields = new LinkedHashMap<>();
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                byte[] value = new byte[Math.max(0, next - 2 - (headersEnd + 4))];
                System.arraycopy(body, headersEnd + 4, value, 0, value.length);
                fields.put(name, value);
            }
            start = next;
        }
        return fields;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String text(byte[] data) {
        return data == null ? null : new String(data, StandardCharsets.UTF_8).trim();
    }

    private static long crc32(byte[] data, int off, int len) {
        CRC32 crc = new CRC32();
        crc.update(data, off, len);
        return crc.getValue();
    }

    private static String hash(byte[] data) {
        try {
            return b64(MessageDigest.getInstance("SHA-1").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] hmacSha1(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }

    /** The content type of stored bytes, from their first bytes. */
    private static String contentType(byte[] data) {
        String head = data == null || data.length < 12 ? "" : new String(data, 0, 12, StandardCharsets.ISO_8859_1);
        return head.startsWith("\u0089PNG") ? "image/png" : head.startsWith("\u00ff\u00d8") ? "image/jpeg"
                : head.startsWith("RIFF") && head.endsWith("WAVE") ? "audio/wav"
                : head.startsWith("ID3") || head.startsWith("\u00ff\u00fb") ? "audio/mpeg" : "application/octet-stream";
    }

    // ---- helpers ----

    private User bearer(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        return usersByToken.get(auth.substring("Bearer ".length()).trim());
    }

    static double[] parseLatLng(String latlng) {
        String[] parts = latlng == null ? new String[0] : latlng.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static JsonObject ok(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.add(name, value);
        return o;
    }

    static JsonObject ok(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty(name, value);
        return o;
    }

    static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static String abbreviate(JsonObject reply) {
        String s = reply.toString();
        return s.length() > 300 ? s.substring(0, 300) + "…" : s;
    }

    private static byte[] solidPng(Color color) throws IOException {
        BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] data, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer s = new StandInServer(port, new File("stubs/server/seed.json")).start();
        System.out.println("[stand-in server] listening on " + s.baseUrl());
    }
}
