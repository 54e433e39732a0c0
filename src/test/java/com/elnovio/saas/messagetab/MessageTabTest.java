package com.elnovio.saas.messagetab;

import static com.dravivan.sdklib.TestEnv.IID1;
import static com.dravivan.sdklib.TestEnv.IID2;
import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static com.dravivan.sdklib.TestEnv.PHONE2;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** 主界面“消息”标签：会话列表显示对方发来的消息与未读数，点开进入单聊。 */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        LitePal.initialize(RuntimeEnvironment.getApplication());
        TestEnv.login(PHONE1, PASSWORD);
    }

    @Test
    public void conversationListShowsTheChatWithItsUnreadCountAndOpensIt() throws Exception {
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
                return row != null && "2".equals(text(row, R.id.tv_unread)) && "回个话".equals(text(row, R.id.title_desc));
            }
        });
        assertEquals(View.VISIBLE, row(list, "李师傅").findViewById(R.id.tv_unread).getVisibility());

        row(list, "李师傅").performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(SingleChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(IID2, chat.getStringExtra("USER_ID"));
    }

    private static View row(RecyclerView list, String title) {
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
        return view == null ? null : view.getText().toString();
    }
}
