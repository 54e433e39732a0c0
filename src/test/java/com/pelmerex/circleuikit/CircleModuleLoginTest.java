/*
 * Drives the standalone circle app's password login under Robolectric. After a fresh start and
 * logout, it first checks the labels on the login and phone-login screens. A wrong password must
 * bring up a toast, start no activity and leave the screen open. The right password must finish
 * the screen, start CircleMainActivity and leave the client logged in. The intent that login
 * started is then used to build the main screen, whose moments entry must show its label.
 */
package com.pelmerex.circleuikit;

import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.pelmerex.circleuikit.login.CircleLoginActivity;
import com.pelmerex.circleuikit.login.CirclePhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 圈子独立应用：密码登录，错误的密码留在登录页，正确的进入主界面。 */
@RunWith(RobolectricTestRunner.class)
public class CircleModuleLoginTest {

    @Test
    public void aWrongPasswordStaysOnTheLoginScreenAndTheRightOneOpensTheMainScreen() throws Exception {
        TestEnv.start();
        // Logging out first means the login screen opens with no session already in place, so only
        // the typed password can get past it.
        TestEnv.logout();
        CircleLoginActivity login = Robolectric.buildActivity(CircleLoginActivity.class).setup().get();
        // the controls the code labels only once switched say what they do (password login, the phone login's next step)
        assertEquals("用短信验证码登录", ((TextView) login.findViewById(R.id.tv_change_login_type)).getText().toString());
        assertEquals("下一步", ((TextView) Robolectric.setupActivity(CirclePhoneLoginActivity.class).findViewById(R.id.tv_next)).getText().toString());
        ((TextView) login.findViewById(R.id.tv_phone)).setText(PHONE1);
        EditText password = login.findViewById(R.id.et_pwd_or_code);
        password.setText("wrong1");
        login.findViewById(R.id.tv_login).performClick();
        // The refusal arrives asynchronously, so the toast is what the test waits for; the two
        // checks after it then show that no screen was started and the login screen stayed open.
        TestEnv.await("the refusal shown", () -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        password.setText(PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        // The started intent is read only once the screen is finishing, so the check below does
        // not run ahead of the login reply.
        TestEnv.await("the login", login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(CircleMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, YueyunClient.getInstance().isLoginStatus());

        // the main screen's discover tab: the moments' entry says what it opens
        CircleMainActivity main = Robolectric.buildActivity(CircleMainActivity.class, next).setup().get();
        // Child 0 of the entry is its label; isShown also requires every ancestor to be visible,
        // so it proves the tab holding the entry is on screen.
        ViewGroup entry = main.findViewById(R.id.ll_friend_circle);
        assertEquals("车友圈", ((TextView) entry.getChildAt(0)).getText().toString());
        assertTrue(entry.getChildAt(0).isShown());
    }
}
