package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.ToIntBiFunction;

import static standin.Json.arrOf;
import static standin.Json.dbl;
import static standin.Json.num;
import static standin.Json.obj;
import static standin.Json.str;

/**
 * The seeded directory of the stand-in server: regions with their areas, offices, hospitals,
 * doctors, nurses and examiners with their services (each sold as an item with a price), the
 * examination tree, equipment, banners, incentive activities and comments. It turns them into the
 * JSON shapes the app's entities read and runs the searches and filters over them.
 * Coordinates are kept as degrees; the app reads hospital and doctor coordinates as integer
 * millionths of a degree, and distances as whole metres.
 */
final class Catalog {

    /** Service titles by service type: 1 net, 2 phone, 3 plus, 4 examination, 5-8 care, 9 smart, 10 VIP. */
    static final String[] SERVICE_TITLES = {"", "网络问诊", "电话问诊", "预约加号", "预约检查", "输液", "打针", "下管",
            "褥疮护理", "智慧问诊", "专属医生"};
    /** The hour that ends each of the three periods of a day ("上午", "下午", "晚上"), as the app reads it. */
    static final String[] PERIOD_TIMES = {"12:00:00", "18:00:00", "21:00:00"};

    final JsonObject seed;
    final Map<String, JsonObject> cities = new LinkedHashMap<>();
    final Map<String, JsonObject> areas = new LinkedHashMap<>();
    final Map<String, JsonObject> officeGroups = new LinkedHashMap<>();
    final Map<String, JsonObject> offices = new LinkedHashMap<>();
    final Map<String, JsonObject> hospitals = new LinkedHashMap<>();
    final Map<String, JsonObject> doctors = new LinkedHashMap<>();
    /** Every item that can be bought, by item id: {itemid, type, price, state, title, owner, …}. */
    final Map<String, JsonObject> items = new LinkedHashMap<>();
    final Map<String, JsonObject> equipment = new LinkedHashMap<>();
    final Map<Integer, JsonObject> nodes = new LinkedHashMap<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<String> levels = new ArrayList<>();

    Catalog(JsonObject seed) {
        this.seed = seed;
        for (JsonElement c : arrOf(seed, "regions")) {
            JsonObject city = c.getAsJsonObject();
            cities.put(str(city, "id"), city);
            for (JsonElement a : arrOf(city, "subtree")) {
                JsonObject area = a.getAsJsonObject();
                area.addProperty("city", str(city, "id"));
                areas.put(str(area, "id"), area);
            }
        }
        for (JsonElement g : arrOf(seed, "offices")) {
            JsonObject group = g.getAsJsonObject();
            officeGroups.put(str(group, "id"), group);
            for (JsonElement o : arrOf(group, "subtree")) {
                JsonObject office = o.getAsJsonObject();
                office.addProperty("group", str(group, "id"));
                offices.put(str(office, "id"), office);
            }
        }
        for (JsonElement e : arrOf(seed, "hospitals")) {
            JsonObject h = e.getAsJsonObject();
            hospitals.put(str(h, "id"), h);
            if (!levels.contains(str(h, "level"))) {
                levels.add(str(h, "level"));
            }
        }
        for (JsonElement e : arrOf(seed, "doctors")) {
            JsonObject d = e.getAsJsonObject();
            doctors.put(str(d, "id"), d);
            for (JsonElement s : arrOf(d, "services")) {
                JsonObject svc = s.getAsJsonObject();
                int type = num(svc, "type", 0);
                if (svc.has("item_list")) {
                    for (JsonElement sub : arrOf(svc, "item_list")) {
                        addItem(sub.getAsJsonObject(), type, d, svc);
                    }
                } else {
                    addItem(svc, type, d, svc);
                }
            }
        }
        addNodes(arrOf(seed, "examination"), null);
        for (JsonElement e : arrOf(seed, "equipment")) {
            JsonObject eq = e.getAsJsonObject();
            equipment.put(str(eq, "id"), eq);
            JsonObject item = obj("itemid", str(eq, "itemid"), "price", dbl(eq, "price", 0), "state", 1,
                    "equipment", str(eq, "id"));
            addItem(item, 4, doctors.get(str(eq, "examiner")), item);
        }
        for (JsonElement e : arrOf(seed, "products")) {
            products.put(str(e.getAsJsonObject(), "type"), e.getAsJsonObject());
        }
        for (JsonElement e : arrOf(seed, "comments")) {
            comments.add(e.getAsJsonObject());
        }
    }

    private void addItem(JsonObject src, int type, JsonObject owner, JsonObject service) {
        JsonObject item = src.deepCopy();
        item.addProperty("type", type);
        item.addProperty("owner", str(owner, "id"));
        if (!item.has("title")) {
            item.addProperty("title", SERVICE_TITLES[type]);
        }
        for (String f : new String[]{"years", "online", "offline", "description", "slots", "days"}) {
            if (service.has(f) && !item.has(f)) {
                item.add(f, service.get(f));
            }
        }
        items.put(str(item, "itemid"), item);
    }

    private void addNodes(JsonArray list, JsonObject parent) {
        for (JsonElement e : list) {
            JsonObject n = e.getAsJsonObject();
            n.addProperty("allName", parent == null || parent.get("parent") == null ? str(n, "name")
                    : str(parent, "allName") + " " + str(n, "name"));
            if (parent != null) {
                n.addProperty("parent", num(parent, "id", 0));
            }
            nodes.put(num(n, "id", 0), n);
            addNodes(arrOf(n, "subtree"), n);
        }
    }

    // ---- views in the app's shapes ----

    JsonArray regionTree() {
        return tree(cities.values());
    }

    JsonArray officeTree() {
        return tree(officeGroups.values());
    }

    private static JsonArray tree(Iterable<JsonObject> groups) {
        JsonArray out = new JsonArray();
        for (JsonObject g : groups) {
            JsonArray sub = new JsonArray();
            for (JsonElement e : arrOf(g, "subtree")) {
                sub.add(obj("id", str(e.getAsJsonObject(), "id"), "name", str(e.getAsJsonObject(), "name")));
            }
            out.add(obj("id", str(g, "id"), "name", str(g, "name"), "subtree", sub));
        }
        return out;
    }

    /** The hospital levels, numbered from 1 in the order they first occur. */
    JsonArray levelList() {
        JsonArray out = new JsonArray();
        for (int i = 0; i < levels.size(); i++) {
            out.add(obj("id", String.valueOf(i + 1), "title", levels.get(i), "name", levels.get(i)));
        }
        return out;
    }

    /** The examination tree with each node's full name, as EquipmentExaminItemResp.SubNode. */
    JsonArray nodeTree() {
        return nodeTree(arrOf(seed, "examination"));
    }

    private JsonArray nodeTree(JsonArray list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject n = e.getAsJsonObject();
            out.add(obj("id", num(n, "id", 0), "name", str(n, "name"), "allName", str(n, "allName"),
                    "subtree", nodeTree(arrOf(n, "subtree"))));
        }
        return out;
    }

    JsonObject hospitalView(JsonObject h, double[] here) {
        JsonObject v = obj("id", str(h, "id"), "name", str(h, "name"), "level", str(h, "level"),
                "address", str(h, "address"), "description", str(h, "description"),
                "hsp_portrait", str(h, "hsp_portrait"), "lat", millionths(dbl(h, "lat", 0)),
                "lng", millionths(dbl(h, "lng", 0)));
        if (here != null) {
            v.addProperty("distance", String.valueOf(Math.round(distance(h, here))));
        }
        return v;
    }

    /** A doctor, nurse or examiner as DocDetailInfo.DocInfo. */
    JsonObject docInfo(JsonObject d) {
        if (d == null) {
            return null;
        }
        return obj("id", str(d, "id"), "name", str(d, "name"), "hospital", hospitalName(d),
                "office", officeName(d), "region", regionName(d), "portrait", str(d, "portrait"),
                "title", str(d, "title"), "resume", str(d, "resume"),
                "index", String.format(Locale.ROOT, "%.1f", rating(d)), "status", num(d, "status", 1),
                "profession", num(d, "profession", 1), "personal", Json.bool(d, "personal"),
                "itemlist", services(d));
    }

    /** A doctor, nurse or examiner as DoctorMetaData, with the distance from here when known. */
    JsonObject meta(JsonObject d, double[] here) {
        JsonObject h = hospitals.get(str(d, "hospital"));
        JsonObject v = obj("id", str(d, "id"), "name", str(d, "name"), "hospital", hospitalName(d),
                "office", officeName(d), "region", regionName(d), "title", str(d, "title"),
                "resume", str(d, "resume"), "portrait", str(d, "portrait"), "index", rating(d),
                "profession", str(d, "profession"), "status", num(d, "status", 1),
                "personal", Json.bool(d, "personal"), "itemlist", services(d),
                "lat", h == null ? 0 : Long.parseLong(millionths(dbl(h, "lat", 0))),
                "lng", h == null ? 0 : Long.parseLong(millionths(dbl(h, "lng", 0))));
        if (here != null && h != null) {
            v.addProperty("distance", String.valueOf(Math.round(distance(h, here))));
        }
        return v;
    }

    /**
     * A nurse found for a care type (AppointCareRquestResp's nurses): as {@link #meta}, plus her
     * services of that type under "services", each with its item and price under "items".
     */
    JsonObject nurseView(JsonObject d, double[] here, int type) {
        JsonObject v = meta(d, here);
        JsonArray services = new JsonArray();
        for (JsonElement e : arrOf(d, "services")) {
            JsonObject svc = e.getAsJsonObject();
            int t = num(svc, "type", 0);
            if (type == 0 || t == type) {
                JsonObject item = obj("id", str(svc, "itemid"), "service_id", String.valueOf(t), "user_id", str(d, "id"),
                        "price", String.format(Locale.ROOT, "%.2f", dbl(svc, "price", 0)));
                services.add(obj("id", str(svc, "itemid"), "itemid", str(svc, "itemid"), "type", t,
                        "title", SERVICE_TITLES[t], "items", Json.arr(List.of(item))));
            }
        }
        v.add("services", services);
        return v;
    }

    /** The services of a doctor as DocDetailInfo.ServiceInfo (also read as ServiceItem). */
    JsonArray services(JsonObject d) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arrOf(d, "services")) {
            JsonObject svc = e.getAsJsonObject();
            int type = num(svc, "type", 0);
            JsonObject v = obj("id", str(svc, "itemid"), "itemid", str(svc, "itemid"), "type", type,
                    "title", SERVICE_TITLES[type], "name", SERVICE_TITLES[type],
                    "price", (float) dbl(svc, "price", 0), "state", num(svc, "state", 1));
            if (svc.has("item_list")) {
                JsonArray subs = new JsonArray();
                for (JsonElement s : arrOf(svc, "item_list")) {
                    JsonObject sub = s.getAsJsonObject();
                    subs.add(obj("itemid", str(sub, "itemid"), "price", (float) dbl(sub, "price", 0),
                            "state", num(sub, "state", 1)));
                }
                v.add("item_list", subs);
                v.addProperty("price", (float) dbl(subs.get(0).getAsJsonObject(), "price", 0));
            }
            out.add(v);
        }
        return out;
    }

    /** One item as ServiceItem; a plus item carries its two weeks of periods with the places left. */
    JsonObject itemView(JsonObject item, ToIntBiFunction<String, String> booked) {
        int type = num(item, "type", 0);
        JsonObject v = obj("id", str(item, "itemid"), "itemid", str(item, "itemid"), "type", type,
                "title", str(item, "title"), "name", str(item, "title"), "price", (float) dbl(item, "price", 0),
                "state", num(item, "state", 1), "user_id", str(item, "owner"));
        if (type == 10) {
            v.add("content", Json.arr(List.of(str(item, "years"), str(item, "description"))));
        }
        if (type == 3) {
            JsonArray weeks = new JsonArray();
            for (int w = 1; w <= 2; w++) {
                JsonArray info = new JsonArray();
                for (int p = 1; p <= 3; p++) {
                    for (int day = 0; day < 7; day++) {
                        String when = plusTime(w, day, p);
                        int store = capacity(item, when, p) - booked.applyAsInt(str(item, "itemid"), when);
                        info.add(obj("date", when, "wt", day * 10 + p, "store", Math.max(0, store), "isChecked", false));
                    }
                }
                weeks.add(obj("week", w, "info", info));
            }
            v.add("appoint_list", weeks);
        }
        return v;
    }

    /** The date and time of a plus period: week 1 starts tomorrow; period 1-3 of the day. */
    static String plusTime(int week, int day, int period) {
        return LocalDate.now().plusDays(1 + (week - 1) * 7L + day) + " " + PERIOD_TIMES[period - 1];
    }

    /** The period the app chose, as "week digit" + wt (day * 10 + period), turned into its time. */
    static String plusTime(String chosen) {
        if (chosen == null || !chosen.matches("[12]\\d{1,2}")) {
            return null;
        }
        int wt = Integer.parseInt(chosen.substring(1));
        return wt % 10 < 1 || wt % 10 > 3 || wt / 10 > 6 ? null
                : plusTime(chosen.charAt(0) - '0', wt / 10, wt % 10);
    }

    /** The period (1-3) of a plus time. */
    static int periodOf(String when) {
        for (int p = 1; p <= PERIOD_TIMES.length; p++) {
            if (when.endsWith(PERIOD_TIMES[p - 1])) {
                return p;
            }
        }
        return 1;
    }

    /** The places a plus item offers in a period: its slots for the period on its weekdays. */
    int capacity(JsonObject item, String when, int period) {
        int weekday = LocalDate.parse(when.substring(0, 10)).getDayOfWeek().getValue();
        boolean open = false;
        for (JsonElement d : arrOf(item, "days")) {
            open |= d.getAsInt() == weekday;
        }
        JsonArray slots = arrOf(item, "slots");
        return open && slots.size() >= period ? slots.get(period - 1).getAsInt() : 0;
    }

    /** The equipment as EquipmentListResp.EquipItem. */
    JsonObject equipView(JsonObject eq, double[] here) {
        JsonObject node = nodes.get(num(eq, "node", 0));
        return obj("id", str(eq, "id"), "hospital", hospitalView(hospitals.get(str(eq, "hospital")), here),
                "model", obj("id", str(eq, "id"), "name", str(eq, "model"),
                        "node", obj("id", str(node, "id"), "name", str(node, "allName"))));
    }

    // ---- searches ----

    /** Doctors (profession 1) by service type on offer, areas or cities, offices or groups, hospital and keyword. */
    List<JsonObject> searchDoctors(JsonObject f) {
        int item = num(f, "item", 0);
        List<String> regions = Json.list(f, "region");
        List<String> offices = Json.list(f, "office");
        String keyword = str(f, "keyword").trim();
        String hospital = str(f, "hospitalid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : doctors.values()) {
            if (num(d, "profession", 1) == 1 && (item == 0 || offers(d, item))
                    && (regions.isEmpty() || inRegion(d, regions)) && (offices.isEmpty() || inOffice(d, offices))
                    && (hospital.isEmpty() || hospital.equals(str(d, "hospital")))
                    && (keyword.isEmpty() || matches(d, keyword))) {
                out.add(d);
            }
        }
        return out;
    }

    /** Doctors (1) or nurses (2) nearest first; without a position, in seed order. */
    List<JsonObject> nearby(int profession, double[] here) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : doctors.values()) {
            if (num(d, "profession", 1) == profession) {
                out.add(d);
            }
        }
        if (here != null) {
            out.sort(Comparator.comparingDouble(d -> distance(hospitals.get(str(d, "hospital")), here)));
        }
        return out;
    }

    /** Hospitals nearest first; those with a plus service only when asked (appointment search). */
    List<JsonObject> searchHospitals(JsonObject f, double[] here, boolean plusOnly) {
        String keyword = str(f, "keyword").trim();
        int level = num(f, "level", 0);
        List<String> regions = Json.list(f, "regionids");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : hospitals.values()) {
            boolean plus = false;
            for (JsonObject d : doctors.values()) {
                plus |= str(d, "hospital").equals(str(h, "id")) && offers(d, 3);
            }
            if ((!plusOnly || plus) && (keyword.isEmpty() || str(h, "name").contains(keyword))
                    && (level == 0 || levels.indexOf(str(h, "level")) == level - 1)
                    && (regions.isEmpty() || inRegion(str(h, "region"), regions))) {
                out.add(h);
            }
        }
        if (here != null) {
            out.sort(Comparator.comparingDouble(h -> distance(h, here)));
            if (num(f, "sort", 0) == 1) {
                java.util.Collections.reverse(out);
            }
        }
        return out;
    }

    /** Equipment for an examination node (or any node under it), within the distance and regions asked. */
    List<JsonObject> searchEquipment(JsonObject f, double[] here) {
        int node = num(f, "node_id", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject eq : equipment.values()) {
            JsonObject h = hospitals.get(str(eq, "hospital"));
            JsonObject item = items.get(str(eq, "itemid"));
            if (under(num(eq, "node", 0), node) && num(item, "state", 1) == 1 && near(h, f, here)) {
                out.add(eq);
            }
        }
        return out;
    }

    /** Nurses with an open service of the care type asked, within the distance and regions asked. */
    List<JsonObject> searchNurses(JsonObject f, double[] here) {
        int type = num(f, "service_id", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : nearby(2, here)) {
            if (offers(d, type) && near(hospitals.get(str(d, "hospital")), f, here)) {
                out.add(d);
            }
        }
        return out;
    }

    private boolean near(JsonObject h, JsonObject f, double[] here) {
        int within = num(f, "distance", 1);
        return (within <= 1 || here == null || distance(h, here) <= within)
                && (Json.list(f, "region_ids").isEmpty() || inRegion(str(h, "region"), Json.list(f, "region_ids")));
    }

    /** True when the node is the ancestor or lies under it (any node lies under 0). */
    boolean under(int node, int ancestor) {
        for (Integer n = node; n != null && n != 0; ) {
            if (n == ancestor) {
                return true;
            }
            JsonObject o = nodes.get(n);
            n = o == null || !o.has("parent") ? null : o.get("parent").getAsInt();
        }
        return ancestor == 0;
    }

    boolean offers(JsonObject d, int type) {
        for (JsonElement e : arrOf(d, "services")) {
            JsonObject svc = e.getAsJsonObject();
            if (num(svc, "type", 0) == type && num(svc, "state", 1) == 1) {
                return true;
            }
        }
        return false;
    }

    private boolean inRegion(JsonObject d, List<String> ids) {
        JsonObject h = hospitals.get(str(d, "hospital"));
        return inRegion(h == null ? "" : str(h, "region"), ids);
    }

    /** True when the area, or the city it lies in, is one of the ids. */
    boolean inRegion(String areaId, List<String> ids) {
        JsonObject area = areas.get(areaId);
        return ids.contains(areaId) || area != null && ids.contains(str(area, "city"));
    }

    private boolean inOffice(JsonObject d, List<String> ids) {
        JsonObject office = offices.get(str(d, "office"));
        return ids.contains(str(d, "office")) || office != null && ids.contains(str(office, "group"));
    }

    private boolean matches(JsonObject d, String keyword) {
        return str(d, "name").contains(keyword) || hospitalName(d).contains(keyword)
                || officeName(d).contains(keyword) || str(d, "title").contains(keyword);
    }

    // ---- names, ratings, places ----

    String hospitalName(JsonObject d) {
        JsonObject h = hospitals.get(str(d, "hospital"));
        return h == null ? "" : str(h, "name");
    }

    String officeName(JsonObject d) {
        JsonObject o = offices.get(str(d, "office"));
        return o == null ? "" : str(o, "name");
    }

    String regionName(JsonObject d) {
        JsonObject h = hospitals.get(str(d, "hospital"));
        JsonObject a = h == null ? null : areas.get(str(h, "region"));
        return a == null ? "" : str(cities.get(str(a, "city")), "name") + str(a, "name");
    }

    /** The stars of a comment's degree: 1 best (5), 2 better (4), 3 good (3). */
    static int stars(int degree) {
        return degree == 1 ? 5 : degree == 2 ? 4 : 3;
    }

    /** The seeded rating (counted as its "ratings" reviews) averaged with the comments' stars. */
    double rating(JsonObject d) {
        double sum = dbl(d, "index", 5) * num(d, "ratings", 10);
        int count = num(d, "ratings", 10);
        for (JsonObject c : comments) {
            if (str(c, "doctor").equals(str(d, "id"))) {
                sum += stars(num(c, "degree", 1));
                count++;
            }
        }
        return Math.round(sum / count * 10) / 10.0;
    }

    /** The name of the city and area nearest to the position, e.g. "北京市东城区". */
    String nearestArea(double[] here) {
        JsonObject best = null;
        for (JsonObject a : areas.values()) {
            if (best == null || distance(a, here) < distance(best, here)) {
                best = a;
            }
        }
        return best == null ? "" : str(cities.get(str(best, "city")), "name") + str(best, "name");
    }

    static double distance(JsonObject place, double[] here) {
        return place == null ? Double.MAX_VALUE
                : StandInServer.metres(here[0], here[1], dbl(place, "lat", 0), dbl(place, "lng", 0));
    }

    /** A coordinate in integer millionths of a degree, as the app reads hospital coordinates. */
    static String millionths(double degrees) {
        return String.valueOf(Math.round(degrees * 1_000_000));
    }
}
