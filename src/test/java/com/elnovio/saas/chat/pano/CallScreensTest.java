/*
 * Robolectric tests of the voice, video and group call screens. A peer client plays the other
 * party, reading call pushes and answering with requests, while the screens run under the first
 * account. Most tests follow the same steps. First the call is launched. The peer then reads the
 * launch push and answers. Next the screen joins the channel, and the test calls RtcEngineImpl's
 * callbacks by hand to confirm the join or report users. After that, the fragment in fl_content
 * changes from waiting to talking. A screen's floating-window service is created by serve
 * beforehand. Every controller from open is kept and torn down after the test, and the engine is
 * destroyed last.
 */
package com.elnovio.saas.chat.pano;

import static com.dravivan.sdklib.TestEnv.IID1;
import static com.dravivan.sdklib.TestEnv.IID2;
import static com.dravivan.sdklib.TestEnv.IID3;
import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static com.dravivan.sdklib.TestEnv.PHONE2;
import static com.dravivan.sdklib.TestEnv.PHONE3;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnovio.baselib.arouter.ImRouterCons;
import com.dravivan.panosdklib.constant.IVideoCallCallback;
import com.dravivan.panosdklib.entities.VideoCallEntity;
import com.dravivan.panosdklib.iservice.VideoCallManager;
import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.TestEnv.Peer;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.GroupCreateNotifyData;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.baselib.utils.NotificationUtils;
import com.elnovio.saas.MainActivity;
import com.elnovio.saas.PanoEngineManager;
import com.elnovio.saas.R;
import com.elnovio.saas.chat.groupvideochose.GroupVideoChoseActivity;
import com.elnovio.saas.chat.pano.group.GroupVideoActivity2;
import com.elnovio.saas.chat.pano.group.GroupVideoFloatReceiveService;
import com.elnovio.saas.chat.pano.group.GroupVideoFloatSendService;
import com.elnovio.saas.chat.pano.group.GroupVideoReceiveActivity;
import com.elnovio.saas.chat.pano.group.GroupVideoReceiveWaiting;
import com.elnovio.saas.chat.pano.group.GroupVideoSendActivity;
import com.elnovio.saas.chat.pano.group.GroupVideoSendWaiting;
import com.elnovio.saas.chat.pano.group.GroupVideoTalking;
import com.elnovio.saas.chat.pano.group.UserInfo;
import com.elnovio.saas.chat.pano.singleaudio.AudioReceiveWaiting;
import com.elnovio.saas.chat.pano.singleaudio.AudioSendWaiting;
import com.elnovio.saas.chat.pano.singleaudio.AudioTalking;
import com.elnovio.saas.chat.pano.singleaudio.CallAudioReceiverActivity;
import com.elnovio.saas.chat.pano.singleaudio.CallAudioSenderActivity;
import com.elnovio.saas.chat.pano.singleaudio.FloatAudioReceiveService;
import com.elnovio.saas.chat.pano.singleaudio.FloatAudioSendService;
import com.elnovio.saas.chat.pano.singleaudio.FloatBaseAudioService;
import com.elnovio.saas.chat.pano.singlevideo.CallVideoReceiverActivity;
import com.elnovio.saas.chat.pano.singlevideo.CallVideoSenderActivity;
import com.elnovio.saas.chat.pano.singlevideo.FloatVideoReceiveService;
import com.elnovio.saas.chat.pano.singlevideo.FloatVideoSendService;
import com.elnovio.saas.chat.pano.singlevideo.VideoReceiveWaiting;
import com.elnovio.saas.chat.pano.singlevideo.VideoSendWaiting;
import com.elnovio.saas.chat.pano.singlevideo.VideoTalking;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvavia.rtc.impl.RtcEngineImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.Frame;

/**
 * 通话界面：主叫发起、被叫（另一客户端）收到推送并应答，双方令牌入会；引擎确认入会后界面转为通话中。
 * 引擎是替身：测试按原生层的方式调用 RtcEngineImpl 的回调发出事件。
 */
@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {

    /**
     * One application instance for intents, system services and shadows.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller open builds is kept here, so tearDown can pause, stop and destroy each one.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(PHONE1, PASSWORD);
        // The notification helper and the router are set up for every test, before any screen that
        // notifies or routes is built.
        NotificationUtils.getInstance().init(app);
        ARouter.init(app);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            // Each screen is driven through the rest of its lifecycle before the engine is
            // destroyed.
            screen.pause().stop().destroy();
        }
        // Destroyed only after every screen is gone.
        PanoEngineManager.getInstance().destroy();
    }

    /** The floating window service the screen binds, created as the system would. */
    private Service serve(Class<? extends Service> service) {
        Intent intent = new Intent(app, service);
        // Creates the service as the system would. It then registers that instance's binder for
        // the intent, so a screen that binds this service is handed this very instance. Tests can
        // then query the instance directly.
        Service s = Robolectric.buildService(service, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, service), s.onBind(intent));
        return s;
    }

    private <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        screens.add(controller);
        // The controller is recorded before setup, so even a screen whose setup throws is still
        // torn down.
        return controller.setup();
    }

    /** 10001 launches a video call of group G1 with 10002; its channel */
    private static String launchGroupCall() {
        List<VideoCallEntity> launched = new ArrayList<>();
        // Launches a group call for G1 with only the second account. A success adds the entity to
        // the list. An error adds nothing, so the wait below never sees a channel.
        VideoCallManager.getInstance().getService().reqLaunchGroupVideoCall("G1", Collections.singletonList(IID2),
                VideoCallEntity.CallType.AUDIO_VIDEO, new IVideoCallCallback.CallLaunchCallback() {
                    @Override
                    public void callbackSucc(VideoCallEntity data) {
                        launched.add(data);
                    }

                    @Override
                    public void callbackErr(int errCode) {
                    }
                });
        TestEnv.await("the group call's channel", () -> !launched.isEmpty());
        // Only the first success is used, and its channelId names the channel.
        return launched.get(0).channelId;
    }

    /** the caller's group call screen for the channel, with 10001 and 10002 */
    private GroupVideoSendActivity openGroupCall(String channel) {
        // Two users, the first account then the second. The group tests expect two tiles from this
        // list.
        ArrayList<UserInfo> users = new ArrayList<>(Arrays.asList(new UserInfo(IID1, "司机一"), new UserInfo(IID2, "司机二")));
        // USER_ID is the numeric engine id 10001, while UserInfo uses the string ids. token()
        // fetches the channel's token from the service before the screen is built.
        return open(GroupVideoSendActivity.class, new Intent(app, GroupVideoSendActivity.class)
                .putExtra("PANO_CHANNEL_ID", channel).putExtra("USER_ID", 10001L).putExtra("USER_NAME", "司机一")
                .putExtra("PANO_TOKEN", token(channel)).putParcelableArrayListExtra("USERS", users).putExtra("GROUP_ID", "G1")).get();
    }

    /** the screen a route opened: ARouter starts it on the main thread after its interceptors */
    private Intent routed() throws InterruptedException {
        // Up to 500 rounds of idle, check and a 10 ms sleep, so roughly five seconds of waiting
        // before it gives up.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Takes the intent off the queue of started activities, so a second call would return
            // the next one.
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no activity started");
    }

    private static RtcEngineImpl nativeSide() {
        // Casts the manager's engine so tests can invoke its callbacks the way the native layer
        // would.
        return (RtcEngineImpl) PanoEngineManager.getInstance().getPanoEngine();
    }

    private static JsonObject json(Frame f) {
        return JsonParser.parseString(f.text()).getAsJsonObject();
    }

    private static Object shownIn(FragmentActivity activity) {
        // The call stage is read from the fragment in fl_content. findFragmentById returns null
        // when none is attached.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    @Test
    public void aVoiceCallerTalksOnceTheCalleeAnswersAndTheChannelIsJoined() throws Exception {
        // Served before the screen opens, so the screen's bind receives the registered binder.
        serve(FloatAudioSendService.class);
        try (Peer callee = new Peer(PHONE2, PASSWORD)) {
            CallAudioSenderActivity caller = open(CallAudioSenderActivity.class,
                    CallAudioSenderActivity.createIntent(app, 10001, "司机一", 10002, "司机二")).get();
            // mChannelId is set once the launch is answered, and the peer's push is read only
            // after that.
            TestEnv.await("the launched call", () -> caller.mChannelId != null);

            // The callee's 0x09/18 push carries the channel in a and the caller's id in d.
            JsonObject launch = json(callee.push(0x09, 18));
            assertEquals(caller.mChannelId, launch.get("a").getAsString());
            assertEquals(IID1, launch.get("d").getAsString());
            // The callee answers on 0x09/19 with the channel, b=1, d=1 and k=1, and the server
            // must return errcode 0.
            assertEquals(0, callee.request(0x09, 19, "", "{\"a\":\"" + caller.mChannelId + "\",\"b\":1,\"c\":\"" + IID1
                    + "\",\"l\":\"" + IID2 + "\",\"d\":1,\"k\":1}").errcode);

            TestEnv.await("the caller joining the channel", () -> caller.mIsChannelJoined);
            // Once the caller has joined, the callee gets a 0x09/22 push with d=1.
            assertEquals(1, json(callee.push(0x09, 22)).get("d").getAsInt());
            // The token the caller joined with starts with the channel id.
            assertTrue(caller.mAppToken.startsWith(caller.mChannelId));
            // Joined but not yet confirmed by the engine, the caller still shows the waiting
            // fragment.
            assertTrue(shownIn(caller) instanceof AudioSendWaiting);

            // A join confirmation with result 0 moves the caller to the talking fragment once the
            // main looper has run.
            nativeSide().onChannelJoinConfirm(0);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shownIn(caller) instanceof AudioTalking);
        }
    }

    @Test
    public void withoutTheOverlayPermissionTheZoomedCallAsksForItAndFloatsOnceGranted() throws Exception {
        serve(FloatAudioSendService.class);
        try (Peer callee = new Peer(PHONE2, PASSWORD)) {
            CallAudioSenderActivity caller = open(CallAudioSenderActivity.class,
                    CallAudioSenderActivity.createIntent(app, 10001, "司机一", 10002, "司机二")).get();
            // Overlay permission is denied before zooming out, so the click opens the permission
            // dialog instead of floating.
            ShadowSettings.setCanDrawOverlays(false);
            caller.findViewById(R.id.iv_zoom_out).performClick();
            Intent ask = shadowOf(app).getNextStartedActivity();
            assertEquals(RequestFloatWindowPermissionDialog.class.getName(), ask.getComponent().getClassName());
            // showFloat is a static field of the base audio service. It stays false while
            // permission is missing.
            assertFalse(FloatBaseAudioService.showFloat);

            RequestFloatWindowPermissionDialog dialog = open(RequestFloatWindowPermissionDialog.class, ask).get();
            dialog.findViewById(R.id.tv_open_float_window_permission).performClick();
            // The dialog's button starts the overlay-permission settings screen for a result.
            Intent setting = shadowOf(dialog).getNextStartedActivityForResult().intent;
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, setting.getAction());
            // Permission is granted before the result is delivered, so the dialog's result
            // handling sees it granted. It then finishes the dialog and turns floating on.
            ShadowSettings.setCanDrawOverlays(true);
            shadowOf(dialog).receiveResult(setting, Activity.RESULT_OK, null);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(dialog.isFinishing());
            assertTrue(FloatBaseAudioService.showFloat);
        }
    }

    @Test
    public void anIncomingVoiceCallIsAnsweredOnTheReceiverScreenAndEndsWhenTheCallerLeaves() throws Exception {
        serve(FloatAudioReceiveService.class);
        try (Peer caller = new Peer(PHONE2, PASSWORD)) {
            // The peer launches on 0x09/17 with itself in l, the first account in c and k=1. The
            // answer's a field is the channel the receiver screen opens on.
            String channel = json(caller.request(0x09, 17, "", "{\"k\":1,\"l\":\"" + IID2 + "\",\"c\":\"" + IID1 + "\"}")).get("a").getAsString();
            CallAudioReceiverActivity callee = open(CallAudioReceiverActivity.class,
                    CallAudioReceiverActivity.createIntent(app, channel, 10001, "司机一", 10002, "司机二")).get();
            assertTrue(shownIn(callee) instanceof AudioReceiveWaiting);
            // the answer and decline buttons say what they do
            assertEquals("接听", ((android.widget.TextView) ((android.view.ViewGroup) callee.findViewById(R.id.ll_accept)).getChildAt(0)).getText().toString());

            callee.findViewById(R.id.ll_accept).performClick();
            // Accepting sends the caller a 0x09/20 push for this channel with d=1.
            JsonObject answer = json(caller.push(0x09, 20));
            assertEquals(channel, answer.get("a").getAsString());
            assertEquals(1, answer.get("d").getAsInt());
            // The caller confirms on 0x09/21, and only after that is the callee awaited to join.
            assertEquals(0, caller.request(0x09, 21, "", "{\"a\":\"" + channel + "\",\"b\":1,\"c\":\"" + IID1
                    + "\",\"l\":\"" + IID2 + "\",\"d\":1,\"k\":1}").errcode);
            TestEnv.await("the callee joining the channel", () -> callee.mIsChannelJoined);

            nativeSide().onChannelJoinConfirm(0);
            // The join confirmation plus the engine's join report for 10002 bring the talking
            // fragment after an idle.
            nativeSide().onUserJoinIndication(10002, "司机二");
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shownIn(callee) instanceof AudioTalking);
            // No idle follows the leave report, so the finish must happen inside the callback
            // itself.
            nativeSide().onUserLeaveIndication(10002, 0);
            assertTrue(callee.isFinishing());
        }
    }

    @Test
    public void aDeclinedCallClosesTheReceiverScreenOnceTheCallerAnswersWithItsResult() throws Exception {
        serve(FloatAudioReceiveService.class);
        try (Peer caller = new Peer(PHONE2, PASSWORD)) {
            String channel = json(caller.request(0x09, 17, "", "{\"k\":1,\"l\":\"" + IID2 + "\",\"c\":\"" + IID1 + "\"}")).get("a").getAsString();
            CallAudioReceiverActivity callee = open(CallAudioReceiverActivity.class,
                    CallAudioReceiverActivity.createIntent(app, channel, 10001, "司机一", 10002, "司机二")).get();

            callee.findViewById(R.id.ll_cancel).performClick();
            // Tapping decline gives d=2 in the 0x09/20 push, where accepting gave 1.
            assertEquals(2, json(caller.push(0x09, 20)).get("d").getAsInt());
            assertEquals(0, caller.request(0x09, 21, "", "{\"a\":\"" + channel + "\",\"b\":1,\"c\":\"" + IID1
                    + "\",\"l\":\"" + IID2 + "\",\"d\":2,\"k\":1}").errcode);
            // The close is awaited after the caller's 0x09/21 reply carrying d=2.
            TestEnv.await("the receiver screen closing", callee::isFinishing);
        }
    }

    /** 应用在后台（home 键）时来电：主界面发出的来电通知以主叫命名。 */
    @Test
    public void anIncomingCallInTheBackgroundIsNotifiedUnderTheCallersName() throws Exception {
        // The main screen is opened first. Every running process is then marked cached, which
        // stands for the app being in the background.
        open(MainActivity.class, new Intent(app, MainActivity.class));
        for (ActivityManager.RunningAppProcessInfo process : ((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
            process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        }
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        try (Peer caller = new Peer(PHONE2, PASSWORD)) {
            caller.request(0x09, 17, "", "{\"k\":1,\"l\":\"" + IID2 + "\",\"c\":\"" + IID1 + "\"}");
            // Idles on every poll, so main-thread work started by the push can post the
            // notification.
            TestEnv.await("the call's notification", () -> {
                shadowOf(Looper.getMainLooper()).idle();
                return !shadowOf(notifications).getAllNotifications().isEmpty();
            });
            // Only the first notification is checked, and its title must be the caller's display
            // name.
            Notification call = shadowOf(notifications).getAllNotifications().get(0);
            assertEquals("李师傅", call.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        }
    }

    @Test
    public void aVideoCallerShowsItsOwnPictureSmallOnceTheCalleesVideoStarts() throws Exception {
        serve(FloatVideoSendService.class);
        try (Peer callee = new Peer(PHONE2, PASSWORD)) {
            // Started through the router rather than with an intent built here. routed() returns
            // the intent the router started, which is then set up as the screen.
            ImRouterCons.startCallVideoSenderActivity(10001, "司机一", 10002, "司机二");
            CallVideoSenderActivity caller = open(CallVideoSenderActivity.class, routed()).get();
            assertTrue(shownIn(caller) instanceof VideoSendWaiting);
            TestEnv.await("the launched call", () -> caller.mChannelId != null);
            JsonObject launch = json(callee.push(0x09, 18));
            // k is 2 in this launch, where the voice launches above use 1.
            assertEquals(2, launch.get("k").getAsInt());
            assertEquals(0, callee.request(0x09, 19, "", "{\"a\":\"" + caller.mChannelId + "\",\"b\":1,\"c\":\"" + IID1
                    + "\",\"l\":\"" + IID2 + "\",\"d\":1,\"k\":2}").errcode);
            TestEnv.await("the caller joining the channel", () -> caller.mIsChannelJoined);

            View small = caller.findViewById(R.id.small_size_view_righttop);
            // The small top-right view stays hidden until the callee's video starts.
            assertEquals(View.GONE, small.getVisibility());
            nativeSide().onChannelJoinConfirm(0);
            // The join confirmation plus video start from 10002 switch to talking and show the own
            // picture in the small view.
            nativeSide().onUserVideoStart(10002, 2);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shownIn(caller) instanceof VideoTalking);
            assertEquals(View.VISIBLE, small.getVisibility());
        }
    }

    /** the screen turned off and on during the video call (no minimising): the callee stays in the large view */
    @Test
    public void aVideoCallKeepsTheCalleeLargeAfterTheScreenIsTurnedOffAndOn() throws Exception {
        serve(FloatVideoSendService.class);
        try (Peer callee = new Peer(PHONE2, PASSWORD)) {
            ActivityController<CallVideoSenderActivity> screen = open(CallVideoSenderActivity.class,
                    CallVideoSenderActivity.createIntent(app, 10001, "司机一", 10002, "司机二"));
            CallVideoSenderActivity caller = screen.get();
            TestEnv.await("the launched call", () -> caller.mChannelId != null);
            callee.push(0x09, 18);
            assertEquals(0, callee.request(0x09, 19, "", "{\"a\":\"" + caller.mChannelId + "\",\"b\":1,\"c\":\"" + IID1
                    + "\",\"l\":\"" + IID2 + "\",\"d\":1,\"k\":2}").errcode);
            TestEnv.await("the caller joining the channel", () -> caller.mIsChannelJoined);
            nativeSide().onChannelJoinConfirm(0);
            nativeSide().onUserVideoStart(10002, 2);
            shadowOf(Looper.getMainLooper()).idle();
            // Records the large view's user label after video started, for comparison after the
            // lifecycle round trip.
            String large = ((TextView) caller.findViewById(R.id.tv_large_view_user)).getText().toString();

            // Pause and stop, then restart, start and resume, without destroying the activity, as
            // a screen turned off and on would.
            screen.pause().stop();
            screen.restart().start().resume();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(large, ((TextView) caller.findViewById(R.id.tv_large_view_user)).getText().toString());
        }
    }

    /** switched to voice, the call hands the floating window no video picture: it floats in its voice layout */
    @Test
    public void aVideoCallSwitchedToVoiceMinimisesToItsVoiceFloatingWindow() throws Exception {
        // The service instance is kept so its isShowFloat can be read after zooming out.
        FloatVideoSendService floating = (FloatVideoSendService) serve(FloatVideoSendService.class);
        try (Peer callee = new Peer(PHONE2, PASSWORD)) {
            CallVideoSenderActivity caller = open(CallVideoSenderActivity.class,
                    CallVideoSenderActivity.createIntent(app, 10001, "司机一", 10002, "司机二")).get();
            // The launch push is consumed but never answered, so the call is still unanswered when
            // it is switched.
            callee.push(0x09, 18);
            // Permission is granted first, so zooming out floats directly instead of asking.
            ShadowSettings.setCanDrawOverlays(true);
            // Switching to voice comes before zooming out, and that order is what this test
            // covers.
            caller.findViewById(R.id.iv_switch_to_audio2).performClick();
            caller.findViewById(R.id.iv_zoom_out).performClick();
            assertTrue(floating.isShowFloat());
        }
    }

    @Test
    public void anIncomingVideoCallAnsweredWithVoiceOnlyTalksAsAVoiceCall() throws Exception {
        serve(FloatVideoReceiveService.class);
        try (Peer caller = new Peer(PHONE2, PASSWORD)) {
            // k=2 in the peer's launch makes it a video call.
            String channel = json(caller.request(0x09, 17, "", "{\"k\":2,\"l\":\"" + IID2 + "\",\"c\":\"" + IID1 + "\"}")).get("a").getAsString();
            ImRouterCons.startCallVideoReceiverActivity(channel, 10001, "司机一", 10002, "司机二");
            CallVideoReceiverActivity callee = open(CallVideoReceiverActivity.class, routed()).get();
            assertTrue(shownIn(callee) instanceof VideoReceiveWaiting);

            // The voice-only button still answers with d=1. After the confirmation the callee
            // shows the audio talking fragment, not the video one.
            callee.findViewById(R.id.iv_switch_to_audio2).performClick();
            assertEquals(1, json(caller.push(0x09, 20)).get("d").getAsInt());
            assertEquals(0, caller.request(0x09, 21, "", "{\"a\":\"" + channel + "\",\"b\":1,\"c\":\"" + IID1
                    + "\",\"l\":\"" + IID2 + "\",\"d\":1,\"k\":2}").errcode);
            TestEnv.await("the callee joining the channel", () -> callee.mIsChannelJoined);

            nativeSide().onChannelJoinConfirm(0);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shownIn(callee) instanceof AudioTalking);
        }
    }

    @Test
    public void aGroupVideoCallStartsForTheMembersAndInvitesOneMore() throws Exception {
        serve(GroupVideoFloatSendService.class);
        // Two peers: the second account is in the call from the start, and the third is invited
        // later.
        try (Peer member = new Peer(PHONE2, PASSWORD); Peer invitee = new Peer(PHONE3, PASSWORD)) {
            String channel = launchGroupCall();
            // The member's 0x09/24 push carries the channel that launchGroupCall returned.
            assertEquals(channel, json(member.push(0x09, 24)).get("a").getAsString());

            GroupVideoSendActivity starter = openGroupCall(channel);
            // For group screens the join is checked right after setup with no await, unlike the
            // one-to-one screens.
            assertTrue(starter.mIsChannelJoined);
            assertTrue(shownIn(starter) instanceof GroupVideoSendWaiting);

            nativeSide().onChannelJoinConfirm(0);
            // An audio start from 10002 is enough to switch the group screen to talking.
            nativeSide().onUserAudioStart(10002);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shownIn(starter) instanceof GroupVideoTalking);

            Intent chosen = new Intent().putParcelableArrayListExtra("USERS",
                    new ArrayList<>(Collections.singletonList(new UserInfo(IID3, "司机三"))));
            // Feeds a chooser result straight to the screen: USERS holds the third account under
            // the chooser's request code. The invitee then gets a 0x09/26 push, and the tiles go
            // from 2 to 3.
            shadowOf(starter).callOnActivityResult(GroupVideoActivity2.REQUEST_CODE_CHOOSE_VIDEO_USER, Activity.RESULT_OK, chosen);
            JsonObject invitation = json(invitee.push(0x09, 26));
            assertEquals(channel, invitation.get("a").getAsString());
            assertEquals(3, ((RecyclerView) starter.findViewById(R.id.rv_group_video)).getAdapter().getItemCount());
        }
    }

    /** one more member joins and leaves before his tile is drawn: the call goes on for the other two */
    @Test
    public void aMemberLeavingBeforeHisTileIsDrawnLeavesTheGroupCallGoing() throws Exception {
        serve(GroupVideoFloatSendService.class);
        try (Peer member = new Peer(PHONE2, PASSWORD)) {
            GroupVideoSendActivity starter = openGroupCall(launchGroupCall());
            nativeSide().onChannelJoinConfirm(0);
            nativeSide().onUserAudioStart(10002);
            shadowOf(Looper.getMainLooper()).idle();

            // Join and leave are reported with no idle between, so both run before 10003's tile is
            // drawn. The screen must not finish, and the count stays at the original 2.
            nativeSide().onUserJoinIndication(10003, "司机三");
            nativeSide().onUserLeaveIndication(10003, 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(starter.isFinishing());
            assertEquals(2, ((RecyclerView) starter.findViewById(R.id.rv_group_video)).getAdapter().getItemCount());
        }
    }

    @Test
    public void aGroupVideoCallPushedToAMemberIsPickedUpOnTheReceiveScreen() throws Exception {
        serve(GroupVideoFloatReceiveService.class);
        List<VideoCallEntity> pushed = new ArrayList<>();
        // Collects group launch pushes into a list. It is unregistered in finally, so later tests
        // in this JVM don't feed it.
        IVideoCallCallback.CallLaunchPushNotify notify = new IVideoCallCallback.CallLaunchPushNotify() {
            @Override
            public void callLaunchPush(VideoCallEntity content) {
                pushed.add(content);
            }
        };
        VideoCallManager.getInstance().getService().registerLaunchGroupVideoCallPushNotify(notify);
        try (Peer starter = new Peer(PHONE2, PASSWORD)) {
            // The peer launches on 0x09/23 for G1 with k=3 and the first account in n, and expects
            // errcode 0.
            assertEquals(0, starter.request(0x09, 23, "", "{\"g\":\"G1\",\"k\":3,\"l\":\"" + IID2 + "\",\"n\":[{\"c\":\"" + IID1 + "\"}]}").errcode);
            TestEnv.await("the group call's push", () -> !pushed.isEmpty());
            VideoCallEntity call = pushed.get(0);
            // The member list is the added ids with the launcher put first.
            List<String> users = new ArrayList<>(call.addUserIds);
            users.add(0, call.launchUserId);
            GroupVideoReceiveActivity member = open(GroupVideoReceiveActivity.class,
                    GroupVideoReceiveActivity.createIntent(app, call.channelId, token(call.channelId), call.groupId, 10001, "司机一", users)).get();
            assertTrue(member.mIsChannelJoined);
            assertTrue(shownIn(member) instanceof GroupVideoReceiveWaiting);
            // each member once: the caller and this one
            assertEquals(2, ((RecyclerView) member.findViewById(R.id.rv_group_video)).getAdapter().getItemCount());

            // The join is confirmed before accept is tapped, and the talking fragment shows after
            // the idle.
            nativeSide().onChannelJoinConfirm(0);
            member.findViewById(R.id.ll_accept).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shownIn(member) instanceof GroupVideoTalking);
        } finally {
            VideoCallManager.getInstance().getService().unregisterLaunchGroupVideoCallPushNotify(notify);
        }
    }

    @Test
    public void aMemberTappedInTheGroupCallChooserIsChosen() throws Exception {
        String[] group = new String[1];
        // Creates a real group of the first account with the second and third. An error puts an
        // error text in the slot, which also ends the wait.
        GroupManager.getService().reqCreateGroup("车队", Arrays.asList(IID2, IID3), 0, new IGroupNotifyCallback.CreateGroupCallback() {
            @Override
            public void callbackSucc(GroupCreateNotifyData data) {
                group[0] = data.getGroupEntity().getGroupId();
            }

            @Override
            public void callbackErr(int errCode) {
                group[0] = "error " + errCode;
            }
        });
        TestEnv.await("the group", () -> group[0] != null);
        GroupVideoChoseActivity chooser = open(GroupVideoChoseActivity.class,
                new Intent(app, GroupVideoChoseActivity.class).putExtra("GROUP_ID", group[0])).get();
        RecyclerView members = chooser.findViewById(R.id.rv_group_video_chose);
        // Waits until three rows are laid out in the chooser.
        TestEnv.await("the members", () -> members.getChildCount() == 3);

        // Every row is tapped once, with an idle after each tap, so each tap's posted work runs
        // before the next.
        for (int i = 0; i < 3; i++) {
            members.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        int chosen = 0;
        for (int i = 0; i < 3; i++) {
            chosen += members.getChildAt(i).findViewById(R.id.iv_select).isSelected() ? 1 : 0;
        }
        // Three taps leave only two rows selected.
        assertEquals(2, chosen);
    }

    private static String token(String channel) {
        // A one-slot array lets the anonymous callback hand back the token. An error becomes an
        // "error" text with its code, so the wait ends either way and the caller gets that text.
        String[] token = new String[1];
        VideoCallManager.getInstance().getService().reqVideoCallToken(channel, "YOUR_PANO_APP_ID", new IVideoCallCallback.GetTokenCallback() {
            @Override
            public void callbackSucc(String data) {
                token[0] = data;
            }

            @Override
            public void callbackErr(int errCode) {
                token[0] = "error " + errCode;
            }
        });
        TestEnv.await("a token", () -> token[0] != null);
        return token[0];
    }
}
