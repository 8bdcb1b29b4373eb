package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.Json.num;
import static standin.Json.obj;
import static standin.Json.str;

/**
 * A user's health files ("健康云档") with their medical and examination records, the fetal-heart
 * (smart inquiry) records with their analysis, and feedback threads.
 */
final class Records {

    private final StandInServer server;
    /** Smart records by eid (the record id), across users. */
    final Map<String, JsonObject> smart = new LinkedHashMap<>();
    private int seq;
    private int smartSeq = 5000000;

    Records(StandInServer server) {
        this.server = server;
    }

    // ---- health files ----

    /** Adds a file (PostHealthInfo) or, with an id, updates one; the reply carries the file and its id. */
    JsonObject saveFile(StandInServer.User u, JsonObject body, boolean update) {
        JsonObject file = update ? find(u.healthFiles, "id", str(body, "id")) : null;
        if (update && file == null) {
            return StandInServer.error(404, "健康云档不存在");
        }
        if (!update) {
            if (str(body, "name").trim().isEmpty()) {
                return StandInServer.error(422, "请填写姓名");
            }
            file = obj("id", ++seq, "uid", u.ukey, "is_bind", "0", "extra", "", "created_at", Json.now());
            u.healthFiles.add(file);
        }
        for (String f : new String[]{"name", "age", "weight", "blood", "pregnancy"}) {
            if (body.has(f) && !body.get(f).isJsonNull()) {
                file.addProperty(f, str(body, f));
            }
        }
        if (body.has("sex")) {
            file.addProperty("sex", String.valueOf(num(body, "sex", 0)));
        }
        file.addProperty("pregnancy_week", weeks(str(file, "pregnancy")));
        file.addProperty("updated_at", Json.now());
        JsonObject reply = StandInServer.ok("data", file);
        reply.addProperty("id", num(file, "id", 0));
        return reply;
    }

    JsonObject deleteFile(StandInServer.User u, JsonObject body) {
        JsonObject file = find(u.healthFiles, "id", str(body, "id"));
        if (file == null) {
            return StandInServer.error(404, "健康云档不存在");
        }
        u.healthFiles.remove(file);
        u.medicalRecords.removeIf(r -> str(r, "hid").equals(str(file, "id")));
        u.examineRecords.removeIf(r -> str(r, "hid").equals(str(file, "id")));
        return StandInServer.ok("id", str(file, "id"));
    }

    /** Days since the pregnancy date ("yyyy-MM-dd…"), as the app reads pregnancy_week, or "" when there is none. */
    static String weeks(String pregnancy) {
        try {
            long days = ChronoUnit.DAYS.between(LocalDate.parse(pregnancy.substring(0, 10)), LocalDate.now());
            return days < 0 || days > 300 ? "" : String.valueOf(days);
        } catch (RuntimeException e) {
            return "";
        }
    }

    // ---- medical and examination records (CaseHistoryInfo) ----

    JsonObject listRecords(List<JsonObject> records, JsonObject body) {
        JsonArray data = new JsonArray();
        for (JsonObject r : records) {
            if (num(body, "hid", 0) == 0 || num(r, "hid", 0) == num(body, "hid", 0)) {
                data.add(r);
            }
        }
        return StandInServer.ok("data", data);
    }

    /** A medical record (PostCaseInfo): its resources come as the JSON text {"picture":[keys]}. */
    JsonObject addMedical(StandInServer.User u, JsonObject body) {
        if (find(u.healthFiles, "id", str(body, "hid")) == null) {
            return StandInServer.error(404, "健康云档不存在");
        }
        JsonObject res = Json.parse(str(body, "resources"));
        return addRecord(u.medicalRecords, num(body, "hid", 0), str(body, "detail"),
                Json.list(res, "picture"));
    }

    /** An examination's results added to a health file: eid is the examination's order number. */
    JsonObject addExamine(StandInServer.User u, JsonObject body, Orders orders) {
        JsonObject order = orders.byNumber(str(body, "eid"));
        if (find(u.healthFiles, "id", str(body, "hid")) == null) {
            return StandInServer.error(404, "健康云档不存在");
        }
        if (order == null || !str(order, "cid").equals(u.ukey)) {
            return StandInServer.error(404, "订单不存在");
        }
        List<String> pictures = Json.list(order, "results");
        if (pictures.isEmpty()) {
            return StandInServer.error(422, "检查结果还未上传");
        }
        return addRecord(u.examineRecords, num(body, "hid", 0), str(order, "name") + " " + str(order, "hospital_name"),
                pictures);
    }

    private JsonObject addRecord(List<JsonObject> records, int hid, String detail, List<String> pictures) {
        JsonObject r = obj("id", ++seq, "hid", hid, "detail", detail,
                "resources", obj("picture", Json.arr(pictures), "audio", new JsonArray()),
                "created_at", Json.now(), "updated_at", Json.now());
        records.add(r);
        return StandInServer.ok("data", r);
    }

    JsonObject deleteRecord(List<JsonObject> records, JsonObject body) {
        JsonObject r = find(records, "id", str(body, "id"));
        if (r == null) {
            return StandInServer.error(404, "记录不存在");
        }
        records.remove(r);
        return StandInServer.ok("id", str(r, "id"));
    }

    // ---- smart (fetal-heart) records ----

    /** A recording (SubmitWisdomInfo): resources come as the JSON text {"audio":[key],"picture":[key]}. */
    JsonObject addSmart(StandInServer.User u, JsonObject body, Catalog catalog) {
        JsonObject file = find(u.healthFiles, "id", str(body, "hid"));
        if (file == null) {
            return StandInServer.error(404, "健康云档不存在");
        }
        JsonObject product = catalog.products.get(String.valueOf(num(body, "type", 1)));
        if (product == null) {
            return StandInServer.error(422, "不支持的设备");
        }
        JsonObject res = Json.parse(str(body, "resources"));
        String eid = String.valueOf(++smartSeq);
        String pregnancy = str(body, "renshenTime").isEmpty() ? str(file, "pregnancy") : str(body, "renshenTime");
        JsonObject r = obj("id", eid, "eid", eid, "hid", str(file, "id"), "c_userid", u.ukey, "b_userid", "",
                "order_id", "", "type", num(body, "type", 1),
                "name", str(body, "name").isEmpty() ? str(file, "name") : str(body, "name"),
                "product", str(product, "name"), "duration", str(body, "duration"),
                "pregnancy", pregnancy, "pregnancy_week", weeks(pregnancy),
                "resources", obj("audio", Json.arr(Json.list(res, "audio")), "picture", Json.arr(Json.list(res, "picture"))),
                "result", new JsonArray(), "status", 0, "smart_inquery_status", 0, "status_desc", "已记录",
                "created_at", Json.now(), "updated_at", Json.now());
        smart.put(eid, r);
        JsonObject reply = StandInServer.ok("data", view(r, u));
        reply.addProperty("eid", eid);
        reply.addProperty("id", eid);
        return reply;
    }

    /** A smart record as WisdomOrderListResp.WisdomInfo, with its health file. */
    JsonObject view(JsonObject r, StandInServer.User u) {
        JsonObject v = r.deepCopy();
        v.addProperty("pregnancy_week", weeks(str(r, "pregnancy")));
        JsonObject file = u == null ? null : find(u.healthFiles, "id", str(r, "hid"));
        if (file != null) {
            v.add("health_info", file);
        }
        return v;
    }

    JsonObject smartOf(StandInServer.User u, String eid) {
        JsonObject r = smart.get(eid);
        return r != null && str(r, "c_userid").equals(u.ukey) ? r : null;
    }

    /**
     * Analyses a recording from its ".fhr" file (6 bytes every 0.25 s: FHR1, FHR2, TOCO, AFM,
     * signal, battery): length, mean and range of the fetal heart rate, accelerations (15 bpm over
     * the mean for 15 s) and a conclusion against the normal range 110-160 bpm.
     */
    JsonObject analyse(JsonObject r) {
        byte[] fhr = null;
        for (String key : Json.list(Json.objOf(r, "resources"), "picture")) {
            fhr = server.resource(key);
        }
        List<Integer> rates = new ArrayList<>();
        for (int i = 0; fhr != null && i + 6 <= fhr.length; i += 6) {
            int rate = fhr[i] & 0xFF;
            if (rate >= 50 && rate <= 210) {
                rates.add(rate);
            }
        }
        if (rates.isEmpty()) {
            return StandInServer.error(422, "没有可分析的胎心数据");
        }
        double mean = rates.stream().mapToInt(Integer::intValue).average().orElse(0);
        int min = rates.stream().mapToInt(Integer::intValue).min().orElse(0);
        int max = rates.stream().mapToInt(Integer::intValue).max().orElse(0);
        int accelerations = 0;
        int run = 0;
        for (int rate : rates) {
            run = rate >= mean + 15 ? run + 1 : 0;
            if (run == 60) {
                accelerations++;
            }
        }
        long seconds = fhr.length / 6 / 4;
        String conclusion = mean < 110 ? "平均胎心率偏低，建议尽快咨询医生"
                : mean > 160 ? "平均胎心率偏高，建议尽快咨询医生" : "胎心率在正常范围（110-160次/分）";
        List<String> lines = List.of(
                String.format(Locale.ROOT, "记录时长%d分%d秒", seconds / 60, seconds % 60),
                String.format(Locale.ROOT, "平均胎心率%.0f次/分，范围%d-%d次/分", mean, min, max),
                "胎心加速" + accelerations + "次",
                conclusion,
                "请保持每天定时监测");
        r.add("result", Json.arr(List.of(lines.get(1) + "，" + conclusion)));
        r.addProperty("status", 2);
        r.addProperty("smart_inquery_status", 2);
        r.addProperty("status_desc", "已分析");
        r.addProperty("updated_at", Json.now());
        return StandInServer.ok("smartRes", Json.arr(lines));
    }

    // ---- feedback ----

    JsonObject sendFeedback(StandInServer.User u, JsonObject body) {
        String content = str(body, "content").trim();
        if (content.isEmpty()) {
            return StandInServer.error(422, "请输入反馈内容");
        }
        JsonObject t = obj("thread_id", ++seq, "summary", content.length() > 20 ? content.substring(0, 20) : content,
                "created_at", Json.now(), "status", 1, "feedback", obj("content", content, "created_at", Json.now()));
        u.feedback.add(0, t);
        return StandInServer.ok("thread_id", String.valueOf(num(t, "thread_id", 0)));
    }

    /**
     * Pages of FeedBackListInfo.FeedbackItem, newest first, by "page" and "pagesize". Status 1 is
     * unsolved (未解决), as the app reads it; a thread with a reply has status 2.
     */
    JsonObject listFeedback(StandInServer.User u, JsonObject body) {
        int size = Math.max(1, num(body, "pagesize", 30));
        int from = (Math.max(1, num(body, "page", 1)) - 1) * size;
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(u.feedback.size(), from + size); i++) {
            JsonObject t = u.feedback.get(i);
            data.add(obj("thread_id", num(t, "thread_id", 0), "summary", str(t, "summary"),
                    "created_at", str(t, "created_at"), "status", num(t, "status", 0)));
        }
        return StandInServer.ok("data", data);
    }

    JsonObject thread(StandInServer.User u, JsonObject body) {
        JsonObject t = find(u.feedback, "thread_id", str(body, "thread_id"));
        if (t == null) {
            return StandInServer.error(404, "反馈不存在");
        }
        JsonObject reply = StandInServer.ok("feedback", t.get("feedback"));
        if (t.has("reply")) {
            reply.add("reply", t.get("reply"));
        }
        return reply;
    }

    static JsonObject find(List<JsonObject> list, String field, String value) {
        for (JsonObject o : list) {
            if (str(o, field).equals(value)) {
                return o;
            }
        }
        return null;
    }
}
