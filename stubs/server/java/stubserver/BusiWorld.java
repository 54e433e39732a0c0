// Part of the replacement server (stands in for the app's backend): the business world of data/busi.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Calendar;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The enterprise, its staff, vehicles, waybills, bills, questions, checks and emergencies, loaded
 * once per Store from stubs/server/data/busi.json and changed in place by the handlers (under the
 * Store's lock, like all state). Sections keep the file's plain keys; the module handlers turn
 * them into the wire's letter keys. Other handlers reach the same state with {@code BusiWorld.of(r.store)}.
 */
public final class BusiWorld {

    private static final Map<Store, BusiWorld> WORLDS = new WeakHashMap<Store, BusiWorld>();

    /** the file's content, changed by the handlers */
    public final JsonObject data;

    private BusiWorld(JsonObject data) {
        this.data = data;
    }

    public static BusiWorld of(Store store) throws IOException {
        synchronized (WORLDS) {
            BusiWorld w = WORLDS.get(store);
            if (w == null) {
                w = new BusiWorld(dated(store.data("busi.json").getAsJsonObject()));
                WORLDS.put(store, w);
            }
            return w;
        }
    }

    /**
     * The file's logbooks and trips are dated relative to the day the server starts: "day" in days
     * from that day, their times in ms after the start of their day.
     */
    private static JsonObject dated(JsonObject data) {
        for (JsonElement e : data.getAsJsonArray("logbooks")) {
            JsonObject book = e.getAsJsonObject();
            long day = dayStart(num(book, "day"));
            book.addProperty("day", day);
            for (JsonElement en : book.getAsJsonArray("entries")) {
                en.getAsJsonObject().addProperty("time", day + time(en.getAsJsonObject(), "time"));
            }
        }
        for (JsonElement e : data.getAsJsonArray("carOuts")) {
            JsonObject trip = e.getAsJsonObject();
            trip.addProperty("time", dayStart(num(trip, "day")) + time(trip, "time"));
            trip.remove("day");
        }
        return data;
    }

    /** the start of the day offset days from today */
    private static long dayStart(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** a top-level array; created empty when the file has none */
    public JsonArray list(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    /** the first entry of list(key) whose field has the value (compared as text), or null */
    public JsonObject find(String key, String field, Object value) {
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /** one more than the largest "id" of list(key) */
    public int nextId(String key) {
        int max = 0;
        for (JsonElement e : list(key)) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    public int entId() {
        return data.getAsJsonObject("enterprise").get("id").getAsInt();
    }

    /** the staff entry of a user, or null for a user outside the enterprise */
    public JsonObject staff(String userId) {
        return find("staff", "userId", userId);
    }

    public String name(String userId) {
        JsonObject s = staff(userId);
        return s == null ? "" : s.get("name").getAsString();
    }

    public String plate(int vehicleId) {
        JsonObject v = find("vehicles", "id", vehicleId);
        return v == null ? "" : v.get("plate").getAsString();
    }

    public String productName(int productId) {
        JsonObject p = find("products", "id", productId);
        return p == null ? "" : p.get("name").getAsString();
    }

    /** the busi reply body {"a":200,"d":d} */
    public static JsonObject ok(JsonElement d) {
        JsonObject o = new JsonObject();
        o.addProperty("a", 200);
        if (d != null) {
            o.add("d", d);
        }
        return o;
    }

    /** a refusal in the body, {"a":status}: the busi modules turn it into the error code */
    public static JsonObject refused(int status) {
        JsonObject o = new JsonObject();
        o.addProperty("a", status);
        return o;
    }

    /** page x (from 1) of size y of the request; y 0 or missing gives all */
    public static JsonArray page(JsonArray all, Request r) {
        int size = r.json().has("y") ? r.json().get("y").getAsInt() : 0;
        if (size <= 0) {
            return all;
        }
        int page = Math.max(1, r.json().has("x") ? r.json().get("x").getAsInt() : 1);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    public static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    public static long time(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0L;
    }

    public static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** a waybill in the keys of the waybill lists and details (0x3a 44-46, 71, 76-79) */
    public JsonObject waybill(JsonObject b) {
        JsonObject o = new JsonObject();
        JsonObject route = find("routes", "id", num(b, "route"));
        o.addProperty("a", num(b, "id"));
        o.addProperty("b", text(b, "code"));
        o.addProperty("c", time(b, "dispatched"));
        o.addProperty("d", time(b, "updated"));
        o.addProperty("e", num(b, "status"));
        o.addProperty("f", productName(num(b, "product")));
        o.addProperty("q", num(b, "product"));
        o.addProperty("r", num(b, "product"));
        o.addProperty("aa", num(b, "truck"));
        o.addProperty("ab", plate(num(b, "truck")));
        o.addProperty("ac", num(b, "trailer"));
        o.addProperty("ad", plate(num(b, "trailer")));
        o.addProperty("m", entId());
        o.addProperty("aj", name(text(b, "escort")));
        JsonObject escort = staff(text(b, "escort"));
        o.addProperty("ak", escort == null ? "" : text(escort, "phone"));
        o.addProperty("aq", text(b, "elcNo"));
        o.addProperty("g", route == null ? "" : text(route.getAsJsonObject("load"), "detail"));
        o.addProperty("h", route == null ? "" : text(route.getAsJsonObject("unload"), "detail"));
        o.addProperty("i", time(b, "deadline"));
        o.addProperty("j", text(b, "remarks"));
        o.addProperty("k", text(b, "costStatus"));
        o.addProperty("o", costOf(num(b, "id")));
        o.addProperty("p", time(b, "costTime"));
        o.addProperty("l", num(b, "allocation"));
        o.addProperty("ap", num(b, "executing"));
        o.addProperty("ao", num(b, "route"));
        JsonArray pounds = new JsonArray();
        for (JsonElement e : b.getAsJsonArray("pounds")) {
            pounds.add(pound(e.getAsJsonObject(), route));
        }
        o.add("n", pounds);
        return o;
    }

    /** a pound (weighing) record of a waybill, with its sign-in */
    public JsonObject pound(JsonObject p, JsonObject route) {
        JsonObject place = route == null ? null : route.getAsJsonObject(num(p, "type") == 1 ? "load" : "unload");
        JsonObject o = new JsonObject();
        o.addProperty("a", num(p, "id"));
        o.addProperty("c", place == null ? 0 : num(place, "location"));
        o.addProperty("d", num(p, "type"));
        o.addProperty("f", num(p, "value"));
        o.addProperty("g", text(p, "files"));
        o.addProperty("h", time(p, "time"));
        o.addProperty("k", text(p, "checkAddr"));
        o.addProperty("j", text(p, "checkPoint"));
        o.addProperty("l", time(p, "checkTime"));
        o.addProperty("m", place == null ? "" : text(place, "detail"));
        o.addProperty("o", "");
        o.addProperty("p", "");
        o.addProperty("q", place == null ? "" : text(place, "point"));
        o.addProperty("r", text(p, "address"));
        o.addProperty("s", 0);
        return o;
    }

    /** the waybill and pound of a pound id, or null when there is none or the waybill is not the driver's */
    public JsonObject[] poundOf(String driver, int poundId) {
        for (JsonElement e : list("waybills")) {
            if (!text(e.getAsJsonObject(), "driver").equals(driver)) {
                continue;
            }
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("pounds")) {
                if (num(p.getAsJsonObject(), "id") == poundId) {
                    return new JsonObject[]{e.getAsJsonObject(), p.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** the sum of a waybill's cost bills, in fen */
    public int costOf(int waybillId) {
        int sum = 0;
        for (JsonElement e : list("costBills")) {
            if (num(e.getAsJsonObject(), "waybill") == waybillId) {
                sum += num(e.getAsJsonObject(), "value");
            }
        }
        return sum;
    }

    /** a step of a waybill's timeline */
    public static void step(JsonObject waybill, int step, String result, long now) {
        JsonObject s = new JsonObject();
        s.addProperty("step", step);
        s.addProperty("result", result);
        s.addProperty("time", now);
        waybill.getAsJsonArray("timeline").add(s);
        waybill.addProperty("updated", now);
    }
}
