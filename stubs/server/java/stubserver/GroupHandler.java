// Part of the replacement server (stands in for the app's backend): groups (mid 0x17).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 1 create, 2 invite, 4 exit, 5 disband, 8 kick, 10 rename, 11 info, 15 members (pages), 16 no-bother,
 * 17 top, 32 owner transfer, 33 manager add (c 9) / delete (c 10), 35 announcement, 36 my nickname,
 * 37 remark, 41 my groups (pages from 1; an empty page ends the login sync). Replies carry the group
 * as fiid (the new group for create). Changes are broadcast to the members as push 6
 * {t, u:[{x, n}]}: 1 create, 2 exit, 3 enter, 4 kick, 5 disband, 6 info, 7 announcement,
 * 8 member nickname, 9/10 manager added/removed, 11 owner changed.
 * Errors: 17 no such group, 18 not a member, 62 not allowed (owner-only and manager rules).
 */
final class GroupHandler implements Handler {

    static final int MEMBER_PAGE = 100;
    static final int GROUP_PAGE = 50;

    @Override
    public void handle(Request r) {
        User me = r.user();
        if (r.cid == 1) {
            create(r, me);
            return;
        }
        if (r.cid == 41) {
            myGroups(r, me);
            return;
        }
        Group g = r.store.group(r.tiid);
        if (g == null) {
            r.error(17);
            return;
        }
        Group.Member self = g.members.get(me.iid);
        if (self == null) {
            r.error(18);
            return;
        }
        boolean owner = me.iid.equals(g.owner);
        switch (r.cid) {
            case 2:
                JsonArray entered = new JsonArray();
                for (String iid : ids(r, "u")) {
                    User u = r.store.user(iid);
                    if (u != null && !g.members.containsKey(iid)) {
                        g.add(iid);
                        entered.add(user(iid, u.name));
                    }
                }
                r.ok(null);
                if (entered.size() > 0) {
                    broadcast(r, g, null, 3, entered);
                }
                break;
            case 4:
                if (owner) {
                    r.error(62);
                    return;
                }
                g.members.remove(me.iid);
                r.ok(null);
                broadcast(r, g, null, 2, one(me.iid, me.name));
                break;
            case 5:
                if (!owner) {
                    r.error(62);
                    return;
                }
                r.store.removeGroup(g.id);
                r.ok(null);
                broadcast(r, g, me.iid, 5, new JsonArray());
                break;
            case 8:
                String kicked = r.str("x");
                Group.Member target = g.members.get(kicked);
                if (target == null || kicked.equals(g.owner)
                        || !owner && (self.role != Group.MNG || target.role == Group.MNG)) {
                    r.error(62);
                    return;
                }
                r.ok(null);
                User k = r.store.user(kicked);
                // the kicked member is told too, before leaving the list
                broadcast(r, g, null, 4, one(kicked, k == null ? "" : k.name));
                g.members.remove(kicked);
                break;
            case 10:
                g.name = r.str("n");
                r.ok(null);
                broadcast(r, g, null, 6, new JsonArray());
                break;
            case 11:
                JsonObject info = new JsonObject();
                info.addProperty("y", g.id);
                info.addProperty("n", g.name);
                info.addProperty("x", g.owner);
                info.addProperty("r", g.announcement);
                info.addProperty("u", g.announcer);
                info.addProperty("t", g.announcedAt);
                r.ok(info);
                break;
            case 15:
                members(r, g);
                break;
            case 16:
                self.noBother = "1".equals(r.str("a"));
                r.ok(null);
                break;
            case 17:
                self.top = "1".equals(r.str("a"));
                r.ok(null);
                break;
            case 32:
            case 33:
                Group.Member m = g.members.get(r.str("b"));
                int op = r.cid == 32 ? 11 : "9".equals(r.str("c")) ? 9 : "10".equals(r.str("c")) ? 10 : 0;
                if (!owner || m == null || m.iid.equals(me.iid) || op == 0) {
                    r.error(62);
                    return;
                }
                if (op == 11) {
                    g.owner = m.iid;
                    m.role = Group.NORMAL;
                } else {
                    m.role = op == 9 ? Group.MNG : Group.NORMAL;
                }
                r.ok(null);
                User mu = r.store.user(m.iid);
                broadcast(r, g, null, op, one(m.iid, mu == null ? "" : mu.name));
                break;
            case 35:
                if (!owner && self.role != Group.MNG) {
                    r.error(62);
                    return;
                }
                g.announcement = r.str("b");
                g.announcer = me.iid;
                g.announcedAt = System.currentTimeMillis();
                r.ok(null);
                broadcast(r, g, null, 7, new JsonArray());
                break;
            case 36:
                self.nick = r.str("c");
                r.ok(null);
                broadcast(r, g, null, 8, one(me.iid, self.nick));
                break;
            case 37:
                self.remark = r.str("c");
                r.ok(null);
                break;
            default:
                r.error(11);
        }
    }

    /** {n:name, u:[{x}]}: the requester owns the group and is its first member */
    private static void create(Request r, User me) {
        Group g = r.store.newGroup(r.str("n"), me.iid);
        JsonArray users = one(me.iid, me.name);
        for (String iid : ids(r, "u")) {
            User u = r.store.user(iid);
            if (u != null && !g.members.containsKey(iid)) {
                g.add(iid);
                users.add(user(iid, u.name));
            }
        }
        r.reply(r.cid, g.id, 0, null);
        broadcast(r, g, me.iid, 1, users);
    }

    /** {a:page}, pages counted from 1: {g:[{y:groupId, n:remark, b:top, a:noBother}]} */
    private static void myGroups(Request r, User me) {
        int page = r.json().has("a") ? r.json().get("a").getAsInt() : 1;
        List<Group> mine = new ArrayList<Group>();
        for (Group g : r.store.groups()) {
            if (g.members.containsKey(me.iid)) {
                mine.add(g);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = Math.max(page - 1, 0) * GROUP_PAGE; i < mine.size() && i < page * GROUP_PAGE; i++) {
            Group.Member m = mine.get(i).members.get(me.iid);
            JsonObject o = new JsonObject();
            o.addProperty("y", mine.get(i).id);
            o.addProperty("n", m.remark);
            o.addProperty("b", m.top ? 1 : 0);
            o.addProperty("a", m.noBother ? 1 : 0);
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("g", list);
        r.ok(body);
    }

    /** every page is a reply with the request's msgId: {y:owner, n:name, b:pages, p:page from 0, u:[{x, b:nick, c:role}]} */
    private static void members(Request r, Group g) {
        List<Group.Member> all = new ArrayList<Group.Member>(g.members.values());
        int pages = Math.max(1, (all.size() + MEMBER_PAGE - 1) / MEMBER_PAGE);
        for (int p = 0; p < pages; p++) {
            JsonArray u = new JsonArray();
            for (Group.Member m : all.subList(p * MEMBER_PAGE, Math.min(all.size(), (p + 1) * MEMBER_PAGE))) {
                JsonObject o = new JsonObject();
                o.addProperty("x", m.iid);
                o.addProperty("b", m.nick);
                o.addProperty("c", m.role);
                u.add(o);
            }
            JsonObject body = new JsonObject();
            body.addProperty("y", g.owner);
            body.addProperty("n", g.name);
            body.addProperty("b", pages);
            body.addProperty("p", p);
            body.add("u", u);
            r.ok(body);
        }
    }

    /** push 6 {t, u, x:requester, n:group name} from the group to each member but except */
    private static void broadcast(Request r, Group g, String except, int type, JsonArray users) {
        JsonObject body = new JsonObject();
        body.addProperty("t", type);
        body.add("u", users);
        body.addProperty("x", r.user().iid);
        body.addProperty("n", g.name);
        for (String iid : g.members.keySet()) {
            if (!iid.equals(except)) {
                r.server.push(iid, 0x17, 6, null, g.id, body);
            }
        }
    }

    /** the "x" values of the request's array key (numbers or strings) */
    private static List<String> ids(Request r, String key) {
        List<String> ids = new ArrayList<String>();
        JsonElement e = r.json().get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement o : e.getAsJsonArray()) {
                if (o.isJsonObject() && o.getAsJsonObject().has("x")) {
                    ids.add(o.getAsJsonObject().get("x").getAsString());
                }
            }
        }
        return ids;
    }

    private static JsonObject user(String iid, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("x", iid);
        o.addProperty("n", name);
        return o;
    }

    private static JsonArray one(String iid, String name) {
        JsonArray a = new JsonArray();
        a.add(user(iid, name));
        return a;
    }
}
