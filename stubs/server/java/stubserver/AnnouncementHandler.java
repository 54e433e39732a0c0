// Part of the replacement server (stands in for the app's backend): company announcements (mid 0x3e).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Announcements of content.json ("announcements"), newest first; data under "d". 10 a page of
 * the list ("x" 1-based, "y" a page, "b" a title filter), 11 one announcement ("a") with its
 * contents and attachments, the reader's read flag ("o") and the read / unread counts, 12 marks
 * it read for the user ("b"). Unknown announcement: error 11.
 */
final class AnnouncementHandler implements Handler {

    private final Map<Integer, JsonObject> announcements = new LinkedHashMap<Integer, JsonObject>();
    /** announcement id -> iids of the users who read it */
    private final Map<Integer, Set<String>> readers = new LinkedHashMap<Integer, Set<String>>();

    @Override
    public void handle(Request r) throws Exception {
        if (announcements.isEmpty()) {
            for (JsonElement e : r.store.data("content.json").getAsJsonObject().getAsJsonArray("announcements")) {
                JsonObject a = e.getAsJsonObject();
                announcements.put(a.get("id").getAsInt(), a);
                readers.put(a.get("id").getAsInt(), new HashSet<String>());
            }
        }
        if (r.cid == 10) {
            list(r);
            return;
        }
        JsonObject a = r.cid == 11 || r.cid == 12 ? announcements.get(intOf(r, r.cid == 11 ? "a" : "b")) : null;
        if (a == null) {
            r.error(11);
            return;
        }
        int id = a.get("id").getAsInt();
        if (r.cid == 12) {
            readers.get(id).add(r.user().iid);
            r.ok(new JsonObject());
            return;
        }
        JsonObject d = head(a);
        d.addProperty("o", readers.get(id).contains(r.user().iid) ? 1 : 0);
        d.addProperty("k", readers.get(id).size());
        d.addProperty("l", Math.max(0, r.store.users().size() - readers.get(id).size()));
        d.addProperty("h", "");
        d.add("d", a.getAsJsonArray("contents"));
        r.ok(ContentHandler.wrap("d", d));
    }

    private void list(Request r) {
        int page = Math.max(1, intOf(r, "x"));
        int size = Math.max(1, r.json().has("y") ? intOf(r, "y") : 10);
        String title = r.str("b");
        List<JsonObject> matching = new ArrayList<JsonObject>();
        for (JsonObject a : announcements.values()) {
            if (a.get("title").getAsString().contains(title)) {
                matching.add(a);
            }
        }
        java.util.Collections.sort(matching, (x, y) -> Long.compare(y.get("time").getAsLong(), x.get("time").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject a : matching.subList(Math.min(matching.size(), (page - 1) * size), Math.min(matching.size(), page * size))) {
            list.add(head(a));
        }
        r.ok(ContentHandler.wrap("d", list));
    }

    /** the keys the list and the detail share, with the attachments under "m" */
    private static JsonObject head(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("a", a.get("id").getAsInt());
        o.addProperty("b", a.get("title").getAsString());
        o.addProperty("c", a.get("intro").getAsString());
        o.addProperty("g", a.get("type").getAsInt());
        o.addProperty("i", a.get("pubUser").getAsString());
        o.addProperty("j", a.get("time").getAsLong());
        o.addProperty("n", a.get("pubUserName").getAsString());
        JsonArray attachs = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("attachs")) {
            JsonObject at = e.getAsJsonObject().deepCopy();
            at.addProperty("b", a.get("id").getAsString());
            attachs.add(at);
        }
        o.add("m", attachs);
        return o;
    }

    private static int intOf(Request r, String key) {
        try {
            return Integer.parseInt(r.str(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
