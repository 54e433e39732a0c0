// Part of the replacement server (stands in for the app's backend): vehicles, certificates, day tasks, logbooks and trips (mid 0x3b).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;

import static stubserver.BusiWorld.num;
import static stubserver.BusiWorld.text;
import static stubserver.BusiWorld.time;

/**
 * 33 run a current waybill (the driver's only one in execution), 51 trucks ("a" 1) or trailers
 * ("a" 2) found by plate "c", 54 truck-and-trailer sets, 49 truck / 50 trailer qualifications,
 * 52 certificates of user "a" (of kind "b" only, when asked), 53 change a certificate, 34 sign-in of pound "a", 35 pound "a",
 * 16 weather of city "a", 17 today's tasks (each done or not from today's exams, checks, trips,
 * sign-ins and pounds) with the waybill in execution, 18 the events of task "a", 37 read one,
 * 39 record a trip (1 out, 2 back), 40 trips, 20 logbook of day "a", 21 its entries, 41 work
 * messages, 55 the enterprise's staff, 45 evaluation of a waybill.
 */
final class Saas2Handler implements Handler {

    @Override
    public void handle(Request r) throws Exception {
        BusiWorld w = BusiWorld.of(r.store);
        JsonObject q = r.json();
        String me = r.user().iid;
        long now = System.currentTimeMillis();
        switch (r.cid) {
            case 33:
                JsonObject bill = SaasHandler.mine(w, me, num(q, "a"));
                if (bill == null) {
                    r.ok(BusiWorld.refused(404));
                } else if (num(bill, "status") < 3 || num(bill, "status") > 5) {
                    r.ok(BusiWorld.refused(409));
                } else {
                    for (JsonElement e : w.list("waybills")) {
                        if (text(e.getAsJsonObject(), "driver").equals(me)) {
                            e.getAsJsonObject().addProperty("executing", 0);
                        }
                    }
                    bill.addProperty("executing", 1);
                    BusiWorld.step(bill, num(bill, "status"), "开始执行", now);
                    r.ok(BusiWorld.ok(null));
                }
                break;
            case 51:
                JsonArray vehicles = new JsonArray();
                for (JsonElement e : w.list("vehicles")) {
                    JsonObject v = e.getAsJsonObject();
                    boolean trailer = "trailer".equals(text(v, "kind"));
                    if ((!q.has("a") || trailer == (num(q, "a") == 2)) && text(v, "plate").contains(r.str("c"))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("a", text(v, "plate"));
                        o.addProperty("b", trailer ? 2 : 1);
                        o.addProperty("aa", num(v, "id"));
                        vehicles.add(o);
                    }
                }
                r.ok(BusiWorld.ok(BusiWorld.page(vehicles, r)));
                break;
            case 54:
                JsonArray sets = new JsonArray();
                for (JsonElement e : w.list("capacity")) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject o = new JsonObject();
                    o.addProperty("a", text(c, "name"));
                    o.addProperty("d", num(c, "truck"));
                    o.addProperty("ad", w.plate(num(c, "truck")));
                    o.addProperty("e", num(c, "trailer"));
                    o.addProperty("ae", w.plate(num(c, "trailer")));
                    sets.add(o);
                }
                r.ok(BusiWorld.ok(BusiWorld.page(sets, r)));
                break;
            case 49:
            case 50:
                JsonObject v = w.find("vehicles", "id", num(q, r.cid == 49 ? "a" : "aa"));
                if (v == null) {
                    r.ok(BusiWorld.refused(404));
                    return;
                }
                JsonObject d = new JsonObject();
                d.addProperty("a", text(v, "plate"));
                d.addProperty("b", num(v, "type"));
                d.add("c", licence(v.getAsJsonObject("drivingLicense")));
                d.add("d", licence(v.getAsJsonObject("roadCertificate")));
                JsonArray insurances = new JsonArray();
                for (JsonElement e : v.getAsJsonArray("insurances")) {
                    JsonObject i = e.getAsJsonObject();
                    JsonObject o = new JsonObject();
                    o.addProperty("aa", num(i, "id"));
                    o.addProperty("ab", num(v, "id"));
                    o.addProperty("a", num(v, "type"));
                    o.addProperty("b", 1);
                    o.addProperty("c", text(i, "company"));
                    o.addProperty("d", text(i, "no"));
                    o.addProperty("e", time(i, "begin"));
                    o.addProperty("f", time(i, "end"));
                    o.addProperty("g", text(i, "type"));
                    o.addProperty("h", num(i, "amount"));
                    o.addProperty("i", num(i, "charge"));
                    o.addProperty("p", String.join(",", pics(i.getAsJsonArray("pics"))));
                    insurances.add(o);
                }
                d.add("f", insurances);
                if (v.has("tankCertificate")) {
                    JsonObject tank = v.getAsJsonObject("tankCertificate");
                    JsonObject o = new JsonObject();
                    o.addProperty("g", time(tank, "validTo"));
                    o.add("d", tank.getAsJsonArray("pics"));
                    d.add("e", o);
                }
                r.ok(BusiWorld.ok(d));
                break;
            case 52:
                String userId = num(q, "a") > 0 ? String.valueOf(num(q, "a")) : me;
                JsonObject cert = w.find("certificates", "user", userId);
                if (cert == null) {
                    r.ok(BusiWorld.refused(404));
                    return;
                }
                JsonObject certs = new JsonObject();
                certs.addProperty("a", w.name(userId));
                JsonObject s = w.staff(userId);
                certs.addProperty("b", s == null ? "" : text(s, "phone"));
                // kind "b": 0 ID card (c), 1 driving licence (d), 2 qualification (e), 3 pressure vessel (f); none: all four
                String[] certKinds = {"idCard", "driverLicense", "qualification", "pressureVessel"};
                for (int k = 0; k < certKinds.length; k++) {
                    if (!q.has("b") || num(q, "b") == k) {
                        certs.add("cdef".substring(k, k + 1), certificate(cert.getAsJsonObject(certKinds[k])));
                    }
                }
                r.ok(BusiWorld.ok(certs));
                break;
            case 53:
                JsonObject mine = w.find("certificates", "user", me);
                String[] kinds = {"idCard", "driverLicense", "qualification", "pressureVessel"};
                // the licence sits under a (ID card), b (driving licence), c (qualification) or d (pressure vessel)
                int kind = 0;
                for (int k = kinds.length; k >= 1; k--) {
                    kind = q.has("abcd".substring(k - 1, k)) && q.get("abcd".substring(k - 1, k)).isJsonObject() ? k : kind;
                }
                if (mine == null || kind < 1 || kind > kinds.length) {
                    r.ok(BusiWorld.refused(400));
                    return;
                }
                JsonObject l = q.getAsJsonObject("abcd".substring(kind - 1, kind));
                JsonObject c = mine.getAsJsonObject(kinds[kind - 1]);
                JsonArray pics = new JsonArray();
                for (JsonElement p : l.has("ab") ? l.getAsJsonArray("ab") : new JsonArray()) {
                    if (!p.getAsString().isEmpty()) {
                        pics.add(p);
                    }
                }
                c.addProperty("front", pics.size() > 0 ? pics.get(0).getAsString() : "");
                c.addProperty("back", pics.size() > 1 ? pics.get(1).getAsString() : "");
                c.addProperty("validTo", l.has("c") && !l.get("c").isJsonNull() ? l.get("c").getAsLong() : 0L);
                if (l.has("e") && !l.get("e").isJsonNull()) {
                    c.addProperty("number", l.get("e").getAsString());
                }
                c.add("pics", pics);
                r.ok(BusiWorld.ok(null));
                break;
            case 34:
            case 35:
                JsonObject[] found = w.poundOf(me, num(q, "a"));
                if (found == null) {
                    r.ok(BusiWorld.refused(404));
                    return;
                }
                if (r.cid == 35) {
                    r.ok(BusiWorld.ok(w.pound(found[1], w.find("routes", "id", num(found[0], "route")))));
                    return;
                }
                JsonObject info = new JsonObject();
                info.addProperty("j", text(found[1], "checkAddr"));
                info.addProperty("k", time(found[1], "checkTime"));
                info.addProperty("l", text(found[1], "checkFiles"));
                r.ok(BusiWorld.ok(info));
                break;
            case 16:
                JsonObject weather = w.find("weather", "city", r.str("a").replace("市", ""));
                if (weather == null) {
                    weather = w.list("weather").get(0).getAsJsonObject();
                }
                JsonObject o = new JsonObject();
                o.addProperty("a", text(weather, "city"));
                o.addProperty("b", text(weather, "codeDay"));
                o.addProperty("c", text(weather, "codeNight"));
                o.addProperty("d", text(weather, "high"));
                o.addProperty("e", text(weather, "low"));
                r.ok(BusiWorld.ok(o));
                break;
            case 17:
                r.ok(BusiWorld.ok(today(w, me, now)));
                break;
            case 18:
                JsonObject task = w.find("dayTasks", "id", num(q, "a"));
                JsonArray events = new JsonArray();
                if (task != null) {
                    JsonObject e = new JsonObject();
                    e.addProperty("a", num(task, "id"));
                    e.addProperty("c", text(task, "name"));
                    e.addProperty("d", text(task, "key"));
                    long rid = done(w, me, text(task, "key"), now);
                    e.addProperty("e", rid != 0 ? 1 : 0);
                    e.addProperty("h", rid > 0 ? rid : 0);
                    events.add(e);
                }
                r.ok(BusiWorld.ok(events));
                break;
            case 37:
                r.ok(BusiWorld.ok(null));
                break;
            case 39:
                if (num(q, "a") != 1 && num(q, "a") != 2) {
                    r.ok(BusiWorld.refused(400));
                    return;
                }
                JsonObject trip = new JsonObject();
                trip.addProperty("id", w.nextId("carOuts"));
                trip.addProperty("user", me);
                trip.addProperty("type", num(q, "a"));
                trip.addProperty("point", r.str("b"));
                trip.addProperty("addr", r.str("c"));
                trip.addProperty("files", r.str("d"));
                trip.addProperty("mileage", num(q, "e"));
                trip.addProperty("time", q.has("f") ? q.get("f").getAsLong() : now);
                w.list("carOuts").add(trip);
                r.ok(BusiWorld.ok(null));
                break;
            case 40:
                JsonArray trips = new JsonArray();
                for (JsonElement e : w.list("carOuts")) {
                    JsonObject t = e.getAsJsonObject();
                    boolean match = q.has("a") ? num(t, "id") == num(q, "a")
                            : !q.has("b") || sameDay(time(t, "time"), q.get("b").getAsLong());
                    if (text(t, "user").equals(me) && match) {
                        JsonObject out = new JsonObject();
                        out.addProperty("a", num(t, "type"));
                        out.addProperty("e", num(t, "mileage"));
                        out.addProperty("j", text(t, "addr"));
                        out.addProperty("k", time(t, "time"));
                        out.addProperty("l", text(t, "files"));
                        trips.add(out);
                    }
                }
                r.ok(BusiWorld.ok(trips));
                break;
            case 20:
            case 21:
                JsonObject book = null;
                for (JsonElement e : w.list("logbooks")) {
                    JsonObject b = e.getAsJsonObject();
                    if (text(b, "user").equals(me) && sameDay(time(b, "day"), q.has("a") ? q.get("a").getAsLong() : now)) {
                        book = b;
                    }
                }
                if (book == null) {
                    r.ok(r.cid == 20 ? BusiWorld.ok(null) : BusiWorld.ok(new JsonArray()));
                    return;
                }
                JsonArray entries = new JsonArray();
                for (JsonElement e : book.getAsJsonArray("entries")) {
                    JsonObject en = e.getAsJsonObject();
                    if (r.cid == 21 && q.has("b") && num(en, "waybill") != num(q, "b")) {
                        continue;
                    }
                    JsonObject out = new JsonObject();
                    out.addProperty("a", num(en, "waybill"));
                    out.addProperty("b", text(en, "addr"));
                    out.addProperty("d", text(en, "text"));
                    out.addProperty("g", time(en, "time"));
                    entries.add(out);
                }
                if (r.cid == 21) {
                    r.ok(BusiWorld.ok(entries));
                    return;
                }
                JsonObject day = new JsonObject();
                day.addProperty("a", text(book, "city"));
                day.addProperty("b", text(book, "high"));
                day.addProperty("c", text(book, "low"));
                day.addProperty("d", text(book, "weather"));
                day.add("e", entries);
                r.ok(BusiWorld.ok(day));
                break;
            case 41:
                JsonArray msgs = new JsonArray();
                for (JsonElement e : w.list("workMessages")) {
                    JsonObject m = e.getAsJsonObject();
                    if (text(m, "user").equals(me) && (text(m, "title") + text(m, "content")).contains(r.str("b"))) {
                        JsonObject out = new JsonObject();
                        out.addProperty("a", text(m, "title"));
                        out.addProperty("b", text(m, "content"));
                        out.addProperty("c", num(m, "type"));
                        out.addProperty("d", time(m, "time"));
                        msgs.add(out);
                    }
                }
                r.ok(BusiWorld.ok(BusiWorld.page(msgs, r)));
                break;
            case 55:
                JsonArray persons = new JsonArray();
                for (JsonElement e : w.list("staff")) {
                    persons.add(TransportHandler.person(e.getAsJsonObject()));
                }
                r.ok(BusiWorld.ok(BusiWorld.page(persons, r)));
                break;
            case 45:
                JsonObject ev = w.find("evaluations", "waybill", num(q, "carorderid"));
                if (ev == null) {
                    r.ok(BusiWorld.ok(null));
                    return;
                }
                JsonObject eval = new JsonObject();
                eval.addProperty("d", text(ev, "evaluate"));
                eval.addProperty("b", num(ev, "prescription"));
                eval.addProperty("c", num(ev, "safeTask"));
                r.ok(BusiWorld.ok(eval));
                break;
            default:
                r.error(11);
        }
    }

    private static java.util.List<String> pics(JsonArray a) {
        java.util.List<String> list = new java.util.ArrayList<String>();
        for (JsonElement e : a) {
            list.add(e.getAsString());
        }
        return list;
    }

    private static JsonObject licence(JsonObject l) {
        JsonObject o = new JsonObject();
        o.addProperty("g", time(l, "validTo"));
        o.addProperty("h", time(l, "scrap"));
        o.add("d", l.getAsJsonArray("pics"));
        return o;
    }

    private static JsonObject certificate(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("a", text(c, "front"));
        o.addProperty("b", text(c, "back"));
        o.addProperty("c", time(c, "validTo"));
        if (c.has("number")) {
            o.addProperty("e", text(c, "number"));
        }
        o.add("ab", c.has("pics") ? c.getAsJsonArray("pics") : new JsonArray());
        return o;
    }

    /** today's tasks: done from the day's exams, checks, trips and the pounds of the waybill in execution */
    private static JsonObject today(BusiWorld w, String me, long now) {
        JsonArray tasks = new JsonArray();
        String current = "";
        int finished = 0;
        for (JsonElement e : w.list("dayTasks")) {
            JsonObject t = e.getAsJsonObject();
            boolean done = done(w, me, text(t, "key"), now) != 0;
            JsonObject o = new JsonObject();
            o.addProperty("a", num(t, "id"));
            o.addProperty("c", text(t, "name"));
            o.addProperty("d", text(t, "key"));
            o.addProperty("e", done ? 1 : 0);
            tasks.add(o);
            if (done) {
                finished++;
            } else if (current.isEmpty()) {
                current = text(t, "key");
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("e", current);
        d.addProperty("f", tasks.size());
        d.addProperty("h", finished);
        d.add("j", tasks);
        int ton = 0;
        for (JsonElement e : w.list("waybills")) {
            JsonObject b = e.getAsJsonObject();
            if (text(b, "driver").equals(me) && num(b, "status") == 6) {
                ton += num(b, "allocation");
            }
        }
        d.addProperty("k", ton);
        int mileage = 0;
        for (JsonElement e : w.list("carOuts")) {
            if (text(e.getAsJsonObject(), "user").equals(me)) {
                mileage = Math.max(mileage, num(e.getAsJsonObject(), "mileage"));
            }
        }
        d.addProperty("l", mileage);
        JsonObject running = running(w, me);
        if (running != null) {
            JsonObject vo = new JsonObject();
            JsonObject route = w.find("routes", "id", num(running, "route"));
            vo.addProperty("a", num(running, "id"));
            vo.addProperty("e", num(running, "status"));
            vo.addProperty("f", w.productName(num(running, "product")));
            vo.addProperty("g", route == null ? "" : text(route.getAsJsonObject("load"), "detail"));
            vo.addProperty("h", route == null ? "" : text(route.getAsJsonObject("unload"), "detail"));
            vo.addProperty("i", time(running, "deadline"));
            vo.addProperty("l", num(running, "allocation"));
            vo.addProperty("q", num(running, "product"));
            vo.addProperty("aa", num(running, "truck"));
            vo.addProperty("ab", w.plate(num(running, "truck")));
            vo.addProperty("ac", num(running, "trailer"));
            vo.addProperty("ad", w.plate(num(running, "trailer")));
            d.add("m", vo);
        }
        return d;
    }

    /** the driver's waybill in execution, or null */
    private static JsonObject running(BusiWorld w, String me) {
        for (JsonElement e : w.list("waybills")) {
            JsonObject b = e.getAsJsonObject();
            if (text(b, "driver").equals(me) && num(b, "executing") == 1 && num(b, "status") >= 3 && num(b, "status") <= 5) {
                return b;
            }
        }
        return null;
    }

    /** whether a day task is done: the id of what did it (exam, check, trip, pound), -1 done without one, 0 not done */
    private static long done(BusiWorld w, String me, String key, long now) {
        if ("NE1".equals(key) || "NE2".equals(key)) {
            for (JsonElement e : w.list("NE1".equals(key) ? "exams" : "vehicleChecks")) {
                JsonObject x = e.getAsJsonObject();
                boolean finished = "NE1".equals(key) ? num(x, "submitted") == 1 : time(x, "finished") != 0;
                if (text(x, "user").equals(me) && finished && sameDay(time(x, "created"), now)) {
                    return num(x, "id");
                }
            }
            return 0;
        }
        if ("NE3".equals(key) || "NE11".equals(key)) {
            for (JsonElement e : w.list("carOuts")) {
                JsonObject t = e.getAsJsonObject();
                if (text(t, "user").equals(me) && num(t, "type") == ("NE3".equals(key) ? 1 : 2) && sameDay(time(t, "time"), now)) {
                    return num(t, "id");
                }
            }
            return 0;
        }
        JsonObject running = running(w, me);
        if (running == null) {
            return 0;
        }
        int type = "NE6".equals(key) || "NE7".equals(key) ? 1 : 2;
        for (JsonElement e : running.getAsJsonArray("pounds")) {
            JsonObject p = e.getAsJsonObject();
            if (num(p, "type") == type) {
                boolean signIn = "NE6".equals(key) || "NE9".equals(key);
                return (signIn ? time(p, "checkTime") : time(p, "time")) != 0 ? num(p, "id") : 0;
            }
        }
        return 0;
    }

    static boolean sameDay(long a, long b) {
        Calendar x = Calendar.getInstance();
        x.setTimeInMillis(a);
        Calendar y = Calendar.getInstance();
        y.setTimeInMillis(b);
        return x.get(Calendar.YEAR) == y.get(Calendar.YEAR) && x.get(Calendar.DAY_OF_YEAR) == y.get(Calendar.DAY_OF_YEAR);
    }
}
