/*
 * Hosts MessageFragment in a bare FragmentActivity while logged in as PHONE1, and checks the
 * message tab's list against what peer connections from TestEnv send. row forces a measure and
 * layout so the RecyclerView creates its rows without a real window, then finds a row by its
 * title; every check polls with TestEnv.await because messages arrive asynchronously. One test
 * checks a chat's unread count and the screen it opens, the other a pushed work notice through its
 * list until all are read.
 */
package com.elnovio.saas.messagetab;

import static com.dravivan.sdklib.TestEnv.IID1;
import static com.dravivan.sdklib.TestEnv.IID2;
import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static com.dravivan.sdklib.TestEnv.PHONE2;
import static com.dravivan.sdklib.TestEnv.PHONE3;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.saas.R;
import com.elnovio.saas.chat.chatcompat.SingleChatActivity;
import com.elnovio.saas.messagetab.workmsg.WorkMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/** 主界面“消息”标签：会话列表显示对方发来的消息与未读数，点开进入单聊；工作通知一行与其列表。 */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        // LitePal is set up with the test application before the login.
        LitePal.initialize(RuntimeEnvironment.getApplication());
        TestEnv.login(PHONE1, PASSWORD);
    }

    @Test
    public void conversationListShowsTheChatWithItsUnreadCountAndOpensIt() throws Exception {
        // Both messages are sent and the peer closed before the list is built, so the list shows
        // what the app already received.
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            li.request(0x15, 6, IID1, "{\"m\":\"到哪了\"}");
            li.request(0x15, 6, IID1, "{\"m\":\"回个话\"}");
        }
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageFragment()).commitNow();
        final RecyclerView list = main.findViewById(R.id.rv_message_list);
        TestEnv.await("the chat with 李师傅 and its two unread", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View row = row(list, "李师傅");
                // The row shows two unread and the later of the two messages.
                return row != null && "2".equals(text(row, R.id.tv_unread)) && "回个话".equals(text(row, R.id.title_desc));
            }
        });
        assertEquals(View.VISIBLE, row(list, "李师傅").findViewById(R.id.tv_unread).getVisibility());

        row(list, "李师傅").performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(SingleChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens for IID2, the peer's user.
        assertEquals(IID2, chat.getStringExtra("USER_ID"));
    }

    /** 调度推来一条工作通知：“工作通知”一行显示它与未读标记，点开的列表列出它；全部已读后两处的标记都消失。 */
    @Test
    public void aPushedWorkNoticeIsShownUnreadUntilAllRead() throws Exception {
        // The controller is kept so the screen can be paused and resumed at the end.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity main = controller.get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageFragment()).commitNow();
        final RecyclerView list = main.findViewById(R.id.rv_message_list);
        try (TestEnv.Peer dispatcher = new TestEnv.Peer(PHONE3, PASSWORD)) {
            dispatcher.request(0x40, 32, IID1, "{\"b\":1,\"c\":210,\"e\":301,\"f\":\"运联物流\","
                    + "\"d\":{\"a\":\"装货打卡\",\"e\":9004,\"aa\":\"金山石化码头\"}}");
        }
        // The expected row text as the app renders the pushed notice.
        final String notice = "已【装货】打卡。打卡位置：金山石化码头";
        TestEnv.await("the work notice row, unread", () -> notice.equals(text(row(list, "工作通知"), R.id.title_desc))
                && row(list, "工作通知").findViewById(R.id.tv_unread).getVisibility() == View.VISIBLE);

        row(list, "工作通知").findViewById(R.id.main_layout).performClick();
        // The notice list is built from the intent the row started.
        WorkMessageActivity work = Robolectric.buildActivity(WorkMessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView notices = work.findViewById(R.id.rv);
        TestEnv.await("the notice listed, unread", () -> row(notices, notice) != null
                && row(notices, notice).findViewById(R.id.tv_unread).getVisibility() == View.VISIBLE);
        work.findViewById(R.id.right_txt_event_layout).performClick();
        // In the notice list, a read mark is INVISIBLE; in the row below it is GONE.
        TestEnv.await("read", () -> row(notices, notice).findViewById(R.id.tv_unread).getVisibility() == View.INVISIBLE);

        // Pausing and resuming makes the fragment show the row again with the notices read.
        controller.pause().resume();
        TestEnv.await("the row's mark gone", () -> row(list, "工作通知").findViewById(R.id.tv_unread).getVisibility() == View.GONE);
    }

    private static View row(RecyclerView list, String title) {
        // measure(0, 0) gives unspecified sizes; layout then gives the list 480×4000 px, so only
        // rows within that height are created.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(text(list.getChildAt(i), R.id.title))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // A row without a view of that id gives null.
        return view == null ? null : view.getText().toString();
    }
}
