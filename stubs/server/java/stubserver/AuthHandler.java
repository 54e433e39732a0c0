// Part of the replacement server (stands in for the app's backend): auth, pre-login (mid 0x10) and session (mid 0x12).
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 0x10: 4 get code, 5 check phone, 6/11 register, 7 recover password.
 * 0x12: 1 login, 2 logout, 3 heartbeat, 5 re-authenticate (sent by LXLib after a reconnect),
 * 7 check version, 8 location heartbeat, 10 change password, 11 push-token report, 12 feedback.
 * Error codes are the app's (ErrorCode): 7 wrong account/password, 8 not registered, 9 wrong or
 * expired code, 12 phone already registered, 261 forced upgrade.
 */
final class AuthHandler implements Handler {

    @Override
    public void handle(Request r) {
        if (r.mid == 0x10) {
            preLogin(r);
            return;
        }
        switch (r.cid) {
            case 1:
            case 5:
                login(r);
                break;
            case 7:
                r.ok(versionInfo(r, r.json().has("b") ? r.json().get("b").getAsInt() : 0,
                        r.json().has("c") ? r.json().get("c").getAsInt() : 0));
                break;
            default:
                session(r);
        }
    }

    private void preLogin(Request r) {
        String phone = r.str("m");
        switch (r.cid) {
            case 4: // verification code, sent back in the reply (the app compares what the user types)
                JsonObject code = new JsonObject();
                code.addProperty("c", r.store.issueCode(phone));
                r.ok(code);
                break;
            case 5:
                r.error(r.store.byPhone(phone) != null ? 12 : 0);
                break;
            case 6:
            case 11:
                if (r.store.byPhone(phone) != null) {
                    r.error(12);
                } else if (!r.store.useCode(phone, r.str("c"))) {
                    r.error(9);
                } else {
                    r.store.register(phone, r.str("w"), r.str("n"));
                    r.ok(null);
                }
                break;
            case 7:
                User u = r.store.byPhone(phone);
                if (u == null) {
                    r.error(8);
                } else if (!r.store.useCode(phone, r.str("c"))) {
                    r.error(9);
                } else {
                    u.password = r.str("w");
                    r.ok(null);
                }
                break;
            default:
                r.error(11);
        }
    }

    /**
     * Password login (pwd as typed, encryption 1; after a code login the auto login sends the
     * "p" the server gave, encryption 0) or code login (verificationcode; an unknown number with a
     * valid code is registered, under the nick the app sends).
     */
    private void login(Request r) {
        String phone = r.str("accountlogin").isEmpty() ? r.str("phone") : r.str("accountlogin");
        User u = r.store.byPhone(phone);
        boolean byCode = r.json().has("verificationcode");
        if (byCode) {
            if (!r.store.useCode(phone, r.str("verificationcode"))) {
                r.error(9);
                return;
            }
            if (u == null) {
                u = r.store.register(phone, "", r.str("nick"));
            }
        } else if (u == null) {
            r.error(8);
            return;
        } else if (!r.str("pwd").equals("0".equals(r.str("encryption")) ? md5(u.password) : u.password)) {
            r.error(7);
            return;
        }
        JsonObject version = versionInfo(r, r.json().has("mainversion") ? r.json().get("mainversion").getAsInt() : 0,
                r.json().has("subversion") ? r.json().get("subversion").getAsInt() : 0);
        JsonObject body = new JsonObject();
        body.addProperty("o", version.get("a").getAsInt());
        body.addProperty("u", version.get("b").getAsString());
        body.addProperty("m", version.get("c").getAsString());
        if (version.get("a").getAsInt() == 2) {
            r.reply(r.cid, "", 261, body);
            return;
        }
        body.addProperty("uid", u.uid);
        body.addProperty("iid", u.iid);
        body.addProperty("f", u.deviceId);
        body.addProperty("t", System.currentTimeMillis() / 1000);
        if (byCode) {
            body.addProperty("p", md5(u.password));
        }
        u.deviceId = r.str("deviceID");
        r.server.login(r.conn, u);
        r.reply(r.cid, "", 0, body);
    }

    /** Requests of a logged-in session. */
    private void session(Request r) {
        User u = r.user();
        if (u == null) {
            r.error(3);
            return;
        }
        switch (r.cid) {
            case 2:
                r.server.logout(r.conn);
                r.ok(null);
                break;
            case 3:
                r.ok(null);
                break;
            case 8:
                u.seed.add("location", r.json());
                r.ok(null);
                break;
            case 10: // {a: old (the app may send something else there), b: new}
                u.password = r.str("b");
                r.ok(null);
                break;
            case 11:
                u.seed.add("push", r.json());
                r.ok(null);
                break;
            case 12:
                r.store.feedback.add(u.iid + ": " + r.str("a"));
                r.ok(null);
                break;
            default:
                r.error(11);
        }
    }

    /**
     * {a: -1 none | 1 optional | 2 forced, b: url, c: description, d: main, e: sub} against the
     * seed's "version" {main, sub, url, desc, force}.
     */
    private static JsonObject versionInfo(Request r, int main, int sub) {
        JsonObject latest = r.store.seed("version").getAsJsonObject();
        int lMain = latest.get("main").getAsInt();
        int lSub = latest.get("sub").getAsInt();
        boolean newer = lMain > main || (lMain == main && lSub > sub);
        JsonObject o = new JsonObject();
        o.addProperty("a", !newer ? -1 : latest.get("force").getAsBoolean() ? 2 : 1);
        o.addProperty("b", latest.get("url").getAsString());
        o.addProperty("c", latest.get("desc").getAsString());
        o.addProperty("d", lMain);
        o.addProperty("e", lSub);
        return o;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
