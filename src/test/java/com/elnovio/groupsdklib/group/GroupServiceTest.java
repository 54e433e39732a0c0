/*
 * Drives the group features of the SDK end to end. The device logs in through TestEnv and calls
 * GroupManager's service, while the other member is either a TestEnv.Peer sending raw 0x17
 * requests and reading pushes, or the same account logged in again later. Callback-based SDK calls
 * become return values by writing into a one-slot array that await(Object[], String) polls.
 * listen() registers push handlers that append tagged strings to four lists, and await(List,
 * String) polls those lists for an expected entry. Peers sit in try-with-resources so they close
 * before the next login or the end of the test.
 */
package com.elnovio.groupsdklib.group;

import static com.dravivan.sdklib.TestEnv.IID1;
import static com.dravivan.sdklib.TestEnv.IID2;
import static com.dravivan.sdklib.TestEnv.IID3;
import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static com.dravivan.sdklib.TestEnv.PHONE2;
import static com.dravivan.sdklib.TestEnv.PHONE3;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.db.GroupMemberDao2;
import com.elnovio.groupsdklib.entities.interfaces.GroupCreateNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.GroupDeleteNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.entities.interfaces.MemberAddedNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.MemberKickedNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.MngAddNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.NameChangedNotifyData;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.groupsdklib.iservice.IGroupService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import stubserver.Frame;

/** 群组：经 SDK（GroupManager 如 SaasApplication 注册）到替代服务端，另一成员为线上的 Peer 或下一次登录。 */
@RunWith(RobolectricTestRunner.class)
public class GroupServiceTest {

    /**
     * These lists are filled by the push handlers registered in listen() and read by the polling
     * await(List, String). Entries accumulate for the whole test, so await checks containment
     * rather than the last entry.
     */
    private final List<String> kicked = new ArrayList<String>();
    private final List<String> deleted = new ArrayList<String>();
    private final List<String> created = new ArrayList<String>();
    private final List<String> events = new ArrayList<String>();

    @Before
    public void setUp() throws Exception {
        // This only starts the environment; each test logs in itself, because some need the device
        // as one account and the peers as others.
        TestEnv.start();
    }

    @Test
    public void createdGroupListsBothMembersOnBothSides() throws Exception {
        TestEnv.login(PHONE1, PASSWORD);
        String groupId;
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            // create() goes through the SDK with IID2 as the only invited member; the creator IID1
            // is listed as well, so the member set holds both.
            groupId = create("车队群", IID2);
            assertEquals(set(IID1, IID2), memberIds(groupId));

            // Draining up to the type 1 broadcast about this group means the peer has been told of
            // it before it queries the member list with its own request.
            broadcast(li, groupId, 1);
            JsonObject members = json(li.request(0x17, 15, groupId, ""));
            assertEquals(IID1, members.get("y").getAsString());
            assertEquals(2, members.getAsJsonArray("u").size());
        }

        // Logging in as the invited account after the peer has closed shows that the group, its
        // name and both members reach a fresh login.
        TestEnv.login(PHONE2, PASSWORD);
        assertTrue(myGroupIds().contains(groupId));
        assertEquals("车队群", info(groupId).getGroupName());
        assertEquals(set(IID1, IID2), memberIds(groupId));
    }

    @Test
    public void loginSyncPagesThroughMyGroupsWithMyOwnSettings() throws Exception {
        List<String> ids = new ArrayList<String>();
        try (TestEnv.Peer zhang = new TestEnv.Peer(PHONE1, PASSWORD);
             TestEnv.Peer wang = new TestEnv.Peer(PHONE3, PASSWORD)) {
            // One peer creates 51 groups, each with IID3 as a member, so the login sync of the
            // third account has many groups to page through. The ids are kept to check them all
            // afterwards.
            for (int i = 0; i < 51; i++) {
                ids.add(zhang.request(0x17, 1, "", "{\"n\":\"g" + i + "\",\"u\":[{\"x\":" + IID3 + "}]}").fiid);
            }
            // Before logging in, the third account changes its own settings through a peer:
            // request 17 with a=1 on the first group, and remark 夜班 on the second. The asserts
            // after login expect these as chat-top and remark.
            assertEquals(0, wang.request(0x17, 17, ids.get(0), "{\"a\":1}").errcode);
            assertEquals(0, wang.request(0x17, 37, ids.get(1), "{\"a\":\"" + ids.get(1) + "\",\"c\":\"夜班\"}").errcode);
        }

        TestEnv.login(PHONE3, PASSWORD);
        // the login sync has paged through my groups to the empty page before the logged-in status
        assertTrue(GroupService.getInstance().isGroupSynced());

        // The groups come from the SDK after the login sync. indexOf looks up specific groups
        // because no order of the list is assumed.
        List<IGroupEntity> mine = myGroups();
        List<String> mineIds = new ArrayList<String>();
        for (IGroupEntity g : mine) {
            mineIds.add(g.getGroupId());
        }
        assertTrue(mineIds.containsAll(ids));
        assertTrue(mine.get(mineIds.indexOf(ids.get(0))).getGroupExtraBean().isChatTop());
        // The second group only had a remark set, so it must not be chat-top: the settings are
        // kept per group.
        assertFalse(mine.get(mineIds.indexOf(ids.get(1))).getGroupExtraBean().isChatTop());
        assertEquals("夜班", mine.get(mineIds.indexOf(ids.get(1))).getGroupExtraBean().getGroupRemark());
    }

    @Test
    public void kickExitAndDisbandReachTheOtherMember() throws Exception {
        // The device is the second account and registers its push handlers before the owner peer
        // connects, so every push about the new groups finds a handler.
        TestEnv.login(PHONE2, PASSWORD);
        listen();
        try (TestEnv.Peer zhang = new TestEnv.Peer(PHONE1, PASSWORD)) {
            // The owner peer creates g1 with IID2 and IID3. The fiid of the reply frame is the new
            // group id, and await(created, g1) waits for the create push to reach the device.
            String g1 = zhang.request(0x17, 1, "", "{\"n\":\"g1\",\"u\":[{\"x\":" + IID2 + "},{\"x\":" + IID3 + "}]}").fiid;
            await(created, g1);
            assertTrue(myGroupIds().contains(g1));
            assertEquals(set(IID1, IID2, IID3), memberIds(g1));

            // Kicking IID3 must reach the device as a member-kicked push tagged group:user, and
            // the member list then shrinks to two.
            assertEquals(0, zhang.request(0x17, 8, g1, "{\"x\":" + IID3 + "}").errcode);
            await(kicked, g1 + ":" + IID3);
            assertEquals(set(IID1, IID2), memberIds(g1));

            // only the owner kicks (a manager kicks plain members) and disbands
            TestEnv.Reply kick = new TestEnv.Reply();
            // The device account is a plain member, so its attempts to kick the owner and to
            // disband are both refused with 62.
            service().reqKickGroupMember(g1, IID1, kick);
            assertEquals(62, kick.code());
            TestEnv.Reply disband = new TestEnv.Reply();
            service().reqDisbandGroup(g1, disband);
            assertEquals(62, disband.code());

            // When the kicked user is the device's own account, the push is the group-kicked one,
            // recorded in deleted, and the group leaves the device's list.
            assertEquals(0, zhang.request(0x17, 8, g1, "{\"x\":" + IID2 + "}").errcode);
            await(deleted, g1);
            assertFalse(myGroupIds().contains(g1));

            String g2 = zhang.request(0x17, 1, "", "{\"n\":\"g2\",\"u\":[{\"x\":" + IID2 + "}]}").fiid;
            await(created, g2);
            TestEnv.Reply exit = new TestEnv.Reply();
            // Exiting through the SDK succeeds, and by the time the reply is in, g2 is no longer
            // among my groups. The owner peer then gets a type 2 broadcast naming IID2.
            service().reqExitGroup(g2, exit);
            assertEquals(0, exit.code());
            assertFalse(myGroupIds().contains(g2));
            JsonObject left = broadcast(zhang, g2, 2);
            assertEquals(IID2, left.getAsJsonArray("u").get(0).getAsJsonObject().get("x").getAsString());

            String g3 = zhang.request(0x17, 1, "", "{\"n\":\"g3\",\"u\":[{\"x\":" + IID2 + "}]}").fiid;
            await(created, g3);
            // The owner's request 5 on g3 leads to a push that is also recorded in deleted, and g3
            // leaves the device's list.
            assertEquals(0, zhang.request(0x17, 5, g3, "").errcode);
            await(deleted, g3);
            assertFalse(myGroupIds().contains(g3));
        }
    }

    @Test
    public void inviteRenameRolesAndAnnouncementReachTheOtherMember() throws Exception {
        TestEnv.login(PHONE2, PASSWORD);
        listen();
        try (TestEnv.Peer zhang = new TestEnv.Peer(PHONE1, PASSWORD)) {
            String g = zhang.request(0x17, 1, "", "{\"n\":\"g\",\"u\":[{\"x\":" + IID2 + "}]}").fiid;
            await(created, g);
            assertEquals(set(IID1, IID2), memberIds(g));

            // The owner's request 2 adds IID3. The device records the members-added push as "enter
            // group user", and the stored member gets a non-zero enter time.
            assertEquals(0, zhang.request(0x17, 2, g, "{\"y\":" + g + ",\"n\":\"g\",\"u\":[{\"x\":" + IID3 + "}]}").errcode);
            await(events, "enter " + g + " " + IID3);
            assertTrue(GroupMemberDao2.getInstance().queryMember(g, IID3).getEnterTimestamp() > 0);
            assertEquals(set(IID1, IID2, IID3), memberIds(g));

            // The rename reaches the device as a name-changed push that carries the new name.
            assertEquals(0, zhang.request(0x17, 10, g, "{\"n\":\"夜班车队\"}").errcode);
            await(events, "name " + g + " 夜班车队");

            // the announcement is the owner's and the managers'
            TestEnv.Reply refused = new TestEnv.Reply();
            // Before being made manager, the device account is refused with 62. After the owner's
            // request 33 and the matching mng push, the same call succeeds.
            service().reqUpdateGroupAnnouncement(g, "七点发车", refused);
            assertEquals(62, refused.code());
            assertEquals(0, zhang.request(0x17, 33, g, "{\"a\":" + g + ",\"b\":" + IID2 + ",\"c\":9}").errcode);
            await(events, "mng " + g + " " + IID2);
            TestEnv.Reply posted = new TestEnv.Reply();
            service().reqUpdateGroupAnnouncement(g, "七点发车", posted);
            assertEquals(0, posted.code());
            // The peer waits for the type 7 broadcast before reading the group info, so the info
            // it reads already has the announcement in r and the poster IID2 in u.
            broadcast(zhang, g, 7);
            JsonObject info = json(zhang.request(0x17, 11, g, ""));
            assertEquals("七点发车", info.get("r").getAsString());
            assertEquals(IID2, info.get("u").getAsString());

            // Request 32 hands ownership to IID2, which reaches the device as a group-update push
            // recorded with the new sponsor id.
            assertEquals(0, zhang.request(0x17, 32, g, "{\"a\":" + g + ",\"b\":" + IID2 + "}").errcode);
            await(events, "owner " + g + " " + IID2);
            assertEquals(IID2, info(g).getSponsorId());
        }
    }

    @Test
    public void myNicknameRemarkTopAndNoBotherAreKeptForMe() throws Exception {
        TestEnv.login(PHONE2, PASSWORD);
        listen();
        String g;
        try (TestEnv.Peer zhang = new TestEnv.Peer(PHONE1, PASSWORD)) {
            // The device account is a plain member here. Its nickname goes out to the owner in a
            // type 8 broadcast, while top, no-bother and remark below are checked for this account
            // only.
            g = zhang.request(0x17, 1, "", "{\"n\":\"g\",\"u\":[{\"x\":" + IID2 + "}]}").fiid;
            await(created, g);
            TestEnv.Reply nick = new TestEnv.Reply();
            service().reqModifyGroupMyNick(g, "小李", nick);
            assertEquals(0, nick.code());
            assertEquals("小李", broadcast(zhang, g, 8).getAsJsonArray("u").get(0).getAsJsonObject().get("n").getAsString());
        }
        TestEnv.Reply top = new TestEnv.Reply();
        service().reqSetGroupTop(g, true, top);
        assertEquals(0, top.code());
        TestEnv.Reply noBother = new TestEnv.Reply();
        service().reqSetGroupNobother(g, true, noBother);
        assertEquals(0, noBother.code());
        TestEnv.Reply remark = new TestEnv.Reply();
        service().reqUpdateGroupRemark(g, "夜班", remark);
        assertEquals(0, remark.code());
        IGroupEntity mine = info(g);
        assertTrue(mine.getGroupExtraBean().isChatTop());
        assertTrue(mine.getGroupExtraBean().isChatNobother());
        assertEquals("夜班", mine.getGroupExtraBean().getGroupRemark());

        // After logout, the same account reads its group list as a peer, so the settings are
        // checked as the server returns them rather than from the SDK's local state.
        TestEnv.logout();
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            JsonObject entry = null;
            JsonArray page = null;
            // Pages are requested from 1 upward until the group is found or an empty page ends the
            // list. page starts as null so that the first request is always made.
            for (int p = 1; entry == null && (page == null || page.size() > 0); p++) {
                page = json(li.request(0x17, 41, "", "{\"a\":" + p + "}")).getAsJsonArray("g");
                for (JsonElement e : page) {
                    if (e.getAsJsonObject().get("y").getAsString().equals(g)) {
                        entry = e.getAsJsonObject();
                    }
                }
            }
            // The server's entry for this account must carry 1 in b and in a, and the remark in n,
            // after the three settings above.
            assertEquals(1, entry.get("b").getAsInt());
            assertEquals(1, entry.get("a").getAsInt());
            assertEquals("夜班", entry.get("n").getAsString());
        }
        try (TestEnv.Peer zhang = new TestEnv.Peer(PHONE1, PASSWORD)) {
            JsonObject members = json(zhang.request(0x17, 15, g, ""));
            // The owner's view of the members carries p as 0 and lists the nickname 小李 under b.
            assertEquals(0, members.get("p").getAsInt());
            assertTrue(members.getAsJsonArray("u").toString().contains("\"b\":\"小李\""));
        }
    }

    private static IGroupService service() {
        return GroupManager.getService();
    }

    /** the pushes the other member's SDK raises: created, kicked (group:user, or the group when it is me), disbanded, and events */
    private void listen() {
        service().registerGroupCreatePushNotify(new IGroupNotifyCallback.GroupCreatePushNotify() {
            @Override
            protected void notifyGroupCreatePush(GroupCreateNotifyData data) {
                created.add(data.getGroupEntity().getGroupId());
            }
        });
        service().registerGroupMemberKickedPushNotify(new IGroupNotifyCallback.GroupMemberKickedPushNotify() {
            @Override
            protected void notifyGroupMemberKickedPush(MemberKickedNotifyData data) {
                // Kicks of another member are recorded as group:user, so await can tell which user
                // left which group.
                kicked.add(data.getKickedUser().getGroupId() + ":" + data.getKickedUser().getUserId());
            }
        });
        // A kick of the device's own account and a disband both record only the group id in
        // deleted, so await(deleted, g) passes for either.
        service().registerGroupKickedPushNotify(new IGroupNotifyCallback.GroupKickedPushNotify() {
            @Override
            protected void notifyGroupKickedPush(GroupDeleteNotifyData data) {
                deleted.add(data.getGroupEntity().getGroupId());
            }
        });
        service().registerGroupDisbandPushNotify(new IGroupNotifyCallback.GroupDisbandPushNotify() {
            @Override
            protected void notifyGroupDisbandPush(GroupDeleteNotifyData data) {
                deleted.add(data.getGroupEntity().getGroupId());
            }
        });
        service().registerGroupMembersAddPushNotify(new IGroupNotifyCallback.GroupMembersAddPushNotify() {
            @Override
            protected void notifyGroupMembersAddPush(MemberAddedNotifyData data) {
                for (IGroupUserEntity u : data.getAddedMembers()) {
                    // There is one entry per added member, so a push that adds several members
                    // yields several strings.
                    events.add("enter " + u.getGroupId() + " " + u.getUserId());
                }
            }
        });
        service().registerGroupNameChangedNotify(new IGroupNotifyCallback.GroupNameChangedNotify() {
            @Override
            protected void notifyGroupNameChanged(NameChangedNotifyData data) {
                events.add("name " + data.getGroupEntity().getGroupId() + " " + data.getGroupEntity().getGroupName());
            }
        });
        service().registerGroupMngAddNotify(new IGroupNotifyCallback.GroupMngAddNotify() {
            @Override
            protected void notifyGroupMngAdd(MngAddNotifyData data) {
                events.add("mng " + data.getMng().getGroupId() + " " + data.getMng().getUserId());
            }
        });
        service().registerGroupUpdateNotify(new IGroupNotifyCallback.GroupUpdateNotify() {
            @Override
            protected void notifyGroupUpdate(IGroupEntity g) {
                // Group updates are recorded with the sponsor id, which is how the ownership
                // transfer is recognised.
                events.add("owner " + g.getGroupId() + " " + g.getSponsorId());
            }
        });
    }

    /**
     * Polls until the list holds an entry equal to the given string; TestEnv.await decides how
     * long to wait.
     */
    private static void await(final List<String> seen, final String what) {
        TestEnv.await(what, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return seen.contains(what);
            }
        });
    }

    private static String create(String name, String... members) {
        final Object[] answer = new Object[1];
        service().reqCreateGroup(name, Arrays.asList(members), 0, new IGroupNotifyCallback.CreateGroupCallback() {
            @Override
            public void callbackSucc(GroupCreateNotifyData data) {
                answer[0] = data.getGroupEntity().getGroupId();
            }

            @Override
            public void callbackErr(int errCode) {
                answer[0] = errCode;
            }
        });
        // The error callback stores an Integer, which await(Object[], String) turns into an
        // AssertionError, so the String cast only ever sees a group id.
        return (String) await(answer, "the new group");
    }

    private static Set<String> memberIds(String groupId) {
        final Object[] answer = new Object[1];
        service().reqGetGroupMembers(groupId, new IGroupNotifyCallback.GroupMemberListCallback() {
            @Override
            public void callbackSucc(List<IGroupUserEntity> data) {
                // Only the user ids are kept, as a set, so the tests compare membership regardless
                // of order.
                Set<String> ids = new HashSet<String>();
                for (IGroupUserEntity u : data) {
                    ids.add(u.getUserId());
                }
                answer[0] = ids;
            }

            @Override
            public void callbackErr(int errCode) {
                answer[0] = errCode;
            }
        });
        @SuppressWarnings("unchecked")
        Set<String> ids = (Set<String>) await(answer, "the members of " + groupId);
        return ids;
    }

    private static IGroupEntity info(String groupId) {
        final Object[] answer = new Object[1];
        service().reqGetGroupInfo(groupId, new IGroupNotifyCallback.GroupInfoCallback() {
            @Override
            public void callbackSucc(IGroupEntity data) {
                answer[0] = data;
            }

            @Override
            public void callbackErr(int errCode) {
                answer[0] = errCode;
            }
        });
        return (IGroupEntity) await(answer, "the info of " + groupId);
    }

    private static List<IGroupEntity> myGroups() {
        final Object[] answer = new Object[1];
        service().reqGetMyGroups(new IGroupNotifyCallback.GroupListCallback() {
            @Override
            public void callbackSucc(List<IGroupEntity> data) {
                answer[0] = data;
            }

            @Override
            public void callbackErr(int errCode) {
                answer[0] = errCode;
            }
        });
        @SuppressWarnings("unchecked")
        List<IGroupEntity> groups = (List<IGroupEntity>) await(answer, "my groups");
        return groups;
    }

    private static List<String> myGroupIds() {
        List<String> ids = new ArrayList<String>();
        for (IGroupEntity g : myGroups()) {
            ids.add(g.getGroupId());
        }
        return ids;
    }

    /** waits for the answer; an Integer is an error code and fails */
    private static Object await(final Object[] answer, String what) {
        TestEnv.await(what, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answer[0] != null;
            }
        });
        // Error callbacks store their int code boxed as an Integer. None of the success values in
        // this class is an Integer, so an Integer here means failure.
        if (answer[0] instanceof Integer) {
            throw new AssertionError(what + ": error " + answer[0]);
        }
        return answer[0];
    }

    /** the next group broadcast (0x17/6) of that type the peer gets about the group */
    private static JsonObject broadcast(TestEnv.Peer peer, String groupId, int type) throws Exception {
        // Broadcasts about other groups, or of other types, are read and dropped; the loop ends
        // only on a match.
        while (true) {
            Frame f = peer.push(0x17, 6);
            // The frame's fiid carries the group id, and its JSON t field carries the broadcast
            // type.
            if (groupId.equals(f.fiid) && json(f).get("t").getAsInt() == type) {
                return json(f);
            }
        }
    }

    private static JsonObject json(Frame f) {
        return JsonParser.parseString(f.text()).getAsJsonObject();
    }

    private static Set<String> set(String... ids) {
        return new HashSet<String>(Arrays.asList(ids));
    }
}
