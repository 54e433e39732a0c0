// Part of the replacement server (stands in for the app's backend): vehicle checks (mid 0x3c).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Mid 0x3c: 17 the check occasions of content.json ("vecheck"). 107 (the driver's checks) waits
 * for the checks that the exam mid (0x51) keeps: until then it is refused (error 11).
 */
final class VehicleCheckHandler implements Handler {

    private JsonArray events;

    @Override
    public void handle(Request r) throws Exception {
        if (events == null) {
            events = r.store.data("content.json").getAsJsonObject().getAsJsonObject("vecheck").getAsJsonArray("events");
        }
        if (r.cid == 17) {
            r.ok(ContentHandler.wrap("d", events));
        } else {
            r.error(11);
        }
    }

    static JsonArray page(List<JsonObject> all, int page, int size) {
        JsonArray a = new JsonArray();
        for (JsonObject o : all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))) {
            a.add(o);
        }
        return a;
    }

    static int num(Request r, String key) {
        try {
            return (int) Double.parseDouble(r.str(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
