// Part of the replacement server (stands in for the app's backend): training (mid 0x47, and the quiz cids of mid 0x51).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Training modules, materials, tasks and quiz questions of content.json ("training"), and each
 * user's progress. Mid 0x47 (data under "d"): 1 modules (page "b", name filter "c"), 2 materials
 * of module "a" (page "b", title filter "d"), 5 my tasks (page "b"; "c" 1 not finished, 2
 * finished), 11 a task, 9 its materials with my progress, 10 material "a" of task "c" studied, 6
 * study time "b" (ms) of material "a", 7 task finished (every material studied first), 8 every
 * member's progress on task "b". Mid 0x51: 34 the question ids of task "a"'s quiz, 2 a question
 * of the quiz ("a"), 33 the answers (task "j", under "b" and "c" with the chosen tags "d"), scored
 * here against the right options, 35 the scored answers of task "a". Unknown task, material or
 * question, or a task finished too early: error 11.
 */
final class TrainingHandler implements Handler {

    private static final int PAGE = 10;

    private JsonObject data;
    private final Map<Integer, JsonObject> questions = new HashMap<Integer, JsonObject>();
    /** "iid:taskId" -> materials studied */
    private final Map<String, Set<Integer>> studied = new HashMap<String, Set<Integer>>();
    /** "iid:dataId" -> study time in ms */
    private final Map<String, Long> studyTime = new HashMap<String, Long>();
    /** "iid:taskId" -> finish time */
    private final Map<String, Long> finished = new HashMap<String, Long>();
    /** "iid:taskId" -> scored answers {d right, e wrong, f start, g end, b [answers]} */
    private final Map<String, JsonObject> answers = new LinkedHashMap<String, JsonObject>();

    /** true for the quiz's own question ids, which 0x51/2 then gets from here */
    boolean hasQuestion(Request r) throws Exception {
        load(r);
        return questions.containsKey(VehicleCheckHandler.num(r, "a"));
    }

    @Override
    public void handle(Request r) throws Exception {
        load(r);
        String me = r.user().iid;
        if (r.mid == 0x51) {
            quiz(r, me);
            return;
        }
        JsonObject task;
        switch (r.cid) {
            case 1:
                List<JsonObject> modules = new ArrayList<JsonObject>();
                for (JsonElement e : data.getAsJsonArray("modules")) {
                    if (e.getAsJsonObject().get("b").getAsString().contains(r.str("c"))) {
                        modules.add(e.getAsJsonObject());
                    }
                }
                r.ok(ContentHandler.wrap("d", VehicleCheckHandler.page(modules, Math.max(1, VehicleCheckHandler.num(r, "b")), PAGE)));
                break;
            case 2:
                List<JsonObject> datas = new ArrayList<JsonObject>();
                for (JsonElement e : data.getAsJsonArray("datas")) {
                    JsonObject d = e.getAsJsonObject();
                    if (d.get("module").getAsInt() == VehicleCheckHandler.num(r, "a") && d.get("e").getAsString().contains(r.str("d"))) {
                        JsonObject o = material(d);
                        o.addProperty("g", time(me, d.get("a").getAsInt()));
                        datas.add(o);
                    }
                }
                r.ok(ContentHandler.wrap("d", VehicleCheckHandler.page(datas, Math.max(1, VehicleCheckHandler.num(r, "b")), PAGE)));
                break;
            case 5:
                List<JsonObject> tasks = new ArrayList<JsonObject>();
                for (JsonElement e : data.getAsJsonArray("tasks")) {
                    JsonObject t = e.getAsJsonObject();
                    int status = status(me, t);
                    if ((status == 3) == (VehicleCheckHandler.num(r, "c") == 2)) {
                        JsonObject o = new JsonObject();
                        o.addProperty("f", t.get("id").getAsInt());
                        o.addProperty("b", t.get("name").getAsString());
                        o.addProperty("c", t.get("pubTime").getAsLong());
                        o.addProperty("g", status);
                        o.addProperty("h", t.get("start").getAsLong());
                        o.addProperty("i", t.get("end").getAsLong());
                        tasks.add(o);
                    }
                }
                r.ok(ContentHandler.wrap("d", VehicleCheckHandler.page(tasks, Math.max(1, VehicleCheckHandler.num(r, "b")), PAGE)));
                break;
            case 11:
            case 9:
            case 7:
            case 8:
                task = task(VehicleCheckHandler.num(r, r.cid == 8 ? "b" : "a"));
                if (task == null) {
                    r.error(11);
                } else if (r.cid == 11) {
                    r.ok(ContentHandler.wrap("d", detail(me, task)));
                } else if (r.cid == 9) {
                    JsonArray list = new JsonArray();
                    for (JsonElement id : task.getAsJsonArray("datas")) {
                        JsonObject o = material(dataOf(id.getAsInt()));
                        o.addProperty("b", studied(me, task).contains(id.getAsInt()) ? 3 : 1);
                        o.addProperty("g", time(me, id.getAsInt()));
                        list.add(o);
                    }
                    r.ok(ContentHandler.wrap("d", list));
                } else if (r.cid == 7) {
                    if (studied(me, task).size() < task.getAsJsonArray("datas").size()) {
                        r.error(11);
                        return;
                    }
                    finished.put(me + ":" + task.get("id").getAsInt(), System.currentTimeMillis());
                    r.ok(new JsonObject());
                } else {
                    JsonArray list = new JsonArray();
                    for (User u : r.store.users()) {
                        JsonObject o = new JsonObject();
                        o.addProperty("a", u.uid);
                        o.addProperty("b", u.name);
                        o.addProperty("c", status(u.iid, task));
                        Long at = finished.get(u.iid + ":" + task.get("id").getAsInt());
                        o.addProperty("d", at == null ? 0 : at);
                        list.add(o);
                    }
                    r.ok(ContentHandler.wrap("d", list));
                }
                break;
            case 10:
                task = task(VehicleCheckHandler.num(r, "c"));
                int dataId = VehicleCheckHandler.num(r, "a");
                if (task == null || !contains(task.getAsJsonArray("datas"), dataId)) {
                    r.error(11);
                    return;
                }
                studied(me, task).add(dataId);
                r.ok(new JsonObject());
                break;
            case 6:
                int material = VehicleCheckHandler.num(r, "a");
                if (dataOf(material) == null) {
                    r.error(11);
                    return;
                }
                long ms = r.json().has("b") ? r.json().get("b").getAsLong() : 0;
                studyTime.put(me + ":" + material, time(me, material) + Math.max(0, ms));
                r.ok(new JsonObject());
                break;
            default:
                r.error(11);
        }
    }

    /** 0x51/34, 2, 33 and 35 */
    private void quiz(Request r, String me) {
        if (r.cid == 2) {
            JsonObject q = questions.get(VehicleCheckHandler.num(r, "a"));
            if (q == null) {
                r.error(11);
                return;
            }
            JsonObject o = q.deepCopy();
            // the options go as a JSON text, the right one flagged in "b"
            o.addProperty("f", q.getAsJsonArray("f").toString());
            r.ok(o);
            return;
        }
        JsonObject task = task(VehicleCheckHandler.num(r, r.cid == 33 ? (r.json().has("j") ? "j" : "d") : "a"));
        if (task == null) {
            r.error(11);
            return;
        }
        String key = me + ":" + task.get("id").getAsInt();
        if (r.cid == 34) {
            JsonArray ids = new JsonArray();
            for (JsonElement id : task.getAsJsonArray("questions")) {
                JsonObject o = new JsonObject();
                o.addProperty("a", id.getAsInt());
                ids.add(o);
            }
            r.ok(ContentHandler.wrap("d", ids));
        } else if (r.cid == 33) {
            JsonArray given = new JsonArray();
            for (String list : new String[]{"b", "c"}) {
                JsonElement e = r.json().get(list);
                if (e != null && e.isJsonArray()) {
                    given.addAll(e.getAsJsonArray());
                }
            }
            int right = 0;
            JsonArray scored = new JsonArray();
            for (JsonElement e : given) {
                JsonObject q = questions.get(e.getAsJsonObject().get("b").getAsInt());
                if (q == null || !contains(task.getAsJsonArray("questions"), q.get("g").getAsInt())) {
                    r.error(11);
                    return;
                }
                String chosen = e.getAsJsonObject().has("d") ? e.getAsJsonObject().get("d").getAsString() : "";
                right += chosen(chosen).equals(rightTags(q)) ? 1 : 0;
                JsonObject o = new JsonObject();
                o.addProperty("b", q.get("g").getAsInt());
                o.addProperty("d", chosen);
                o.addProperty("c", q.get("c").getAsInt());
                scored.add(o);
            }
            JsonObject result = new JsonObject();
            result.addProperty("d", right);
            result.addProperty("e", task.getAsJsonArray("questions").size() - right);
            result.addProperty("f", r.json().has("e") ? r.json().get("e").getAsLong() : 0);
            result.addProperty("g", r.json().has("f") ? r.json().get("f").getAsLong() : 0);
            result.add("b", scored);
            answers.put(key, result);
            r.ok(new JsonObject());
        } else if (r.cid == 35) {
            JsonObject result = answers.get(key);
            r.ok(result != null ? result : ContentHandler.wrap("b", new JsonArray()));
        } else {
            r.error(11);
        }
    }

    private void load(Request r) throws Exception {
        if (data == null) {
            data = r.store.data("content.json").getAsJsonObject().getAsJsonObject("training");
            for (JsonElement e : data.getAsJsonArray("questions")) {
                questions.put(e.getAsJsonObject().get("g").getAsInt(), e.getAsJsonObject());
            }
        }
    }

    /** the 0x47/11 keys: status, times, remark, quiz (k exam id, l 0 to do / 1 done / 2 none, i right, j wrong) */
    private JsonObject detail(String me, JsonObject task) {
        JsonObject o = new JsonObject();
        int id = task.get("id").getAsInt();
        JsonObject result = answers.get(me + ":" + id);
        o.addProperty("a", id);
        o.addProperty("b", status(me, task));
        o.addProperty("c", task.get("start").getAsLong());
        o.addProperty("d", task.get("end").getAsLong());
        o.addProperty("e", task.get("remark").getAsString());
        o.addProperty("f", "");
        o.addProperty("g", "");
        o.add("h", new JsonArray());
        o.addProperty("k", task.get("examId").getAsInt());
        o.addProperty("l", task.getAsJsonArray("questions").size() == 0 ? 2 : result == null ? 0 : 1);
        o.addProperty("i", result == null ? 0 : result.get("d").getAsInt());
        o.addProperty("j", result == null ? 0 : result.get("e").getAsInt());
        return o;
    }

    /** 1 not started, 2 under way, 3 finished */
    private int status(String iid, JsonObject task) {
        if (finished.containsKey(iid + ":" + task.get("id").getAsInt())) {
            return 3;
        }
        return studied(iid, task).isEmpty() && !answers.containsKey(iid + ":" + task.get("id").getAsInt()) ? 1 : 2;
    }

    private Set<Integer> studied(String iid, JsonObject task) {
        String key = iid + ":" + task.get("id").getAsInt();
        Set<Integer> s = studied.get(key);
        if (s == null) {
            s = new LinkedHashSet<Integer>();
            studied.put(key, s);
        }
        return s;
    }

    private long time(String iid, int dataId) {
        Long t = studyTime.get(iid + ":" + dataId);
        return t == null ? 0 : t;
    }

    private static JsonObject material(JsonObject d) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"a", "c", "d", "e", "f"}) {
            o.add(k, d.get(k));
        }
        return o;
    }

    private JsonObject task(int id) {
        for (JsonElement e : data.getAsJsonArray("tasks")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject dataOf(int id) {
        for (JsonElement e : data.getAsJsonArray("datas")) {
            if (e.getAsJsonObject().get("a").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean contains(JsonArray a, int id) {
        for (JsonElement e : a) {
            if (e.getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    private static Set<String> chosen(String tags) {
        Set<String> s = new TreeSet<String>();
        for (String t : tags.split(",")) {
            if (!t.trim().isEmpty()) {
                s.add(t.trim());
            }
        }
        return s;
    }

    /** the tags ("A", "B", ...) of the right options: each option's text starts with its tag */
    private static Set<String> rightTags(JsonObject q) {
        Set<String> s = new TreeSet<String>();
        for (JsonElement e : q.getAsJsonArray("f")) {
            if (e.getAsJsonObject().get("b").getAsInt() == 1) {
                s.add(e.getAsJsonObject().get("a").getAsString().substring(0, 1));
            }
        }
        return s;
    }
}
