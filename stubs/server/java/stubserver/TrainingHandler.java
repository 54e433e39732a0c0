// Part of the replacement server (stands in for the app's backend): training (mid 0x47).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Training modules, materials and tasks of content.json ("training"), and each user's progress. Mid 0x47 (data under "d"): 1 modules (page "b", name filter "c"), 2 materials
 * of module "a" (page "b", title filter "d"), 5 my tasks (page "b"; "c" 1 not finished, 2
 * finished), 11 a task, 9 its materials with my progress ("g": the study time asked, ms), 10 material "a" of task "c" studied, 6
 * study time "b" (ms) of material "a", 7 task finished (every material studied first), 8 every
 * member's progress on task "b" (page "c"). A task's quiz (exam id "k") is asked and handed in through the
 * exam mid (0x51). Unknown task or material, or a task finished too early: error 11.
 */
final class TrainingHandler implements Handler {

    private static final int PAGE = 10;

    private JsonObject data;
    /** "iid:taskId" -> materials studied */
    private final Map<String, Set<Integer>> studied = new HashMap<String, Set<Integer>>();
    /** "iid:dataId" -> study time in ms */
    private final Map<String, Long> studyTime = new HashMap<String, Long>();
    /** "iid:taskId" -> finish time */
    private final Map<String, Long> finished = new HashMap<String, Long>();
    /** "iid:taskId" -> the finish request (b signature file, c photos) */
    private final Map<String, JsonObject> handedIn = new HashMap<String, JsonObject>();
    @Override
    public void handle(Request r) throws Exception {
        load(r);
        String me = r.user().iid;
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
                    r.ok(ContentHandler.wrap("d", detail(BusiWorld.of(r.store), me, task)));
                } else if (r.cid == 9) {
                    JsonArray list = new JsonArray();
                    for (JsonElement id : task.getAsJsonArray("datas")) {
                        JsonObject o = material(dataOf(id.getAsInt()));
                        o.addProperty("b", studied(me, task).contains(id.getAsInt()) ? 3 : 1);
                        o.addProperty("g", dataOf(id.getAsInt()).get("g").getAsLong() * 1000);
                        list.add(o);
                    }
                    r.ok(ContentHandler.wrap("d", list));
                } else if (r.cid == 7) {
                    if (studied(me, task).size() < task.getAsJsonArray("datas").size()) {
                        r.error(11);
                        return;
                    }
                    finished.put(me + ":" + task.get("id").getAsInt(), System.currentTimeMillis());
                    handedIn.put(me + ":" + task.get("id").getAsInt(), r.json());
                    r.ok(new JsonObject());
                } else {
                    List<JsonObject> list = new ArrayList<JsonObject>();
                    for (User u : r.store.users()) {
                        if (BusiWorld.of(r.store).staff(u.iid) == null) {
                            continue;
                        }
                        JsonObject o = new JsonObject();
                        o.addProperty("a", u.uid);
                        o.addProperty("b", u.name);
                        o.addProperty("c", status(u.iid, task));
                        Long at = finished.get(u.iid + ":" + task.get("id").getAsInt());
                        o.addProperty("d", at == null ? 0 : at);
                        list.add(o);
                    }
                    r.ok(ContentHandler.wrap("d", VehicleCheckHandler.page(list, Math.max(1, VehicleCheckHandler.num(r, "c")), PAGE)));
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

    private void load(Request r) throws Exception {
        if (data == null) {
            data = r.store.data("content.json").getAsJsonObject().getAsJsonObject("training");
        }
    }

    /** the 0x47/11 keys: status, times, remark, signature and photos, quiz (k exam id, l 0 to do / 1 done / 2 none; i / j right and wrong of busi's stored answers) */
    private JsonObject detail(BusiWorld w, String me, JsonObject task) {
        JsonObject o = new JsonObject();
        int id = task.get("id").getAsInt();
        o.addProperty("a", id);
        o.addProperty("b", status(me, task));
        o.addProperty("c", task.get("start").getAsLong());
        o.addProperty("d", task.get("end").getAsLong());
        o.addProperty("e", task.get("remark").getAsString());
        JsonObject handed = handedIn.get(me + ":" + id);
        o.addProperty("f", handed != null && handed.has("b") ? handed.get("b").getAsString() : "");
        o.addProperty("g", "");
        o.add("h", handed != null && handed.has("c") ? handed.get("c") : new JsonArray());
        o.addProperty("k", task.get("examId").getAsInt());
        o.addProperty("l", task.has("quiz") && task.get("quiz").getAsBoolean() ? 0 : 2);
        JsonObject quiz = w.find("trainingQuizzes", "task", id);
        JsonObject attempt = quiz == null ? null : quiz.getAsJsonObject("attempt-" + me);
        if (attempt != null) {
            o.addProperty("l", 1);
            o.addProperty("i", attempt.get("correct").getAsInt());
            o.addProperty("j", attempt.get("wrong").getAsInt());
        }
        return o;
    }

    /** 1 not started, 2 under way, 3 finished */
    private int status(String iid, JsonObject task) {
        if (finished.containsKey(iid + ":" + task.get("id").getAsInt())) {
            return 3;
        }
        return studied(iid, task).isEmpty() ? 1 : 2;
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
}
