// Part of the replacement server (stands in for the app's backend): vehicle checks (mid 0x3c).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stubserver.BusiWorld.text;
import static stubserver.BusiWorld.time;

/**
 * Mid 0x3c: 17 the check occasions of content.json ("vecheck"). 107 the driver's checks that the
 * exam mid (0x51) keeps, newest first, of day "a" (yyyyMMdd, all days when empty) whose result is
 * in "ah" (-1 open, 0 passed, 1 failed), page "x" of "y".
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
        } else if (r.cid == 107) {
            BusiWorld w = BusiWorld.of(r.store);
            JsonArray states = r.json().has("ah") ? r.json().getAsJsonArray("ah") : new JsonArray();
            List<JsonObject> mine = new ArrayList<JsonObject>();
            for (JsonElement e : w.list("vehicleChecks")) {
                JsonObject c = e.getAsJsonObject();
                String day = new SimpleDateFormat("yyyyMMdd").format(new Date(time(c, "created")));
                if (text(c, "user").equals(r.user().iid) && states.contains(new JsonPrimitive(BusiWorld.num(c, "result")))
                        && (r.str("a").isEmpty() || r.str("a").equals(day))) {
                    mine.add(0, SaasHandler.checkLog(w, c));
                }
            }
            r.ok(ContentHandler.wrap("d", page(mine, Math.max(1, num(r, "x")), num(r, "y"))));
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
