// Part of the replacement server (stands in for the app's backend): friends and user info (mid 0x13).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * 1 search (a: phone or part of a name), 2 add (push 3 to the target), 4 answer an invite (push 6 on accept), 5 delete (push 6),
 * 8 basic info, 9 extra info, 10 change extra info, 11 change password, 13 change nick (push 22
 * to friends), 14 verification code, 15 basic info of several users ([{o:id}]), 16 friend list (push 17 with
 * the request's msgId: the login sync waits for it), 18 add without invite (push 6), 19 new head
 * (push 22), 21 remark (also before the friendship, kept for it), 24 extra info of the user named by tiid, 32 my privacy settings, 33 the
 * permission I give a friend, 34 read them (b=1 mine, b=2 a friend's), 35-40 my contact labels
 * (35 new, 36 list, 37 remove, 38 rename, 39 add/remove a member, 40 members). Replies about a user
 * carry that user as fiid. 19 = no such user (or label).
 */
final class FriendHandler implements Handler {

    private int nextTag = 1;

    @Override
    public void handle(Request r) {
        User me = r.user();
        User other = r.store.user(r.tiid);
        long now = System.currentTimeMillis();
        switch (r.cid) {
            case 1:
                search(r, me);
                break;
            case 2:
                if (other == null) {
                    r.error(19);
                    return;
                }
                JsonObject invite = new JsonObject();
                invite.addProperty("n", me.name);
                invite.addProperty("a", 0);
                invite.addProperty("d", r.str("d"));
                invites(r, other.iid).put(me.iid, invite);
                r.push(other.iid, 3, invite);
                r.ok(null);
                break;
            case 4:
                if (other == null) {
                    r.error(19);
                    return;
                }
                invites(r, me.iid).remove(other.iid);
                if ("1".equals(r.str("a"))) {
                    r.store.befriend(me, other);
                    r.server.push(other.iid, 0x13, 6, null, me.iid, change(me.iid, 1, now));
                }
                r.reply(r.cid, other.iid, 0, time(now));
                break;
            case 5:
                if (other == null) {
                    r.error(19);
                    return;
                }
                r.store.unfriend(me, other);
                r.server.push(other.iid, 0x13, 6, null, me.iid, change(me.iid, 2, now));
                r.reply(r.cid, other.iid, 0, time(now));
                break;
            case 8:
                if (other == null) {
                    r.error(19);
                    return;
                }
                r.ok(other.basic());
                break;
            case 9:
                if (other == null) {
                    r.error(19);
                    return;
                }
                JsonObject extra = new JsonObject();
                extra.addProperty("a", other.gender);
                extra.addProperty("b", other.birthday);
                extra.addProperty("c", other.signature);
                extra.addProperty("d", other.wxId);
                extra.addProperty("e", other.address);
                r.ok(extra);
                break;
            case 10:
                // FriendService.reqModifyExtraInfoImpl fills the keys in this order
                if (r.json().has("s")) {
                    me.gender = r.json().get("s").getAsInt();
                }
                me.birthday = r.str("b");
                me.signature = r.str("d");
                me.wxId = r.str("e");
                me.address = r.str("f");
                r.ok(null);
                break;
            case 11:
                me.password = r.str("a");
                r.ok(null);
                break;
            case 13:
                me.name = r.str("n");
                changed(r, me);
                r.ok(null);
                break;
            case 14:
                JsonObject code = new JsonObject();
                code.addProperty("c", r.store.issueCode(r.str("m")));
                r.ok(code);
                break;
            case 15:
                JsonArray users = new JsonArray();
                // the client's BaseInfoBatchPkg: [{"o": id}, ...]
                if (r.body.trim().startsWith("[")) {
                    for (JsonElement e : JsonParser.parseString(r.body).getAsJsonArray()) {
                        User u = r.store.user(e.getAsJsonObject().get("o").getAsString());
                        if (u != null) {
                            users.add(u.basic());
                        }
                    }
                }
                JsonObject batch = new JsonObject();
                batch.add("u", users);
                r.ok(batch);
                break;
            case 16:
                r.ok(time(now));
                JsonArray list = new JsonArray();
                for (Map.Entry<String, String> f : me.friends.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("o", f.getKey());
                    o.addProperty("b", f.getValue());
                    list.add(o);
                }
                JsonObject full = time(now);
                full.add("a", list);
                r.server.push(me.iid, 0x13, 17, r.msgId, me.iid, full);
                break;
            case 18:
                if (other == null) {
                    r.error(19);
                    return;
                }
                r.store.befriend(me, other);
                r.server.push(other.iid, 0x13, 6, null, me.iid, change(me.iid, 1, now));
                r.reply(r.cid, other.iid, 0, time(now));
                break;
            case 19:
                me.headTime = now;
                changed(r, me);
                r.ok(null);
                break;
            case 24:
                if (other == null) {
                    r.error(19);
                    return;
                }
                if (r.json().has("a")) {
                    other.gender = r.json().get("a").getAsInt();
                }
                other.birthday = r.str("b");
                other.signature = r.str("c");
                r.ok(null);
                break;
            case 21:
                if (other == null) {
                    r.error(19);
                    return;
                }
                (me.friends.containsKey(other.iid) ? me.friends : me.remarks).put(other.iid, r.str("b"));
                r.ok(null);
                break;
            case 32:
                for (String k : new String[]{"b", "c", "d"}) {
                    if (r.json().has(k)) {
                        me.privacy.add(k, r.json().get(k));
                    }
                }
                r.ok(null);
                break;
            case 33:
                if (other == null) {
                    r.error(19);
                    return;
                }
                me.friendPermissions.put(other.iid, r.json().has("b") ? r.json().get("b").getAsInt() : 0);
                r.ok(null);
                break;
            case 34:
                JsonObject perm = new JsonObject();
                if ("1".equals(r.str("b"))) {
                    for (String k : new String[]{"b", "c", "d"}) {
                        perm.addProperty(k, me.privacy.has(k) ? me.privacy.get(k).getAsInt() : 0);
                    }
                } else if (other != null) {
                    Integer p = me.friendPermissions.get(other.iid);
                    perm.addProperty("e", p == null ? 0 : p);
                }
                r.ok(perm);
                break;
            case 35: {
                String id = String.valueOf(nextTag++);
                me.tags.put(id, new User.Tag(r.str("b"), now));
                JsonObject made = new JsonObject();
                made.addProperty("a", id);
                made.addProperty("b", now);
                r.ok(made);
                break;
            }
            case 36: {
                JsonArray tags = new JsonArray();
                for (Map.Entry<String, User.Tag> t : me.tags.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("b", t.getKey());
                    o.addProperty("c", t.getValue().name);
                    o.addProperty("d", t.getValue().time);
                    tags.add(o);
                }
                JsonObject body = new JsonObject();
                body.add("a", tags);
                r.ok(body);
                break;
            }
            case 37:
                if (me.tags.remove(r.str("a")) == null) {
                    r.error(19);
                    return;
                }
                r.ok(null);
                break;
            case 38:
            case 39:
            case 40: {
                User.Tag tag = me.tags.get(r.str("a"));
                if (tag == null) {
                    r.error(19);
                    return;
                }
                JsonObject body = new JsonObject();
                if (r.cid == 38) {
                    tag.name = r.str("b");
                } else if (r.cid == 39) {
                    if ("1".equals(r.str("c"))) {
                        tag.members.put(r.str("b"), now);
                    } else {
                        tag.members.remove(r.str("b"));
                    }
                    body.addProperty("d", now);
                } else {
                    JsonArray members = new JsonArray();
                    for (Map.Entry<String, Long> m : tag.members.entrySet()) {
                        JsonObject o = new JsonObject();
                        o.addProperty("b", m.getKey());
                        o.addProperty("d", m.getValue());
                        members.add(o);
                    }
                    body.add("a", members);
                }
                r.ok(body);
                break;
            }
            default:
                r.error(11);
        }
    }

    /** by phone (whole number) or name (part of it); never the searcher */
    private static void search(Request r, User me) {
        String key = r.str("a");
        JsonArray found = new JsonArray();
        for (User u : r.store.users()) {
            if (u != me && !key.isEmpty() && (u.phone.equals(key) || u.name.contains(key))) {
                JsonObject o = new JsonObject();
                o.addProperty("o", u.iid);
                o.addProperty("n", u.name);
                o.addProperty("f", u.headTime > 0 ? 1 : 0);
                o.addProperty("s", u.headId());
                o.addProperty("t", u.headTime);
                found.add(o);
            }
        }
        JsonObject body = new JsonObject();
        body.add("u", found);
        r.ok(body);
    }

    private static Map<String, JsonObject> invites(Request r, String target) {
        Map<String, JsonObject> m = r.store.invites.get(target);
        if (m == null) {
            m = new java.util.LinkedHashMap<String, JsonObject>();
            r.store.invites.put(target, m);
        }
        return m;
    }

    /** 0x13/22 to every friend: the user's info changed */
    private static void changed(Request r, User me) {
        for (String f : me.friends.keySet()) {
            r.server.push(f, 0x13, 22, null, me.iid, "");
        }
    }

    private static JsonObject change(String iid, int type, long now) {
        JsonObject o = new JsonObject();
        o.addProperty("o", iid);
        o.addProperty("b", "");
        o.addProperty("t", now);
        o.addProperty("c", type);
        return o;
    }

    private static JsonObject time(long now) {
        JsonObject o = new JsonObject();
        o.addProperty("t", now);
        return o;
    }
}
