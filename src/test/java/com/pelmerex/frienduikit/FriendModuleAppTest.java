/*
 * Runs the friend module's own application. The FriendUi helper is started before each test, and
 * every screen it opened is closed afterwards. One test goes from the welcome screen through the
 * two-step phone login, following each started activity, then checks the names shown on the
 * friends and mine pages. The other logs in through TestEnv, opens the main screen directly and
 * follows the functional-department entry to its list.
 */
package com.pelmerex.frienduikit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dravivan.sdklib.TestEnv;
import com.pelmerex.frienduikit.department.DepartmentActivity;
import com.pelmerex.frienduikit.login.FriendPhoneLoginActivity;
import com.pelmerex.frienduikit.login.FriendPhoneLoginStep2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * 好友模块应用：FriendApplication 启动 SDK（带运输模块）；欢迎页 → 手机号登录两步 → 主页的好友与我的两个页签；好友页的职能部门。
 * instrumentedPackages 使它在自己的沙箱里运行，那里 FriendApplication 第一个初始化 SDK。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FriendApplication.class, instrumentedPackages = "com.pelmerex.frienduikit")
public class FriendModuleAppTest {

    @Before
    public void setUp() throws Exception {
        FriendUi.start();
    }

    @After
    public void tearDown() {
        FriendUi.closeAll();
    }

    @Test
    public void welcomePhoneLoginThenFriendAndMineTabs() {
        // Confirms that the Config annotation made FriendApplication the running application.
        assertTrue(RuntimeEnvironment.getApplication() instanceof FriendApplication);
        // Granting these before the welcome screen opens means its permission checks already pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        FriendWelcomeActivity welcome = FriendUi.open(FriendWelcomeActivity.class);
        // Advancing the main looper by 1.5 s lets the welcome screen's delayed work run before the
        // login button is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        View login = welcome.findViewById(R.id.tv_login);
        FriendUi.awaitVisible(login);
        login.performClick();

        FriendPhoneLoginActivity phone = FriendUi.follow(FriendPhoneLoginActivity.class);
        ((EditText) phone.findViewById(R.id.et_cellphone)).setText(TestEnv.PHONE1);
        phone.findViewById(R.id.tv_next).performClick();
        FriendPhoneLoginStep2Activity password = FriendUi.follow(FriendPhoneLoginStep2Activity.class);
        ((EditText) password.findViewById(R.id.et_pwd_or_code)).setText(TestEnv.PASSWORD);
        password.findViewById(R.id.tv_login).performClick();
        // peek leaves the started intent in place, so FriendUi.follow can still take it to build
        // the main screen.
        TestEnv.await("the main screen started", () -> shadowOf(password).peekNextStartedActivity() != null);

        FriendMainActivity main = FriendUi.follow(FriendMainActivity.class);
        // The friends page must show this name. Clicking mine_layout switches main_page to the
        // mine page, which must show the other name.
        FriendUi.awaitShown(main.findViewById(R.id.main_page), "李师傅");
        main.findViewById(R.id.mine_layout).performClick();
        FriendUi.awaitShown(main.findViewById(R.id.main_page), "张师傅");
    }

    @Test
    public void friendTabsDepartmentsListTheCompanys() {
        // Logging in through TestEnv skips the welcome and login screens, so the main screen opens
        // already signed in.
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
        FriendMainActivity main = FriendUi.open(FriendMainActivity.class);
        FriendUi.awaitShown(main.findViewById(R.id.main_page), "李师傅");
        main.findViewById(R.id.functional_department).performClick();
        DepartmentActivity departments = FriendUi.follow(DepartmentActivity.class);
        FriendUi.awaitShown(departments.findViewById(R.id.rv), "运输部");
    }
}
