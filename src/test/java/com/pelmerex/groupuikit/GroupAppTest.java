/*
 * Runs the group module as an app from its own application class. The welcome screen leads to the
 * two-step phone login and then to the main screen, whose group page must show the group a peer
 * creates with this account. Each screen is started by next from the intent the previous one
 * fired. All of them go into GroupScreensTest's list so that tearDown can end them.
 */
package com.pelmerex.groupuikit;

import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dravivan.sdklib.TestEnv;
import com.pelmerex.groupuikit.login.GroupPhoneLoginActivity;
import com.pelmerex.groupuikit.login.GroupPhoneLoginStep2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubserver.StubServer;

/** 群组模块应用：GroupApplication 启动 SDK，欢迎页 → 手机号登录两步 → 主界面的群组页。 */
@RunWith(RobolectricTestRunner.class)
// a sandbox of its own (the instrumented class list differs): the SDK is initialised once per sandbox,
// here by GroupApplication with the group module only, which the other tests' TestEnv must not meet
@Config(application = GroupApplication.class, instrumentedPackages = "com.pelmerex.groupuikit.GroupApplication")
public class GroupAppTest {

    @Before
    public void setUp() throws Exception {
        // The stub server runs in this process, and logging out first lets the welcome screen
        // begin from a signed-out state.
        StubServer.startInProcess();
        TestEnv.logout();
    }

    @After
    public void tearDown() {
        GroupScreensTest.closeAll();
    }

    @Test
    public void fromWelcomeThroughPhoneLoginToMyGroups() throws Exception {
        // These are granted ahead so the flow does not depend on answering permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        Activity welcome = GroupScreensTest.start(GroupWelcomeActivity.class, null);
        // Advances the main looper by 1.5 s of virtual time so the welcome screen's delayed work
        // runs before the login button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        GroupScreensTest.click(welcome, R.id.tv_login);

        Activity phone = next(welcome, GroupPhoneLoginActivity.class);
        ((EditText) phone.findViewById(R.id.et_cellphone)).setText(PHONE1);
        GroupScreensTest.click(phone, R.id.tv_next);

        Activity step2 = next(phone, GroupPhoneLoginStep2Activity.class);
        ((EditText) step2.findViewById(R.id.et_pwd_or_code)).setText(PASSWORD);
        GroupScreensTest.click(step2, R.id.tv_login);
        // The login result arrives asynchronously, so the test waits until step 2 has started
        // something before next reads it.
        TestEnv.await("the main screen after the login", () -> shadowOf(step2).peekNextStartedActivity() != null);

        Activity main = next(step2, GroupMainActivity.class);
        GroupScreensTest.groupOfLi();
        GroupScreensTest.shows(main, "夜班车队");
    }

    /** The activity the screen started (it must be of that class), built as the system would. */
    static Activity next(Activity from, Class<? extends Activity> screen) {
        // getNextStartedActivity removes the intent it returns, so successive calls to next see
        // successive screens.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return GroupScreensTest.start(screen, intent);
    }
}
