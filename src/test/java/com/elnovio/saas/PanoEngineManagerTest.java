/*
 * Exercises the call engine held by the PanoEngineManager singleton. setUp fetches the engine and
 * tearDown destroys it through the manager. Native events are raised by casting the engine to
 * RtcEngineImpl and calling its callback methods with result 0. One test checks that events reach
 * only handlers still registered and that join, audio, loudspeaker and leave calls return OK. The
 * other checks how joinChannel's result depends on the token and on whether a join was confirmed.
 */
package com.elnovio.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elnovio.saas.chat.pano.PanoEventHandler;
import com.welvavia.rtc.api.Constants;
import com.welvavia.rtc.api.RtcChannelConfig;
import com.welvavia.rtc.api.RtcEngine;
import com.welvavia.rtc.impl.RtcEngineImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 通话引擎：由 PanoEngineManager 创建，按通话界面的方式入会、离会；引擎事件（如原生层回调）只送达已注册的处理者。
 * 原生层是替身：原生方法返回 0（即 QResult.OK），事件由测试按原生层的方式调用引擎的回调方法发出。
 */
@RunWith(RobolectricTestRunner.class)
public class PanoEngineManagerTest {
    /**
     * Engine under test, fetched in setUp.
     */
    private RtcEngine engine;

    @Before
    public void setUp() {
        // the app's start (SaasApplication) sets the engine up
        engine = PanoEngineManager.getInstance().getPanoEngine();
        assertNotNull(engine);
    }

    @After
    public void tearDown() {
        PanoEngineManager.getInstance().destroy();
    }

    /**
     * Builds a fresh config per join: one-to-one mode, media service, all remote audio subscribed,
     * under a fixed user name.
     */
    private static RtcChannelConfig channelConfig() {
        RtcChannelConfig config = new RtcChannelConfig();
        config.userName = "driver1001";
        config.mode_1v1 = true;
        config.serviceFlags = Constants.kChannelServiceMedia;
        config.subscribeAudioAll = true;
        return config;
    }

    @Test
    public void joinAndLeaveEventsReachRegisteredHandlersOnly() {
        List<String> seen = new ArrayList<>();
        List<String> seenByRemoved = new ArrayList<>();
        // Records join, user-join and leave events as strings in arrival order, which the
        // assertion on seen compares exactly.
        PanoEventHandler screen = new PanoEventHandler() {
            @Override
            public void onChannelJoinConfirm(Constants.QResult result) {
                seen.add("join " + result);
            }

            @Override
            public void onUserJoinIndication(long userId, String userName) {
                seen.add("user " + userId + " " + userName);
            }

            @Override
            public void onChannelLeaveIndication(Constants.QResult result) {
                seen.add("leave " + result);
            }
        };
        // Registered and removed before any event fires, so it must never record the join
        // confirmation.
        PanoEventHandler closedScreen = new PanoEventHandler() {
            @Override
            public void onChannelJoinConfirm(Constants.QResult result) {
                seenByRemoved.add("join " + result);
            }
        };
        PanoEngineManager.getInstance().registerEventHandler(screen);
        PanoEngineManager.getInstance().registerEventHandler(closedScreen);
        PanoEngineManager.getInstance().removeEventHandler(closedScreen);

        assertEquals(Constants.QResult.OK, engine.joinChannel("token", "channel-1", 1001, channelConfig()));
        // Casting gives access to the callback methods the native layer would call; result code 0
        // reaches handlers as QResult.OK, so it records "join OK".
        RtcEngineImpl nativeSide = (RtcEngineImpl) engine;
        nativeSide.onChannelJoinConfirm(0);
        nativeSide.onUserJoinIndication(1002, "driver1002");
        // Audio and loudspeaker calls go through the stubbed native methods; the loudspeaker state
        // must read back as on.
        assertEquals(Constants.QResult.OK, engine.startAudio());
        assertEquals(Constants.QResult.OK, engine.setLoudspeakerStatus(true));
        assertTrue(engine.isLoudspeakerOn());
        assertEquals(Constants.QResult.OK, engine.leaveChannel());
        nativeSide.onChannelLeaveIndication(0);

        assertEquals(Arrays.asList("join OK", "user 1002 driver1002", "leave OK"), seen);
        assertTrue(seenByRemoved.isEmpty());
        // Unregisters the remaining handler so it does not stay on the singleton manager after
        // this test.
        PanoEngineManager.getInstance().removeEventHandler(screen);
    }

    @Test
    public void aConfirmedChannelRefusesASecondJoinUntilLeft() {
        // An empty token is refused with InvalidArgs.
        assertEquals(Constants.QResult.InvalidArgs, engine.joinChannel("", "channel-1", 1001, channelConfig()));
        assertEquals(Constants.QResult.OK, engine.joinChannel("token", "channel-1", 1001, channelConfig()));
        ((RtcEngineImpl) engine).onChannelJoinConfirm(0);
        // After a confirmed join, the same join is refused with InvalidState.
        assertEquals(Constants.QResult.InvalidState, engine.joinChannel("token", "channel-1", 1001, channelConfig()));
        assertEquals(Constants.QResult.OK, engine.leaveChannel());
        // leaveChannel alone, without a leave indication, is enough for the next join to succeed.
        assertEquals(Constants.QResult.OK, engine.joinChannel("token", "channel-1", 1001, channelConfig()));
    }
}
