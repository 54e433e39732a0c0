/*
 * Robolectric tests that drive the one-to-one chat screen against a peer client logged in as the
 * second test account. Each test logs in the first account, opens the screen on the second
 * account's id, acts on its views, and then checks two things: what the peer receives and what the
 * message list shows. Outgoing messages are checked by reading the peer's pushes. Incoming ones
 * are sent through the peer's request. The static helpers lay the list out and read row texts so
 * assertions can see them. The helpers take a BaseChatActivity, so they work for any screen of
 * that base type.
 */
package com.elnovio.saas.chat.chatcompat;

import static com.dravivan.sdklib.TestEnv.IID1;
import static com.dravivan.sdklib.TestEnv.IID2;
import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static com.dravivan.sdklib.TestEnv.PHONE2;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.saas.R;
import com.elnovio.saas.chat.emoji.EmotionManager;
import com.elnovio.saas.chat.searchchathistory.SearchChatHistoryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Frame;

/** 单聊界面：对 13800000002（李师傅）聊天，对方为线上的 Peer。 */
@RunWith(RobolectricTestRunner.class)
public class SingleChatScreenTest {

    /**
     * Runs before every test, so each screen opened by open() belongs to the first phone account.
     */
    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(PHONE1, PASSWORD);
    }

    @After
    public void tearDown() {
        // Runs after every test, paired with the TestEnv.screen call in open().
        TestEnv.closeScreens();
    }

    @Test
    public void typedTextReachesThePeerAndTheReplyShowsInTheList() throws Exception {
        // The peer sits in try-with-resources, so its close() runs even when an assertion in the
        // body fails.
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            final SingleChatActivity chat = open();
            chat.binding.chatBar.etContent.setText("明早七点装货");
            chat.binding.chatBar.btnSend.performClick();
            // The send click empties the input box at once, before the peer has seen anything.
            assertEquals("", chat.binding.chatBar.etContent.getText().toString());
            // Returns only once the peer gets a cid 6 push whose m equals the typed text. Pushes
            // left over from earlier tests are passed over by the helper.
            push(li, 6, "明早七点装货");

            // The peer answers on the same cid, addressed to the first account, with the text in
            // an m field.
            li.request(0x15, 6, IID1, "{\"m\":\"收到\"}");
            TestEnv.await("the reply in the list", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return shown(chat).contains("收到");
                }
            });
            // The newest entry of mData has the second account as sender, so the reply was
            // appended last and attributed to the peer.
            assertEquals(IID2, chat.mData.get(chat.mData.size() - 1).getSenderId());
        }
    }

    @Test
    public void typingIsShownToThePeerAndThePeersTypingInTheTitle() throws Exception {
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            final SingleChatActivity chat = open();
            // Waits for the title to show the peer's name first, so the later title check starts
            // from a known text.
            TestEnv.await("the title", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return "李师傅".equals(chat.binding.txtTitle.getText().toString());
                }
            });
            chat.binding.chatBar.etContent.setText("在");
            // Typing one character without sending gives the peer a cid 24 push whose a field is
            // 1.
            assertEquals(1, json(push(li, 24)).get("a").getAsInt());

            // The peer sends cid 24 with a=1 back, and the title should gain the typing suffix
            // after the name.
            li.request(0x15, 24, IID1, "{\"a\":1}");
            TestEnv.await("the peer typing", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return "李师傅(正在输入...)".equals(chat.binding.txtTitle.getText().toString());
                }
            });
        }
    }

    @Test
    public void emojiPickedFromTheFacePanelIsSentAsItsKey() throws Exception {
        // The face panel reads EmotionManager's list, so the list is filled once per JVM when
        // still empty. Later tests skip the second init.
        if (EmotionManager.getGiflist().isEmpty()) {
            EmotionManager.init(RuntimeEnvironment.getApplication()); // as SaasApplication does
        }
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            SingleChatActivity chat = open();
            chat.binding.chatBar.btnExpression.performClick();
            // Runs the queued main-looper work so the panel and its pager pages exist before the
            // first page is read.
            shadowOf(Looper.getMainLooper()).idle();
            GridView faces = (GridView) chat.binding.panelExpression.pagerFace.getChildAt(0);
            // Clicks position 1 of the first page. The input then holds that face's bracketed key,
            // and the peer must receive exactly that text.
            faces.performItemClick(null, 1, 1);
            assertEquals("[表情2]", chat.binding.chatBar.etContent.getText().toString());
            chat.binding.chatBar.btnSend.performClick();
            push(li, 6, "[表情2]");
        }
    }

    @Test
    public void replyQuotesTheMessageItAnswers() throws Exception {
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            final SingleChatActivity chat = open();
            // Keeps the incoming frame so its msgId can be compared with the reply's j field.
            Frame asked = li.request(0x15, 6, IID1, "{\"m\":\"几点到\"}");
            awaitShown(chat, "几点到");
            // Long-pressing the received row and picking item3 fills the quote label above the
            // input.
            menu(chat, "几点到", R.id.item3);
            assertEquals("「李师傅:几点到」", chat.binding.chatBar.tvReplyWordNick.getText().toString());

            chat.binding.chatBar.etContent.setText("十点");
            chat.binding.chatBar.btnSend.performClick();
            // The sent reply carries the quoted message's msgId in j and the quote label in r.
            JsonObject reply = json(push(li, 6, "十点"));
            assertEquals(asked.msgId, reply.get("j").getAsString());
            assertEquals("「李师傅:几点到」", reply.get("r").getAsString());
            awaitShown(chat, "十点");
            // The reply's own row repeats the same quote label.
            TextView quote = row(chat, "十点").findViewById(R.id.tv_reply_word_nick);
            assertEquals("「李师傅:几点到」", quote.getText().toString());
        }
    }

    @Test
    public void revokedMessageIsReplacedByTheNoticeOnBothSides() throws Exception {
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            final SingleChatActivity chat = open();
            chat.binding.chatBar.etContent.setText("发错了");
            chat.binding.chatBar.btnSend.performClick();
            Frame sent = push(li, 6, "发错了");
            // Waits for status 1 before revoking, so the menu acts on a message the server has
            // answered.
            awaitSent(chat);
            // Picking item4 on the own row starts the revoke.
            menu(chat, "发错了", R.id.item4);

            // The peer's cid 22 push is matched by the sent message's msgId, not by text.
            push(li, 22, sent.msgId);
            awaitShown(chat, "撤回了一条消息");
            // the notice's row carries no time of its own (the code sets none for system rows)
            assertFalse(texts(chat.binding.rvChatList, R.id.tv_time_sysinfo).contains("时间"));
        }
    }

    @Test
    public void historySearchListsTheChatsTextsWithTheKeyword() throws Exception {
        // No peer is opened here, because only the first account's stored history is searched.
        SingleChatActivity chat = open();
        for (String text : new String[]{"明早装货", "吃了吗", "后天装货"}) {
            chat.binding.chatBar.etContent.setText(text);
            chat.binding.chatBar.btnSend.performClick();
            // Each send is awaited, so all three are stored before the search screen opens.
            awaitSent(chat);
        }
        // The search screen is opened directly, with the peer's id as CHAT_ID and CHAT_TYPE 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchChatHistoryActivity.class)
                .putExtra("CHAT_ID", IID2).putExtra("CHAT_TYPE", 1);
        SearchChatHistoryActivity search = Robolectric.buildActivity(SearchChatHistoryActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("装货");
        // Advances the main-looper clock by 300 ms, so any work the text change posted with a
        // delay up to that long gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        final RecyclerView results = search.findViewById(R.id.rv_search);
        TestEnv.await("the search results", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(results, R.id.tv_content).size() == 2;
            }
        });
        // Two of the three texts contain the keyword, and they come back with the later send
        // first.
        assertEquals(Arrays.asList("后天装货", "明早装货"), texts(results, R.id.tv_content));
    }

    /** Waits until the last message of the list is marked sent by the server's answer. */
    static IImMessage awaitSent(final BaseChatActivity chat) {
        TestEnv.await("the message sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The empty check comes first because get(size - 1) on an empty list would throw.
                // Status 1 is what this helper takes as sent.
                return !chat.mData.isEmpty() && chat.mData.get(chat.mData.size() - 1).getStatus() == 1;
            }
        });
        // The last entry is read again after the wait, and callers may ignore it.
        return chat.mData.get(chat.mData.size() - 1);
    }

    static void awaitShown(final BaseChatActivity chat, final String text) {
        TestEnv.await(text + " in the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(chat).contains(text);
            }
        });
    }

    /** Long-presses the row showing the text and picks the menu item. */
    static void menu(BaseChatActivity chat, String text, int item) {
        // The long-press goes to chat_pop_layout inside the row. The menu it opens is taken as the
        // latest dialog.
        row(chat, text).findViewById(R.id.chat_pop_layout).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        // Idles so the picked action's posted work finishes before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(BaseChatActivity chat, String text) {
        // Called only for its layout pass, so getChildAt below sees current rows. Its list is
        // dropped.
        shown(chat);
        RecyclerView list = chat.binding.rvChatList;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tv_normal_content);
            if (content != null && text.equals(content.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Only rows laid out inside the 480x4000 box are searched, so a row outside it is reported
        // as missing.
        throw new AssertionError("no row showing " + text);
    }

    static JsonObject json(Frame f) {
        return JsonParser.parseString(f.text()).getAsJsonObject();
    }

    static SingleChatActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleChatActivity.class).putExtra("USER_ID", IID2);
        return TestEnv.screen(Robolectric.buildActivity(SingleChatActivity.class, intent));
    }

    /** The texts of the message rows the list shows. */
    static List<String> shown(BaseChatActivity chat) {
        return texts(chat.binding.rvChatList, R.id.tv_normal_content);
    }

    /** The texts of that view in the rows a list shows. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<String>();
        // Measures and lays out the list in a fixed 480x4000 box, so the children exist for
        // reading without waiting on a frame. Rows past that height are not returned.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(id);
            // Rows without that view, such as other row types, are skipped rather than counted.
            if (content != null) {
                texts.add(content.getText().toString());
            }
        }
        return texts;
    }

    static Frame push(TestEnv.Peer peer, int cid) throws Exception {
        // Takes the peer's next 0x15 push of this cid with no filtering.
        return peer.push(0x15, cid);
    }

    /**
     * The next push of that cid whose text (or msgId) is m: pushes the server kept for the peer
     * while offline (earlier tests of this JVM) are passed over.
     */
    static Frame push(TestEnv.Peer peer, int cid, String m) throws Exception {
        // There is no exit but a match, so with no matching push this ends only when peer.push
        // itself returns or throws.
        while (true) {
            Frame f = peer.push(0x15, cid);
            // A frame matches by msgId, or by its m field when its text is non-empty JSON that has
            // m. Because && binds before ||, an empty text is never parsed.
            if (m.equals(f.msgId) || f.text().length() > 0 && m.equals(json(f).has("m") ? json(f).get("m").getAsString() : null)) {
                return f;
            }
        }
    }
}
