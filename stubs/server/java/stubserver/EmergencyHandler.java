// Part of the replacement server (stands in for the app's backend): location reports (mid 0x34).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 0x10 a location report: "b" "longitude,latitude", "c" the address, "a" the waybill (0: none),
 * "d" the id of the last report when the driver has not moved (counted once more), "w" the
 * enterprise. Answers the report's id in "a" (not a number, so that the status check of the
 * emergency module takes it as success); without coordinates it answers status 400 in "a".
 */
final class EmergencyHandler implements Handler {

    /** every report kept: {id, user, waybill, position, address, count, time} */
    final List<JsonObject> reports = new ArrayList<JsonObject>();

    @Override
    public void handle(Request r) {
        if (r.cid != 0x10) {
            r.error(11);
            return;
        }
        if (!r.str("b").matches("-?[0-9.]+,-?[0-9.]+")) {
            JsonObject status = new JsonObject();
            status.addProperty("a", 400);
            r.ok(status);
            return;
        }
        JsonObject report = null;
        for (JsonObject o : reports) {
            if (o.get("id").getAsString().equals(r.str("d")) && o.get("user").getAsString().equals(r.user().iid)) {
                report = o;
            }
        }
        if (report == null) {
            report = new JsonObject();
            report.addProperty("id", "P" + (reports.size() + 1));
            report.addProperty("user", r.user().iid);
            report.addProperty("waybill", r.str("a"));
            report.addProperty("position", r.str("b"));
            report.addProperty("address", r.str("c"));
            report.addProperty("count", 0);
            reports.add(report);
        }
        report.addProperty("count", report.get("count").getAsInt() + 1);
        report.addProperty("time", System.currentTimeMillis());
        JsonObject reply = new JsonObject();
        reply.addProperty("a", report.get("id").getAsString());
        r.ok(reply);
    }
}
