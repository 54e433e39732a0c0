// Part of the replacement server (stands in for the app's backend): the registry of module handlers.
package stubserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Which Handler serves which module id (mid).
 *
 * To add a module: write a class in this package that implements Handler (AuthHandler and
 * FriendHandler are examples) and add one line to install(), e.g. {@code h.put(0x15, new ImHandler());}.
 * One handler may serve several mids (auth serves 0x10 and 0x12).
 *
 * A handler is called for every request frame of its mids, one frame at a time, under the Store's
 * lock; acks (ackType 0) and the connection handshake never reach it. Through the Request it has:
 * cid, msgId, fiid, tiid, body / json(), user() (the logged-in account; always set except for the
 * PUBLIC mids), store (state; store.seed(key) reads a top-level section of stubs/server/data/seed.json,
 * store.data(file) any JSON file of that folder, and User.seed a user's own entry there, so a module
 * may add its keys to the seeded users), server; it answers with ok(body), error(code) or reply(cid, fiid, code, body),
 * all carrying the request's msgId; it pushes with r.push(toIid, cid, body) or
 * server.push(toIid, mid, cid, msgId, fiid, body), which is sent at once to an online user and kept
 * for an offline one until the next login. Bodies are a String or a Gson JsonElement.
 * A mid without a handler, or a handler that throws, is answered with error 11 (illegal package).
 */
public final class Handlers {

    /** mids that may be used before login */
    static final int[] PUBLIC = {0x10, 0x12};

    private final Map<Integer, Handler> map = new HashMap<Integer, Handler>();

    static Handlers install() {
        Handlers h = new Handlers();
        AuthHandler auth = new AuthHandler();
        h.put(0x10, auth);
        h.put(0x12, auth);
        h.put(0x13, new FriendHandler());
        h.put(0x14, new CircleHandler());
        h.put(0x40, new ThirdPartyHandler());
        h.put(0x09, new VideoCallHandler());
        h.put(0x15, new ImHandler());
        h.put(0x17, new GroupHandler());
        h.put(0x39, new TransportHandler());
        h.put(0x3a, new SaasHandler());
        h.put(0x3b, new Saas2Handler());
        h.put(0x51, new ExamHandler());
        ContentHandler content = new ContentHandler();
        h.put(0x19, content);
        h.put(0x20, content);
        h.put(0x3e, new AnnouncementHandler());
        h.put(0x34, new EmergencyHandler());
        h.put(0x3c, new VehicleCheckHandler());
        h.put(0x47, new TrainingHandler());
        return h;
    }

    public void put(int mid, Handler handler) {
        map.put(mid, handler);
    }

    public Handler get(int mid) {
        return map.get(mid);
    }

    static boolean isPublic(int mid) {
        for (int m : PUBLIC) {
            if (m == mid) {
                return true;
            }
        }
        return false;
    }
}
