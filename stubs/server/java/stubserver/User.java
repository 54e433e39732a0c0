// Part of the replacement server (stands in for the app's backend): one account.
package stubserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** An account with its profile and friend list. Guarded by the Store's lock. */
public final class User {

    public final String iid;
    public final int uid;
    public String phone;
    public String password;
    public String name;
    /** the seed entry as written in the data file, so that other modules can keep their keys there */
    public final JsonObject seed;

    public String deviceId = "";
    public long headTime;
    public int gender;
    public String birthday = "";
    public String signature = "";
    public String address = "";
    public String wxId = "";
    /** own privacy settings (0x13/32, read by 0x13/34 b=1): b circle visible time, c 0 = strangers see, d 0 = friend check */
    public final JsonObject privacy = new JsonObject();
    /** friend iid -> permission this user gives that friend (0x13/33, read by 0x13/34 b=2) */
    public final Map<String, Integer> friendPermissions = new LinkedHashMap<String, Integer>();
    /** contact labels (0x13/35-40), tag id -> tag */
    public final Map<String, Tag> tags = new LinkedHashMap<String, Tag>();

    /** friend iid -> remark given by this user */
    public final Map<String, String> friends = new LinkedHashMap<String, String>();
    /** iid -> remark given by this user before the friendship (0x13/21), moved to friends when it is made */
    public final Map<String, String> remarks = new LinkedHashMap<String, String>();

    /** a contact label: name, creation time and members (iid -> join time) */
    public static final class Tag {
        public String name;
        public final long time;
        public final Map<String, Long> members = new LinkedHashMap<String, Long>();

        Tag(String name, long time) {
            this.name = name;
            this.time = time;
        }
    }

    User(String iid, String phone, String password, String name, JsonObject seed) {
        this.iid = iid;
        this.uid = Integer.parseInt(iid);
        this.phone = phone;
        this.password = password;
        this.name = name;
        this.seed = seed == null ? new JsonObject() : seed;
    }

    /** head file id: the uid in hex, as the app's head URLs expect */
    public String headId() {
        return Integer.toHexString(uid).toUpperCase();
    }

    /** basic info keys of 0x13/8 and 0x13/15 */
    public JsonObject basic() {
        JsonObject o = new JsonObject();
        o.addProperty("o", iid);
        o.addProperty("n", name);
        o.addProperty("h", headTime > 0 ? 1 : 0);
        o.addProperty("p", phone.matches("\\d{1,18}") ? Long.parseLong(phone) : 0L);
        o.addProperty("s", headId());
        o.addProperty("t", headTime);
        return o;
    }
}
