/*
 * Tests the start path with direct performClick calls: the welcome agreement, password and SMS
 * code login into main, a refused wrong password, and logout from settings. open is shared with
 * the other login tests: it polls the started intents of the source activity, then of the
 * application, until one targets the wanted class, and builds that activity from the intent so it
 * gets the extras the app set. page finds a fragment of a given class among the activity's
 * fragments, and typeAndLogin fills the password page and presses login.
 */
package com.elnovio.saas.login;

import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.component.sdk.SdkManager;
import com.elnovio.saas.MainActivity;
import com.elnovio.saas.R;
import com.elnovio.saas.WelcomeActivity;
import com.elnovio.saas.friend.personalsettings.PersonalSettingsActivity2;
import com.elnovio.saas.minetab.ImMineFragment;
import com.elnovio.saas.saasui.work.QualificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/** 启动：欢迎页同意协议后进登录页，输手机号和密码登录进主界面（四个标签）；密码错被拒；退出登录回登录页。 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.logout();
    }

    @Test
    public void welcomeThenPasswordLoginOpensMainWithItsFourTabs() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn).performClick();
        // The welcome screen moves on by itself within 1600 ms of the agreement.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        LoginActivity1 login = open(welcome, LoginActivity1.class);
        assertEquals(View.GONE, page(login, PwdLoginFragment.class).getView().findViewById(R.id.activity_login_fu_btn_regist).getVisibility()); // 注册 has no handler

        typeAndLogin(login, PHONE1, PASSWORD);
        MainActivity main = open(login, MainActivity.class);
        // The login screen finishes once main is started.
        assertTrue(login.isFinishing());

        ViewPager pages = main.findViewById(R.id.main_page);
        int[] tabs = {R.id.msg_layout, R.id.find_layout, R.id.friend_layout, R.id.mine_layout};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Idling lets the tab change reach the pager before its page index is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pages.getCurrentItem());
        }
        assertEquals("任务", ((TextView) main.findViewById(R.id.tv_task)).getText().toString());
        // After the last tab the Mine fragment is the one resumed.
        assertTrue(shown(main, ImMineFragment.class));

        // the driver's Mine tab: the row that opens his qualifications says so
        TextView qualifications = main.findViewById(R.id.tv_contact_us);
        TestEnv.await("我的资质 for the driver", qualifications::isShown);
        assertEquals("我的资质", qualifications.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // past the guard against double clicks
        main.findViewById(R.id.ll_contact_us).performClick();
        // The row starts the qualifications screen itself, not another screen.
        assertEquals(QualificationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void smsCodeLoginOpensMain() throws Exception {
        LoginActivity1 login = Robolectric.buildActivity(LoginActivity1.class).setup().get();
        CodeLoginFragment page = page(login, CodeLoginFragment.class);
        View view = page.getView();
        ((EditText) view.findViewById(R.id.activity_login_fu_et_phone_number)).setText(PHONE1);
        view.findViewById(R.id.activity_login_fu_tv_get_identify).performClick();
        TestEnv.await("the code sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码已发送!".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // the code the SMS brings: the server hands it back in its reply
        java.lang.reflect.Field sms = CodeLoginFragment.class.getDeclaredField("code");
        sms.setAccessible(true);
        ((EditText) view.findViewById(R.id.activity_login_fu_et_identify)).setText((String) sms.get(page));
        // The agreement box is ticked before login, as in typeAndLogin.
        view.findViewById(R.id.iv_protocol).performClick();
        view.findViewById(R.id.activity_login_fu_btn_login).performClick();
        open(login, MainActivity.class);
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        LoginActivity1 login = Robolectric.buildActivity(LoginActivity1.class).setup().get();
        typeAndLogin(login, PHONE1, "abc124");
        // a toast left by the previous test's late callbacks may come first
        TestEnv.await("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return RuntimeEnvironment.getApplication().getString(R.string.usernamepwderr).equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // No screen is started and the login screen stays open.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void logoutFromTheSettingsReturnsToLogin() {
        TestEnv.login(PHONE1, PASSWORD);
        PersonalSettingsActivity2 settings = Robolectric.buildActivity(PersonalSettingsActivity2.class).setup().get();
        // Logging out takes two confirmations: the sheet's button, then a second dialog.
        settings.findViewById(R.id.tv_logout).performClick();
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn);
        assertEquals("退出登录", confirm.getText().toString()); // the sheet's button says what it does
        confirm.performClick();
        // Idling lets the second dialog show before it is looked up as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn).performClick();
        open(settings, LoginActivity1.class);
        // The wait makes sure the SDK has gone offline before the next test starts.
        TestEnv.await("the offline status 256", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SdkManager.getInstance().getCurrentStatus() == 256;
            }
        });
    }

    private static void typeAndLogin(FragmentActivity login, String phone, String password) {
        View page = page(login, PwdLoginFragment.class).getView();
        ((EditText) page.findViewById(R.id.activity_login_fu_et_phone_number)).setText(phone);
        ((EditText) page.findViewById(R.id.et_pwd)).setText(password);
        // The agreement box is ticked before the login button is pressed.
        page.findViewById(R.id.iv_protocol).performClick();
        page.findViewById(R.id.activity_login_fu_btn_login).performClick();
    }

    /** Waits until from starts an activity of the given class and builds it from that intent. */
    static <T extends Activity> T open(final Activity from, final Class<T> type) {
        // A one-element array holds the result, since the anonymous class can only capture final
        // variables.
        final Intent[] started = new Intent[1];
        TestEnv.await(type.getSimpleName() + " started", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next = shadowOf(from).getNextStartedActivity();
                // Intents for other classes are taken off the queue and dropped.
                while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
                    next = shadowOf(from).getNextStartedActivity();
                }
                // Activities started through the application context are queued on the
                // application, not on from.
                if (next == null) {
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
                if (next != null && type.getName().equals(next.getComponent().getClassName())) {
                    started[0] = next;
                }
                // Once found, the intent is kept across later polls.
                return started[0] != null;
            }
        });
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    private static <T extends Fragment> T page(FragmentActivity login, Class<T> type) {
        // Returns the first fragment of the class, or null when none is attached.
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static boolean shown(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A fragment counts as shown only when it is resumed.
            if (type.isInstance(f) && f.isResumed()) {
                return true;
            }
        }
        return false;
    }
}
