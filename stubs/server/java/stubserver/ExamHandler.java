// Part of the replacement server (stands in for the app's backend): exams, vehicle checks, knowledge and training quizzes (mid 0x51).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.BusiWorld.num;
import static stubserver.BusiWorld.text;
import static stubserver.BusiWorld.time;

/**
 * Exams (the papers of 0x3a/114 too): 1 a new paper ("a": a waybill's MSDS id, or -1), 24 a
 * paper of the questions paper "a" got wrong, 2 one question with its options and the right ones,
 * 3 hand in (scored against the right answers; 80 % passes), 32 / 18 the answers of paper "a".
 * Vehicle checks: 4 start a check of a truck (the items of busi.json), 5 one item, 6 the result of
 * one item (the last one ends the check: result 0 all passed, 1 some failed), 19 / 25 the items
 * (25: the failed ones) of check "b", all on page "a" 1, 20 its handling steps. Knowledge: 21 MSDS, 22 safety, 23 emergency summaries, found
 * by name "a" (all on page "b" 1). Training quizzes (tasks of busi.json "trainingQuizzes"): 34 the questions of task
 * "a", 33 hand in, 35 the result of task "a". Legacy safety learning, from content.json's training: 8
 * the modules (with how many of their materials I have not finished), 7 the materials of module "a"
 * ("f" the study time asked, ms; "g" 1 PDF), 9 a report on material "a" ("c" 1: finished), 16 the
 * staff who finished ("c" 1, in finishing order) or not material "a"; pages "x" of "y".
 * Replies use top-level keys, "d" or "a" as the client reads them; refusals are error codes:
 * 404 unknown, 409 already handed in, 400 a missing or wrong answer.
 */
final class ExamHandler implements Handler {

    @Override
    public void handle(Request r) throws Exception {
        BusiWorld w = BusiWorld.of(r.store);
        JsonObject q = r.json();
        String me = r.user().iid;
        long now = System.currentTimeMillis();
        JsonObject exam;
        switch (r.cid) {
            case 1:
            case 24:
                exam = r.cid == 24 ? w.find("exams", "id", num(q, "a")) : null;
                if (r.cid == 24 || exam == null) {
                    JsonArray questions = new JsonArray();
                    if (r.cid == 24 && exam != null && exam.has("answers")) {
                        for (JsonElement a : exam.getAsJsonArray("answers")) {
                            if (num(a.getAsJsonObject(), "right") == 0) {
                                questions.add(num(a.getAsJsonObject(), "question"));
                            }
                        }
                    } else if (r.cid == 24) {
                        r.error(404);
                        return;
                    } else {
                        int count = num(w.data.getAsJsonObject("dailyExam"), "questionCount");
                        for (int i = 0; i < count && i < w.list("examQuestions").size(); i++) {
                            questions.add(num(w.list("examQuestions").get(i).getAsJsonObject(), "id"));
                        }
                    }
                    exam = newExam(w, me, questions, r.str("d"), now);
                }
                JsonObject paper = new JsonObject();
                paper.addProperty("b", num(exam, "id"));
                paper.add("d", questionList(w, exam.getAsJsonArray("questions")));
                r.ok(paper);
                break;
            case 2:
                JsonObject question = w.find("examQuestions", "id", num(q, "a"));
                if (question == null) {
                    r.error(404);
                    return;
                }
                JsonObject item = new JsonObject();
                item.addProperty("g", num(question, "id"));
                item.addProperty("b", num(question, "type"));
                item.addProperty("c", num(question, "contentType"));
                item.addProperty("e", text(question, "content"));
                JsonArray options = new JsonArray();
                String right = "," + text(question, "right").replace(" ", "") + ",";
                for (JsonElement o : question.getAsJsonArray("options")) {
                    JsonObject option = new JsonObject();
                    option.addProperty("a", o.getAsString());
                    option.addProperty("b", right.contains("," + o.getAsString().substring(0, 1) + ",") ? 1 : 0);
                    options.add(option);
                }
                item.add("f", options);
                r.ok(item);
                break;
            case 3:
                exam = w.find("exams", "id", num(q, "d"));
                if (exam == null || !text(exam, "user").equals(me)) {
                    r.error(404);
                    return;
                }
                if (num(exam, "submitted") == 1) {
                    r.error(409);
                    return;
                }
                JsonArray answers = SaasHandler.score(w, q, exam.getAsJsonArray("questions"));
                if (answers == null) {
                    r.error(400);
                    return;
                }
                mark(exam, answers, time(exam, "created"), now);
                r.ok(result(num(exam, "pass"), num(exam, "pass"), time(exam, "start"), time(exam, "end")));
                break;
            case 18:
            case 32:
                exam = w.find("exams", "id", num(q, "a"));
                if (exam == null || !text(exam, "user").equals(me)) {
                    r.error(404);
                    return;
                }
                // in the paper's order, with the option chosen ("" none yet)
                JsonArray sheet = new JsonArray();
                for (JsonElement id : exam.getAsJsonArray("questions")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("b", id.getAsInt());
                    o.addProperty("d", "");
                    if (exam.has("answers")) {
                        for (JsonElement a : exam.getAsJsonArray("answers")) {
                            if (num(a.getAsJsonObject(), "question") == id.getAsInt()) {
                                o.addProperty("d", text(a.getAsJsonObject(), "chosen"));
                            }
                        }
                    }
                    sheet.add(o);
                }
                JsonObject done = new JsonObject();
                done.add("b", sheet);
                done.addProperty("d", num(exam, "correct"));
                done.addProperty("e", num(exam, "wrong"));
                done.addProperty("f", time(exam, "start"));
                done.addProperty("g", time(exam, "end"));
                r.ok(done);
                break;
            case 4:
                startCheck(w, r, me, now);
                break;
            case 5:
                JsonObject ci = w.find("checkItems", "id", num(q, "a"));
                if (ci == null) {
                    r.error(404);
                    return;
                }
                JsonObject ce = new JsonObject();
                ce.addProperty("g", num(ci, "id"));
                ce.addProperty("h", text(ci, "title"));
                ce.addProperty("b", num(ci, "hasPic"));
                ce.addProperty("e", text(ci, "content"));
                r.ok(ce);
                break;
            case 6:
                checkItem(w, r, me, now);
                break;
            case 19:
            case 25:
            case 20:
                JsonObject check = w.find("vehicleChecks", "id", num(q, r.cid == 20 ? "a" : "b"));
                if (check == null) {
                    r.error(404);
                    return;
                }
                JsonArray list = new JsonArray();
                if (r.cid == 20) {
                    for (JsonElement e : check.getAsJsonArray("process")) {
                        JsonObject p = new JsonObject();
                        p.addProperty("a", text(e.getAsJsonObject(), "name"));
                        p.addProperty("b", text(e.getAsJsonObject(), "content"));
                        p.addProperty("c", time(e.getAsJsonObject(), "time"));
                        list.add(p);
                    }
                } else if (num(q, "a") <= 1) {
                    for (JsonElement e : check.getAsJsonArray("items")) {
                        JsonObject it = e.getAsJsonObject();
                        if (r.cid == 25 && num(it, "pass") != 2) {
                            continue;
                        }
                        JsonObject def = w.find("checkItems", "id", num(it, "item"));
                        JsonObject o = new JsonObject();
                        o.addProperty("a", num(it, "item"));
                        o.addProperty("b", def == null ? "" : text(def, "title"));
                        o.addProperty("c", def == null ? "" : text(def, "logo"));
                        o.addProperty("d", num(it, "checked"));
                        o.addProperty("e", num(it, "pass"));
                        o.addProperty("f", text(it, "remarks"));
                        o.addProperty("g", text(it, "files"));
                        list.add(o);
                    }
                }
                r.ok(BusiWorld.ok(list));
                break;
            case 21:
            case 22:
            case 23:
                JsonArray found = new JsonArray();
                JsonArray source = r.cid == 21 ? w.list("products")
                        : w.data.getAsJsonObject("knowledge").getAsJsonArray(r.cid == 22 ? "safety" : "emergency");
                for (JsonElement e : num(q, "b") > 1 ? new JsonArray() : source) {
                    JsonObject k = e.getAsJsonObject();
                    if (text(k, "name").contains(r.str("a")) || text(k, "otherName").contains(r.str("a"))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("a", num(k, "id"));
                        o.addProperty("b", text(k, "name"));
                        o.addProperty("c", text(k, "otherName"));
                        o.addProperty("d", text(k, "un"));
                        o.addProperty("g", text(k, "cas"));
                        o.addProperty("e", text(k, "hazard"));
                        o.addProperty("f", text(k, "url"));
                        found.add(o);
                    }
                }
                r.ok(BusiWorld.ok(found));
                break;
            case 34:
                JsonObject quiz = w.find("trainingQuizzes", "task", num(q, "a"));
                if (quiz == null) {
                    r.error(404);
                    return;
                }
                r.ok(BusiWorld.ok(questionList(w, quiz.getAsJsonArray("questions"))));
                break;
            case 33:
                JsonObject task = w.find("trainingQuizzes", "task", num(q, "j"));
                if (task == null) {
                    r.error(404);
                    return;
                }
                JsonArray taskAnswers = SaasHandler.score(w, q, task.getAsJsonArray("questions"));
                if (taskAnswers == null) {
                    r.error(400);
                    return;
                }
                JsonObject attempt = new JsonObject();
                attempt.addProperty("user", me);
                mark(attempt, taskAnswers, q.has("e") ? q.get("e").getAsLong() : now, q.has("f") ? q.get("f").getAsLong() : now);
                task.add("attempt-" + me, attempt);
                r.ok(null);
                break;
            case 35:
                JsonObject quizOf = w.find("trainingQuizzes", "task", num(q, "a"));
                JsonObject last = quizOf == null ? null : quizOf.getAsJsonObject("attempt-" + me);
                if (last == null) {
                    r.error(404);
                    return;
                }
                JsonObject res = new JsonObject();
                res.addProperty("d", num(last, "correct"));
                res.addProperty("e", num(last, "wrong"));
                res.addProperty("f", time(last, "start"));
                res.addProperty("g", time(last, "end"));
                JsonArray given = new JsonArray();
                for (JsonElement a : last.getAsJsonArray("answers")) {
                    JsonObject o = new JsonObject();
                    int qid = num(a.getAsJsonObject(), "question");
                    o.addProperty("b", qid);
                    o.addProperty("d", text(a.getAsJsonObject(), "chosen"));
                    o.addProperty("c", num(w.find("examQuestions", "id", qid), "contentType"));
                    given.add(o);
                }
                res.add("b", given);
                r.ok(res);
                break;
            case 7:
            case 8:
            case 16:
                JsonObject training = r.store.data("content.json").getAsJsonObject().getAsJsonObject("training");
                JsonArray items = new JsonArray();
                if (r.cid == 8) {
                    for (JsonElement e : training.getAsJsonArray("modules")) {
                        JsonObject m = e.getAsJsonObject();
                        int open = 0;
                        for (JsonElement d : training.getAsJsonArray("datas")) {
                            if (num(d.getAsJsonObject(), "module") == num(m, "a") && learned(w, me, num(d.getAsJsonObject(), "a")) == 0) {
                                open++;
                            }
                        }
                        JsonObject o = new JsonObject();
                        o.addProperty("a", num(m, "a"));
                        o.addProperty("b", text(m, "b"));
                        o.addProperty("c", open);
                        items.add(o);
                    }
                } else if (r.cid == 7) {
                    for (JsonElement e : training.getAsJsonArray("datas")) {
                        JsonObject d = e.getAsJsonObject();
                        if (num(d, "module") == num(q, "a")) {
                            JsonObject o = new JsonObject();
                            o.addProperty("a", num(d, "a"));
                            o.addProperty("b", learned(w, me, num(d, "a")) != 0 ? "1" : "0");
                            o.addProperty("c", text(d, "c"));
                            o.addProperty("d", time(d, "d"));
                            o.addProperty("e", text(d, "e"));
                            o.addProperty("f", time(d, "g") * 1000);
                            o.addProperty("g", num(d, "f") == 10 ? 1 : 2);
                            items.add(o);
                        }
                    }
                } else if (num(q, "c") == 1) {
                    for (JsonElement e : w.list("safeLearned")) {
                        if (num(e.getAsJsonObject(), "data") == num(q, "a")) {
                            JsonObject o = new JsonObject();
                            o.addProperty("a", w.name(text(e.getAsJsonObject(), "user")));
                            o.addProperty("b", 1);
                            o.addProperty("c", time(e.getAsJsonObject(), "time"));
                            items.add(o);
                        }
                    }
                } else {
                    for (JsonElement e : w.list("staff")) {
                        if (learned(w, text(e.getAsJsonObject(), "userId"), num(q, "a")) == 0) {
                            JsonObject o = new JsonObject();
                            o.addProperty("a", text(e.getAsJsonObject(), "name"));
                            o.addProperty("b", 0);
                            items.add(o);
                        }
                    }
                }
                JsonObject safe = new JsonObject();
                safe.add("a", BusiWorld.page(items, r));
                safe.addProperty("b", items.size());
                r.ok(safe);
                break;
            case 9:
                if (num(q, "c") == 1 && learned(w, me, num(q, "a")) == 0) {
                    JsonObject learnt = new JsonObject();
                    learnt.addProperty("user", me);
                    learnt.addProperty("data", num(q, "a"));
                    learnt.addProperty("time", now);
                    w.list("safeLearned").add(learnt);
                }
                r.ok(null);
                break;
            default:
                r.ok(null);
        }
    }

    /** when the user finished legacy safety material dataId (0x51/9 "c" 1), or 0 */
    private static long learned(BusiWorld w, String user, int dataId) {
        for (JsonElement e : w.list("safeLearned")) {
            if (text(e.getAsJsonObject(), "user").equals(user) && num(e.getAsJsonObject(), "data") == dataId) {
                return time(e.getAsJsonObject(), "time");
            }
        }
        return 0;
    }

    private static JsonObject newExam(BusiWorld w, String me, JsonArray questions, String remark, long now) {
        JsonObject exam = new JsonObject();
        exam.addProperty("id", w.nextId("exams"));
        exam.addProperty("user", me);
        exam.addProperty("productName", remark);
        exam.add("questions", questions);
        exam.addProperty("created", now);
        exam.addProperty("submitted", 0);
        w.list("exams").add(exam);
        return exam;
    }

    /** the {a: id, b: type} entries of questions */
    private static JsonArray questionList(BusiWorld w, JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject question = w.find("examQuestions", "id", id.getAsInt());
            JsonObject o = new JsonObject();
            o.addProperty("a", id.getAsInt());
            o.addProperty("b", question == null ? 1 : num(question, "type"));
            list.add(o);
        }
        return list;
    }

    /** keeps scored answers with their counts, times and pass (80 %) */
    private static void mark(JsonObject target, JsonArray answers, long start, long end) {
        int correct = 0;
        for (JsonElement a : answers) {
            correct += num(a.getAsJsonObject(), "right");
        }
        target.add("answers", answers);
        target.addProperty("correct", correct);
        target.addProperty("wrong", answers.size() - correct);
        target.addProperty("pass", correct * 100 >= answers.size() * 80 ? 1 : 0);
        target.addProperty("start", start);
        target.addProperty("end", end);
        target.addProperty("submitted", 1);
    }

    /** the hand-in result keys: e pass, f may set out, g / h the times */
    private static JsonObject result(int pass, int canOut, long start, long end) {
        JsonObject o = new JsonObject();
        o.addProperty("e", pass);
        o.addProperty("f", canOut);
        o.addProperty("g", start);
        o.addProperty("h", end);
        return o;
    }

    /** 4: a new check of truck "j" / plate "d" (and trailer "k" / "e"), every item still open */
    private static void startCheck(BusiWorld w, Request r, String me, long now) {
        JsonObject q = r.json();
        JsonObject truck = q.has("j") ? w.find("vehicles", "id", num(q, "j")) : w.find("vehicles", "plate", r.str("d"));
        if (truck == null) {
            r.error(404);
            return;
        }
        JsonObject check = new JsonObject();
        int id = w.nextId("vehicleChecks");
        check.addProperty("id", id);
        check.addProperty("user", me);
        check.addProperty("truck", num(truck, "id"));
        check.addProperty("plate", text(truck, "plate"));
        JsonObject trailer = q.has("k") ? w.find("vehicles", "id", num(q, "k")) : w.find("vehicles", "plate", r.str("e"));
        check.addProperty("trailer", trailer == null ? 0 : num(trailer, "id"));
        check.addProperty("trailerPlate", trailer == null ? "" : text(trailer, "plate"));
        check.addProperty("event", num(q, "h"));
        check.addProperty("eventName", r.str("i"));
        check.addProperty("created", now);
        check.addProperty("finished", 0);
        check.addProperty("result", -1);
        JsonArray items = new JsonArray();
        JsonArray wire = new JsonArray();
        for (JsonElement e : w.list("checkItems")) {
            JsonObject def = e.getAsJsonObject();
            JsonObject it = new JsonObject();
            it.addProperty("item", num(def, "id"));
            it.addProperty("checked", 0);
            it.addProperty("pass", 0);
            it.addProperty("files", "");
            it.addProperty("remarks", "");
            items.add(it);
            JsonObject o = new JsonObject();
            o.addProperty("a", num(def, "id"));
            o.addProperty("e", text(def, "logo"));
            o.addProperty("h", text(def, "title"));
            o.addProperty("f", 0);
            o.addProperty("g", 0);
            wire.add(o);
        }
        check.add("items", items);
        check.add("process", new JsonArray());
        w.list("vehicleChecks").add(check);
        JsonObject d = new JsonObject();
        d.addProperty("b", id);
        d.add("d", wire);
        r.ok(d);
    }

    /** 6: item "a" of check "e" passed ("b" 1) or failed (2); the last item ("i" 1) or the last open one ends the check */
    private static void checkItem(BusiWorld w, Request r, String me, long now) {
        JsonObject q = r.json();
        JsonObject check = w.find("vehicleChecks", "id", num(q, "e"));
        if (check == null || !text(check, "user").equals(me)) {
            r.error(404);
            return;
        }
        if (time(check, "finished") != 0) {
            r.error(409);
            return;
        }
        int pass = num(q, "b");
        if (pass != 1 && pass != 2) {
            r.error(400);
            return;
        }
        JsonObject item = null;
        for (JsonElement e : check.getAsJsonArray("items")) {
            if (num(e.getAsJsonObject(), "item") == num(q, "a")) {
                item = e.getAsJsonObject();
            }
        }
        if (item == null) {
            r.error(404);
            return;
        }
        item.addProperty("checked", 1);
        item.addProperty("pass", pass);
        item.addProperty("files", r.str("c"));
        item.addProperty("remarks", r.str("d"));
        boolean open = false;
        // "h": the app's count of the check's unpassed items, this one and those handed in before
        boolean failed = num(q, "h") > 0;
        for (JsonElement e : check.getAsJsonArray("items")) {
            open |= num(e.getAsJsonObject(), "checked") == 0;
        }
        if (num(q, "i") == 1 || !open) {
            check.addProperty("finished", now);
            check.addProperty("result", failed ? 1 : 0);
            JsonObject step = new JsonObject();
            step.addProperty("name", w.name(me));
            step.addProperty("content", failed ? "检查完成，有不合格项" : "检查完成，全部合格");
            step.addProperty("time", now);
            check.getAsJsonArray("process").add(step);
        }
        int ok = time(check, "finished") != 0 && !failed ? 1 : 0;
        r.ok(result(pass == 1 ? 1 : 0, ok, time(check, "created"), time(check, "finished")));
    }
}
