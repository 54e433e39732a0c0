/*
 * Sends pushes from a second client logged in as PHONE3 to the PHONE1 session opened in setUp. It
 * then checks where they surface: the LiveEventBus "msg" channel, the MessageBeanNew rows LitePal
 * keeps for IID1, or the point-to-point order callback. Each Peer is closed by try-with-resources
 * once its requests are sent. Delivery is asynchronous, so results are polled with TestEnv.await.
 */
package com.dravivan.thirdpartylib.service;

import static com.dravivan.sdklib.TestEnv.IID1;
import static com.dravivan.sdklib.TestEnv.IID3;
import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static com.dravivan.sdklib.TestEnv.PHONE3;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Observer;

import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.TestEnv.Peer;
import com.dravivan.thirdpartylib.constants.IThirdPartyCallback;
import com.dravivan.thirdpartylib.entities.local.MessageBeanNew;
import com.dravivan.thirdpartylib.entities.local.ThirdPartyEntity;
import com.dravivan.thirdpartylib.iservice.ThirdPartyManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** 工作消息推送（0x40/32）存入 LitePal 并通知任务页；点对点工单推送；已处理消息删除对应待办。 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyServiceTest {

    @Before
    public void setUp() throws Exception {
        // LitePal is set up with the application before the SDK starts, so stored pushes and the
        // queries in kept have a database.
        LitePal.initialize(RuntimeEnvironment.getApplication());
        TestEnv.start();
        // Logged in as PHONE1 so pushes addressed to IID1 reach this client.
        TestEnv.login(PHONE1, PASSWORD);
    }

    @Test
    public void aWorkMessagePushReachesTheUserAndIsKept() throws Exception {
        final List<MessageBeanNew> shown = Collections.synchronizedList(new ArrayList<MessageBeanNew>());
        // observeForever needs no lifecycle owner; the list is synchronized because the observer
        // and the polling need not run on the same thread.
        LiveEventBus.get("msg", MessageBeanNew.class).observeForever(new Observer<MessageBeanNew>() {
            @Override
            public void onChanged(MessageBeanNew m) {
                shown.add(m);
            }
        });
        try (Peer dispatcher = new Peer(PHONE3, PASSWORD)) {
            // errcode 0 only confirms the server took the request; delivery is awaited below.
            assertEquals(0, dispatcher.request(0x40, 32, IID1, workMessage(2, 206, 71, "运输任务")).errcode);
        }
        TestEnv.await("the work message", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The event and the stored row for rId 71 are checked together, so neither is read
                // before it exists.
                return !shown.isEmpty() && !kept(71).isEmpty();
            }
        });
        MessageBeanNew m = shown.get(0);
        assertEquals(206, m.getPushType());
        assertEquals("运输任务", m.getTitle());
        // The message's user id is the sender IID3 that workMessage puts under d.d.
        assertEquals(Integer.parseInt(IID3), m.getMsgUserId());
        assertEquals(IID1, kept(71).get(0).getUserId());
    }

    @Test
    public void aHandledMessageRemovesItsToDoAndType8IsDropped() throws Exception {
        try (Peer dispatcher = new Peer(PHONE3, PASSWORD)) {
            dispatcher.request(0x40, 32, IID1, workMessage(2, 205, 72, "待确认"));
            // The bigType 2 message must be stored as a to-do before the handled one is sent.
            TestEnv.await("the to-do", hasKept(72, 1));
            // A bigType 3 message for the same rId 72 handles the to-do: afterwards one row for 72
            // remains, and it has bigType 3.
            dispatcher.request(0x40, 32, IID1, workMessage(3, 205, 72, "已确认"));
            dispatcher.request(0x40, 32, IID1, workMessage(8, 205, 73, "不显示"));
            // This bigType 1 message is sent last so the test has something to wait for; the
            // bigType 8 message for rId 73 must leave no row.
            dispatcher.request(0x40, 32, IID1, workMessage(1, 205, 74, "通知"));
        }
        TestEnv.await("the last message", hasKept(74, 1));
        List<MessageBeanNew> left = kept(72);
        assertEquals(1, left.size());
        assertEquals(3, left.get(0).getBigType());
        assertTrue(kept(73).isEmpty());
    }

    @Test
    public void aPointToPointOrderReachesItsTarget() throws Exception {
        final List<ThirdPartyEntity> orders = Collections.synchronizedList(new ArrayList<ThirdPartyEntity>());
        ThirdPartyManager.getThirdPartyService().registerOrderPushP2P(new IThirdPartyCallback.ThirdPartyPushNotify() {
            @Override
            public void notifyThirdPartyPush(ThirdPartyEntity thirdPartyEntity) {
                orders.add(thirdPartyEntity);
            }
        });
        try (Peer dispatcher = new Peer(PHONE3, PASSWORD)) {
            // Cid 19 carries a point-to-point order; its m text comes back as the custom content,
            // with IID3 as the sender.
            assertEquals(0, dispatcher.request(0x40, 19, IID1, "{\"p\":2025,\"m\":\"去二号仓装货\"}").errcode);
        }
        TestEnv.await("the order", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !orders.isEmpty();
            }
        });
        assertEquals("去二号仓装货", orders.get(0).getCustomContent());
        assertEquals(IID3, orders.get(0).getSenderId());
    }

    private static String workMessage(int bigType, int pushType, int rId, String title) {
        // Builds the push body: b is the big type and c the push type, and d holds the title under
        // a, the current time under c, the sender IID3 under d and the rId under e.
        return "{\"b\":" + bigType + ",\"c\":" + pushType + ",\"e\":7,\"f\":\"运联物流\",\"d\":{\"a\":\"" + title
                + "\",\"b\":\"危化品运输\",\"c\":" + System.currentTimeMillis() + ",\"d\":" + IID3 + ",\"e\":" + rId + ",\"f\":0}}";
    }

    private static List<MessageBeanNew> kept(int rId) {
        // Rows for IID1 with this rId, oldest first by id.
        return LitePal.order("id").where("userId = ? and rId = ?", IID1, String.valueOf(rId)).find(MessageBeanNew.class);
    }

    private static Callable<Boolean> hasKept(final int rId, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return kept(rId).size() == count;
            }
        };
    }
}
