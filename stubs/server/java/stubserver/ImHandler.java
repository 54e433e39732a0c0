// Part of the replacement server (stands in for the app's backend): chat (mid 0x15).
package stubserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat messages, revokes and input status (mid 0x15, protocol.md §1.8).
 *
 * A message (single cids 6-13 and 32-39, tiid = the peer; group cids 14-21 and 40-47, tiid = the
 * group) is kept and answered with the request's msgId and the time it was taken in (ms); then it is
 * pushed with the same cid, msgId, body and time, fiid = the sender, to the peer or to every other
 * member of the group, at once or at the receiver's next login. A revoke (22 single, 23 group, its
 * msgId = the message's) is answered and pushed the same way to the other side(s); the message is no
 * longer kept. Input status (24) is relayed to the peer when online.
 */
public final class ImHandler implements Handler {

    /** A message as kept: who sent it where. */
    static final class Message {
        final String from;
        final String to;
        final boolean group;
        final long time;

        Message(String from, String to, boolean group, long time) {
            this.from = from;
            this.to = to;
            this.group = group;
            this.time = time;
        }
    }

    /** sender iid + msgId -> message */
    private final Map<String, Message> messages = new HashMap<String, Message>();

    @Override
    public void handle(Request r) {
        String self = r.user().iid;
        int cid = r.cid;
        if ((cid >= 6 && cid <= 13) || (cid >= 32 && cid <= 39)) {
            if (r.store.user(r.tiid) == null) {
                r.error(11);
                return;
            }
            Frame reply = r.frame(cid, r.tiid, 0, "");
            messages.put(self + r.msgId, new Message(self, r.tiid, false, reply.time));
            r.send(reply);
            r.server.push(r.tiid, r.mid, cid, r.msgId, self, reply.time, r.body);
        } else if ((cid >= 14 && cid <= 21) || (cid >= 40 && cid <= 47)) {
            List<String> members = r.store.groupMembers(r.tiid);
            if (!members.contains(self)) {
                r.error(11);
                return;
            }
            Frame reply = r.frame(cid, r.tiid, 0, "");
            messages.put(self + r.msgId, new Message(self, r.tiid, true, reply.time));
            r.send(reply);
            pushToGroup(r, members, reply.time);
        } else if (cid == 22 || cid == 23) {
            Message m = messages.get(self + r.msgId);
            if (m == null || m.group != (cid == 23) || !m.to.equals(r.tiid)) {
                r.error(11);
                return;
            }
            messages.remove(self + r.msgId);
            Frame reply = r.frame(cid, r.tiid, 0, "");
            r.send(reply);
            if (m.group) {
                pushToGroup(r, r.store.groupMembers(r.tiid), reply.time);
            } else {
                r.server.push(r.tiid, r.mid, cid, r.msgId, self, reply.time, r.body);
            }
        } else if (cid == 24) {
            r.ok("");
            if (r.server.isOnline(r.tiid)) {
                r.push(r.tiid, cid, r.body);
            }
        } else {
            r.error(11);
        }
    }

    /** The request's cid, msgId and body to every member but the sender. */
    private static void pushToGroup(Request r, List<String> members, long time) {
        for (String member : members) {
            if (!member.equals(r.user().iid)) {
                r.server.push(member, r.mid, r.cid, r.msgId, r.user().iid, time, r.body);
            }
        }
    }
}
