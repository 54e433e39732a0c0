// Part of the replacement server (stands in for the app's backend): waybills, pounds, costs, emergencies and daily exams (mid 0x3a).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stubserver.BusiWorld.num;
import static stubserver.BusiWorld.text;
import static stubserver.BusiWorld.time;

/**
 * The driver's waybills: 76 waiting for him (status 1), 77 current (3 dispatched, 4 loading,
 * 5 unloading), 45 history (6 finished, -1 closed), 44 by the states in "b", 71 by the state "a",
 * 78/79 with costs open / settled, 46 one waybill, 47 its pounds, 80 its timeline; 48 accept
 * (1 → 3) and 49 refuse (1 → 2, back to the dispatcher), 75 read, 110 unread count, 66 settle
 * costs. Pounds: 29/31 upload a loading / unloading pound (weight "b" in kg, files "c"; the
 * waybill moves to 4 / 5), 30/32 clear it, 62/63 sign in at its place. Cost bills: 33 list,
 * 53 add, 34 change, 35 delete. Emergencies: 84 report (listed with status 0), 81 list by status,
 * 82 details, 109 count. Daily exam: 114 a new paper of the questions in busi.json, 117 hand it
 * in (scored against the right answers; again while failed), 105 the user's exams (of day "a", yyyyMMdd; all without);
 * 107 vehicle checks (result -1 going on, 0 passed, 1 failed, 2 / 3 the same reviewed); 100/102 the
 * waybill's last exam and check (asked as a one-element array), 101 the result ("ab" 1 passed) of waybill "a"'s pre-trip exam "af".
 * Refusals are {"a":status}: 404 unknown or not the driver's,
 * 409 not in a state that allows it, 400 a missing or wrong field.
 */
final class SaasHandler implements Handler {

    private static final List<Integer> CURRENT = Arrays.asList(3, 4, 5);
    private static final List<Integer> HISTORY = Arrays.asList(6, -1);

    @Override
    public void handle(Request r) throws Exception {
        BusiWorld w = BusiWorld.of(r.store);
        JsonObject q = r.json();
        String me = r.user().iid;
        long now = System.currentTimeMillis();
        JsonObject bill;
        switch (r.cid) {
            case 44:
            case 45:
            case 71:
            case 76:
            case 77:
            case 78:
            case 79:
                JsonArray bills = new JsonArray();
                for (JsonElement e : w.list("waybills")) {
                    JsonObject b = e.getAsJsonObject();
                    if (text(b, "driver").equals(me) && listed(w, r.cid, q, b)) {
                        bills.add(w.waybill(b));
                    }
                }
                r.ok(BusiWorld.ok(BusiWorld.page(bills, r)));
                break;
            case 103:
                r.ok(BusiWorld.ok(new JsonArray()));
                break;
            case 46:
                bill = mine(w, me, num(q, "d"));
                r.ok(bill == null ? BusiWorld.refused(404) : BusiWorld.ok(w.waybill(bill)));
                break;
            case 47:
                bill = mine(w, me, num(q, "a"));
                if (bill == null) {
                    r.ok(BusiWorld.refused(404));
                    return;
                }
                JsonObject route = w.find("routes", "id", num(bill, "route"));
                JsonArray pounds = new JsonArray();
                for (JsonElement p : bill.getAsJsonArray("pounds")) {
                    pounds.add(w.pound(p.getAsJsonObject(), route));
                }
                r.ok(BusiWorld.ok(pounds));
                break;
            case 80:
                bill = mine(w, me, num(q, "a"));
                if (bill == null) {
                    r.ok(BusiWorld.refused(404));
                    return;
                }
                // the screen's steps (TimeLineStatus): dispatch; a pre-trip exam (2: "" to take,
                // then "1,exam" passed or "2,exam" failed); per pound its sign-in (5/7) and
                // pound (6/8), both carrying the pound id; costs (10); done (11)
                JsonArray steps = new JsonArray();
                steps.add(line(bill, 1, "", time(bill, "dispatched"), 0));
                if (bill.has("preExam")) {
                    steps.add(line(bill, 2, text(bill, "preExam"), time(bill, "preExamTime"), time(bill, "preExamTime")));
                }
                for (JsonElement e : bill.getAsJsonArray("pounds")) {
                    JsonObject p = e.getAsJsonObject();
                    int unload = num(p, "type") == 1 ? 0 : 2;
                    String id = String.valueOf(num(p, "id"));
                    steps.add(line(bill, 5 + unload, id, time(p, "checkTime"), time(p, "checkTime")));
                    steps.add(line(bill, 6 + unload, id, time(p, "time"), time(p, "time")));
                }
                int cost = w.costOf(num(bill, "id"));
                steps.add(line(bill, 10, cost > 0 ? String.valueOf(cost) : "", time(bill, "costTime"), 0));
                steps.add(line(bill, 11, "", num(bill, "status") == 6 ? time(bill, "updated") : 0, 0));
                r.ok(BusiWorld.ok(steps));
                break;
            case 48:
            case 49:
                bill = mine(w, me, num(q, "a"));
                if (bill == null) {
                    r.ok(BusiWorld.refused(404));
                } else if (num(bill, "status") != 1) {
                    r.ok(BusiWorld.refused(409));
                } else {
                    bill.addProperty("status", r.cid == 48 ? 3 : 2);
                    BusiWorld.step(bill, r.cid == 48 ? 2 : 1, r.cid == 48 ? "司机接单" : "司机拒单", now);
                    r.ok(BusiWorld.ok(null));
                }
                break;
            case 75:
                bill = mine(w, me, num(q, "a"));
                if (bill == null) {
                    r.ok(BusiWorld.refused(404));
                    return;
                }
                bill.addProperty("read", 1);
                r.ok(BusiWorld.ok(null));
                break;
            case 110:
                int unread = 0;
                for (JsonElement e : w.list("waybills")) {
                    JsonObject b = e.getAsJsonObject();
                    if (text(b, "driver").equals(me) && num(b, "read") == 0) {
                        unread++;
                    }
                }
                r.ok(BusiWorld.ok(new com.google.gson.JsonPrimitive(unread)));
                break;
            case 66:
                bill = mine(w, me, num(q, "a"));
                if (bill == null) {
                    r.ok(BusiWorld.refused(404));
                    return;
                }
                bill.addProperty("costStatus", "1");
                bill.addProperty("costTime", now);
                r.ok(BusiWorld.ok(null));
                break;
            case 29:
            case 31:
                uploadPound(w, r, me, now);
                break;
            case 30:
            case 32:
                JsonObject[] cleared = w.poundOf(me, num(q, "receiptid"));
                if (cleared == null) {
                    r.ok(BusiWorld.refused(404));
                    return;
                }
                cleared[1].addProperty("value", 0);
                cleared[1].addProperty("files", "");
                cleared[1].addProperty("time", 0);
                r.ok(BusiWorld.ok(null));
                break;
            case 62:
            case 63:
                JsonObject[] sign = w.poundOf(me, num(q, "a"));
                if (sign == null) {
                    r.ok(BusiWorld.refused(404));
                    return;
                }
                sign[1].addProperty("checkPoint", r.str("b"));
                sign[1].addProperty("checkAddr", r.str("c"));
                sign[1].addProperty("checkFiles", r.str("f"));
                sign[1].addProperty("checkTime", now);
                BusiWorld.step(sign[0], num(sign[0], "status"), r.cid == 62 ? "装货签到" : "卸货签到", now);
                r.ok(BusiWorld.ok(null));
                break;
            case 33:
                JsonArray costs = new JsonArray();
                for (JsonElement e : w.list("costBills")) {
                    JsonObject c = e.getAsJsonObject();
                    if (num(c, "waybill") == num(q, "b")) {
                        costs.add(costBill(w, c));
                    }
                }
                r.ok(BusiWorld.ok(BusiWorld.page(costs, r)));
                break;
            case 53:
            case 34:
                saveCostBill(w, r, me, now);
                break;
            case 35:
                JsonObject gone = w.find("costBills", "id", num(q, "a"));
                if (gone == null || mine(w, me, num(gone, "waybill")) == null) {
                    r.ok(BusiWorld.refused(404));
                    return;
                }
                w.list("costBills").remove(gone);
                bill = mine(w, me, num(gone, "waybill"));
                if (w.costOf(num(bill, "id")) == 0) {
                    // the last bill gone: the waybill's costs are back to not uploaded (未上传)
                    bill.addProperty("costStatus", "0");
                    bill.addProperty("costTime", 0);
                }
                r.ok(BusiWorld.ok(null));
                break;
            case 84:
                reportEmergency(w, r, me, now);
                break;
            case 81:
                JsonArray cases = new JsonArray();
                for (JsonElement e : w.list("emergencies")) {
                    JsonObject c = e.getAsJsonObject();
                    if (text(c, "user").equals(me) && num(c, "status") == num(q, "i")) {
                        cases.add(emergency(w, c, false));
                    }
                }
                r.ok(BusiWorld.ok(BusiWorld.page(cases, r)));
                break;
            case 82:
                JsonObject c = w.find("emergencies", "id", num(q, "a"));
                r.ok(c == null ? BusiWorld.refused(404) : BusiWorld.ok(emergency(w, c, true)));
                break;
            case 109:
                int open = 0;
                for (JsonElement e : w.list("emergencies")) {
                    if (text(e.getAsJsonObject(), "user").equals(me) && num(e.getAsJsonObject(), "status") == num(q, "i")) {
                        open++;
                    }
                }
                r.ok(BusiWorld.ok(new com.google.gson.JsonPrimitive(open)));
                break;
            case 114:
                createExam(w, r, me, now);
                break;
            case 117:
                submitExam(w, r, me, now);
                break;
            case 105:
                JsonArray logs = new JsonArray();
                for (JsonElement e : w.list("exams")) {
                    JsonObject x = e.getAsJsonObject();
                    String day = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(time(x, "created")));
                    if (text(x, "user").equals(me) && (r.str("a").isEmpty() || r.str("a").equals(day))) {
                        logs.add(examLog(w, x));
                    }
                }
                r.ok(BusiWorld.ok(BusiWorld.page(reversed(logs), r)));
                break;
            case 107:
                JsonArray checks = new JsonArray();
                for (JsonElement e : w.list("vehicleChecks")) {
                    JsonObject x = e.getAsJsonObject();
                    if (text(x, "user").equals(me)) {
                        checks.add(checkLog(w, x));
                    }
                }
                r.ok(BusiWorld.ok(BusiWorld.page(reversed(checks), r)));
                break;
            case 100:
            case 102:
                JsonObject result = new JsonObject();
                // the request is a one-element array of {a waybill, b time, c user, d, aa enterprise}
                result.addProperty("a", num(JsonParser.parseString(r.body).getAsJsonArray().get(0).getAsJsonObject(), "a"));
                JsonObject check = last(w, "vehicleChecks", me);
                JsonObject exam = last(w, "exams", me);
                result.addProperty("aa", check == null ? 0 : num(check, "id"));
                result.addProperty("ab", check == null ? 0 : num(check, "result"));
                result.addProperty("ad", check != null && num(check, "result") % 2 == 0 ? 1 : 0);
                result.addProperty("ag", exam == null ? 0 : num(exam, "id"));
                JsonArray results = new JsonArray();
                results.add(result);
                r.ok(BusiWorld.ok(results));
                break;
            case 101:
                bill = mine(w, me, num(q, "a"));
                if (bill != null && bill.has("preExam") && q.has("af")) {
                    bill.addProperty("preExam", (num(q, "ab") == 1 ? 1 : 2) + "," + num(q, "af"));
                    bill.addProperty("preExamTime", now);
                }
                r.ok(BusiWorld.ok(null));
                break;
            default:
                r.error(11);
        }
    }

    /** a row of a waybill's timeline (0x3a/80): step, its pound id or cost, reached and updated times */
    private static JsonObject line(JsonObject bill, int step, String result, long reached, long updated) {
        JsonObject s = new JsonObject();
        s.addProperty("a", num(bill, "id"));
        s.addProperty("c", step);
        s.addProperty("d", result);
        s.addProperty("f", reached);
        s.addProperty("g", updated);
        return s;
    }

    /** the waybill if it is the driver's, else null */
    static JsonObject mine(BusiWorld w, String driver, int id) {
        JsonObject b = w.find("waybills", "id", id);
        return b != null && text(b, "driver").equals(driver) ? b : null;
    }

    private static boolean listed(BusiWorld w, int cid, JsonObject q, JsonObject b) {
        int status = num(b, "status");
        switch (cid) {
            case 76:
                return status == 1;
            case 77:
                return CURRENT.contains(status);
            case 45:
                return HISTORY.contains(status);
            case 44:
                if (!q.has("b")) {
                    return true;
                }
                for (JsonElement s : q.getAsJsonArray("b")) {
                    if (s.getAsInt() == status) {
                        return true;
                    }
                }
                return false;
            case 71:
                return status == num(q, "a");
            default:
                return w.costOf(num(b, "id")) > 0 && text(b, "costStatus").equals(cid == 78 ? "1" : "3");
        }
    }

    private static void uploadPound(BusiWorld w, Request r, String me, long now) {
        JsonObject q = r.json();
        JsonObject[] found = w.poundOf(me, num(q, "a"));
        if (found == null) {
            r.ok(BusiWorld.refused(404));
            return;
        }
        JsonObject bill = found[0];
        JsonObject pound = found[1];
        int type = r.cid == 29 ? 1 : 2;
        if (num(pound, "type") != type) {
            r.ok(BusiWorld.refused(400));
            return;
        }
        if (num(q, "b") <= 0) {
            r.ok(BusiWorld.refused(400));
            return;
        }
        if (!CURRENT.contains(num(bill, "status"))) {
            r.ok(BusiWorld.refused(409));
            return;
        }
        pound.addProperty("value", num(q, "b"));
        pound.addProperty("files", r.str("c"));
        pound.addProperty("latlng", r.str("d"));
        pound.addProperty("address", r.str("e"));
        pound.addProperty("time", now);
        bill.addProperty("status", Math.max(num(bill, "status"), type == 1 ? 4 : 5));
        BusiWorld.step(bill, num(bill, "status"), type == 1 ? "上传装货磅单" : "上传卸货磅单", now);
        r.ok(BusiWorld.ok(null));
    }

    private static JsonObject costBill(BusiWorld w, JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("a", num(c, "id"));
        o.addProperty("c", num(c, "type"));
        o.addProperty("j", text(c, "remarks"));
        o.addProperty("d", num(c, "value"));
        o.addProperty("f", time(c, "created"));
        o.addProperty("e", text(c, "files"));
        o.addProperty("g", time(c, "updated"));
        o.addProperty("h", w.name(text(c, "by")));
        return o;
    }

    /** 53 adds a bill to waybill "b", 34 changes bill "a"; the value "d" is in fen */
    private static void saveCostBill(BusiWorld w, Request r, String me, long now) {
        JsonObject q = r.json();
        if (mine(w, me, num(q, "b")) == null) {
            r.ok(BusiWorld.refused(404));
            return;
        }
        long value = q.has("d") ? Math.round(q.get("d").getAsDouble()) : 0;
        if (value <= 0) {
            r.ok(BusiWorld.refused(400));
            return;
        }
        JsonObject c;
        if (r.cid == 53) {
            c = new JsonObject();
            c.addProperty("id", w.nextId("costBills"));
            c.addProperty("waybill", num(q, "b"));
            c.addProperty("type", num(q, "c"));
            c.addProperty("name", r.str("g"));
            c.addProperty("created", now);
            c.addProperty("by", me);
            w.list("costBills").add(c);
            mine(w, me, num(q, "b")).addProperty("costStatus", "1");
        } else {
            c = w.find("costBills", "id", num(q, "a"));
            if (c == null || num(c, "waybill") != num(q, "b")) {
                r.ok(BusiWorld.refused(404));
                return;
            }
        }
        c.addProperty("value", value);
        c.addProperty("files", r.str("e"));
        c.addProperty("remarks", r.str("f"));
        c.addProperty("updated", now);
        r.ok(BusiWorld.ok(null));
    }

    private static void reportEmergency(BusiWorld w, Request r, String me, long now) {
        JsonObject q = r.json();
        if (num(q, "d") <= 0 || r.str("e").isEmpty()) {
            r.ok(BusiWorld.refused(400));
            return;
        }
        JsonObject c = new JsonObject();
        int id = w.nextId("emergencies");
        c.addProperty("id", id);
        c.addProperty("serial", String.format("SG%d%04d", now / 1000, id));
        c.addProperty("user", me);
        c.addProperty("type", num(q, "d"));
        c.addProperty("time", q.has("l") && num(q, "l") != 0 ? q.get("l").getAsLong() : now);
        c.addProperty("waybill", num(q, "h"));
        c.addProperty("truck", num(q, "i"));
        c.addProperty("point", r.str("e"));
        c.addProperty("address", r.str("f"));
        c.addProperty("msg", "");
        c.addProperty("status", 0);
        c.addProperty("created", now);
        c.addProperty("updated", now);
        JsonArray files = new JsonArray();
        if (q.has("k")) {
            for (JsonElement e : q.getAsJsonArray("k")) {
                JsonObject f = new JsonObject();
                f.addProperty("type", num(e.getAsJsonObject(), "b"));
                f.addProperty("file", text(e.getAsJsonObject(), "c"));
                f.addProperty("duration", text(e.getAsJsonObject(), "d"));
                files.add(f);
            }
        }
        c.add("files", files);
        c.add("process", new JsonArray());
        w.list("emergencies").add(c);
        r.ok(BusiWorld.ok(null));
    }

    private static JsonObject emergency(BusiWorld w, JsonObject c, boolean details) {
        JsonObject bill = w.find("waybills", "id", num(c, "waybill"));
        JsonObject route = bill == null ? null : w.find("routes", "id", num(bill, "route"));
        JsonObject o = new JsonObject();
        o.addProperty("a", num(c, "id"));
        o.addProperty("b", text(c, "serial"));
        o.addProperty("c", "");
        o.addProperty("d", "");
        o.addProperty("e", bill == null ? "" : text(bill, "code"));
        o.addProperty("f", Integer.parseInt(text(c, "user")));
        o.addProperty("g", w.name(text(c, "user")));
        o.addProperty("h", num(c, "type"));
        o.addProperty("i", time(c, "time"));
        o.addProperty("j", bill == null ? "" : w.productName(num(bill, "product")));
        o.addProperty("k", w.plate(num(c, "truck")));
        o.addProperty("l", text(c, "point"));
        o.addProperty("m", text(c, "address"));
        o.addProperty("n", text(c, "msg"));
        o.addProperty("o", num(c, "status"));
        o.addProperty("p", time(c, "created"));
        o.addProperty("q", time(c, "updated"));
        o.addProperty("t", route == null ? "" : text(route.getAsJsonObject("load"), "detail"));
        o.addProperty("u", route == null ? "" : text(route.getAsJsonObject("unload"), "detail"));
        o.addProperty("v", bill == null ? "" : w.plate(num(bill, "trailer")));
        o.addProperty("aa", bill == null ? 0 : num(bill, "trailer"));
        o.addProperty("ab", num(c, "truck"));
        o.addProperty("ac", num(c, "waybill"));
        o.addProperty("ad", bill == null ? 0 : num(bill, "product"));
        o.addProperty("ae", num(c, "truck"));
        if (details) {
            JsonArray files = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("files")) {
                JsonObject f = new JsonObject();
                f.addProperty("b", num(e.getAsJsonObject(), "type"));
                f.addProperty("c", text(e.getAsJsonObject(), "file"));
                f.addProperty("e", text(e.getAsJsonObject(), "duration"));
                files.add(f);
            }
            o.add("r", files);
            JsonArray steps = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("process")) {
                JsonObject s = new JsonObject();
                s.addProperty("c", text(e.getAsJsonObject(), "msg"));
                s.addProperty("f", time(e.getAsJsonObject(), "time"));
                steps.add(s);
            }
            o.add("s", steps);
        }
        return o;
    }

    /** a paper of the first questionCount questions, in an order of their own for each paper */
    private static void createExam(BusiWorld w, Request r, String me, long now) {
        JsonObject q = r.json();
        JsonArray pool = w.list("examQuestions");
        int count = Math.min(pool.size(), num(w.data.getAsJsonObject("dailyExam"), "questionCount"));
        int id = w.nextId("exams");
        JsonArray questions = new JsonArray();
        JsonArray wire = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject question = pool.get((i + id - 1) % pool.size()).getAsJsonObject();
            questions.add(num(question, "id"));
            JsonObject o = new JsonObject();
            o.addProperty("a", num(question, "id"));
            o.addProperty("b", num(question, "type"));
            wire.add(o);
        }
        JsonObject exam = new JsonObject();
        exam.addProperty("id", id);
        exam.addProperty("user", me);
        exam.addProperty("product", num(q, "a"));
        exam.addProperty("productName", r.str("j"));
        exam.add("questions", questions);
        exam.addProperty("created", now);
        exam.addProperty("submitted", 0);
        w.list("exams").add(exam);
        JsonObject d = new JsonObject();
        d.addProperty("b", id);
        d.add("d", wire);
        r.ok(BusiWorld.ok(d));
    }

    /** the answers of "ah" ("b" and "c" alike) scored against the right answers; 80 % passes */
    private static void submitExam(BusiWorld w, Request r, String me, long now) {
        JsonObject q = r.json();
        JsonObject exam = w.find("exams", "id", num(q, "aa"));
        if (exam == null || !text(exam, "user").equals(me)) {
            r.ok(BusiWorld.refused(404));
            return;
        }
        // a failed exam may be handed in again (AnswerDetailsActivity's 重新考试)
        if (num(exam, "submitted") == 1 && num(exam, "pass") == 1) {
            r.ok(BusiWorld.refused(409));
            return;
        }
        JsonObject sheet = q.has("ah") ? q.getAsJsonObject("ah") : new JsonObject();
        JsonArray answers = score(w, sheet, exam.getAsJsonArray("questions"));
        if (answers == null) {
            r.ok(BusiWorld.refused(400));
            return;
        }
        int correct = 0;
        for (JsonElement a : answers) {
            correct += num(a.getAsJsonObject(), "right");
        }
        exam.add("answers", answers);
        exam.addProperty("correct", correct);
        exam.addProperty("wrong", answers.size() - correct);
        exam.addProperty("pass", correct * 100 >= answers.size() * 80 ? 1 : 0);
        exam.addProperty("start", q.has("ai") ? q.get("ai").getAsLong() : now);
        exam.addProperty("end", q.has("aj") ? q.get("aj").getAsLong() : now);
        exam.addProperty("submitted", 1);
        r.ok(BusiWorld.ok(null));
    }

    /**
     * The answers of the sheet's "b" and "c" ({b: question, d: "A,C"}), each marked right when its
     * options are exactly the right ones; null when a question of the paper is not answered or an
     * answer is not of the paper. Also used for training quizzes (0x51/33).
     */
    static JsonArray score(BusiWorld w, JsonObject sheet, JsonArray paper) {
        JsonArray answers = new JsonArray();
        Set<Integer> answered = new HashSet<Integer>();
        for (String part : new String[]{"b", "c"}) {
            if (!sheet.has(part)) {
                continue;
            }
            for (JsonElement e : sheet.getAsJsonArray(part)) {
                int qid = num(e.getAsJsonObject(), "b");
                JsonObject question = w.find("examQuestions", "id", qid);
                if (question == null || !paper.contains(new com.google.gson.JsonPrimitive(qid)) || !answered.add(qid)) {
                    return null;
                }
                String chosen = text(e.getAsJsonObject(), "d");
                JsonObject a = new JsonObject();
                a.addProperty("question", qid);
                a.addProperty("chosen", chosen);
                a.addProperty("right", options(chosen).equals(options(text(question, "right"))) ? 1 : 0);
                answers.add(a);
            }
        }
        return answered.size() == paper.size() ? answers : null;
    }

    private static Set<String> options(String tags) {
        Set<String> set = new HashSet<String>();
        for (String t : tags.split(",")) {
            if (!t.trim().isEmpty()) {
                set.add(t.trim());
            }
        }
        return set;
    }

    private static JsonObject examLog(BusiWorld w, JsonObject x) {
        JsonObject o = new JsonObject();
        o.addProperty("a", num(x, "id"));
        o.addProperty("b", w.entId());
        o.addProperty("c", time(x, "created"));
        o.addProperty("d", text(x, "productName"));
        o.addProperty("e", w.name(text(x, "user")));
        JsonObject s = w.staff(text(x, "user"));
        o.addProperty("f", s == null ? "" : text(s, "phone"));
        o.addProperty("g", num(x, "correct"));
        o.addProperty("h", num(x, "wrong"));
        o.addProperty("aa", String.valueOf(num(x, "id")));
        o.addProperty("ab", num(x, "pass"));
        o.addProperty("ac", x.getAsJsonArray("questions").size());
        // 1 not handed in, 2 failed (may be taken again: AnswerDetailsActivity's repeat_exam), 0 passed
        o.addProperty("ad", num(x, "submitted") == 1 ? (num(x, "pass") == 1 ? 0 : 2) : 1);
        o.addProperty("ae", time(x, "created"));
        // af: the time the exam took (MyAnswerAdapter shows ag - af as its first time); one not handed in began when created
        o.addProperty("af", time(x, "end") - (x.has("start") ? time(x, "start") : time(x, "created")));
        o.addProperty("ag", time(x, "end"));
        return o;
    }

    static JsonObject checkLog(BusiWorld w, JsonObject x) {
        JsonObject o = new JsonObject();
        o.addProperty("a", num(x, "id"));
        o.addProperty("b", w.entId());
        o.addProperty("c", time(x, "created"));
        o.addProperty("d", text(x, "plate"));
        o.addProperty("e", text(x, "trailerPlate"));
        o.addProperty("f", w.name(text(x, "user")));
        JsonObject s = w.staff(text(x, "user"));
        o.addProperty("g", s == null ? "" : text(s, "phone"));
        o.addProperty("aa", num(x, "id"));
        o.addProperty("ab", num(x, "result"));
        o.addProperty("ac", time(x, "finished") == 0 ? 0 : (int) (time(x, "finished") - time(x, "created")));
        o.addProperty("ad", time(x, "finished") == 0 ? 1 : 0);
        o.addProperty("ae", time(x, "created"));
        o.addProperty("af", time(x, "finished"));
        o.addProperty("ag", time(x, "finished"));
        o.addProperty("ah", String.valueOf(num(x, "event")));
        o.addProperty("ai", text(x, "eventName"));
        o.addProperty("aj", num(x, "truck"));
        o.addProperty("ak", num(x, "trailer"));
        return o;
    }

    private static JsonObject last(BusiWorld w, String key, String user) {
        JsonObject found = null;
        for (JsonElement e : w.list(key)) {
            if (text(e.getAsJsonObject(), "user").equals(user)) {
                found = e.getAsJsonObject();
            }
        }
        return found;
    }

    private static JsonArray reversed(JsonArray a) {
        List<JsonElement> list = new java.util.ArrayList<JsonElement>();
        for (JsonElement e : a) {
            list.add(e);
        }
        Collections.reverse(list);
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            out.add(e);
        }
        return out;
    }
}
