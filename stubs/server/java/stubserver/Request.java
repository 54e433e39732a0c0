// Part of the replacement server (stands in for the app's backend): one request as a handler sees it.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** A request frame with its connection, and the ways to answer it. */
public final class Request {

    public final StubServer server;
    public final Store store;
    public final Conn conn;
    public final Frame frame;
    public final int mid;
    public final int cid;
    public final String msgId;
    public final String fiid;
    public final String tiid;
    public final String body;
    private JsonObject json;

    Request(StubServer server, Conn conn, Frame frame) {
        this.server = server;
        this.store = server.store;
        this.conn = conn;
        this.frame = frame;
        this.mid = frame.mid;
        this.cid = frame.cid;
        this.msgId = frame.msgId;
        this.fiid = frame.fiid;
        this.tiid = frame.tiid;
        this.body = frame.text();
    }

    /** the account logged in on this connection, or null */
    public User user() {
        return conn.user;
    }

    /** the body as a JSON object; an empty object when the body is empty or not an object */
    public JsonObject json() {
        if (json == null) {
            JsonElement e = null;
            try {
                e = body.trim().isEmpty() ? null : JsonParser.parseString(body);
            } catch (RuntimeException ignored) {
                // not JSON: handlers that need keys see an empty object
            }
            json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
        return json;
    }

    /** a key of json() as a string, or "" (numbers are given as their text) */
    public String str(String key) {
        JsonElement e = json().get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public void ok(Object body) {
        reply(cid, tiid, 0, body);
    }

    public void error(int errcode) {
        reply(cid, tiid, errcode, null);
    }

    /** A reply with the request's mid and msgId; fiid names its object, tiid is the requester. */
    public void reply(int replyCid, String replyFiid, int errcode, Object body) {
        send(frame(replyCid, replyFiid, errcode, body));
    }

    /** A reply frame not yet sent, for handlers that set more (e.g. its time) before send(). */
    public Frame frame(int replyCid, String replyFiid, int errcode, Object body) {
        return new Frame(mid, replyCid, msgId, errcode, replyFiid, fiid, StubServer.text(body));
    }

    public void send(Frame f) {
        conn.send(f);
    }

    /** A push of this mid from the requester (fiid = the session's user) with a new msgId. */
    public void push(String toIid, int pushCid, Object body) {
        server.push(toIid, mid, pushCid, null, user() == null ? fiid : user().iid, body);
    }
}
