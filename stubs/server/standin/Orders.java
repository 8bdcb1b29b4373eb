/*
 * Keeps every order, examination or care request, VIP package and chat message in memory, keyed as
 * the field comments say, and moves them through their states. One counter, seq, numbers orders,
 * VIP packages and VIP inquiries alike, and each new order number is the current date followed by
 * the last six digits of that counter. Orders start in commit and payReply, advance in paid,
 * refund and the test-facing methods, and reach the app through view, list and the detail methods.
 * Expired requests are closed only when request or requestList reads them, so a request's stored
 * state can lag behind its deadlines until it is read. Most changes end in notifyUser or push,
 * which send nothing when the order's user is unknown to the server.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static standin.Json.dbl;
import static standin.Json.num;
import static standin.Json.obj;
import static standin.Json.str;
import static standin.StandInServer.error;
import static standin.StandInServer.ok;

/**
 * Orders and everything that hangs on them. An order is created unpaid when the app commits an
 * item ({@code /c/order/commit/{item}}); it becomes paid only when Alipay's notification arrives
 * ({@link #paid}), which the Alipay stand-in never sends: tests send it. Order status: 1 unpaid,
 * 2 paid, 3 refund asked, 5 refunded, 6 finished, 7 refund refused. Each service type then has
 * its own state: net inquiry state 1 in progress, 3 finished (to rate), 8 rated; phone calls
 * phone_status 0 not called, 1 calling, 2 not answered, 3 talked; plus appoint_status (as the app
 * reads it) 0 waiting for the doctor, 3 confirmed; examination and care requests state 1 sent,
 * 2 answered, 3 paid (a served care order stays so), 4 then the order status tells (2 cancelled by
 * the provider, 3 refund asked, 6 a finished examination), 6-8 closed by the server
 * ({@link #closeExpired}). The provider's side (chat replies, diagnoses, hang-ups, finishing,
 * cancelling, plus confirmations, refund decisions, examination results) is driven by the
 * server's test-facing methods. Every change the user did not make queues a push
 * message for the user.
 */
final class Orders {

    private final StandInServer server;
    private final Catalog catalog;
    private final Records records;
    /** Orders by record id ("id"); VIP inquiries are orders too (personal_type 1 online, 2 offline). */
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** Examination and care requests by id, each with its providers' responses. */
    final Map<String, JsonObject> requests = new LinkedHashMap<>();
    /** VIP packages by "ukey/doctor id". */
    final Map<String, JsonObject> packages = new LinkedHashMap<>();
    final List<JsonObject> messages = new ArrayList<>();
    private final byte[] signKey;
    private int seq = 10000000;
    private int requestSeq = 600000;
    private int responseSeq = 700000;
    private int messageSeq;

    Orders(StandInServer server, Catalog catalog, Records records, byte[] signKey) {
        this.server = server;
        this.catalog = catalog;
        this.records = records;
        this.signKey = signKey;
    }

    JsonObject byNumber(String orderNo) {
        for (JsonObject o : orders.values()) {
            if (str(o, "order_id").equals(orderNo) && num(o, "personal_type", 0) == 0) {
                return o;
            }
        }
        return null;
    }

    /** An order by record id or order number. */
    JsonObject byAnyId(String id) {
        return orders.containsKey(id) ? orders.get(id) : byNumber(id);
    }

    /** The user's own order by record id or order number, or null. */
    JsonObject own(StandInServer.User u, String id) {
        JsonObject o = byAnyId(id);
        return o != null && str(o, "cid").equals(u.ukey) ? o : null;
    }

    // ---- commit, payment, refund ----

    /** Creates an unpaid order for an item (GenerateOrderInfo) and answers json.OrderInfo with the Alipay order string. */
    JsonObject commit(StandInServer.User u, String itemId, JsonObject body) {
        JsonObject item = catalog.items.get(itemId);
        if (item == null) {
            return error(404, "服务不存在");
        }
        if (num(item, "state", 1) != 1) {
            return error(422, "该服务暂不可购买");
        }
        int type = num(item, "type", 0);
        JsonObject doctor = catalog.doctors.get(str(item, "owner"));
        JsonObject hospital = catalog.hospitals.get(str(doctor, "hospital"));
        int number = type == 2 ? Math.max(1, num(body, "number", 1)) : 1;
        float unit = (float) dbl(item, "price", 0);
        String now = Json.now();
        JsonObject o = obj("id", String.valueOf(++seq), "order_id", orderNumber(), "item_id", itemId,
                "item_type", type, "type", type, "bid", str(doctor, "id"), "cid", u.ukey, "pay_uid", u.ukey,
                "take_uid", str(doctor, "id"), "name", str(item, "title"), "user_name", u.number,
                "status", 1, "state", 0, "status_desc", "待支付", "isOrderValid", 0, "personal_type", 0,
                "unit_price", unit, "price", unit * number, "number", number,
                "condition", str(body, "condition"), "resources", str(body, "resources"),
                "c_profile_id", str(body, "c_profile_id"), "hid", str(body, "c_profile_id"),
                "hospital_name", str(hospital, "name"), "created_ms", System.currentTimeMillis(),
                "created_at", now, "updated_at", now);
        o.addProperty("orderid", str(o, "order_id"));
        if (type == 2) {
            o.addProperty("phone_status", 0);
            o.addProperty("consume_time", 0);
            o.addProperty("consume_amount", 0f);
            o.addProperty("balance_amount", unit * number);
        } else if (type == 3) {
            String when = Catalog.plusTime(str(body, "appoint_time"));
            if (when == null) {
                return error(422, "请选择预约时间");
            }
            if (catalog.capacity(item, when, Catalog.periodOf(when)) - booked(itemId, when) <= 0) {
                return error(422, "该时段已约满");
            }
            o.addProperty("appoint_time", when);
            o.addProperty("appoint_status", 0);
            o.addProperty("appoint_inquery_status", "0");
            o.addProperty("treat_addr", str(hospital, "address"));
        } else if (type >= 4 && type <= 8) {
            JsonObject data = Json.parse(str(body, "service_data"));
            JsonObject request = requests.get(str(data, "request_id"));
            JsonObject response = request == null ? null
                    : Records.find(responses(request), "id", str(data, "response_id"));
            if (request == null || !str(request, "cid").equals(u.ukey) || response == null
                    || !str(Json.objOf(response, "item"), "id").equals(itemId)) {
                return error(404, "预约申请不存在");
            }
            if (num(request, "state", 1) > 2) {
                return error(422, "该预约已下单");
            }
            request.addProperty("order_id", str(o, "order_id"));
            request.addProperty("response_id", str(response, "id"));
            response.addProperty("order_id", str(o, "order_id"));
            o.addProperty("request_id", str(request, "id"));
            o.addProperty("response_id", str(response, "id"));
            o.addProperty("appoint_time", str(request, "appointment"));
            o.addProperty("name", str(request, "title"));
            JsonObject eq = catalog.equipment.get(str(item, "equipment"));
            if (eq != null) {
                o.addProperty("hospital_name", str(catalog.hospitals.get(str(eq, "hospital")), "name"));
            }
        } else if (type == 9) {
            JsonObject record = records.smartOf(u, str(body, "c_profile_id"));
            if (record != null) {
                record.addProperty("order_id", str(o, "order_id"));
                o.addProperty("eid", str(record, "eid"));
            }
        }
        orders.put(str(o, "id"), o);
        return payReply(o);
    }

    /** json.OrderInfo: the order's ids and the order string the app hands to Alipay, signed here. */
    JsonObject payReply(JsonObject o) {
        String param = String.format(Locale.ROOT, "partner=\"standin\"&seller_id=\"standin\"&out_trade_no=\"%s\""
                        + "&subject=\"%s\"&body=\"%s\"&total_fee=\"%.2f\"&notify_url=\"%s/pay/notify\""
                        + "&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"",
                str(o, "order_id"), str(o, "name"), str(o, "name"), dbl(o, "price", 0), server.baseUrl());
        String sign = sign(param);
        JsonObject reply = obj("code", 0, "order_id", str(o, "order_id"), "orderid", str(o, "order_id"),
                "record_id", str(o, "id"), "item_type", num(o, "item_type", 0), "sign", sign,
                "info", obj("alipay_sdk_param", param + "&sign=\"" + sign + "\"&sign_type=\"HMAC-SHA256\""));
        return reply;
    }

    /** Alipay's notification that an order is paid: the order and its service move on. */
    JsonObject paid(String orderNo) {
        JsonObject o = byNumber(orderNo);
        if (o == null) {
            return error(404, "订单不存在");
        }
        if (num(o, "status", 1) != 1) {
            return ok("order_id", orderNo);
        }
        set(o, "status", 2, "isOrderValid", 1, "status_desc", "已支付", "paid_at", Json.now());
        int type = num(o, "item_type", 0);
        JsonObject request = requests.get(str(o, "request_id"));
        if (type == 1) {
            set(o, "state", 1);
        } else if (request != null) {
            set(request, "state", 3);
        } else if (type == 9) {
            JsonObject record = records.smart.get(str(o, "eid"));
            if (record != null) {
                set(record, "status", 3, "smart_inquery_status", 3, "status_desc", "待回复", "b_userid", str(o, "bid"));
            }
        } else if (type == 10) {
            addPackage(o);
        }
        notifyUser(o, 0, "订单支付成功", Catalog.SERVICE_TITLES[type] + "订单" + orderNo + "已支付");
        return ok("order_id", orderNo);
    }

    /** The user asks for a refund (ReFundSubmit); the provider's side decides ({@link #decideRefund}). */
    JsonObject refund(StandInServer.User u, JsonObject body) {
        JsonObject o = own(u, str(body, "order_id"));
        if (o == null) {
            return error(404, "订单不存在");
        }
        if (num(o, "status", 1) != 2 && num(o, "status", 1) != 7) {
            return error(422, "该订单不能退款");
        }
        float amount = num(o, "item_type", 0) == 2 ? (float) dbl(o, "balance_amount", 0) : (float) dbl(o, "price", 0);
        set(o, "status", 3, "status_desc", "退款中", "refund_reason", str(body, "reason"), "refunding_amount", amount);
        JsonObject request = requests.get(str(o, "request_id"));
        if (request != null) {
            set(request, "state", 4);
        }
        return ok("order_id", str(o, "order_id"));
    }

    void decideRefund(String id, boolean accept) {
        JsonObject o = require(id);
        if (num(o, "status", 1) != 3) {
            throw new IllegalStateException("no refund asked for order " + id);
        }
        set(o, "status", accept ? 5 : 7, "status_desc", accept ? "已退款" : "退款被拒绝");
        if (accept && num(o, "item_type", 0) == 1) {
            set(o, "state", 4);
        }
        notifyUser(o, 2, accept ? "退款成功" : "退款申请未通过", "订单" + str(o, "order_id") + (accept ? "已退款" : "的退款申请未通过"));
    }

    /** The doctor confirms a paid plus appointment (appoint_status 3). */
    void confirmAppointment(String id) {
        JsonObject o = require(id);
        if (num(o, "item_type", 0) != 3 || num(o, "status", 1) != 2) {
            throw new IllegalStateException("no paid plus appointment " + id);
        }
        set(o, "appoint_status", 3, "appoint_inquery_status", "3");
        notifyUser(o, 1, "医生已确认预约", "预约加号订单" + str(o, "order_id") + "医生已确认，就诊时间" + str(o, "appoint_time"));
    }

    /** The provider has done the service. */
    void finish(String id) {
        JsonObject o = require(id);
        int type = num(o, "item_type", 0);
        JsonObject request = requests.get(str(o, "request_id"));
        if (num(o, "personal_type", 0) > 0) {
            set(o, "state", 3);
            JsonObject pkg = packages.get(str(o, "cid") + "/" + str(o, "bid"));
            if (pkg != null) {
                set(pkg, num(o, "personal_type", 1) == 1 ? "activeInquiry" : "activeOffline", "0");
            }
        } else if (type == 1) {
            set(o, "state", 3);
        } else if (type >= 5 && type <= 8) {
            set(o, "served", true, "status_desc", "已服务");
        } else {
            set(o, "status", 6, "status_desc", "已完成");
            if (type == 3) {
                set(o, "appoint_status", 3);
            }
            if (request != null) {
                set(request, "state", 4);
            }
        }
        notifyUser(o, 1, "服务已完成", Catalog.SERVICE_TITLES[type] + "订单" + str(o, "order_id") + "已完成");
    }

    /** The nurse or examiner cancels a paid care or examination order, giving the reason; the order stays paid, to be refunded. */
    void cancelByProvider(String id, String reason) {
        JsonObject o = require(id);
        JsonObject request = requests.get(str(o, "request_id"));
        if (request == null || num(o, "status", 1) != 2 || num(request, "state", 1) != 3) {
            throw new IllegalStateException("no paid care or examination order " + id);
        }
        set(request, "state", 4);
        set(Records.find(responses(request), "id", str(request, "response_id")), "reason", reason);
        notifyUser(o, 1, "订单已取消", Catalog.SERVICE_TITLES[num(o, "item_type", 0)] + "订单" + str(o, "order_id") + "已被取消");
    }

    private void addPackage(JsonObject o) {
        JsonObject item = catalog.items.get(str(o, "item_id"));
        String key = str(o, "cid") + "/" + str(o, "bid");
        JsonObject pkg = packages.get(key);
        int online = num(item, "online", 0);
        int offline = num(item, "offline", 0);
        if (pkg == null) {
            pkg = obj("id", String.valueOf(++seq), "bid", str(o, "bid"), "cid", str(o, "cid"), "online", 0,
                    "online_initial", 0, "offline", 0, "offline_initial", 0, "activeInquiry", "0", "activeOffline", "0",
                    "expire_at", LocalDate.now().toString());
            packages.put(key, pkg);
        }
        LocalDate from = LocalDate.parse(str(pkg, "expire_at")).isAfter(LocalDate.now())
                ? LocalDate.parse(str(pkg, "expire_at")) : LocalDate.now();
        set(pkg, "order_id", str(o, "order_id"), "updated_at", LocalDate.now().toString(),
                "expire_at", from.plusYears(Math.max(1, num(item, "years", 1))).toString(),
                "online", num(pkg, "online", 0) + online, "online_initial", num(pkg, "online_initial", 0) + online,
                "offline", num(pkg, "offline", 0) + offline, "offline_initial", num(pkg, "offline_initial", 0) + offline);
    }

    /** Places taken in a plus period: paid orders, and unpaid ones younger than the 30 minutes Alipay allows. */
    int booked(String itemId, String when) {
        int n = 0;
        for (JsonObject o : orders.values()) {
            int status = num(o, "status", 1);
            boolean holding = status == 1 && System.currentTimeMillis() - o.get("created_ms").getAsLong() < 30 * 60_000L;
            if (str(o, "item_id").equals(itemId) && str(o, "appoint_time").equals(when)
                    && (holding || status == 2 || status == 6 || status == 7)) {
                n++;
            }
        }
        return n;
    }

    // ---- views and lists ----

    /** An order as OrderInfoResp.OrderInfo, with its provider. */
    JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonObject doc = catalog.docInfo(catalog.doctors.get(str(o, "bid")));
        v.add("user_info", doc);
        v.add("b_userinfo", Json.arr(List.of(doc)));
        if (o.has("phone_status")) {
            v.addProperty("phone_inquery_status", String.valueOf(num(o, "phone_status", 0)));
        }
        return v;
    }

    /** The user's orders of one service type, newest first; vaild/valid 1 keeps only paid ones. */
    List<JsonObject> list(StandInServer.User u, int type, JsonObject body) {
        boolean valid = num(body, "vaild", 0) == 1 || num(body, "valid", 0) == 1;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (str(o, "cid").equals(u.ukey) && num(o, "item_type", 0) == type && num(o, "personal_type", 0) == 0
                    && (!valid || num(o, "isOrderValid", 0) == 1)) {
                out.add(0, view(o));
            }
        }
        return out;
    }

    /** Smart-inquiry orders as WisdomOrderListResp.WisdomInfo: the recording joined with its order. */
    List<JsonObject> wisdomList(StandInServer.User u, JsonObject body) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(u, 9, body)) {
            JsonObject record = records.smart.get(str(o, "eid"));
            JsonObject v = record != null ? records.view(record, u)
                    : obj("id", str(o, "id"), "eid", "", "result", new JsonArray(), "smart_inquery_status", 0,
                    "created_at", str(o, "created_at"));
            set(v, "order_id", str(o, "order_id"), "b_userid", str(o, "bid"), "status", num(v, "status", 0));
            out.add(v);
        }
        return out;
    }

    // ---- phone inquiry ----

    /** Places the call of a paid phone inquiry (SubmitDialPhone): the server calls both phones. */
    JsonObject dial(StandInServer.User u, JsonObject body) {
        JsonObject o = own(u, str(body, "order_id"));
        JsonObject none = obj();
        if (o == null || num(o, "item_type", 0) != 2) {
            return error(404, "订单不存在");
        }
        if (num(o, "status", 1) != 2) {
            return withInquiry(error(1311, "订单未支付或已结束"), none);
        }
        if (dbl(o, "balance_amount", 0) <= 0) {
            return withInquiry(error(1312, "通话时长已用完"), none);
        }
        if (num(o, "phone_status", 0) == 1) {
            return withInquiry(error(1315, "正在通话中，请稍后再拨"), none);
        }
        // No phone is reached in this stub: the call is only recorded (phone_status 1, a fresh
        // call id) and logged to standard output, and it stays in progress until a test calls
        // hangUp.
        String sid = java.util.UUID.randomUUID().toString().replace("-", "");
        set(o, "phone_status", 1, "call_id", sid, "call_create_time", Json.now());
        System.out.println("[stand-in server] calling " + u.number + " and doctor " + str(o, "bid") + " for order "
                + str(o, "order_id"));
        return ok("phoneinquiry", obj("call_sid", sid, "call_create_time", str(o, "call_create_time")));
    }

    private static JsonObject withInquiry(JsonObject reply, JsonObject inquiry) {
        reply.add("phoneinquiry", inquiry);
        return reply;
    }

    /** json.DialPhoneResp of a phone inquiry. */
    JsonObject phoneDetail(StandInServer.User u, String id) {
        JsonObject o = own(u, id);
        if (o == null || num(o, "item_type", 0) != 2) {
            return error(404, "订单不存在");
        }
        JsonObject doc = catalog.docInfo(catalog.doctors.get(str(o, "bid")));
        return obj("code", 0, "order_id", str(o, "order_id"), "status", num(o, "status", 1), "type", 2,
                "phone_status", num(o, "phone_status", 0), "call_id", str(o, "call_id"),
                "item_price", (float) dbl(o, "unit_price", 0), "total_amount", (float) dbl(o, "price", 0),
                "consume_amount", (float) dbl(o, "consume_amount", 0), "consume_time", num(o, "consume_time", 0),
                "consume_consume_time", num(o, "consume_time", 0), "balance_amount", (float) dbl(o, "balance_amount", 0),
                "record_day", (int) ChronoUnit.DAYS.between(LocalDate.parse(str(o, "created_at").substring(0, 10)), LocalDate.now()),
                "b_userinfo", Json.arr(List.of(doc)), "c_userinfo", obj("phone", u.number));
    }

    /** The call ended after the minutes talked (0: not answered); the minutes are charged. */
    void hangUp(String id, int minutes) {
        JsonObject o = require(id);
        float unit = (float) dbl(o, "unit_price", 0);
        int left = unit <= 0 ? minutes : (int) Math.floor(dbl(o, "balance_amount", 0) / unit + 1e-6);
        int talked = Math.max(0, Math.min(minutes, left));
        int total = num(o, "consume_time", 0) + talked;
        set(o, "phone_status", talked > 0 ? 3 : 2, "consume_time", total, "consume_amount", unit * total,
                "balance_amount", (float) dbl(o, "price", 0) - unit * total);
        if (dbl(o, "balance_amount", 0) <= 0) {
            set(o, "status", 6, "status_desc", "已完成");
        }
        push(o, 3, "通话结束", "本次通话" + talked + "分钟", obj());
    }

    /**
     * json.PlusOrderDetailInfoResp of a plus appointment: flag is the index of the booked time in
     * appoint_time, timestap the server's time now (the app measures the refund windows from it).
     */
    JsonObject plusDetail(StandInServer.User u, String id) {
        JsonObject o = own(u, id);
        if (o == null || num(o, "item_type", 0) != 3) {
            return error(404, "订单不存在");
        }
        JsonObject doc = catalog.docInfo(catalog.doctors.get(str(o, "bid")));
        return obj("code", 0, "order_id", str(o, "order_id"), "status", num(o, "status", 1),
                "appoint_status", num(o, "appoint_status", 0), "flag", "0", "is_appoint", "1",
                "appoint_time", Json.arr(List.of(str(o, "appoint_time"))),
                "appoint_addr", Json.arr(List.of(str(o, "treat_addr"))), "treat_time", str(o, "appoint_time"),
                "treate_time", str(o, "appoint_time"), "treat_addr", str(o, "treat_addr"),
                "b_user_id", Integer.parseInt(str(o, "bid")), "b_userinfo", Json.arr(List.of(doc)),
                "c_user_id", u.ukey, "item_id", str(o, "item_id"), "item_price", (float) dbl(o, "price", 0),
                "reason", str(o, "refund_reason"), "timestap", Json.now());
    }

    // ---- net inquiry ----

    JsonObject attachHealthFile(StandInServer.User u, JsonObject body) {
        JsonObject o = own(u, str(body, "net_inquiry_id"));
        if (o == null) {
            return error(404, "订单不存在");
        }
        if (Records.find(u.healthFiles, "id", str(body, "hid")) == null) {
            return error(404, "健康云档不存在");
        }
        set(o, "hid", str(body, "hid"), "c_profile_id", str(body, "hid"));
        return ok("record_id", str(o, "id"));
    }

    /** json.ZhenduanshuResp: the doctor's diagnosis of a net inquiry, once written. */
    JsonObject diagnosis(StandInServer.User u, JsonObject body) {
        JsonObject o = own(u, str(body, "net_inquiry_id"));
        if (o == null) {
            return error(404, "订单不存在");
        }
        if (str(o, "diagnosis").isEmpty()) {
            return error(404, "医生尚未出具诊断书");
        }
        JsonObject file = Records.find(u.healthFiles, "id", str(o, "hid"));
        JsonObject doctor = catalog.doctors.get(str(o, "bid"));
        return ok("result", obj("content", str(o, "diagnosis"),
                "patient_name", file == null ? u.number : str(file, "name"),
                "patient_sex", file == null ? "" : "0".equals(str(file, "sex")) ? "女" : "男",
                "doctor_office", catalog.officeName(doctor)));
    }

    void diagnose(String id, String content) {
        JsonObject o = require(id);
        set(o, "diagnosis", content);
        notifyUser(o, 1, "诊断书", "医生已出具诊断书");
    }

    // ---- chat ----

    /** Stores the user's message (MsgInfo) of a paid, running inquiry. */
    JsonObject send(StandInServer.User u, String orderNo, JsonObject msg) {
        JsonObject o = own(u, str(msg, "record_id"));
        if (o == null) {
            o = own(u, orderNo);
        }
        if (o == null) {
            return error(404, "订单不存在");
        }
        if (num(o, "status", 1) != 2) {
            return error(422, "订单未支付或已结束");
        }
        if (num(o, "state", 0) == 3 || num(o, "state", 0) >= 5) {
            return error(422, "问诊已结束");
        }
        if (str(msg, "message").trim().isEmpty() && str(msg, "resource_id").isEmpty()) {
            return error(422, "消息内容为空");
        }
        JsonObject m = message(o, "c2b", u.ukey, str(o, "bid"), u.number, u.portrait);
        for (String f : new String[]{"message", "resource_id", "audio_length"}) {
            m.addProperty(f, str(msg, f));
        }
        set(m, "type", num(msg, "type", 1), "resource_type", num(msg, "resource_type", 0));
        JsonObject reply = ok("created_at", str(m, "created_at"));
        reply.addProperty("id", num(m, "id", 0));
        return reply;
    }

    private JsonObject message(JsonObject o, String fromTo, String from, String to, String name, String portrait) {
        JsonObject m = obj("id", ++messageSeq, "order_id", str(o, "order_id"), "record_id", str(o, "id"),
                "from_id", from, "to_id", to, "from_to", fromTo, "type", 1, "resource_type", 0,
                "item_type", num(o, "item_type", 1), "status", 0, "userName", name, "userPortraint", portrait,
                "created_at", Json.now(), "updated_at", Json.now());
        messages.add(m);
        return m;
    }

    /**
     * json.MsgInfoResp: the last page_size messages of an inquiry (by record_id, else by the order
     * number in the path), or with direct "up" the page before message flag_id; oldest first.
     */
    JsonObject messages(StandInServer.User u, String orderNo, JsonObject body) {
        String record = str(body, "record_id");
        JsonObject o = record.isEmpty() ? own(u, orderNo) : own(u, record);
        if (o == null) {
            return error(404, "订单不存在");
        }
        int flag = num(body, "flag_id", 0);
        boolean up = "up".equals(str(body, "direct"));
        List<JsonObject> picked = new ArrayList<>();
        for (JsonObject m : messages) {
            if (str(m, "record_id").equals(str(o, "id")) && (!up || flag <= 0 || num(m, "id", 0) < flag)) {
                picked.add(m);
            }
        }
        int size = Math.max(1, num(body, "page_size", 20));
        return ok("list", Json.arr(picked.subList(Math.max(0, picked.size() - size), picked.size())));
    }

    /**
     * The provider writes to the user: a chat message, or for a smart inquiry the doctor's answer,
     * which settles it.
     */
    void providerMessage(String id, String text) {
        JsonObject o = require(id);
        JsonObject doctor = catalog.doctors.get(str(o, "bid"));
        if (num(o, "item_type", 0) == 9) {
            JsonObject record = records.smart.get(str(o, "eid"));
            if (record != null) {
                record.getAsJsonArray("result").add(text);
                set(record, "status", 4, "smart_inquery_status", 4, "status_desc", "已答复");
            }
            set(o, "status", 6, "status_desc", "已完成");
            push(o, 7102, "医生已回复", text, obj());
            return;
        }
        JsonObject m = message(o, "b2c", str(o, "bid"), str(o, "cid"), str(doctor, "name"), str(doctor, "portrait"));
        m.addProperty("message", text);
        notifyUser(o, 1, str(doctor, "name"), text);
    }

    // ---- VIP (exclusive doctor) ----

    JsonObject personalInfo(StandInServer.User u, JsonObject body) {
        JsonObject pkg = packages.get(u.ukey + "/" + str(body, "bukey"));
        if (pkg == null) {
            return error(404, "您还没有购买该医生的专属服务");
        }
        return ok("info", obj("personal", pkg));
    }

    /**
     * Starts an online (type 1) or offline (type 2) inquiry of a VIP package (SubmitBeginVipChart);
     * its name is the doctor's, as the app's VIP order list shows it.
     */
    JsonObject personalInquiry(StandInServer.User u, JsonObject body) {
        JsonObject pkg = packages.get(u.ukey + "/" + str(body, "bukey"));
        if (pkg == null) {
            return error(404, "您还没有购买该医生的专属服务");
        }
        int type = num(body, "type", 1) == 2 ? 2 : 1;
        String active = type == 1 ? "activeInquiry" : "activeOffline";
        String count = type == 1 ? "online" : "offline";
        if (str(pkg, active).length() >= 8) {
            return obj("code", 0, "item_type", 10, "record_id", str(pkg, active));
        }
        if (LocalDate.parse(str(pkg, "expire_at")).isBefore(LocalDate.now())) {
            return error(422, "专属服务已过期");
        }
        if (num(pkg, count, 0) <= 0) {
            return error(422, "服务次数已用完");
        }
        String now = Json.now();
        JsonObject r = obj("id", String.valueOf(++seq), "order_id", str(pkg, "order_id"), "item_type", 10, "type", 10,
                "personal_type", type, "bid", str(pkg, "bid"), "cid", u.ukey, "status", 2, "isOrderValid", 1,
                "state", 1, "name", str(catalog.doctors.get(str(pkg, "bid")), "name"), "hid", str(body, "c_profile_id"),
                "c_profile_id", str(body, "c_profile_id"), "created_ms", System.currentTimeMillis(),
                "created_at", now, "updated_at", now);
        orders.put(str(r, "id"), r);
        set(pkg, count, num(pkg, count, 0) - 1, active, str(r, "id"), "updated_at", LocalDate.now().toString());
        return obj("code", 0, "item_type", 10, "record_id", str(r, "id"));
    }

    List<JsonObject> personalServices(StandInServer.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (str(o, "cid").equals(u.ukey) && num(o, "personal_type", 0) > 0) {
                out.add(0, view(o));
            }
        }
        return out;
    }

    // ---- examination and care requests ----

    /**
     * Stores an examination (equipment_key: the chosen equipment) or care (item_ids: the chosen
     * nurses' items) request (SubmitEqupAppointRequst). Every chosen provider whose service is open
     * answers it at once with its item and price.
     */
    JsonObject submitRequest(StandInServer.User u, JsonObject body, boolean examine) {
        double[] here = StandInServer.parseLatLng(str(body, "latlng"));
        List<String> chosen = Json.list(body, examine ? "equipment_key" : "item_ids");
        if (chosen.isEmpty()) {
            return error(422, examine ? "请选择检查设备" : "请选择护士");
        }
        if (str(body, "appointment").isEmpty()) {
            return error(422, "请选择预约时间");
        }
        // The app's picker sends yyyy-MM-dd HH:mm; times are stored and answered with seconds.
        String appointment = str(body, "appointment").length() == 16 ? str(body, "appointment") + ":00" : str(body, "appointment");
        int careType = num(body, "service_id", 0);
        JsonObject node = catalog.nodes.get(num(body, "node_id", 0));
        String title = !str(body, "service_name").isEmpty() ? str(body, "service_name")
                : examine ? str(node, "allName") : careType >= 5 && careType <= 8 ? Catalog.SERVICE_TITLES[careType] : "";
        JsonObject request = obj("id", String.valueOf(++requestSeq), "kind", examine ? "examine" : "nursing",
                "cid", u.ukey, "title", title, "node_id", str(body, "node_id"), "service_id", str(body, "service_id"),
                "appointment", appointment, "address", str(body, "address"), "number", str(body, "number"),
                "latlng", str(body, "latlng"), "order_id", "", "response_id", "", "created_at", Json.now());
        JsonArray answers = new JsonArray();
        for (String id : chosen) {
            JsonObject eq = examine ? catalog.equipment.get(id) : null;
            JsonObject item = catalog.items.get(examine ? str(eq, "itemid") : id);
            boolean fits = examine ? eq != null && (node == null || catalog.under(num(eq, "node", 0), num(node, "id", 0)))
                    : item != null && num(item, "type", 0) == careType;
            if (fits && item != null && num(item, "state", 1) == 1) {
                answers.add(response(request, item, eq, here));
            }
        }
        request.add("responses", answers);
        request.addProperty("state", answers.size() > 0 ? 2 : 1);
        requests.put(str(request, "id"), request);
        if (answers.size() > 0) {
            push(request, u, examine ? 4101 : 6101, "预约有回复",
                    "有" + answers.size() + "位" + (examine ? "医生" : "护士") + "回复了您的预约，请2小时内完成支付");
        }
        return ok("id", str(request, "id"));
    }

    /**
     * A provider's answer as EquipResponseResp.EquipResponseInfo; confirmed, the visit the provider
     * confirms, is the request's appointment in the form that the app's reader
     * (DateUtils.formatDateFromString, through new Date(String)) parses.
     */
    private JsonObject response(JsonObject request, JsonObject item, JsonObject eq, double[] here) {
        JsonObject provider = catalog.doctors.get(str(item, "owner"));
        JsonObject doc = catalog.docInfo(provider);
        return obj("id", String.valueOf(++responseSeq), "request_id", str(request, "id"), "order_id", "",
                "appointment", str(request, "appointment"), "title", str(request, "title"),
                "desc", str(provider, "resume"), "cid", str(request, "cid"), "bid", str(provider, "id"),
                "confirmed", str(request, "appointment").replace('-', '/'), "state", 1, "reason", "",
                "b_profile", doc, "profile", doc,
                "item", obj("id", str(item, "itemid"), "service_id", eq == null ? str(item, "type") : str(eq, "node"),
                        "user_id", Integer.parseInt(str(provider, "id")), "node", str(request, "title"),
                        "price", String.format(Locale.ROOT, "%.2f", dbl(item, "price", 0)), "state", 1,
                        "equipment_info", eq == null ? null : catalog.equipView(eq, here), "bprofile", doc));
    }

    private static List<JsonObject> responses(JsonObject request) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.arrOf(request, "responses")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** A request as EquipOrderListResp.EquipRequest, with its chosen answer and its order. */
    JsonObject requestView(JsonObject r) {
        JsonObject order = byNumber(str(r, "order_id"));
        return obj("id", str(r, "id"), "order_id", str(r, "order_id"), "title", str(r, "title"),
                "appointment", str(r, "appointment"), "address", str(r, "address"), "state", num(r, "state", 1),
                "response", Records.find(responses(r), "id", str(r, "response_id")),
                "order", order == null ? null : view(order));
    }

    JsonObject request(StandInServer.User u, String id, boolean examine) {
        JsonObject r = requests.get(id);
        if (r != null) {
            closeExpired(r);
        }
        return r != null && str(r, "cid").equals(u.ukey) && str(r, "kind").equals(examine ? "examine" : "nursing") ? r : null;
    }

    List<JsonObject> requestList(StandInServer.User u, boolean examine) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : requests.values()) {
            if (str(r, "cid").equals(u.ukey) && str(r, "kind").equals(examine ? "examine" : "nursing")) {
                closeExpired(r);
                out.add(0, requestView(r));
            }
        }
        return out;
    }

    /**
     * The server closes an unpaid request (state 1 or 2) by itself at the first of its deadlines
     * that has passed: nobody answered within 24 hours (6), answered but not paid within 2 hours
     * (7; providers answer when the request is sent), more than 12 hours past the appointment (8).
     */
    private static void closeExpired(JsonObject r) {
        int state = num(r, "state", 1);
        if (state != 1 && state != 2) {
            return;
        }
        long waited = millis(str(r, "created_at")) + (state == 1 ? 24 : 2) * 3_600_000L;
        long late = millis(str(r, "appointment")) + 12 * 3_600_000L;
        if (Math.min(waited, late) < System.currentTimeMillis()) {
            set(r, "state", waited > late ? 8 : state == 1 ? 6 : 7);
        }
    }

    /** Moves a request's times (when it was sent, and its appointment) back by the hours. */
    void backdateRequest(String requestId, int hours) {
        JsonObject r = requests.get(requestId);
        for (String name : new String[]{"created_at", "appointment"}) {
            r.addProperty(name, Json.time(new Date(millis(str(r, name)) - hours * 3_600_000L)));
        }
    }

    /** A stored yyyy-MM-dd HH:mm:ss time in milliseconds; one that does not parse is never reached. */
    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return Long.MAX_VALUE / 2;
        }
    }

    JsonObject answers(StandInServer.User u, String id, boolean examine) {
        JsonObject r = request(u, id, examine);
        return r == null ? error(404, "预约申请不存在") : ok("data", Json.arrOf(r, "responses"));
    }

    /** json.EquipResourceResp: the results the examiner has uploaded for an examination order. */
    JsonObject examResults(StandInServer.User u, JsonObject body) {
        JsonObject o = own(u, str(body, "order_id"));
        if (o == null) {
            return error(404, "订单不存在");
        }
        JsonArray out = new JsonArray();
        int i = 0;
        for (String key : Json.list(o, "results")) {
            out.add(obj("id", String.valueOf(++i), "order_id", str(o, "order_id"), "resource_id", key));
        }
        return ok("result", out);
    }

    void uploadExamResult(String id, byte[] picture) {
        JsonObject o = require(id);
        JsonArray results = o.has("results") ? o.getAsJsonArray("results") : new JsonArray();
        String key = "exam-" + str(o, "order_id") + "-" + (results.size() + 1);
        server.storeResource(key, picture);
        results.add(key);
        o.add("results", results);
        JsonObject request = requests.get(str(o, "request_id"));
        if (request != null) {
            push(request, server.byUkey(str(o, "cid")), 4104, "检查结果已上传", "您的" + str(o, "name") + "结果已上传");
        }
    }

    // ---- comments ----

    /** The user rates a paid order of theirs once (EvaluateSubmit); the comment goes to its provider. */
    JsonObject comment(StandInServer.User u, JsonObject body) {
        JsonObject o = own(u, str(body, "order_id"));
        if (o == null) {
            o = own(u, str(body, "record_id"));
        }
        int degree = num(body, "degree", 0);
        if (o == null) {
            return error(404, "订单不存在");
        }
        if (num(o, "status", 1) < 2) {
            return error(422, "订单未支付");
        }
        if (Json.bool(o, "commented")) {
            return error(409, "您已评价过该订单");
        }
        if (degree < 1 || degree > 3) {
            return error(422, "请选择评价等级");
        }
        String number = u.number.length() == 11 ? u.number.substring(0, 3) + "****" + u.number.substring(7) : u.number;
        catalog.comments.add(obj("doctor", str(o, "bid"), "c_user_number", number, "content", str(body, "content"),
                "degree", degree, "order_id", str(o, "order_id"), "created_at", Json.now()));
        set(o, "commented", true);
        if (num(o, "item_type", 0) == 1 && num(o, "state", 0) == 3) {
            set(o, "state", 8);
        }
        return ok("order_id", str(o, "order_id"));
    }

    /** Paid orders taken by a provider. */
    int served(String doctorId) {
        int n = 0;
        for (JsonObject o : orders.values()) {
            n += str(o, "bid").equals(doctorId) && num(o, "status", 1) >= 2 ? 1 : 0;
        }
        return n;
    }

    // ---- push messages ----

    /**
     * A push about an order; its type follows the service: 2101 net, 3101 VIP, 7101 smart, 5 phone
     * and plus, and for examination (4103 paid, 4104 done, 4202 refund) and care (6102, 6103, 6104)
     * the event (0 paid, 1 done, 2 refund).
     */
    private void notifyUser(JsonObject o, int event, String title, String content) {
        int type = num(o, "item_type", 0);
        JsonObject request = requests.get(str(o, "request_id"));
        if (request != null) {
            int[] codes = type == 4 ? new int[]{4103, 4104, 4202} : new int[]{6102, 6103, 6104};
            push(request, server.byUkey(str(o, "cid")), codes[event], title, content);
            return;
        }
        int pushType = num(o, "personal_type", 0) > 0 || type == 10 ? 3101
                : type == 1 ? 2101 : type == 9 ? 7101 : 5;
        push(o, pushType, title, content, obj());
    }

    private void push(JsonObject request, StandInServer.User u, int type, String title, String content) {
        if (u != null) {
            server.push(u, type, title, content, obj("request_id", str(request, "id"), "order_id", str(request, "order_id")));
        }
    }

    private void push(JsonObject o, int type, String title, String content, JsonObject custom) {
        StandInServer.User u = server.byUkey(str(o, "cid"));
        if (u != null) {
            custom.addProperty("order_id", str(o, "order_id"));
            custom.addProperty("record_id", str(o, "id"));
            custom.addProperty("eid", str(o, "eid"));
            server.push(u, type, title, content, custom);
        }
    }

    // ---- helpers ----

    private JsonObject require(String id) {
        JsonObject o = byAnyId(id);
        if (o == null) {
            throw new IllegalArgumentException("no order " + id);
        }
        return o;
    }

    /** Sets name/value pairs on an object and stamps updated_at when it has one. */
    static void set(JsonObject o, Object... pairs) {
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            o.add((String) pairs[i], Json.value(pairs[i + 1]));
        }
        if (o.has("updated_at")) {
            o.addProperty("updated_at", Json.now());
        }
    }

    private String orderNumber() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", seq % 1_000_000);
    }

    private String sign(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signKey, "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
