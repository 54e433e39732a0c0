/*
 * Exercises one-to-one and group chat through the SDK's ImManager service. The other party is
 * either a TestEnv.Peer sending 0x15 requests and reading pushes, or another account logged in on
 * the device afterwards. send() waits until a sent message reaches status 1, and push() skips peer
 * pushes until the expected text arrives. awaitMessage() re-reads a chat's history until a matcher
 * accepts a message, so every check waits for a state rather than for a fixed time.
 */
package com.elnovio.imsdklib.chat;

import static com.dravivan.sdklib.TestEnv.IID1;
import static com.dravivan.sdklib.TestEnv.IID2;
import static com.dravivan.sdklib.TestEnv.IID3;
import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static com.dravivan.sdklib.TestEnv.PHONE2;
import static com.dravivan.sdklib.TestEnv.PHONE3;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.GroupCreateNotifyData;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.ChatSearchBean;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageFactory;
import com.elnovio.imsdklib.entities.interfaces.UserInputStatus;
import com.elnovio.imsdklib.iservice.IImService;
import com.elnovio.imsdklib.iservice.ImManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Frame;

/** 单聊：经 SDK（ImManager 如 SaasApplication 注册）到替代服务端，对方为线上的 Peer 或下一次登录的账号。 */
@RunWith(RobolectricTestRunner.class)
public class ImServiceTest {

    /**
     * The service is fetched when the test object is built, before setUp starts the environment;
     * the tests only call it after a login.
     */
    private final IImService im = ImManager.getService();

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
    }

    @Test
    public void textReachesTheOtherUserAndComesBack() throws Exception {
        TestEnv.login(PHONE1, PASSWORD);
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            // Chat type 1 is the one-to-one chat with IID2. The peer's push must come from IID1
            // and carry the full message id the SDK recorded for the sent message.
            IImMessage sent = send(MessageFactory.createTxtSendMessage("明早七点装货", IID2, 1));
            Frame push = push(li, 6, "明早七点装货");
            assertEquals(IID1, push.fiid);
            assertEquals(push.msgId, sent.getMsgIdFullBytes());

            // The peer's reply goes straight to the server; the device only sees it by polling its
            // chat history with IID2 until the text appears.
            assertEquals(0, li.request(0x15, 6, IID1, "{\"m\":\"收到\"}").errcode);
            IImMessage received = await(IID2, "收到");
            assertEquals(IID2, received.getSenderId());
            assertEquals(IImMessage.TYPE_WORD, received.getMsgType());
        }
    }

    @Test
    public void locationWhoseTitleHasACommaIsForwardedWithItsWholeTitle() {
        TestEnv.login(PHONE1, PASSWORD);
        // The title holds a comma, and the forwarded content must keep the whole title. The test
        // checks only that the content starts with the title followed by a comma.
        IImMessage sent = send(MessageFactory.createLocationSendMessage(30.2741, 120.1551, "文三路90号,东门", IID2, 1));
        final IImMessage[] forwarded = new IImMessage[1];
        // Forwarding reuses the sent message for IID2 with the display name 李师傅. msgInited hands
        // out the forwarded message, and the poll waits for its status to reach 1.
        im.forwardMessage(sent, IID2, 1, "李师傅", new IImNotifyCallback.MessageSendCallback() {
            @Override
            public void msgInited(IImMessage iImMessage) {
                forwarded[0] = iImMessage;
            }
        });
        TestEnv.await("the location forwarded", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return forwarded[0] != null && forwarded[0].getStatus() == 1;
            }
        });
        assertTrue(forwarded[0].getMsgContent(), forwarded[0].getMsgContent().startsWith("文三路90号,东门,"));
    }

    @Test
    public void groupMessageWithMentionReachesTheOtherMemberAndComesBack() throws Exception {
        TestEnv.login(PHONE1, PASSWORD);
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            final Object[] group = new Object[1];
            // The group is created through GroupManager in the same login, so the peer is a member
            // of the group whose chat is tested.
            GroupManager.getService().reqCreateGroup("车队群", Collections.singletonList(IID2), 0,
                    new IGroupNotifyCallback.CreateGroupCallback() {
                        @Override
                        public void callbackSucc(GroupCreateNotifyData data) {
                            group[0] = data.getGroupEntity().getGroupId();
                        }

                        @Override
                        public void callbackErr(int errCode) {
                            group[0] = errCode;
                        }
                    });
            TestEnv.await("the new group", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return group[0] != null;
                }
            });
            String groupId = (String) group[0];

            // The at-message lists IID2 as mentioned, and the peer's push 14 must name the group
            // in y and the mentioned user in the i field of the first entry in u.
            IImMessage sent = send(MessageFactory.createAtTxtSendMessage("@李师傅 几点到", groupId, Collections.singletonList(IID2)));
            JsonObject push = json(push(li, 14, "@李师傅 几点到"));
            assertEquals(groupId, push.get("y").getAsString());
            assertEquals(IID2, push.getAsJsonArray("u").get(0).getAsJsonObject().get("i").getAsString());

            assertEquals(0, li.request(0x15, 14, groupId, "{\"m\":\"十点\",\"y\":\"" + groupId + "\"}").errcode);
            // The group chat is looked up as chat type 2 with the group id as chat id, and the
            // peer's message must land in the same chat as the sent one.
            IImMessage received = await(groupId, 2, "十点");
            assertEquals(IID2, received.getSenderId());
            assertEquals(sent.getChatId(), received.getChatId());
        }
    }

    @Test
    public void pictureReachesAnOfflineUserAtNextLoginAndDownloads() throws Exception {
        TestEnv.login(PHONE1, PASSWORD);
        // A 40×30 red PNG is written to the app cache, so the upload has real bytes to compare
        // with the download later.
        File picture = new File(YueyunClient.getInstance().getAppContext().getCacheDir(), "load.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        final IImMessage sent = send(MessageFactory.createPicSendMessage(picture.getPath(), false, IID2, 1));
        // After send() returns, the message must carry the file id of the upload.
        assertTrue(sent.getRealUploadFileId().length() > 0);

        // Logging in as the receiver after the send means the picture reaches it at login. The
        // matcher finds it by type and full message id, not by content.
        TestEnv.login(PHONE2, PASSWORD);
        final IImMessage received = awaitMessage(IID1, 1, new Matcher() {
            @Override
            public boolean matches(IImMessage m) {
                return m.getMsgType() == IImMessage.TYPE_PICTURE && m.getMsgIdFullBytes().equals(sent.getMsgIdFullBytes());
            }
        });
        assertEquals(sent.getRealUploadFileId(), received.getRealUploadFileId());
        // External storage is marked mounted before the download starts. The test then polls the
        // stored message until its status reaches 104 and compares the file at its send path byte
        // for byte with the original picture.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        im.asyncDownloadMsgFileHttp(received);
        TestEnv.await("the picture downloaded", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return im.queryMessageByRealMsgId(sent.getMsgIdFullBytes()).getStatus() == 104;
            }
        });
        File downloaded = new File(im.queryMessageByRealMsgId(sent.getMsgIdFullBytes()).getSendFilePath());
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(downloaded.toPath()));
    }

    @Test
    public void revokedMessageIsGoneOnBothSides() throws Exception {
        TestEnv.login(PHONE1, PASSWORD);
        final IImMessage sent = send(MessageFactory.createTxtSendMessage("发错了", IID2, 1));
        TestEnv.Reply revoked = new TestEnv.Reply();
        // Revoking goes through the SDK with the full message id. assertRevoked then checks the
        // sender's copy, and after the login below, the receiver's copy.
        im.reqMsgRevoke(IID2, 1, sent.getMsgIdFullBytes(), revoked);
        assertEquals(0, revoked.code());
        assertRevoked(sent.getMsgIdFullBytes());

        TestEnv.login(PHONE2, PASSWORD);
        assertRevoked(sent.getMsgIdFullBytes());
    }

    @Test
    public void messageKeptForTheNextAccountIsNotTakenForOneTheLastAccountHadSeen() throws Exception {
        TestEnv.login(PHONE1, PASSWORD);
        // A message for IID2 is sent while IID1 is logged in. Then IID3 sends to IID1 through a
        // peer, and the device must see that text before switching to IID2's account, which must
        // still get its own message.
        send(MessageFactory.createTxtSendMessage("下午三点卸货", IID2, 1));
        try (TestEnv.Peer wang = new TestEnv.Peer(PHONE3, PASSWORD)) {
            wang.request(0x15, 6, IID1, "{\"m\":\"后到的消息\"}");
        }
        await(IID3, "后到的消息");

        TestEnv.login(PHONE2, PASSWORD);
        // The message kept for IID2 must still be found after the switch, even though the previous
        // account had already seen a later message.
        await(IID1, "下午三点卸货");
    }

    @Test
    public void receivedMessagesCountAsUnreadInTheirChatBoxUntilRead() throws Exception {
        TestEnv.login(PHONE1, PASSWORD);
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            // The peer sends two texts to IID1 before closing. The unread count is then expected
            // as 2, both from the message store and in the chat box, whose content is the later
            // text.
            li.request(0x15, 6, IID1, "{\"m\":\"到哪了\"}");
            li.request(0x15, 6, IID1, "{\"m\":\"回个话\"}");
        }
        await(IID2, "回个话");
        assertEquals(2, im.queryUnreadMessageCountByChatId(IID2, 1));
        IChatBox box = chatBox(IID2);
        assertEquals(2, box.getUnreadCount());
        assertEquals("回个话", box.getChatContent());

        // Marking the chat read can complete later, so the count is polled down to 0 before the
        // chat box is checked again.
        im.setMessageReadByChatId(IID2, 1);
        TestEnv.await("the chat read", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return im.queryUnreadMessageCountByChatId(IID2, 1) == 0;
            }
        });
        assertEquals(0, chatBox(IID2).getUnreadCount());
    }

    @Test
    public void historySearchFindsTheChatsTextsWithTheKeyword() {
        TestEnv.login(PHONE1, PASSWORD);
        // Two of the three texts contain the keyword. The message search expects 2 hits with the
        // latest first, and the chat search expects one chat with a count of 2, titled with the
        // other user's name.
        send(MessageFactory.createTxtSendMessage("明早装货", IID2, 1));
        send(MessageFactory.createTxtSendMessage("吃了吗", IID2, 1));
        send(MessageFactory.createTxtSendMessage("后天装货", IID2, 1));

        final List<IImMessage> found = new ArrayList<IImMessage>();
        im.searchChatMsgByCondition(IID2, 1, "装货", new IImNotifyCallback.MessageListCallback() {
            @Override
            public void callbackMessageList(List<IImMessage> imMessages) {
                found.addAll(imMessages);
            }
        });
        final List<ChatSearchBean> chats = new ArrayList<ChatSearchBean>();
        im.searchChatByCondition("装货", new IImNotifyCallback.ChatSearchListCallback() {
            @Override
            public void callbackSucc(List<ChatSearchBean> list) {
                chats.addAll(list);
            }

            // Errors are ignored here, so a failing chat search shows up only as the await below
            // never being satisfied.
            @Override
            public void callbackErr(int errCode) {
            }
        });
        TestEnv.await("the search results", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !found.isEmpty() && !chats.isEmpty();
            }
        });
        assertEquals(2, found.size());
        assertEquals("后天装货", found.get(0).getMsgContent());
        assertEquals(1, chats.size());
        assertEquals(IID2, chats.get(0).chatId);
        assertEquals(2, chats.get(0).msgCount);
        assertEquals("李师傅", chats.get(0).chatTitle);
    }

    @Test
    public void inputStatusIsRelayedBothWaysAndTypingIsSentOncePerTenSeconds() throws Exception {
        TestEnv.login(PHONE1, PASSWORD);
        final List<UserInputStatus> statuses = new ArrayList<UserInputStatus>();
        im.registerChatInputStatusChangedNotify(new IImNotifyCallback.ChatInputStatusChangeNotify() {
            @Override
            public void notifyChatInputStatusChange(UserInputStatus inputStatus) {
                statuses.add(inputStatus);
            }
        });
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            // The peer's typing request must reach the device as an INPUT status from IID2.
            li.request(0x15, 24, IID1, "{\"a\":1}");
            TestEnv.await("the peer typing", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return !statuses.isEmpty();
                }
            });
            assertEquals(IID2, statuses.get(0).getUserId());
            assertEquals(UserInputStatus.InputStatus.INPUT, statuses.get(0).getInputStatus());

            // The device sends INPUT twice in quick succession, then NORMAL. The peer must see one
            // INPUT (a=1) followed by NORMAL (a=2): the repeated INPUT is held back, while the
            // NORMAL still goes out.
            im.reqSendInputStatus(new UserInputStatus(IID2, UserInputStatus.InputStatus.INPUT));
            im.reqSendInputStatus(new UserInputStatus(IID2, UserInputStatus.InputStatus.INPUT));
            im.reqSendInputStatus(new UserInputStatus(IID2, UserInputStatus.InputStatus.NORMAL));
            assertEquals(1, json(li.push(0x15, 24)).get("a").getAsInt());
            assertEquals(2, json(li.push(0x15, 24)).get("a").getAsInt());
        }
    }

    /** Sends through the SDK and waits until the server's reply has marked the message sent. */
    private IImMessage send(IImMessage message) {
        final IImMessage[] inited = new IImMessage[1];
        im.reqSendMessage(message, new IImNotifyCallback.MessageSendCallback() {
            @Override
            public void msgInited(IImMessage iImMessage) {
                inited[0] = iImMessage;
            }
        });
        TestEnv.await("the message sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polling on both the callback and status 1 means a message handed out before the
                // server's reply is not returned too early.
                return inited[0] != null && inited[0].getStatus() == 1;
            }
        });
        return inited[0];
    }

    /** The next chat push of that cid whose text is m (pushes kept for the peer by earlier tests are passed over). */
    private static Frame push(TestEnv.Peer peer, int cid, String m) throws Exception {
        while (true) {
            Frame push = peer.push(0x15, cid);
            // Earlier pushes of the same cid with another text are read and dropped; the loop ends
            // only on a match.
            if (m.equals(json(push).get("m").getAsString())) {
                return push;
            }
        }
    }

    /**
     * Looks for the text in the one-to-one chat (type 1) with the given id.
     */
    private IImMessage await(String chatId, final String content) {
        return await(chatId, 1, content);
    }

    private IImMessage await(String chatId, int chatType, final String content) {
        return awaitMessage(chatId, chatType, new Matcher() {
            @Override
            public boolean matches(IImMessage m) {
                return content.equals(m.getMsgContent());
            }
        });
    }

    private interface Matcher {
        boolean matches(IImMessage m);
    }

    /** Waits until the chat's history (as the chat screen loads it) holds a matching message. */
    private IImMessage awaitMessage(final String chatId, final int chatType, final Matcher matcher) {
        final IImMessage[] found = new IImMessage[1];
        TestEnv.await("a message in the chat with " + chatId, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll runs a fresh history query and waits for its callback before matching,
                // since messages may arrive between polls; a null list counts as empty.
                final List<IImMessage> history = new ArrayList<IImMessage>();
                final boolean[] done = new boolean[1];
                im.queryMessagesByChatId(chatId, chatType, 0, new IImNotifyCallback.MessageListCallback() {
                    @Override
                    public void callbackMessageList(List<IImMessage> imMessages) {
                        if (imMessages != null) {
                            history.addAll(imMessages);
                        }
                        done[0] = true;
                    }
                });
                TestEnv.await("the history", new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        return done[0];
                    }
                });
                for (IImMessage m : history) {
                    if (matcher.matches(m)) {
                        found[0] = m;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    private void assertRevoked(final String msgId) {
        TestEnv.await("the message revoked", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                IImMessage m = im.queryMessageByRealMsgId(msgId);
                // A revoked message is recognised by its type becoming 12302, and, after the wait,
                // by its content being empty.
                return m != null && m.getMsgType() == 12302;
            }
        });
        assertEquals("", im.queryMessageByRealMsgId(msgId).getMsgContent());
    }

    private IChatBox chatBox(String chatId) {
        final List<IChatBox> boxes = new ArrayList<IChatBox>();
        final boolean[] done = new boolean[1];
        im.queryChatBoxs(new IImNotifyCallback.ChatboxListCallback() {
            @Override
            public void callbackChatboxList(List<IChatBox> chatBoxList) {
                if (chatBoxList != null) {
                    boxes.addAll(chatBoxList);
                }
                done[0] = true;
            }
        });
        TestEnv.await("the chat box list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0];
            }
        });
        for (IChatBox box : boxes) {
            // Only boxes of chat type 1 are considered, so a group chat with the same id would not
            // match.
            if (box.getChatId().equals(chatId) && box.getChatType() == 1) {
                return box;
            }
        }
        // A chat with no box fails the test and lists the boxes found, instead of returning null.
        throw new AssertionError("no chat box for " + chatId + " in " + boxes);
    }

    private static JsonObject json(Frame f) {
        return JsonParser.parseString(f.text()).getAsJsonObject();
    }
}
