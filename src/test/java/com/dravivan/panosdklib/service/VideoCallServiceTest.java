/*
 * Drives video-call signalling between the logged-in SDK user (PHONE1/IID1) and Peer clients that
 * speak the wire protocol directly. Each test calls the service, then reads the matching push from
 * a peer with Peer.push, or has the peer answer with Peer.request. TestEnv.await runs the main
 * looper until callback results land in lists or arrays shared with the test. The launch and token
 * helpers turn the asynchronous callbacks into return values and fail the test on an error code.
 */
package com.dravivan.panosdklib.service;

import static com.dravivan.sdklib.TestEnv.IID1;
import static com.dravivan.sdklib.TestEnv.IID2;
import static com.dravivan.sdklib.TestEnv.IID3;
import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static com.dravivan.sdklib.TestEnv.PHONE2;
import static com.dravivan.sdklib.TestEnv.PHONE3;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dravivan.panosdklib.constant.IVideoCallCallback;
import com.dravivan.panosdklib.constant.VideoCallDefine;
import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.dravivan.panosdklib.iservice.IVideoCallService;
import com.dravivan.panosdklib.iservice.VideoCallManager;
import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.TestEnv.Peer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Frame;

/** 音视频通话信令：发起推送到被叫，被叫的应答推回主叫；令牌每通话、每人新生成，只发给通话中的人。 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallServiceTest {

    /**
     * One service instance from the manager singleton is used by all tests; setUp logs PHONE1 in
     * before each one.
     */
    private final IVideoCallService calls = VideoCallManager.getInstance().getService();

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(PHONE1, PASSWORD);
    }

    @Test
    public void aLaunchReachesTheCalleeWhoseAnswerReachesTheCaller() throws Exception {
        // This list is written by the push callback and polled by await, so access to it is
        // synchronized.
        final List<VideoCallEntity> answers = Collections.synchronizedList(new ArrayList<VideoCallEntity>());
        calls.registerResponseVideoCallPushNotify(new IVideoCallCallback.CallResponsePushNotify() {
            @Override
            public void callResponsePush(VideoCallEntity responseEntity) {
                answers.add(responseEntity);
            }
        });
        // The callee is connected before the launch so that it is online to receive the invite;
        // try-with-resources closes its socket at the end of the test.
        try (Peer callee = new Peer(PHONE2, PASSWORD)) {
            String channel = launch(IID2).channelId;

            // The invite push carries the channel under "a", the caller's iid under "d" and the
            // call type under "k", and all three are checked against what was launched.
            JsonObject invite = json(callee.push(0x09, 18));
            assertEquals(channel, invite.get("a").getAsString());
            assertEquals(IID1, invite.get("d").getAsString());
            assertEquals(VideoCallEntity.CallType.VIDEO.getValue(), invite.get("k").getAsInt());
            // The callee's answer repeats the channel, the caller (c = IID1) and itself (l =
            // IID2); an errcode of 0 means the server accepted it.
            assertEquals(0, callee.request(0x09, 19, "", "{\"a\":\"" + channel + "\",\"b\":1,\"c\":\"" + IID1
                    + "\",\"l\":\"" + IID2 + "\",\"d\":1,\"k\":2}").errcode);

            TestEnv.await("the callee's answer", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return !answers.isEmpty();
                }
            });
            VideoCallEntity answer = answers.get(0);
            assertEquals(channel, answer.channelId);
            // The answer sent back to the caller is read as AGREE, with the callee as the first
            // added user.
            assertEquals(VideoCallDefine.CallResponse.AGREE, answer.response);
            assertEquals(IID2, answer.addUserIds.get(0));

            TestEnv.Reply hungUp = new TestEnv.Reply();
            // The caller then sends a REFUSE result on the same channel, and the server must
            // forward it to the callee as a separate push.
            calls.reqResultVideoCall(channel, 1, IID2, VideoCallDefine.CallResponse.REFUSE, VideoCallEntity.CallType.VIDEO, hungUp);
            assertEquals(0, hungUp.code());
            JsonObject result = json(callee.push(0x09, 22));
            assertEquals(channel, result.get("a").getAsString());
            assertEquals(IID1, result.get("c").getAsString());
        }
    }

    @Test
    public void aGroupCallAndItsInvitationReachTheInvitees() throws Exception {
        // Two peers: PHONE2 is a member named at launch, and PHONE3 is added later through an
        // invitation.
        try (Peer member = new Peer(PHONE2, PASSWORD); Peer invitee = new Peer(PHONE3, PASSWORD)) {
            final List<VideoCallEntity> launched = new ArrayList<VideoCallEntity>();
            calls.reqLaunchGroupVideoCall("G1", Collections.singletonList(IID2), VideoCallEntity.CallType.AUDIO_VIDEO,
                    new IVideoCallCallback.CallLaunchCallback() {
                        @Override
                        public void callbackSucc(VideoCallEntity data) {
                            launched.add(data);
                        }

                        @Override
                        public void callbackErr(int errCode) {
                        }
                    });
            // The launch push reaches the member before the caller's callback has given the
            // channel, so the channel is compared with the push only after the await.
            JsonObject launch = json(member.push(0x09, 24));
            assertEquals("G1", launch.get("g").getAsString());
            assertEquals(IID1, launch.get("d").getAsString());
            // the members as the app reads them: those added, not the caller (d)
            assertEquals("[{\"c\":\"" + IID2 + "\"}]", launch.getAsJsonArray("n").toString());
            TestEnv.await("the group call's channel", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return !launched.isEmpty();
                }
            });
            String channel = launched.get(0).channelId;
            assertEquals(channel, launch.get("a").getAsString());

            TestEnv.Reply invited = new TestEnv.Reply();
            // Inviting IID3 to the existing channel must succeed (code 0) and push to the invitee.
            calls.reqInviteGroupVideoCall("G1", channel, Collections.singletonList(IID3), VideoCallEntity.CallType.AUDIO_VIDEO, invited);
            assertEquals(0, invited.code());
            JsonObject invitation = json(invitee.push(0x09, 26));
            assertEquals(channel, invitation.get("a").getAsString());
            // The invitation's member list holds the original member followed by the new invitee.
            assertEquals("[{\"c\":\"" + IID2 + "\"},{\"c\":\"" + IID3 + "\"}]", invitation.getAsJsonArray("n").toString());
        }
    }

    @Test
    public void tokensAreNewForEachCallAndMemberAndOnlyForMembers() throws Exception {
        // Two launches to the same callee must produce different channels, so that the tokens can
        // be compared per call.
        String first = launch(IID2).channelId;
        String second = launch(IID2).channelId;
        assertNotEquals(first, second);
        String token = token(first);
        assertFalse(token.isEmpty());
        // Tokens differ between calls, and the next request shows they also differ between members
        // of the same call.
        assertNotEquals(token, token(second));
        try (Peer callee = new Peer(PHONE2, PASSWORD); Peer stranger = new Peer(PHONE3, PASSWORD)) {
            // The callee requests its own token for the first channel; the body names the channel
            // under "c".
            Frame calleeToken = callee.request(0x09, 16, "", "{\"c\":\"" + first + "\",\"d\":15,\"e\":\"app\"}");
            assertEquals(0, calleeToken.errcode);
            assertNotEquals(token, json(calleeToken).get("a").getAsString());
            // PHONE3 took no part in either call, so the same request must fail with a positive
            // errcode.
            assertTrue(stranger.request(0x09, 16, "", "{\"c\":\"" + first + "\",\"d\":15,\"e\":\"app\"}").errcode > 0);
        }
    }

    /**
     * Launches a video call to the given iid and waits for either callback; it returns the entity
     * only when there is no error and the channel id is non-empty.
     */
    private VideoCallEntity launch(String callee) {
        final List<VideoCallEntity> launched = new ArrayList<VideoCallEntity>();
        // A one-element array lets the anonymous callback store the error code; 0 means no error
        // has arrived yet.
        final int[] err = new int[1];
        calls.reqLaunchVideoCall(VideoCallEntity.CallType.VIDEO, callee, new IVideoCallCallback.CallLaunchCallback() {
            @Override
            public void callbackSucc(VideoCallEntity data) {
                launched.add(data);
            }

            @Override
            public void callbackErr(int errCode) {
                err[0] = errCode;
            }
        });
        TestEnv.await("the launch", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !launched.isEmpty() || err[0] != 0;
            }
        });
        assertEquals(0, err[0]);
        assertFalse(launched.get(0).channelId.isEmpty());
        return launched.get(0);
    }

    /**
     * Requests a token for the channel and waits for it; an error is stored as "error <code>" so
     * that the wait ends and the assertion below fails with the code.
     */
    private String token(String channel) {
        final String[] token = new String[1];
        calls.reqVideoCallToken(channel, "app", new IVideoCallCallback.GetTokenCallback() {
            @Override
            public void callbackSucc(String data) {
                token[0] = data;
            }

            @Override
            public void callbackErr(int errCode) {
                token[0] = "error " + errCode;
            }
        });
        TestEnv.await("a token", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return token[0] != null;
            }
        });
        assertFalse(token[0].startsWith("error"));
        return token[0];
    }

    /**
     * Parses the frame's text body as a JSON object; a body that is not an object makes the test
     * fail with an exception.
     */
    private static JsonObject json(Frame f) {
        return JsonParser.parseString(f.text()).getAsJsonObject();
    }
}
