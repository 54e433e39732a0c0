// Part of the replacement server (stands in for the app's backend): enterprise, staff, dictionaries and routes (mid 0x39).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.BusiWorld.num;
import static stubserver.BusiWorld.text;
import static stubserver.BusiWorld.time;

/**
 * 120 the user's enterprise (no "d" for a user outside it), 110 ID card and 111 licence of a user
 * (fiid = the user), 11 staff of a department ("d") or found by name ("b"), 124 data dictionary,
 * 106 departments under "a", 108 drivers / 109 escorts, 107 invoice data, 39 route details, 37
 * routes found by name. Bodies are {"a":200,"d":…}; an unknown object is refused with {"a":404}.
 */
final class TransportHandler implements Handler {

    @Override
    public void handle(Request r) throws Exception {
        BusiWorld w = BusiWorld.of(r.store);
        JsonObject q = r.json();
        switch (r.cid) {
            case 120:
                String userId = q.has("userId") ? r.str("userId") : r.user().iid;
                JsonObject me = w.staff(userId);
                if (me == null) {
                    r.ok(BusiWorld.ok(null));
                    return;
                }
                JsonObject info = new JsonObject();
                info.addProperty("a", Integer.parseInt(userId));
                info.addProperty("f", text(me, "name"));
                info.addProperty("b", w.entId());
                info.addProperty("h", text(w.data.getAsJsonObject("enterprise"), "name"));
                info.addProperty("k", w.list("staff").size());
                JsonArray roles = new JsonArray();
                for (JsonElement e : me.getAsJsonArray("roles")) {
                    JsonObject role = new JsonObject();
                    role.addProperty("b", e.getAsInt());
                    roles.add(role);
                }
                info.add("g", roles);
                r.ok(BusiWorld.ok(info));
                break;
            case 110:
            case 111:
                JsonObject cert = w.find("certificates", "user", r.fiid);
                if (cert == null) {
                    r.ok(BusiWorld.refused(404));
                    return;
                }
                JsonObject card = new JsonObject();
                if (r.cid == 110) {
                    JsonObject id = cert.getAsJsonObject("idCard");
                    card.addProperty("a", text(id, "front"));
                    card.addProperty("b", text(id, "back"));
                    card.addProperty("c", time(id, "validTo"));
                    card.addProperty("d", w.name(r.fiid));
                    card.addProperty("e", text(id, "number"));
                } else {
                    int type = num(q, "h");
                    JsonObject lic = cert.getAsJsonObject(type == 3 ? "pressureVessel" : type == 2 ? "qualification" : "driverLicense");
                    card.addProperty("c", time(lic, "validTo"));
                    card.add("ab", lic.getAsJsonArray("pics"));
                }
                r.ok(BusiWorld.ok(card));
                break;
            case 11:
                JsonArray persons = new JsonArray();
                for (JsonElement e : w.list("staff")) {
                    JsonObject s = e.getAsJsonObject();
                    boolean in = q.has("d") ? num(s, "department") == num(q, "d")
                            : !q.has("b") || text(s, "name").contains(r.str("b"));
                    if (in) {
                        persons.add(person(s));
                    }
                }
                r.ok(BusiWorld.ok(BusiWorld.page(persons, r)));
                break;
            case 124:
                JsonArray types = new JsonArray();
                if (q.has("a")) {
                    for (JsonElement t : q.getAsJsonArray("a")) {
                        JsonObject dic = w.data.getAsJsonObject("dictionaries");
                        if (!dic.has(t.getAsString())) {
                            continue;
                        }
                        JsonArray units = new JsonArray();
                        for (JsonElement e : dic.getAsJsonArray(t.getAsString())) {
                            JsonObject unit = new JsonObject();
                            unit.addProperty("a", text(e.getAsJsonObject(), "value"));
                            unit.addProperty("b", num(e.getAsJsonObject(), "code"));
                            units.add(unit);
                        }
                        JsonObject type = new JsonObject();
                        type.addProperty("a", t.getAsString());
                        type.add("b", units);
                        types.add(type);
                    }
                }
                r.ok(BusiWorld.ok(types));
                break;
            case 106:
                JsonArray deps = new JsonArray();
                for (JsonElement e : w.list("departments")) {
                    JsonObject d = e.getAsJsonObject();
                    if (num(d, "parent") == num(q, "a")) {
                        JsonObject dep = new JsonObject();
                        dep.addProperty("aa", num(d, "id"));
                        dep.addProperty("b", text(d, "name"));
                        dep.addProperty("d", staffCount(w, num(d, "id")));
                        deps.add(dep);
                    }
                }
                r.ok(BusiWorld.ok(deps));
                break;
            case 108:
            case 109:
                JsonArray people = new JsonArray();
                for (JsonElement e : w.list("staff")) {
                    JsonObject s = e.getAsJsonObject();
                    for (JsonElement role : s.getAsJsonArray("roles")) {
                        if (role.getAsInt() == (r.cid == 108 ? 17 : 18)) {
                            JsonObject p = new JsonObject();
                            p.addProperty("c", Integer.parseInt(text(s, "userId")));
                            p.addProperty("d", text(s, "name"));
                            p.addProperty("e", Long.parseLong(text(s, "phone")));
                            people.add(p);
                        }
                    }
                }
                r.ok(BusiWorld.ok(BusiWorld.page(people, r)));
                break;
            case 107:
                JsonObject inv = w.data.getAsJsonObject("enterprise").getAsJsonObject("invoice");
                JsonObject fapiao = new JsonObject();
                fapiao.addProperty("a", text(inv, "company"));
                fapiao.addProperty("b", text(inv, "taxNo"));
                fapiao.addProperty("c", text(inv, "addressPhone"));
                fapiao.addProperty("d", text(inv, "bank"));
                fapiao.addProperty("e", text(inv, "account"));
                r.ok(BusiWorld.ok(fapiao));
                break;
            case 39:
                JsonObject route = w.find("routes", "id", num(q, "aa"));
                if (route == null) {
                    r.ok(BusiWorld.refused(404));
                    return;
                }
                JsonObject detail = route(w, route, true);
                JsonArray points = new JsonArray();
                for (JsonElement e : route.getAsJsonArray("points")) {
                    JsonObject p = new JsonObject();
                    p.addProperty("a", text(e.getAsJsonObject(), "location"));
                    p.addProperty("b", num(e.getAsJsonObject(), "type"));
                    p.addProperty("c", text(e.getAsJsonObject(), "remark"));
                    points.add(p);
                }
                detail.add("ac", points);
                r.ok(BusiWorld.ok(detail));
                break;
            case 37:
                JsonArray routes = new JsonArray();
                for (JsonElement e : w.list("routes")) {
                    if (!q.has("b") || text(e.getAsJsonObject(), "name").contains(r.str("b"))) {
                        routes.add(route(w, e.getAsJsonObject(), false));
                    }
                }
                r.ok(BusiWorld.ok(BusiWorld.page(routes, r)));
                break;
            default:
                r.error(11);
        }
    }

    /** a member of staff in the keys of 0x39/11 and 0x3b/55 */
    static JsonObject person(JsonObject s) {
        JsonObject p = new JsonObject();
        p.addProperty("c", text(s, "userId"));
        p.addProperty("d", text(s, "name"));
        p.addProperty("e", Long.parseLong(text(s, "phone")));
        JsonArray positions = new JsonArray();
        for (JsonElement pos : s.getAsJsonArray("positions")) {
            JsonObject o = new JsonObject();
            o.addProperty("c", pos.getAsString());
            positions.add(o);
        }
        p.add("h", positions);
        return p;
    }

    /** staff of a department and of the departments under it */
    private static int staffCount(BusiWorld w, int depId) {
        int n = 0;
        for (JsonElement e : w.list("staff")) {
            if (num(e.getAsJsonObject(), "department") == depId) {
                n++;
            }
        }
        for (JsonElement e : w.list("departments")) {
            if (num(e.getAsJsonObject(), "parent") == depId) {
                n += staffCount(w, num(e.getAsJsonObject(), "id"));
            }
        }
        return n;
    }

    /** a route; the list (LineBean) and the details (LineDetailBean) put names and distance under other keys */
    private static JsonObject route(BusiWorld w, JsonObject route, boolean details) {
        JsonObject load = route.getAsJsonObject("load");
        JsonObject unload = route.getAsJsonObject("unload");
        JsonObject o = new JsonObject();
        o.addProperty("aa", num(route, "id"));
        o.addProperty("ab", w.entId());
        o.addProperty("a", text(route, "name"));
        o.addProperty("b", num(route, "product"));
        o.addProperty("c", w.productName(num(route, "product")));
        o.addProperty("d", num(route, "priceLine"));
        o.addProperty("f", num(route, "priceEtc"));
        o.addProperty("g", text(load, "addr"));
        o.addProperty("h", text(load, "detail"));
        o.addProperty("k", text(load, "point"));
        o.addProperty("i", text(unload, "addr"));
        o.addProperty("j", text(unload, "detail"));
        o.addProperty("l", text(unload, "point"));
        o.addProperty("m", num(load, "location"));
        o.addProperty("n", num(unload, "location"));
        o.addProperty(details ? "p" : "o", text(load, "detail"));
        o.addProperty(details ? "q" : "p", text(unload, "detail"));
        o.addProperty(details ? "o" : "q", num(route, "distance"));
        o.addProperty("u", num(route, "duration"));
        o.addProperty("t", text(route, "remark"));
        o.addProperty("ag", Integer.parseInt(text(route, "creator")));
        o.addProperty("ah", w.name(text(route, "creator")));
        o.addProperty("ae", Integer.parseInt(text(route, "creator")));
        o.addProperty("ad", w.name(text(route, "creator")));
        o.addProperty("ai", time(route, "created"));
        o.addProperty("af", time(route, "created"));
        return o;
    }
}
