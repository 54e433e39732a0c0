/*
 * Tests the group-chat screen against a second logged-in account, the peer, which creates each
 * group by a request listing IID1 (and sometimes IID3) as x entries under u. The fiid of that
 * request's reply is the new group's id. With the group open, the tests send text, receive the
 * peer's text, and mention members through the picker that typing @ opens. They also forward a
 * group message to a single chat and list members from history search. Screens come from open and
 * from the shared helpers of SingleChatScreenTest, and tearDown closes them after every test.
 */
package com.elnovio.saas.chat.chatcompat;

import static com.dravivan.sdklib.TestEnv.IID1;
import static com.dravivan.sdklib.TestEnv.IID2;
import static com.dravivan.sdklib.TestEnv.IID3;
import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static com.dravivan.sdklib.TestEnv.PHONE2;
import static com.elnovio.saas.chat.chatcompat.SingleChatScreenTest.awaitShown;
import static com.elnovio.saas.chat.chatcompat.SingleChatScreenTest.json;
import static com.elnovio.saas.chat.chatcompat.SingleChatScreenTest.menu;
import static com.elnovio.saas.chat.chatcompat.SingleChatScreenTest.push;
import static com.elnovio.saas.chat.chatcompat.SingleChatScreenTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.saas.R;
import com.elnovio.saas.chat.forward.ForwardChoseActivity;
import com.elnovio.saas.chat.searchchathistory.SearchChatHistoryActivity;
import com.google.gson.JsonObject;
import com.pelmerex.groupuikit.groupat.GroupAtActivity;
import com.pelmerex.groupuikit.groupchosemember.ChoseGroupMemberActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Frame;

/** 群聊界面：李师傅建群拉入张师傅，张师傅在群里发的话到李师傅，李师傅的话显示在列表里，并可转发给李师傅。 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatScreenTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(PHONE1, PASSWORD);
    }

    @After
    public void tearDown() {
        TestEnv.closeScreens();
    }

    @Test
    public void textSentInTheGroupReachesTheMemberAndHisShows() throws Exception {
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            // The reply's fiid is the group id used for every later step.
            String group = li.request(0x17, 1, "", "{\"n\":\"车队群\",\"u\":[{\"x\":" + IID1 + "}]}").fiid;
            GroupChatActivity chat = open(group);

            chat.binding.chatBar.etContent.setText("群里说一声");
            chat.binding.chatBar.btnSend.performClick();
            // push waits for the peer's frame carrying this text, and its y field must be the
            // group id.
            JsonObject sent = json(push(li, 14, "群里说一声"));
            assertEquals(group, sent.get("y").getAsString());

            // The peer posts into the group, giving the group id both as the target and as y in
            // the body.
            li.request(0x15, 14, group, "{\"m\":\"收到了\",\"y\":" + group + "}");
            awaitShown(chat, "收到了");
            // The newest row is the peer's message, so its sender must be IID2.
            assertEquals(IID2, chat.mData.get(chat.mData.size() - 1).getSenderId());
        }
    }

    @Test
    public void memberPickedAfterTheAtSignIsMentionedInTheMessage() throws Exception {
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            final String group = li.request(0x17, 1, "", "{\"n\":\"提醒群\",\"u\":[{\"x\":" + IID1 + "}]}").fiid;
            final GroupChatActivity chat = open(group);
            // Waits until the group's name is in the title, so the group's data has reached the
            // screen before @ is typed.
            TestEnv.await("the group name", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return "提醒群".equals(chat.binding.txtTitle.getText().toString());
                }
            });
            chat.binding.chatBar.etContent.append("@"); // typed: the cursor stays after it
            // Typing @ alone makes the chat start the member picker for a result.
            Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
            GroupAtActivity at = Robolectric.buildActivity(GroupAtActivity.class, picker).setup().get();
            final RecyclerView members = at.findViewById(com.pelmerex.groupuikit.R.id.rv_group_member_list);
            TestEnv.await("李师傅 in the members", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return texts(members, com.pelmerex.groupuikit.R.id.name).contains("李师傅");
                }
            });
            // Picks the row by the index of its name among the children, which assumes the rows
            // are laid out in list order.
            members.getChildAt(texts(members, com.pelmerex.groupuikit.R.id.name).indexOf("李师傅")).performClick();
            assertTrue(at.isFinishing());
            shadowOf(chat).receiveResult(picker, shadowOf(at).getResultCode(), shadowOf(at).getResultIntent());
            // The chat inserts the picked name after the typed @ and ends it with U+2005, a
            // four-per-em space, so the field holds @, the name and that space.
            assertEquals("@李师傅\u2005", chat.binding.chatBar.etContent.getText().toString());

            chat.binding.chatBar.etContent.append("七点开会");
            chat.binding.chatBar.btnSend.performClick();
            JsonObject sent = json(push(li, 14, "@李师傅\u2005七点开会"));
            // The first entry of u names the mentioned member in its i field, which must be IID2.
            assertEquals(IID2, sent.getAsJsonArray("u").get(0).getAsJsonObject().get("i").getAsString());
        }
    }

    /** 一句话里提醒两人：两人都在消息的提醒里。 */
    @Test
    public void twoMembersPickedAfterAtSignsAreBothMentionedInTheMessage() throws Exception {
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            // Two members, IID1 and IID3, are listed so that two different names can be picked.
            final String group = li.request(0x17, 1, "", "{\"n\":\"开会群\",\"u\":[{\"x\":" + IID1 + "},{\"x\":" + IID3 + "}]}").fiid;
            final GroupChatActivity chat = open(group);
            TestEnv.await("the group name", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return "开会群".equals(chat.binding.txtTitle.getText().toString());
                }
            });
            mention(chat, "李师傅");
            chat.binding.chatBar.etContent.append("和");
            mention(chat, "王调度");
            chat.binding.chatBar.etContent.append("七点开会");
            chat.binding.chatBar.btnSend.performClick();

            // Both mentions keep their U+2005 endings in the sent text.
            JsonObject sent = json(push(li, 14, "@李师傅\u2005和@王调度\u2005七点开会"));
            assertTrue("the message mentions no one", sent.has("u"));
            List<String> mentioned = new ArrayList<String>();
            // Collects every i value; containsAll then accepts them in any order and with extra
            // entries.
            for (int i = 0; i < sent.getAsJsonArray("u").size(); i++) {
                mentioned.add(sent.getAsJsonArray("u").get(i).getAsJsonObject().get("i").getAsString());
            }
            assertTrue(mentioned.containsAll(Arrays.asList(IID2, IID3)));
        }
    }

    /** types '@' and picks the member of that name in the picker it opens */
    private static void mention(GroupChatActivity chat, final String name) {
        // The @ makes the chat start a picker. The next started-for-result activity is then taken,
        // so each call handles the picker its own @ opened, and the result is handed back before
        // the caller types on.
        chat.binding.chatBar.etContent.append("@");
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        GroupAtActivity at = Robolectric.buildActivity(GroupAtActivity.class, picker).setup().get();
        final RecyclerView members = at.findViewById(com.pelmerex.groupuikit.R.id.rv_group_member_list);
        TestEnv.await(name + " in the members", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(members, com.pelmerex.groupuikit.R.id.name).contains(name);
            }
        });
        members.getChildAt(texts(members, com.pelmerex.groupuikit.R.id.name).indexOf(name)).performClick();
        shadowOf(chat).receiveResult(picker, shadowOf(at).getResultCode(), shadowOf(at).getResultIntent());
    }

    @Test
    public void groupMessageForwardedToAFriendReachesHim() throws Exception {
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            // The single chat with the peer gives the forward picker a row to choose.
            li.request(0x15, 6, IID1, "{\"m\":\"在吗\"}");
            String group = li.request(0x17, 1, "", "{\"n\":\"转发群\",\"u\":[{\"x\":" + IID1 + "}]}").fiid;
            GroupChatActivity chat = open(group);
            // This group message from the peer is the one that gets forwarded.
            li.request(0x15, 14, group, "{\"m\":\"七点发车\",\"y\":" + group + "}");
            awaitShown(chat, "七点发车");
            // Opens the menu of that row and chooses item2, which must start the forward picker
            // for a result.
            menu(chat, "七点发车", R.id.item2);

            Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
            final ForwardChoseActivity forward = Robolectric.buildActivity(ForwardChoseActivity.class, picker).setup().get();
            final RecyclerView chats = forward.findViewById(R.id.rv_forward_list);
            TestEnv.await("李师傅 in the chats", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return texts(chats, R.id.title).contains("李师傅");
                }
            });
            chats.getChildAt(texts(chats, R.id.title).indexOf("李师傅")).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn).performClick();
            assertTrue(forward.isFinishing());
            // The forward screen's result goes back to the group chat, and the peer is then
            // expected to receive the message.
            shadowOf(chat).receiveResult(picker, shadowOf(forward).getResultCode(), shadowOf(forward).getResultIntent());

            Frame forwarded = push(li, 6, "七点发车");
            // The forwarded frame's fiid must be IID1.
            assertEquals(IID1, forwarded.fiid);
        }
    }

    /** 按群成员查找：成员列表在屏幕上列出群里的三人（不强行布局：布局里的 side_bar 曾占去列表的高度）。 */
    @Test
    public void historySearchedByMemberListsTheGroupsMembers() throws Exception {
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            // The peer plus IID1 and IID3 make the three members awaited below.
            String group = li.request(0x17, 1, "", "{\"n\":\"查找群\",\"u\":[{\"x\":" + IID1 + "},{\"x\":" + IID3 + "}]}").fiid;
            // History search is opened directly with the group id and chat type 2, not from the
            // chat screen.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchChatHistoryActivity.class)
                    .putExtra("CHAT_ID", group).putExtra("CHAT_TYPE", 2);
            Robolectric.buildActivity(SearchChatHistoryActivity.class, intent).setup().get()
                    .findViewById(R.id.tv_search_by_group_member).performClick();
            // The member picker is started without a result, so its intent is read from the
            // application's shadow.
            Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ChoseGroupMemberActivity chose = Robolectric.buildActivity(ChoseGroupMemberActivity.class, picker).setup().get();
            final RecyclerView members = chose.findViewById(com.pelmerex.groupuikit.R.id.rv_group_member_list);
            TestEnv.await("the members shown", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Waits for exactly three rows, one per member.
                    return members.getChildCount() == 3;
                }
            });
            List<String> names = new ArrayList<String>();
            for (int i = 0; i < 3; i++) {
                names.add(((TextView) members.getChildAt(i).findViewById(com.pelmerex.groupuikit.R.id.name)).getText().toString());
            }
            assertTrue(names.containsAll(Arrays.asList("李师傅", "张师傅"))); // 王调度: his name once his profile has come
        }
    }

    static GroupChatActivity open(String group) {
        // Package-private so other classes of this package can open a group chat; TestEnv.screen
        // receives the controller for the intent that createIntent builds.
        return TestEnv.screen(Robolectric.buildActivity(GroupChatActivity.class,
                GroupChatActivity.createIntent(RuntimeEnvironment.getApplication(), group)));
    }
}
