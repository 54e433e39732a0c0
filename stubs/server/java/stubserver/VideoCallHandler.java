// Part of the replacement server (stands in for the app's backend): call signalling (mid 0x09).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Calls by channel id. 17 launch {k type, l, c callee} -> {a channel, b platform}, push 18
 * {a, b, d launcher, k} to the callee; 19 response and 21 result {a, b, c other side, l, d, k}
 * -> push 20 / 22 {a, b, c sender, d, k} to c (a result other than 1 "agree" ends the call,
 * once pushed); 23 group launch {g, k, l, n: [{c}]} -> {a, b}, push 24 to each invitee;
 * 25 invite {g, a, k, l, n} -> push 26 to each new invitee (24 and 26: {a, b, d sender, k, g,
 * n: the members but d});
 * 16 token {c channel, d, e app} -> {a token}: a new random token for each member and call,
 * refused (0x3e) to those not in the call. 0x4d = no such call or user.
 */
final class VideoCallHandler implements Handler {

    static final int NOT_ALLOWED = 0x3e;
    static final int NOT_FOUND = 0x4d;
    /** the media platform the app's calls use */
    static final int PLATFORM = 1;

    private final Map<String, Call> calls = new HashMap<String, Call>();
    private final SecureRandom random = new SecureRandom();
    private long nextChannel = 1;

    private static final class Call {
        String channel;
        String launcher;
        String group = "";
        int type;
        final Set<String> members = new LinkedHashSet<String>();
    }

    @Override
    public void handle(Request r) {
        User me = r.user();
        Call call = calls.get(r.str("a"));
        switch (r.cid) {
            case 16:
                call = calls.get(r.str("c"));
                if (call == null || !call.members.contains(me.iid)) {
                    r.error(call == null ? NOT_FOUND : NOT_ALLOWED);
                    return;
                }
                byte[] bytes = new byte[16];
                random.nextBytes(bytes);
                StringBuilder token = new StringBuilder(call.channel).append('.');
                for (byte b : bytes) {
                    token.append(String.format("%02x", b));
                }
                JsonObject t = new JsonObject();
                t.addProperty("a", token.toString());
                r.ok(t);
                break;
            case 17:
                User callee = r.store.user(r.str("c"));
                if (callee == null) {
                    r.error(NOT_FOUND);
                    return;
                }
                call = open(me, r);
                call.members.add(callee.iid);
                r.ok(channel(call));
                r.push(callee.iid, 18, invite(call, null));
                break;
            case 19:
            case 21:
                User other = r.store.user(r.str("c"));
                if (call == null || other == null || !call.members.contains(me.iid) || !call.members.contains(other.iid)) {
                    r.error(call == null || other == null ? NOT_FOUND : NOT_ALLOWED);
                    return;
                }
                JsonObject answer = channel(call);
                answer.addProperty("c", me.iid);
                answer.addProperty("d", r.json().has("d") ? r.json().get("d").getAsInt() : 0);
                answer.addProperty("k", call.type);
                r.ok(null);
                r.push(other.iid, r.cid + 1, answer);
                if (r.cid == 21 && !"1".equals(r.str("d"))) {
                    calls.remove(call.channel);
                }
                break;
            case 23:
                call = open(me, r);
                call.group = r.str("g");
                r.ok(channel(call));
                invite(r, call, me);
                break;
            case 25:
                if (call == null || !call.members.contains(me.iid)) {
                    r.error(call == null ? NOT_FOUND : NOT_ALLOWED);
                    return;
                }
                r.ok(null);
                invite(r, call, me);
                break;
            default:
                r.error(11);
        }
    }

    private Call open(User me, Request r) {
        Call call = new Call();
        call.channel = "CH" + System.currentTimeMillis() + "-" + nextChannel++;
        call.launcher = me.iid;
        call.type = r.json().has("k") ? r.json().get("k").getAsInt() : 1;
        call.members.add(me.iid);
        calls.put(call.channel, call);
        return call;
    }

    /** adds n's users to the call and pushes 24 (launch) or 26 (invite) to those new to it */
    private static void invite(Request r, Call call, User me) {
        Set<String> invited = new LinkedHashSet<String>();
        if (r.json().has("n")) {
            for (JsonElement e : r.json().getAsJsonArray("n")) {
                User u = r.store.user(e.getAsJsonObject().has("c") ? e.getAsJsonObject().get("c").getAsString() : null);
                if (u != null && call.members.add(u.iid)) {
                    invited.add(u.iid);
                }
            }
        }
        JsonArray n = new JsonArray();
        for (String iid : call.members) {
            if (iid.equals(me.iid)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("c", iid);
            n.add(o);
        }
        JsonObject body = invite(call, n);
        body.addProperty("d", me.iid);
        for (String iid : invited) {
            r.push(iid, r.cid + 1, body);
        }
    }

    private static JsonObject channel(Call call) {
        JsonObject o = new JsonObject();
        o.addProperty("a", call.channel);
        o.addProperty("b", PLATFORM);
        return o;
    }

    private static JsonObject invite(Call call, JsonArray members) {
        JsonObject o = channel(call);
        o.addProperty("d", call.launcher);
        o.addProperty("k", call.type);
        if (members != null) {
            o.addProperty("g", call.group);
            o.add("n", members);
        }
        return o;
    }
}
