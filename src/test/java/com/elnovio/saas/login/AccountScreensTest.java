/*
 * Drives the account screens through Robolectric against the test environment from TestEnv, and
 * every test starts that environment and logs out first. Tests type into fields with type, press
 * buttons with click after idling past the click guard, then block in toast until the expected
 * text is the latest toast, so each step waits out the server's round trip. SMS codes are read by
 * reflection from each screen's own "code" field, where the screen keeps what the server replied.
 * Several flows end by logging in through TestEnv with the new password, which shows the server
 * stored it.
 */
package com.elnovio.saas.login;

import static com.dravivan.sdklib.TestEnv.IID1;
import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static com.dravivan.sdklib.TestEnv.PHONE2;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.component.sdk.SdkSpUtils;
import com.dravivan.sdklib.module.auth.service.AuthManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IProxyInfo;
import com.elnovio.saas.MainActivity;
import com.elnovio.saas.R;
import com.elnovio.saas.login.proxysetting.ProxySettingActivity;
import com.elnovio.saas.login.register.RegistActivity;
import com.elnovio.saas.login.register.RegisterWxActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

/** 账号：注册、找回密码、修改密码、两步手机号登录、升级提示、代理设置、新消息通知、被踢回登录页。 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        // Every test begins signed out, so any login a test needs it makes itself.
        TestEnv.logout();
    }

    @Test
    public void registerWithTheSmsCodeThenLogInWithTheNewPassword() throws Exception {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // PHONE1 is already registered, so asking it for a code must be refused; the flow then
        // restarts with a number from newPhone.
        type(regist, R.id.et_cellphone, PHONE1);
        click(regist, R.id.tv_get_code);
        toast("手机号已注册!请使用密码或验证码登陆");

        String phone = TestEnv.newPhone();
        type(regist, R.id.et_cellphone, phone);
        click(regist, R.id.tv_get_code);
        // The expected toast comes from the app's own string resource rather than a literal.
        toast(regist.getString(R.string.toast_sended_identify_num));
        codeAndPassword(regist, "pwd654321");
        type(regist, R.id.et_user_name, "张三");
        click(regist, R.id.tv_regist);
        toast("注册成功!");
        // On success the screen closes itself, so it is finishing by the time the toast shows.
        assertTrue(regist.isFinishing());
        // Logging in with the chosen password proves the account now exists on the server with it.
        TestEnv.login(phone, "pwd654321");
    }

    @Test
    public void theRegisterScreenLeavesTheSmsCodeToTheUser() throws Exception {
        RegisterWxActivity regist = Robolectric.buildActivity(RegisterWxActivity.class).setup().get();
        String phone = TestEnv.newPhone();
        type(regist, R.id.et_user_name, "王五");
        type(regist, R.id.et_cellphone, phone);
        click(regist, R.id.count_down_view);
        toast(regist.getString(R.string.toast_sended_identify_num));
        // Sending the code must leave the code field empty; the test types the code in itself on
        // the next line.
        assertEquals("", text(regist, R.id.et_code));

        type(regist, R.id.et_code, field(regist, "code"));
        type(regist, R.id.et_pwd, "pwd777");
        click(regist, R.id.tv_register);
        toast("注册成功!");
        TestEnv.login(phone, "pwd777");
    }

    @Test
    public void recoverAForgottenPasswordWithTheSmsCode() throws Exception {
        // The account is made through the auth API, so only the recovery screen is under test
        // here.
        String phone = newAccount("old111");

        RetrievePwdActivity retrieve = Robolectric.buildActivity(RetrievePwdActivity.class).setup().get();
        // A fresh number from newPhone is not registered, so recovery refuses to send it a code.
        type(retrieve, R.id.et_cellphone, TestEnv.newPhone());
        click(retrieve, R.id.tv_get_code);
        toast("手机号未注册!请先注册使用");

        type(retrieve, R.id.et_cellphone, phone);
        click(retrieve, R.id.tv_get_code);
        toast("验证码已发送!");
        codeAndPassword(retrieve, "new222");
        click(retrieve, R.id.tv_modify);
        toast("密码修改成功!");
        assertTrue(retrieve.isFinishing());
        TestEnv.login(phone, "new222");
    }

    @Test
    public void changeThePasswordOfTheLoggedInAccount() throws Exception {
        String phone = newAccount("old333");
        TestEnv.login(phone, "old333");

        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        // The screen fills the phone field with the logged-in account's number.
        assertEquals(phone, text(modify, R.id.et_cellphone));
        click(modify, R.id.tv_get_code);
        toast("验证码已发送!");
        codeAndPassword(modify, "new444");
        type(modify, R.id.et_pwd_confirm, "new445");
        click(modify, R.id.tv_modify);
        // This is asserted without waiting, so the mismatch check must show its toast during the
        // click itself, with no server round trip.
        assertEquals("两次输入密码不一致!", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.et_pwd_confirm, "new444");
        click(modify, R.id.tv_modify);
        toast("密码修改成功!");
        assertTrue(modify.isFinishing());
        TestEnv.login(phone, "new444");
    }

    @Test
    public void theChangeOfPasswordIsTiedToTheSmsCodeAndTheSavedLoginFollowsIt() throws Exception {
        // newAccount leaves a password login on record; the logout and code login below replace
        // it.
        String phone = newAccount("old555");
        // logged in by code: the saved login then holds the server's form, not a typed password
        TestEnv.logout();
        TestEnv.Reply in = new TestEnv.Reply();
        TestEnv.auth().reqCodeLogin(phone, TestEnv.code(phone), true, true, in);
        // Reply code 0 is the same value newAccount treats as a successful registration.
        assertEquals(0, in.code());
        TestEnv.await("the logged-in status 1028", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SdkManager.getInstance().getCurrentStatus() == 1028;
            }
        });

        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        click(modify, R.id.tv_get_code);
        toast("验证码已发送!");
        // The code is read before the change so it can be sent once more after the server has used
        // it.
        String code = field(modify, "code");
        codeAndPassword(modify, "new555");
        click(modify, R.id.tv_modify);
        toast("密码修改成功!");

        // a start with the saved login logs in with the new password by itself
        SdkManager.getInstance().setCurrentStatus(1025);
        AuthManager.getServiceInner().reqAutoLogin();
        TestEnv.await("the auto login's end", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                int s = SdkManager.getInstance().getCurrentStatus();
                // Status 256 also ends the wait, so a failed auto login stops the polling and
                // fails at the assertion below instead of timing out.
                return s == 1028 || s == 256;
            }
        });
        assertEquals(1028, SdkManager.getInstance().getCurrentStatus());
        // the server took the code with the change: it is used up
        TestEnv.Reply again = new TestEnv.Reply();
        TestEnv.auth().reqGetBackPassword(phone, code, "new556", again);
        assertEquals(9, again.code());
    }

    @Test
    public void twoStepPhoneLoginWithPasswordOpensMain() {
        PhoneLoginActivity step1 = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        type(step1, R.id.et_cellphone, PHONE1);
        click(step1, R.id.tv_next);
        // open waits until step one starts step two, then builds step two from that intent.
        PhoneLoginStep2Activity step2 = StartPathTest.open(step1, PhoneLoginStep2Activity.class);
        // Step two shows the number typed in step one with a +86 prefix.
        assertEquals("+86" + PHONE1, text(step2, R.id.tv_phone));
        type(step2, R.id.et_pwd_or_code, PASSWORD);
        click(step2, R.id.tv_login);
        StartPathTest.open(step2, MainActivity.class);
    }

    @Test
    public void anOlderAppIsOfferedTheUpgradeOnMain() {
        // the app as installed at 2.3 (what the SDK records of the installed version at its start);
        // the server's latest (seed.json "version") is 2.4
        SharedPreferences installed = SdkSpUtils.getProtocolSP(YueyunClient.getInstance().getAppContext());
        // The recorded version is saved first so the finally block can put it back for later
        // tests.
        String main0 = installed.getString(SdkSpUtils.SHARE_KEY_MAINVERSION, "");
        String sub0 = installed.getString(SdkSpUtils.SHARE_KEY_SUBVERSION, "");
        // commit writes synchronously, so the values are in place before the login below reads
        // them.
        installed.edit().putString(SdkSpUtils.SHARE_KEY_MAINVERSION, "2").putString(SdkSpUtils.SHARE_KEY_SUBVERSION, "3").commit();
        try {
            TestEnv.login(PHONE1, PASSWORD);
        } finally {
            installed.edit().putString(SdkSpUtils.SHARE_KEY_MAINVERSION, main0).putString(SdkSpUtils.SHARE_KEY_SUBVERSION, sub0).commit();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = null;
        // The last dialog still showing with both a cancel and a confirm button is taken as the
        // upgrade prompt; if none matches, dialog stays null and the click below throws.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.tv_cancel) != null && shown.findViewById(R.id.dialog_sure_btn) != null) {
                dialog = shown;
            }
        }
        dialog.findViewById(R.id.dialog_sure_btn).performClick();
        // Confirming the upgrade starts an ACTION_VIEW intent and closes the dialog.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        assertTrue(!dialog.isShowing());
        TestEnv.login(PHONE1, PASSWORD); // at the installed version again: no upgrade left on record
    }

    @Test
    public void proxySettingIsKeptAndCleared() {
        ProxySettingActivity proxy = Robolectric.buildActivity(ProxySettingActivity.class).setup().get();
        ((Spinner) proxy.findViewById(R.id.spinner_menu)).setSelection(1);
        // Idling lets the spinner's selection callback run before the fields are filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        type(proxy, R.id.et_proxy_ip, "127.0.0.1");
        type(proxy, R.id.et_proxy_port, "1080");
        click(proxy, R.id.tv_confirm);
        toast("设置成功.");
        IProxyInfo info = TestEnv.auth().getProxyInfo();
        assertEquals(IProxyInfo.ProxyType.SOCKS5, info.getProxyType());
        assertEquals(1080, info.getPort());

        // A second screen instance must load the saved address back into its field.
        ProxySettingActivity again = Robolectric.buildActivity(ProxySettingActivity.class).setup().get();
        assertEquals("127.0.0.1", text(again, R.id.et_proxy_ip));
        ((Spinner) again.findViewById(R.id.spinner_menu)).setSelection(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(again, R.id.tv_confirm);
        assertNull(TestEnv.auth().getProxyInfo());
    }

    @Test
    public void aChatMessageInTheBackgroundPostsANotification() throws Exception {
        TestEnv.login(PHONE1, PASSWORD);
        Context app = RuntimeEnvironment.getApplication();
        // The app's own process is reported with IMPORTANCE_CACHED, so to the app it runs in the
        // background when the message arrives.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The peer connection is closed by try-with-resources once the notification shows.
        try (TestEnv.Peer peer = new TestEnv.Peer(PHONE2, PASSWORD)) {
            peer.request(0x15, 6, IID1, "{\"m\":\"明早八点装货\"}");
            TestEnv.await("the notification", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // MessageReceiver holds a message back 200 ms, so that a burst gives one notification
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                    return !shadowOf(notifications).getAllNotifications().isEmpty();
                }
            });
        }
        Notification n = shadowOf(notifications).getAllNotifications().get(0);
        // The notification's text is the "m" field of the message the peer sent.
        assertEquals("明早八点装货", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    public void loggingInElsewhereKicksBackToLogin() throws Exception {
        TestEnv.login(PHONE1, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second session for the same account, PHONE1, is opened while main is up; open then
        // waits for main to start the login screen.
        try (TestEnv.Peer peer = new TestEnv.Peer(PHONE1, PASSWORD)) {
            LoginActivity1 login = StartPathTest.open(main, LoginActivity1.class);
            // The login screen is started with the "kicked" extra set to true.
            assertTrue(login.getIntent().getBooleanExtra("kicked", false));
            TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content);
            assertEquals(login.getString(R.string.kicked), content.getText().toString());
            // The wait runs inside the try, before the second session closes.
            TestEnv.await("the released login", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return SdkManager.getInstance().getCurrentStatus() == 256;
                }
            });
        }
    }

    /** Clicks as a user does, past the one-second guard against double clicks (@SingleClick). */
    private static void click(Activity activity, int id) {
        // 1100 ms is past the one-second guard, so consecutive clicks are never swallowed as a
        // double click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(id).performClick();
    }

    /**
     * setText puts the text straight in, without focus or key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the screen shows this toast. */
    private static void toast(final String text) {
        // Only the latest toast is compared, so the wait ends as soon as that toast is the newest
        // one shown.
        TestEnv.await("the toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static String newAccount(String password) {
        String phone = TestEnv.newPhone();
        TestEnv.Reply made = new TestEnv.Reply();
        // The code comes from TestEnv for this number, so the registration needs no SMS screen.
        TestEnv.auth().reqRegist2(phone, password, TestEnv.code(phone), "李四", "", made);
        // A failed registration stops the test here rather than at a later login.
        assertEquals(0, made.code());
        return phone;
    }

    /** Types the code the SMS brought and the new password twice. */
    private static void codeAndPassword(Activity screen, String password) throws Exception {
        // The code field is filled before the passwords, in the order the user types them.
        type(screen, R.id.et_code, field(screen, "code"));
        type(screen, R.id.et_pwd, password);
        type(screen, R.id.et_pwd_confirm, password);
    }

    /** The code the SMS brings: the server hands it back in its reply and the screen keeps it. */
    private static String field(Activity screen, String name) throws Exception {
        // getDeclaredField looks only at the screen's own class, so the field must be declared
        // there and not in a superclass, or NoSuchFieldException is thrown.
        java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (String) f.get(screen);
    }
}
