/*
 * Runs the account flows end to end against the test server, through the SDK that TestEnv.start
 * brings up, and checks result codes, the self id or SdkManager's current status. A request's
 * outcome is read from a TestEnv.Reply through code() straight after the call. Results that arrive
 * later are collected into one-element arrays and polled with TestEnv.await, using the flag and
 * status conditions at the bottom. Tests that change passwords or register take a new phone from
 * TestEnv.newPhone and a code from TestEnv.code, so the seeded PHONE1 and PHONE3 accounts keep
 * their passwords.
 */
package com.dravivan.sdklib.module.auth.service;

import static com.dravivan.sdklib.TestEnv.IID1;
import static com.dravivan.sdklib.TestEnv.IID2;
import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static com.dravivan.sdklib.TestEnv.PHONE3;
import static com.dravivan.sdklib.TestEnv.auth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.module.auth.remote.entities.VersionInfo;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** 登录、注册、找回与修改密码、登出、被挤下线、版本检查：经 SDK（如 SaasApplication 初始化）到替代服务端。 */
@RunWith(RobolectricTestRunner.class)
public class AuthServiceTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so a test starts from whatever session the previous one left;
        // tests that must start logged out call TestEnv.logout themselves.
        TestEnv.start();
    }

    @Test
    public void seededAccountLogsInAndItsFriendsAreSynced() {
        TestEnv.login(PHONE1, PASSWORD);

        assertEquals(IID1, YueyunClient.getInstance().getSelfId());
        final List<String> friends = new ArrayList<String>();
        // A one-element array lets the anonymous callback set a flag the test thread can poll.
        final boolean[] answered = new boolean[1];
        YueyunClient.getInstance().getFriendService().reqFriendList(new IFriendCallback.FriendListCallback() {
            @Override
            public void callbackSucc(List<IUserBasicBean> list) {
                for (IUserBasicBean b : list) {
                    friends.add(b.getUserId());
                }
                answered[0] = true;
            }

            @Override
            public void callbackErr(int errCode) {
                // The error path also counts as answered, so a failure ends the wait and shows as
                // a wrong friend count rather than a timeout.
                answered[0] = true;
            }
        });
        TestEnv.await("the friend list", flag(answered));
        // The seeded PHONE1 account has exactly one friend, IID2.
        assertEquals(1, friends.size());
        assertEquals(IID2, friends.get(0));
    }

    @Test
    public void wrongPasswordIsRefusedWith7AndUnknownPhoneWith8() {
        // Logging out first means the refusals come from these requests, and any 1028 status
        // cannot be left over from an earlier test.
        TestEnv.logout();
        assertEquals(7, login(PHONE1, "not-" + PASSWORD));
        assertEquals(8, login(TestEnv.newPhone(), PASSWORD));
        // Neither refused attempt may leave the SDK in the logged-in status 1028.
        assertNotEquals(1028, SdkManager.getInstance().getCurrentStatus());
    }

    @Test
    public void codeLoginNeedsTheCodeSentToThePhone() {
        TestEnv.logout();
        String code = TestEnv.code(PHONE1);
        TestEnv.Reply wrong = new TestEnv.Reply();
        // Chooses a code that cannot match the one just sent: "111111" if the real code is
        // "000000", otherwise "000000"; the server answers 9.
        auth().reqCodeLogin(PHONE1, code.equals("000000") ? "111111" : "000000", true, true, wrong);
        assertEquals(9, wrong.code());

        // A fresh code is fetched for the second attempt instead of reusing the first.
        code = TestEnv.code(PHONE1);
        TestEnv.Reply right = new TestEnv.Reply();
        auth().reqCodeLogin(PHONE1, code, true, true, right);
        assertEquals(0, right.code());
        // The reply only confirms the request; the switch to status 1028 comes later, so it is
        // awaited.
        TestEnv.await("the logged-in status 1028", status(1028));
        assertEquals(IID1, YueyunClient.getInstance().getSelfId());
    }

    @Test
    public void newAccountRegistersOnceThenLogsIn() {
        TestEnv.logout();
        String phone = TestEnv.newPhone();
        TestEnv.Reply free = new TestEnv.Reply();
        // 0 means the new phone is still free; after registration the same check returns 12, the
        // code a second registration also gets.
        auth().reqCheckPhoneNumRegist(phone, free);
        assertEquals(0, free.code());

        assertEquals(0, register(phone, "first1"));
        assertEquals(12, register(phone, "second2"));
        TestEnv.Reply taken = new TestEnv.Reply();
        auth().reqCheckPhoneNumRegist(phone, taken);
        assertEquals(12, taken.code());

        TestEnv.login(phone, "first1");
        // A newly registered account gets its own id, so it must not come back as the seeded IID1.
        assertFalse(IID1.equals(YueyunClient.getInstance().getSelfId()));
    }

    @Test
    public void recoveredPasswordTakesEffectOnTheNextLogin() {
        TestEnv.logout();
        String phone = TestEnv.newPhone();
        assertEquals(0, register(phone, "before1"));

        TestEnv.Reply badCode = new TestEnv.Reply();
        // The "x" prefix makes the code wrong whatever it is, so recovery is refused with 9 and
        // "before1" stays valid until the next call.
        auth().reqGetBackPassword(phone, "x" + TestEnv.code(phone), "after22", badCode);
        assertEquals(9, badCode.code());
        TestEnv.Reply recovered = new TestEnv.Reply();
        auth().reqGetBackPassword(phone, TestEnv.code(phone), "after22", recovered);
        assertEquals(0, recovered.code());

        // Once recovered, the old password gets 7 and the new one logs in.
        assertEquals(7, login(phone, "before1"));
        TestEnv.login(phone, "after22");
    }

    @Test
    public void changedPasswordTakesEffectOnTheNextLogin() {
        String phone = TestEnv.newPhone();
        TestEnv.logout();
        assertEquals(0, register(phone, "before1"));
        TestEnv.login(phone, "before1");

        TestEnv.Reply changed = new TestEnv.Reply();
        // The password is changed while logged in as this phone; logging out afterwards makes the
        // next two logins test the new password.
        auth().reqModifyPassword("after33", phone, changed);
        assertEquals(0, changed.code());
        TestEnv.logout();

        assertEquals(7, login(phone, "before1"));
        TestEnv.login(phone, "after33");
    }

    @Test
    public void logoutEndsTheSessionOnTheServer() {
        TestEnv.login(PHONE1, PASSWORD);
        TestEnv.Reply before = new TestEnv.Reply();
        YueyunClient.getInstance().getFriendService().reqModifyNick("张师傅", before);
        // 0 shows the session works before logout; the same request after logout gets 3 from the
        // server.
        assertEquals(0, before.code());

        TestEnv.logout();

        assertFalse(YueyunClient.getInstance().isLoginStatus());
        TestEnv.Reply after = new TestEnv.Reply();
        YueyunClient.getInstance().getFriendService().reqModifyNick("张师傅", after);
        assertEquals(3, after.code());
    }

    @Test
    public void loginOnAnotherDeviceKicksThisOne() throws Exception {
        TestEnv.login(PHONE3, PASSWORD);
        // Set by the kick notification; polled below with the flag condition.
        final boolean[] kicked = new boolean[1];
        auth().registKickedNotify(new IAuthCallback.KickedNotify() {
            @Override
            public void notifyKicked() {
                kicked[0] = true;
            }
        });

        // A second session for PHONE3, opened from another client, is what kicks this one off.
        TestEnv.Peer other = new TestEnv.Peer(PHONE3, PASSWORD);
        try {
            TestEnv.await("the kicked notice", flag(kicked));
            TestEnv.await("the offline status 256", status(256));
        } finally {
            other.close();
        }
    }

    @Test
    public void versionCheckComparesWithTheServersLatest() {
        final VersionInfo[] info = new VersionInfo[1];
        auth().reqCheckVersion(new IAuthCallback.CheckVersionCallback() {
            @Override
            public void callbackSucc(VersionInfo v) {
                info[0] = v;
            }

            // Errors are ignored, so a failing check ends in the await timing out.
            @Override
            public void callbackErr(int errCode) {
            }
        });
        TestEnv.await("the version info", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return info[0] != null;
            }
        });
        // For this client and the test server's latest version, the upgrade indicator is -1.
        assertEquals(-1, info[0].getUpgradeIndicator());
    }

    /**
     * Sends a password login and returns the reply's result code, without waiting for any status
     * change.
     */
    private static int login(String phone, String password) {
        TestEnv.Reply r = new TestEnv.Reply();
        auth().reqLogin(phone, password, true, true, r);
        return r.code();
    }

    private static int register(String phone, String password) {
        TestEnv.Reply r = new TestEnv.Reply();
        // Registers with the code sent to the phone, a fixed nick and an empty last argument,
        // returning the result code.
        auth().reqRegist2(phone, password, TestEnv.code(phone), "新司机", "", r);
        return r.code();
    }

    /**
     * Turns a one-element flag array into a condition for TestEnv.await.
     */
    private static Callable<Boolean> flag(final boolean[] flag) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return flag[0];
            }
        };
    }

    /**
     * Holds once SdkManager reports the given status, such as 1028 after login or 256 after a
     * kick.
     */
    private static Callable<Boolean> status(final int status) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SdkManager.getInstance().getCurrentStatus() == status;
            }
        };
    }
}
