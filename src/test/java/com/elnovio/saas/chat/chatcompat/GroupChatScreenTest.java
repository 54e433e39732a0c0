package com.elnovio.saas.chat.chatcompat;

import static com.dravivan.sdklib.TestEnv.IID1;
import static com.dravivan.sdklib.TestEnv.IID2;
import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static com.dravivan.sdklib.TestEnv.PHONE2;
import static com.elnovio.saas.chat.chatcompat.SingleChatScreenTest.awaitShown;
import static com.elnovio.saas.chat.chatcompat.SingleChatScreenTest.json;
import static org.junit.Assert.assertEquals;

import com.dravivan.sdklib.TestEnv;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Frame;

/** 群聊界面：李师傅建群拉入张师傅，张师傅在群里发的话到李师傅，李师傅的话显示在列表里。 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatScreenTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(PHONE1, PASSWORD);
    }

    @Test
    public void textSentInTheGroupReachesTheMemberAndHisShows() throws Exception {
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            String group = li.request(0x17, 1, "", "{\"n\":\"车队群\",\"u\":[{\"x\":" + IID1 + "}]}").fiid;
            GroupChatActivity chat = open(group);

            chat.binding.chatBar.etContent.setText("群里说一声");
            chat.binding.chatBar.btnSend.performClick();
            JsonObject sent = json(push(li, 14, "群里说一声"));
            assertEquals(group, sent.get("y").getAsString());

            li.request(0x15, 14, group, "{\"m\":\"收到了\",\"y\":" + group + "}");
            awaitShown(chat, "收到了");
            assertEquals(IID2, chat.mData.get(chat.mData.size() - 1).getSenderId());
        }
    }

    static GroupChatActivity open(String group) {
        return Robolectric.buildActivity(GroupChatActivity.class,
                GroupChatActivity.createIntent(RuntimeEnvironment.getApplication(), group)).setup().get();
    }

    /** The next push of that cid whose text is m (pushes other test classes left are passed over). */
    static Frame push(TestEnv.Peer peer, int cid, String m) throws Exception {
        return SingleChatScreenTest.push(peer, cid, m);
    }
}
