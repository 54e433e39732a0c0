/*
 * Taps the add-friend screen's scan row three times. Two taps at the same clock time start
 * ScannerActivity once, and a tap after the main looper has run forward by
 * SingleClickAspect.CLICK_INTERVAL starts it again. scannersStarted drains the queue of started
 * activities, so each count covers only the taps since the last check.
 */
package com.elnovio.baselib.aop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.elnovio.baselib.scan.ScannerActivity;
import com.dravivan.sdklib.TestEnv;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.friendadd.AddFriendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** 加好友界面的扫一扫（@SingleClick 织入）：连点只打开一次扫码，间隔过后再点又打开。 */
@RunWith(RobolectricTestRunner.class)
public class SingleClickTest {

    @Test
    public void aSecondTapWithinTheIntervalIsDroppedAndALaterOnePasses() throws Exception {
        TestEnv.start();
        // Both permissions are granted before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddFriendActivity screen = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        View scan = screen.findViewById(R.id.ll_scan);

        scan.performClick();
        scan.performClick();
        assertEquals(1, scannersStarted(screen));

        // idleFor moves Robolectric's clock forward along with the looper, so the next tap comes a
        // full interval after the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SingleClickAspect.CLICK_INTERVAL));
        scan.performClick();
        assertEquals(1, scannersStarted(screen));
    }

    private static int scannersStarted(Activity screen) {
        int count = 0;
        // Each started intent is consumed as it is read and must target ScannerActivity.
        for (android.content.Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
            assertEquals(ScannerActivity.class.getName(), i.getComponent().getClassName());
            count++;
        }
        return count;
    }
}
