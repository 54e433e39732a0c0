// Part of the replacement server (stands in for the app's backend): vehicle checks (mid 0x3c, and the check cids of mid 0x51).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The check occasions and items of content.json ("vecheck") and the checks drivers made.
 * Mid 0x3c: 17 the occasions, 107 the user's checks of the results in "ah" (-1 under way, 0
 * passed, 1 failed; 2 and 3 once handled), newest first, "x" page of "y", "a" a day (yyyy-MM-dd)
 * or all. Mid 0x51 (the exam mid carries the check steps): 4 starts a check of a truck ("d"
 * plate required) and lists its items, 5 one item, 6 the result of one item ("e" the check,
 * "a" the item, "b" 1 pass / 2 fail; the check ends with the last item), 19 / 25 the items of
 * a check with their results, all / failed only ("b" the check, "a" page), 20 its history.
 * Unknown check or item, or a missing plate: error 11.
 */
final class VehicleCheckHandler implements Handler {

    private static final int PAGE = 20;

    private JsonArray events;
    private final Map<Integer, JsonObject> items = new LinkedHashMap<Integer, JsonObject>();
    private final Map<Integer, JsonObject> checks = new LinkedHashMap<Integer, JsonObject>();
    private int nextCheck = 801;

    @Override
    public void handle(Request r) throws Exception {
        if (events == null) {
            JsonObject vecheck = r.store.data("content.json").getAsJsonObject().getAsJsonObject("vecheck");
            events = vecheck.getAsJsonArray("events");
            for (JsonElement e : vecheck.getAsJsonArray("items")) {
                items.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
            }
        }
        if (r.mid == 0x3c) {
            if (r.cid == 17) {
                r.ok(ContentHandler.wrap("d", events));
            } else if (r.cid == 107) {
                history(r);
            } else {
                r.error(11);
            }
            return;
        }
        switch (r.cid) {
            case 4:
                start(r);
                break;
            case 5:
                JsonObject item = items.get(num(r, "a"));
                if (item == null) {
                    r.error(11);
                    return;
                }
                JsonObject o = new JsonObject();
                o.addProperty("g", item.get("id").getAsInt());
                o.addProperty("h", item.get("title").getAsString());
                o.addProperty("b", item.get("hasPic").getAsInt());
                o.addProperty("e", item.get("content").getAsString());
                r.ok(o);
                break;
            case 6:
                result(r);
                break;
            case 19:
            case 25:
                itemResults(r);
                break;
            case 20:
                JsonObject check = checks.get(num(r, "a"));
                if (check == null) {
                    r.error(11);
                    return;
                }
                r.ok(ContentHandler.wrap("d", check.getAsJsonArray("process")));
                break;
            default:
                r.error(11);
        }
    }

    /** 0x51/4: a new check under way, with every item unchecked */
    private void start(Request r) {
        if (r.str("d").isEmpty()) {
            r.error(11);
            return;
        }
        long now = System.currentTimeMillis();
        JsonObject c = new JsonObject();
        c.addProperty("a", nextCheck++);
        c.addProperty("b", num(r, "w"));
        c.addProperty("c", now);
        c.addProperty("d", r.str("d"));
        c.addProperty("e", r.str("e"));
        c.addProperty("f", r.str("f").isEmpty() ? r.user().name : r.str("f"));
        c.addProperty("g", r.str("l").isEmpty() ? r.user().phone : r.str("l"));
        c.addProperty("aa", c.get("a").getAsInt());
        c.addProperty("ab", -1);
        c.addProperty("ac", 0);
        c.addProperty("ad", 0);
        c.addProperty("ae", now);
        c.addProperty("af", 0);
        c.addProperty("ag", 0);
        c.addProperty("ah", r.str("h"));
        c.addProperty("ai", r.str("i"));
        c.addProperty("aj", num(r, "j"));
        c.addProperty("ak", num(r, "k"));
        c.addProperty("user", r.user().iid);
        JsonObject results = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject item : items.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("a", item.get("id").getAsInt());
            o.addProperty("e", item.get("logo").getAsString());
            o.addProperty("h", item.get("title").getAsString());
            o.addProperty("f", 0);
            o.addProperty("g", 0);
            list.add(o);
        }
        c.add("results", results);
        c.add("process", new JsonArray());
        step(c, r.user().name, "开始检查 " + r.str("d") + " " + r.str("i"));
        checks.put(c.get("a").getAsInt(), c);
        JsonObject reply = ContentHandler.wrap("d", list);
        reply.addProperty("b", c.get("a").getAsInt());
        r.ok(reply);
    }

    /** 0x51/6: one item's result; the check ends (passed or failed) once every item has one */
    private void result(Request r) {
        JsonObject c = checks.get(num(r, "e"));
        JsonObject item = items.get(num(r, "a"));
        int pass = num(r, "b");
        if (c == null || item == null || (pass != 1 && pass != 2) || !r.user().iid.equals(c.get("user").getAsString())) {
            r.error(11);
            return;
        }
        JsonObject res = new JsonObject();
        res.addProperty("pass", pass);
        res.addProperty("file", r.str("c"));
        res.addProperty("remark", r.str("d"));
        JsonObject results = c.getAsJsonObject("results");
        results.add(String.valueOf(item.get("id").getAsInt()), res);
        step(c, c.get("f").getAsString(), item.get("title").getAsString() + (pass == 1 ? " 合格" : " 不合格 " + r.str("d")));
        long now = System.currentTimeMillis();
        boolean done = results.size() == items.size();
        if (done) {
            boolean failed = false;
            for (Map.Entry<String, JsonElement> e : results.entrySet()) {
                failed |= e.getValue().getAsJsonObject().get("pass").getAsInt() != 1;
            }
            c.addProperty("ab", failed ? 1 : 0);
            c.addProperty("af", now);
            c.addProperty("ac", (now - c.get("ae").getAsLong()) / 1000);
            step(c, c.get("f").getAsString(), failed ? "检查完成，有不合格项" : "检查完成，全部合格");
        }
        JsonObject o = new JsonObject();
        o.addProperty("e", pass);
        o.addProperty("f", done && c.get("ab").getAsInt() == 0 ? 1 : 0);
        o.addProperty("g", c.get("ae").getAsLong());
        o.addProperty("h", done ? now : 0);
        r.ok(o);
    }

    /** 0x51/19 and 25: the items of a check with their results (25: failed ones only), a page */
    private void itemResults(Request r) {
        JsonObject c = checks.get(num(r, "b"));
        if (c == null) {
            r.error(11);
            return;
        }
        JsonObject results = c.getAsJsonObject("results");
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject item : items.values()) {
            JsonObject res = results.getAsJsonObject(String.valueOf(item.get("id").getAsInt()));
            if (r.cid == 25 && (res == null || res.get("pass").getAsInt() == 1)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("a", item.get("id").getAsInt());
            o.addProperty("b", item.get("title").getAsString());
            o.addProperty("c", item.get("logo").getAsString());
            o.addProperty("d", res == null ? 0 : 1);
            o.addProperty("e", res == null ? 0 : res.get("pass").getAsInt());
            o.addProperty("f", res == null ? "" : res.get("remark").getAsString());
            o.addProperty("g", res == null ? "" : res.get("file").getAsString());
            list.add(o);
        }
        r.ok(ContentHandler.wrap("d", page(list, Math.max(1, num(r, "a")), PAGE)));
    }

    /** 0x3c/107: the user's checks of the asked results, newest first */
    private void history(Request r) {
        List<Integer> wanted = new ArrayList<Integer>();
        JsonElement ah = r.json().get("ah");
        if (ah != null && ah.isJsonArray()) {
            for (JsonElement e : ah.getAsJsonArray()) {
                wanted.add(e.getAsInt());
            }
        }
        String day = r.str("a");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject c : checks.values()) {
            if (c.get("user").getAsString().equals(r.user().iid) && wanted.contains(c.get("ab").getAsInt())
                    && (day.isEmpty() || day.equals(f.format(new Date(c.get("c").getAsLong()))))) {
                JsonObject log = new JsonObject();
                for (String k : new String[]{"a", "b", "c", "d", "e", "f", "g", "aa", "ab", "ac", "ad", "ae", "af", "ag", "ah", "ai", "aj", "ak"}) {
                    log.add(k, c.get(k));
                }
                list.add(0, log);
            }
        }
        r.ok(ContentHandler.wrap("d", page(list, Math.max(1, num(r, "x")), r.json().has("y") ? Math.max(1, num(r, "y")) : PAGE)));
    }

    private static void step(JsonObject check, String who, String what) {
        JsonObject o = new JsonObject();
        o.addProperty("a", who);
        o.addProperty("b", what);
        o.addProperty("c", System.currentTimeMillis());
        check.getAsJsonArray("process").add(o);
    }

    static JsonArray page(List<JsonObject> all, int page, int size) {
        JsonArray a = new JsonArray();
        for (JsonObject o : all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))) {
            a.add(o);
        }
        return a;
    }

    static int num(Request r, String key) {
        try {
            return (int) Double.parseDouble(r.str(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
