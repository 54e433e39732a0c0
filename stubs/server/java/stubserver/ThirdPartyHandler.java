// Part of the replacement server (stands in for the app's backend): orders and work messages (mid 0x40).
package stubserver;

import com.google.gson.JsonObject;

/**
 * 17 an order {p product, m content} -> push 16 {m} to every other account; 19 and 20 a
 * point-to-point order to tiid -> push 19 / 20 {m} to it (fiid = sender). 32 a work message from a
 * dispatching session to tiid {b big type, c type, e enterprise id, f enterprise name,
 * d: {a title, b text, c time, d user, e business id, f extra id}} -> push 32 with the same keys;
 * other handlers raise work messages with workMessage(). 0x13 = no such user.
 */
final class ThirdPartyHandler implements Handler {

    static final int NO_USER = 0x13;

    @Override
    public void handle(Request r) {
        User me = r.user();
        JsonObject order = new JsonObject();
        order.addProperty("m", r.str("m"));
        switch (r.cid) {
            case 17:
                r.ok(null);
                for (User u : r.store.users()) {
                    if (u != me) {
                        r.push(u.iid, 16, order);
                    }
                }
                break;
            case 19:
            case 20:
            case 32:
                User to = r.store.user(r.tiid);
                if (to == null) {
                    r.error(NO_USER);
                    return;
                }
                r.ok(null);
                if (r.cid == 32) {
                    workMessage(r.server, to.iid, r.json());
                } else {
                    r.push(to.iid, r.cid, order);
                }
                break;
            default:
                r.error(11);
        }
    }

    /** Pushes a work message (0x40/32, keys as above) to a user, kept until the next login when offline. */
    static Frame workMessage(StubServer server, String toIid, JsonObject message) {
        if (!message.has("d")) {
            message.add("d", new JsonObject());
        }
        JsonObject d = message.getAsJsonObject("d");
        if (!d.has("c")) {
            d.addProperty("c", System.currentTimeMillis());
        }
        return server.push(toIid, 0x40, 32, null, "", message);
    }
}
