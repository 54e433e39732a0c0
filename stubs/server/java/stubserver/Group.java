// Part of the replacement server (stands in for the app's backend): one group (mid 0x17).
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/** A group with its owner, members (in joining order) and announcement. Guarded by the Store's lock. */
public final class Group {

    /** member roles as the app reads them: 9 manager, 10 everyone else (the owner is the sponsor) */
    public static final int MNG = 9;
    public static final int NORMAL = 10;

    public final String id;
    public String name;
    public String owner;
    public String announcement = "";
    public String announcer = "";
    public long announcedAt;
    public final Map<String, Member> members = new LinkedHashMap<String, Member>();

    Group(String id, String name, String owner) {
        this.id = id;
        this.name = name;
        this.owner = owner;
    }

    /** A member's role and nickname in the group, and the settings that are only theirs. */
    public static final class Member {
        public final String iid;
        public int role = NORMAL;
        public String nick = "";
        public String remark = "";
        public boolean top;
        public boolean noBother;

        Member(String iid) {
            this.iid = iid;
        }
    }

    public Member add(String iid) {
        Member m = members.get(iid);
        if (m == null) {
            m = new Member(iid);
            members.put(iid, m);
        }
        return m;
    }
}
