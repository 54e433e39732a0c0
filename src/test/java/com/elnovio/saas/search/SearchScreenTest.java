/*
 * Robolectric tests of global search and in-chat message search, run logged in as the first test
 * phone. Text messages are first sent for real to the chat with IID2 through the IM service, and
 * each send is awaited until its status reaches 1, so the searches have something to find. The
 * global screen's nested lists are measured and laid out by hand, then walked recursively to
 * collect visible texts by view id. The in-chat test sends a second search as a marker: when its
 * reply arrives, the reply for the deleted query is taken to have arrived as well.
 */
package com.elnovio.saas.search;

import static com.dravivan.sdklib.TestEnv.IID2;
import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.sdklib.TestEnv;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageFactory;
import com.elnovio.imsdklib.iservice.ImManager;
import com.elnovio.saas.R;
import com.elnovio.saas.search.chatmsgsearch.ChatMsgSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** 全局搜索：联系人、聊天记录分组显示，同一会话多条命中时点开进入该会话的消息搜索。 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(PHONE1, PASSWORD);
    }

    @Test
    public void keywordListsTheFriendAndTheChatWithItsHitsAndOpensTheChatsMessageSearch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter is initialised here because the chat row opens message search through a route,
        // and the started intent is then read from the application.
        ARouter.init(app);
        send("明早去李家庄装货");
        send("李家庄卸完了");
        // This message lacks the keyword, so the chat section should count only two hits.
        send("吃了吗");

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.<TextView>findViewById(R.id.et_search).setText("李");
        final RecyclerView groups = search.findViewById(R.id.rv_search);
        TestEnv.await("the friend and the chat sections", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Two section titles mean that both the contact group and the chat-record group
                // have arrived.
                return texts(groups, R.id.tv_type).size() == 2;
            }
        });
        assertEquals(Arrays.asList("联系人", "聊天记录"), texts(groups, R.id.tv_type));
        assertEquals(Arrays.asList("李师傅", "李师傅"), texts(groups, R.id.tv_title));
        assertEquals("2条相关的聊天记录", texts(groups, R.id.tv_content).get(0));

        // Each section row holds its own RecyclerView. The chat section is the second row, and its
        // first child is the chat with the two hits.
        RecyclerView chats = groups.getChildAt(1).findViewById(R.id.rv_search_data);
        chats.getChildAt(0).performClick();
        Intent intent = null;
        // The route starts the activity asynchronously, so the loop idles the main looper and
        // polls up to 500 times, 10 ms apart, for about five seconds in all.
        for (int i = 0; i < 500 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(app).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertEquals(ChatMsgSearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(IID2, intent.getStringExtra("CHAT_ID"));
        assertEquals(1, intent.getIntExtra("CHAT_TYPE", 0));
        // The keyword is passed on as CONDITION, so message search opens already filtered.
        assertEquals("李", intent.getStringExtra("CONDITION"));
    }

    /** 在一个会话里搜消息：键入一个字后马上删空，前一个字的结果到得晚也不显示在空的搜索框下。 */
    @Test
    public void aQueryDeletedBeforeItsReplyLeavesTheListEmpty() {
        send("李家庄卸完了");
        ChatMsgSearchActivity search = Robolectric.buildActivity(ChatMsgSearchActivity.class,
                new Intent().putExtra("CHAT_ID", IID2).putExtra("CHAT_TYPE", 1)).setup().get();
        TextView box = search.findViewById(R.id.et_search);
        box.setText("李");
        // Clearing the box right after typing leaves the reply for the first query still in
        // flight.
        box.setText("");
        final boolean[] after = new boolean[1];
        // This search is sent after the screen's own. When its callback fires, the screen's
        // earlier reply is taken to have arrived too.
        ImManager.getService().searchChatMsgByCondition(IID2, 1, "李", new IImNotifyCallback.MessageListCallback() {
            @Override
            public void callbackMessageList(List<IImMessage> list) {
                after[0] = true;
            }
        });
        TestEnv.await("the replies", () -> after[0]);
        RecyclerView found = search.findViewById(R.id.rv_search);
        // The adapter data is checked rather than the visible children, so rows from a late reply
        // would count even if they were never laid out.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().size());
    }

    private static void send(String text) {
        // A one-element array lets the anonymous callback hand back the initialised message.
        final IImMessage[] inited = new IImMessage[1];
        ImManager.getService().reqSendMessage(MessageFactory.createTxtSendMessage(text, IID2, 1),
                new IImNotifyCallback.MessageSendCallback() {
                    @Override
                    public void msgInited(IImMessage iImMessage) {
                        inited[0] = iImMessage;
                    }
                });
        TestEnv.await("the message sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The message object is polled because its status changes after msgInited returns;
                // status 1 is what this wait takes as sent.
                return inited[0] != null && inited[0].getStatus() == 1;
            }
        });
    }

    /** The texts of that view, in order, in the shown rows and the rows' own lists. */
    private static List<String> texts(RecyclerView list, int id) {
        // Measuring and laying out at a fixed 480×4000 size makes the RecyclerView bind its rows,
        // including the nested lists, without a real window.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        List<String> texts = new ArrayList<String>();
        collect(list, id, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        // Only visible TextViews with the given id are collected, so hidden views in a row are
        // left out.
        if (view.getId() == id && view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        // The depth-first walk keeps the on-screen order, section by section.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }
}
