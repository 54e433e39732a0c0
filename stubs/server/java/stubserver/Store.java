// Part of the replacement server (stands in for the app's backend): the in-memory state, loaded from the seed file.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Users, friendships, friend invites, issued verification codes and uploaded files. Handlers run
 * one at a time under this object's lock (StubServer dispatches inside synchronized(store)), so
 * they read and change it freely; code on other threads synchronizes on it too.
 */
public final class Store {

    private final File dataDir;
    private final JsonObject seed;
    private final Map<String, User> byIid = new LinkedHashMap<String, User>();
    private final Map<String, User> byPhone = new HashMap<String, User>();
    /** target iid -> (requester iid -> invite body as pushed in 0x13/3) */
    public final Map<String, Map<String, JsonObject>> invites = new HashMap<String, Map<String, JsonObject>>();
    /** feedback texts (0x12/12), "iid: text" */
    public final List<String> feedback = new ArrayList<String>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();
    /** group id -> group (0x17) */
    private final Map<String, Group> groups = new LinkedHashMap<String, Group>();
    private final SecureRandom random = new SecureRandom();
    private int nextUid = 10001;
    private int nextGroup = 800001;
    private long nextFile = 1;

    Store(File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.seed = data("seed.json").getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            add(new User(u.get("iid").getAsString(), u.get("phone").getAsString(),
                    u.get("password").getAsString(), u.get("name").getAsString(), u));
        }
        if (seed.has("friends")) {
            for (JsonElement e : seed.getAsJsonArray("friends")) {
                JsonArray pair = e.getAsJsonArray();
                befriend(user(pair.get(0).getAsString()), user(pair.get(1).getAsString()));
            }
        }
        // seeded files (data/files/<file id>): what the seeded articles and announcements attach
        File[] seeded = new File(dataDir, "files").listFiles();
        if (seeded != null) {
            for (File f : seeded) {
                files.put(f.getName(), Files.readAllBytes(f.toPath()));
            }
        }
    }

    /** Any JSON file of the data folder (stubs/server/data), e.g. data("seed.json"). */
    public JsonElement data(String fileName) throws IOException {
        byte[] bytes = Files.readAllBytes(new File(dataDir, fileName).toPath());
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
    }

    /** A top-level section of seed.json ("users", "friends", "appKeys", "version", or one a module adds). */
    public JsonElement seed(String key) {
        return seed.get(key);
    }

    public User user(String iid) {
        return iid == null ? null : byIid.get(iid);
    }

    public User byPhone(String phone) {
        return phone == null ? null : byPhone.get(phone);
    }

    public Collection<User> users() {
        return byIid.values();
    }

    private void add(User u) {
        byIid.put(u.iid, u);
        byPhone.put(u.phone, u);
        nextUid = Math.max(nextUid, u.uid + 1);
    }

    public User register(String phone, String password, String name) {
        User u = new User(String.valueOf(nextUid), phone, password, name, null);
        add(u);
        return u;
    }

    public void befriend(User a, User b) {
        if (!a.friends.containsKey(b.iid)) {
            a.friends.put(b.iid, a.remarks.containsKey(b.iid) ? a.remarks.remove(b.iid) : "");
        }
        if (!b.friends.containsKey(a.iid)) {
            b.friends.put(a.iid, b.remarks.containsKey(a.iid) ? b.remarks.remove(a.iid) : "");
        }
    }

    public void unfriend(User a, User b) {
        a.friends.remove(b.iid);
        b.friends.remove(a.iid);
    }

    /** A new group owned by owner, who is its first member. */
    public Group newGroup(String name, String owner) {
        Group g = new Group(String.valueOf(nextGroup++), name, owner);
        g.add(owner);
        groups.put(g.id, g);
        return g;
    }

    public Group group(String id) {
        return id == null ? null : groups.get(id);
    }

    public Collection<Group> groups() {
        return groups.values();
    }

    public void removeGroup(String id) {
        groups.remove(id);
    }

    /** The member iids of a group in joining order (empty for an unknown group), e.g. for relaying a group message. */
    public List<String> groupMembers(String groupId) {
        Group g = group(groupId);
        return g == null ? new ArrayList<String>() : new ArrayList<String>(g.members.keySet());
    }

    /** A new six-digit code for the phone; it replaces the one issued before. */
    public String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    /** True when code is the last one issued for phone; a matching code is used up. */
    public boolean useCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    /** A new file id: type letter, save type (1 IM, 2 data, 3 head) and a number; its first two chars go into download paths. */
    public String newFileId(String fileType, int saveType) {
        return (fileType == null || fileType.isEmpty() ? "X" : fileType) + saveType + String.format("%010d", nextFile++);
    }

    /** Stores an upload; a head (save type 3) is also found under its owner's head id. */
    public void putFile(String fid, int saveType, int ownerUid, byte[] content) {
        files.put(fid, content);
        User owner = user(String.valueOf(ownerUid));
        if (saveType == 3 && owner != null) {
            files.put(owner.headId(), content);
            owner.headTime = System.currentTimeMillis();
        }
    }

    public byte[] file(String fid) {
        return files.get(fid);
    }

    /** Product id of a client app key (seed "appKeys"), or -1 for an unknown key. */
    public int productOf(String appKey) {
        JsonObject keys = seed.getAsJsonObject("appKeys");
        return appKey != null && keys.has(appKey) ? keys.get(appKey).getAsInt() : -1;
    }
}
