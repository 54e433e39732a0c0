/*
 * Robolectric tests drive an AppLauncher whose device field wraps the test Application, then check
 * the activity on top and whether ProcessUtils reports the app in the background. In most tests
 * the launcher starts an intent, then home, front, share, notification or find move it, and step
 * advances it. The share and call tests log in through TestEnv first. The call test also sets up
 * the notification and Pano engine singletons and destroys the engine afterwards. The voice test
 * uses a Device alone with AudioPlayerWrapper2 and the main looper's clock.
 */
package com.elnovio.saas.host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.baselib.media.audio.AudioPlayerWrapper2;
import com.elnovio.baselib.utils.NotificationUtils;
import com.elnovio.baselib.utils.ProcessUtils;
import com.elnovio.saas.chat.forward.ForwardChoseActivity;
import com.elnovio.saas.PanoEngineManager;
import com.elnovio.saas.R;
import com.elnovio.saas.chat.pano.singleaudio.AudioTalking;
import com.elnovio.saas.chat.pano.singlevideo.CallVideoSenderActivity;
import com.elnovio.saas.chat.pano.singlevideo.FloatVideoSendService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The launcher's device hands results back, goes home, comes to the front for a share or a tapped notification, floats a call and plays media as a device does (the pickers', notification's, share, call and voice tests rest on it). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLauncherTest {

    /** Asks for a permission, then for a picked value from Picker. */
    public static class Asker extends Activity {
        /**
         * Filled by the permission callback and stays null until it runs.
         */
        int[] grants;
        /**
         * Set only for request code 7, so resultCode and data come from Picker alone.
         */
        int resultCode;
        Intent data;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The callback below starts Picker whatever its request code, so this request begins
            // the permission-then-picker chain.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 3);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            grants = grantResults;
            // Request code 7 must match the check in onActivityResult, or the picked value is
            // dropped.
            startActivityForResult(new Intent(this, Picker.class), 7);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Other request codes are ignored and leave both fields unchanged.
            if (requestCode == 7) {
                this.resultCode = resultCode;
                this.data = data;
            }
        }
    }

    /**
     * Hands back "picked" = "p1" and closes in onCreate, so it never stays on top.
     */
    public static class Picker extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The result is set before finish so that it travels back with the close.
            setResult(RESULT_OK, new Intent().putExtra("picked", "p1"));
            finish();
        }
    }

    /** A screen that a notification opens. */
    public static class Chat extends Activity {
    }

    @Test
    public void permissionAllowedAndThePickersResultHandedBack() {
        AppLauncher launcher = new AppLauncher();
        // The device must be set before start, since start runs the activity on it.
        launcher.device = new Device(RuntimeEnvironment.getApplication());
        launcher.start(new Intent(RuntimeEnvironment.getApplication(), Asker.class));
        // The chain needs several passes: the permission result, Picker's start and finish, then
        // the result back to Asker; four steps of 50 let them all run.
        for (int i = 0; i < 4; i++) {
            launcher.step(50);
        }
        // Once Picker has finished, Asker is on top again.
        Asker asker = (Asker) launcher.top();
        assertArrayEquals(new int[]{PackageManager.PERMISSION_GRANTED}, asker.grants);
        assertEquals(Activity.RESULT_OK, asker.resultCode);
        assertEquals("p1", asker.data.getStringExtra("picked"));
    }

    /** A message notification shows only in the background (MessageReceiver.showBadge asks ProcessUtils). */
    @Test
    public void homeSendsTheAppToTheBackgroundAndFrontBringsItBack() {
        Application app = RuntimeEnvironment.getApplication();
        AppLauncher launcher = new AppLauncher();
        launcher.device = new Device(app);
        launcher.start(new Intent(app, Activity.class));
        // Straight after start the app counts as foreground.
        assertFalse(ProcessUtils.isBackground(app));
        launcher.home();
        assertTrue(ProcessUtils.isBackground(app));
        launcher.front();
        assertFalse(ProcessUtils.isBackground(app));
    }

    /** A share after home: the picked share target comes to the front, as from the device's share sheet. */
    @Test
    public void aShareAfterHomeShowsTheShareTarget() throws Exception {
        // Share targets need a logged-in user, so TestEnv starts and logs in PHONE1 first.
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
        Application app = RuntimeEnvironment.getApplication();
        AppLauncher launcher = new AppLauncher();
        launcher.device = new Device(app);
        launcher.start(new Intent(app, Activity.class));
        launcher.home();
        // A real temp file gives the share a path that exists.
        File file = File.createTempFile("shared", ".txt");
        assertTrue(launcher.share(file.getPath(), "text/plain"));
        // A true share alone is not enough: the picker screen must also be on top and the app back
        // in front.
        assertEquals(ForwardChoseActivity.class, launcher.top().getClass());
        assertFalse(ProcessUtils.isBackground(app));
    }

    /** Tapping a message's notification in the background sends its content intent: its chat opens in front. */
    @Test
    public void tappingANotificationOpensItsScreenInFront() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppLauncher launcher = new AppLauncher();
        launcher.device = new Device(app);
        launcher.start(new Intent(app, Activity.class));
        launcher.home();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The content intent is immutable and names Chat, so tapping it opens Chat.
        manager.notify(1, new Notification.Builder(app, "new_msg").setContentTitle("张师傅").setContentText("明早八点装货")
                .setContentIntent(PendingIntent.getActivity(app, 0, new Intent(app, Chat.class), PendingIntent.FLAG_IMMUTABLE)).build());
        // The notification is found by its title; true means it was found and tapped.
        assertTrue(launcher.notification("张师傅"));
        // One step lets the activity started by the content intent come up.
        launcher.step(50);
        assertEquals(Chat.class, launcher.top().getClass());
        assertFalse(ProcessUtils.isBackground(app));
    }

    /**
     * A video call minimised without the overlay permission: the device's user allows it in the setting,
     * back in the call it floats over the home screen, a tap brings the same call back; the callee's
     * video stopping turns it into a voice call.
     */
    @Test
    public void aMinimisedCallFloatsOnceTheOverlayIsAllowedAndATapBringsItBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
        // Both singletons are set up before the call screen starts.
        NotificationUtils.getInstance().init(app);
        PanoEngineManager.getInstance().init(app);
        Intent bind = new Intent(app, FloatVideoSendService.class);
        Service floating = Robolectric.buildService(FloatVideoSendService.class, bind).create().get();
        // Binding an intent for FloatVideoSendService returns the binder of the service built
        // here, so the call screen talks to this instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, FloatVideoSendService.class), floating.onBind(bind));
        AppLauncher launcher = new AppLauncher();
        launcher.device = new Device(app);
        // Try-with-resources closes the callee peer when the test ends, even on failure.
        try (TestEnv.Peer callee = new TestEnv.Peer(TestEnv.PHONE2, TestEnv.PASSWORD)) {
            // The caller is 10001 and the callee 10002; 10002 is checked again below.
            launcher.start(CallVideoSenderActivity.createIntent(app, 10001, "司机一", 10002, "司机二"));
            callee.push(0x09, 18);
            Activity call = launcher.top();
            call.findViewById(R.id.iv_zoom_out).performClick();
            launcher.step(50);
            // The prompt button is found by its text.
            launcher.find("开启悬浮窗权限").performClick();
            launcher.step(50);
            // assertSame checks identity, so coming back must reuse the call activity rather than
            // start a new one.
            assertSame(call, launcher.top());
            // The second press, now allowed, sends the app to the background.
            call.findViewById(R.id.iv_zoom_out).performClick();
            launcher.step(50);
            assertTrue(ProcessUtils.isBackground(app));
            // The floating preview is found by its name; a click brings the call back to the
            // front.
            launcher.find("small_size_preview").performClick();
            launcher.step(50);
            assertSame(call, launcher.top());
            assertFalse(ProcessUtils.isBackground(app));

            // && stops at the first false, so userJoin and videoStop run only after the earlier
            // calls succeed.
            assertTrue(CallEngine.joined() && CallEngine.userJoin("10002", "video") && CallEngine.videoStop("10002"));
            launcher.step(50);
            // The screen turns into a voice call by swapping fl_content's fragment to
            // AudioTalking.
            assertTrue(((FragmentActivity) call).getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof AudioTalking);
        } finally {
            // Destroyed in finally so the engine does not outlive this test when an assertion
            // fails.
            PanoEngineManager.getInstance().destroy();
        }
    }

    /** The device's media player plays a voice message's file to its end (a chat's voice message). */
    @Test
    public void aVoiceMessagePlaysToItsEnd() throws Exception {
        // Storage is mounted before setUp, and a player made afterwards uses the prepared device.
        Device.mountStorage();
        new Device(RuntimeEnvironment.getApplication()).setUp();
        File voice = File.createTempFile("voice", ".mp3");
        // 1500 bytes × 8 = 12000 bits; at 8000 bit/s that is 1500 ms, between the two waits below.
        Files.write(voice.toPath(), new byte[1500]);   // 1.5 s at the recorder's 8 kbit/s
        List<String> heard = new ArrayList<>();
        AudioPlayerWrapper2 player = new AudioPlayerWrapper2();
        player.setAudioPlayListener(new AudioPlayerWrapper2.AudioPlayListener() {
            public void onAudioPlayStart(String audioPath) {
                heard.add("start");
            }

            public void onAudioPlayComplete(String audioPath) {
                heard.add("complete");
            }

            public void onAudioPlayError(String audioPath) {
                heard.add("error");
            }
        });
        player.playAudio(voice.getPath());
        // 1400 ms is short of 1500 ms, so the end must not have been reported yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertFalse(heard.contains("complete"));
        // 200 ms more makes 1600 ms in all, past the end, so complete must now be there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(heard.contains("complete"));
        assertFalse(heard.contains("error"));
    }
}
