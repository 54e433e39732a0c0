/*
 * Shows the friend tab in a plain host screen and checks that it lists the friend of an account
 * from the shared test data, with the contact count line below the list. Only TestEnv is started
 * here, not ARouter, and commitNow attaches the fragment so its view exists before the wait
 * begins.
 */
package com.pelmerex.frienduikit.friendtab;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.dravivan.sdklib.TestEnv;
import com.pelmerex.frienduikit.FriendUi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 好友页：登录后列出我的好友，底部显示好友数。 */
@RunWith(RobolectricTestRunner.class)
public class FriendTabTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
    }

    @After
    public void tearDown() {
        FriendUi.closeAll();
    }

    @Test
    public void friendsTabListsMyFriend() {
        FragmentActivity host = FriendUi.open(FragmentActivity.class);
        FriendFragment tab = new FriendFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        FriendUi.awaitShown(tab.getView(), "李师傅");
        assertTrue(FriendUi.shown(tab.getView()).contains("位联系人"));
    }
}
