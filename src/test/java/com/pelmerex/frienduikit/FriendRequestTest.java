/*
 * Checks friend requests end to end, with FriendUi screens for the logged-in account and a
 * TestEnv.Peer as the other side. Each test makes fresh accounts with FriendUi.newAccount, and the
 * value it returns is used to log in and to search. Checks on the peer's pushes show what the
 * server relayed between the two sides. friendsTab hosts the friends tab in a bare activity.
 * listedRemark logs this client out and reads the friend list that a new device receives at login,
 * so it comes last in each test that uses it.
 */
package com.pelmerex.frienduikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pelmerex.frienduikit.friendagree.FriendAgreeActivity;
import com.pelmerex.frienduikit.frienddetail.FriendDetailActivity;
import com.pelmerex.frienduikit.friendrequest.FriendRequestActivity;
import com.pelmerex.frienduikit.friendsearch.SearchFriendActivity;
import com.pelmerex.frienduikit.friendtab.FriendFragment;
import com.pelmerex.frienduikit.notifylist.NotifyListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Frame;

/** 加好友：搜到用户发申请，对方同意后成为好友；收到的申请在新朋友列表里同意；两边填的备注在成为好友后保留。 */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestTest {

    @Before
    public void setUp() throws Exception {
        FriendUi.start();
    }

    @After
    public void tearDown() {
        FriendUi.closeAll();
    }

    @Test
    public void searchingAnUnknownNumberSaysSo() {
        // A fresh account keeps earlier tests' friends and requests out of the search.
        TestEnv.login(FriendUi.newAccount("找人的司机"), TestEnv.PASSWORD);
        SearchFriendActivity search = FriendUi.open(SearchFriendActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("13999999999");
        // The search button shows the typed number before it is clicked.
        FriendUi.awaitShown(search.findViewById(R.id.ll_search_btn), "13999999999");
        search.findViewById(R.id.ll_search_btn).performClick();
        // A number with no account gets a message in the result list instead of a row.
        FriendUi.awaitShown(search.findViewById(R.id.rv_search_list), "该用户不存在");
    }

    @Test
    public void typingOnAfterASearchDropsItsResults() {
        String other = FriendUi.newAccount("被找的司机");
        TestEnv.login(FriendUi.newAccount("找人的司机"), TestEnv.PASSWORD);
        SearchFriendActivity search = FriendUi.open(SearchFriendActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        box.setText(other);
        search.findViewById(R.id.ll_search_btn).performClick();
        RecyclerView found = search.findViewById(R.id.rv_search_list);
        FriendUi.awaitShown(found, "被找的司机");
        // The first result row is held on to before the query is changed by one appended digit.
        View old = FriendUi.row(found, 0);
        box.append("9");
        // the next frame redraws the list; a tap on where the old row was opens nothing
        FriendUi.layOut(found);
        old.performClick();
        // After the relayout, clicking the stale row must not bring the name back into the list.
        assertFalse(FriendUi.shown(found).contains("被找的司机"));
    }

    @Test
    public void searchedUserGetsMyRequestAndAcceptsIt() throws Exception {
        String other = FriendUi.newAccount("被加的司机");
        String mine = FriendUi.newAccount("加人的司机");
        TestEnv.login(mine, TestEnv.PASSWORD);
        // The own id is what the peer's pushes must carry in fiid.
        String me = YueyunClient.getInstance().getSelfId();
        try (TestEnv.Peer peer = new TestEnv.Peer(other, TestEnv.PASSWORD)) {
            SearchFriendActivity search = FriendUi.open(SearchFriendActivity.class);
            ((EditText) search.findViewById(R.id.et_search)).setText(other);
            search.findViewById(R.id.ll_search_btn).performClick();
            RecyclerView found = search.findViewById(R.id.rv_search_list);
            FriendUi.awaitShown(found, "被加的司机");
            FriendUi.row(found, 0).performClick();

            FriendDetailActivity detail = FriendUi.follow(FriendDetailActivity.class);
            View add = detail.findViewById(R.id.tv_add_friend);
            FriendUi.awaitVisible(add);
            add.performClick();
            FriendRequestActivity request = FriendUi.follow(FriendRequestActivity.class);
            // The request message is prefilled from the sender's own name, and chat-only is the
            // permission shown.
            FriendUi.awaitShown(request.findViewById(R.id.et_req_msg), "我是加人的司机");
            FriendUi.awaitShown(request.findViewById(R.id.ll_permission_only_chat), "仅聊天");
            ((EditText) request.findViewById(R.id.et_remark)).setText("小周");
            request.findViewById(R.id.tv_confirm).performClick();
            FriendUi.awaitFinished(request);

            // The peer must receive a (0x13, 3) push from me whose text holds the request message.
            // It then answers me with (0x13, 4) and {"a":1,"n":""}.
            Frame invite = peer.push(0x13, 3);
            assertEquals(me, invite.fiid);
            assertTrue(invite.text(), invite.text().contains("我是加人的司机"));
            peer.request(0x13, 4, me, "{\"a\":1,\"n\":\"\"}");
            // The detail screen that is still open must hide its add button once the friendship
            // arrives.
            TestEnv.await("the add button gone", () -> add.getVisibility() == View.GONE);
            // the remark typed before the friendship is kept: listed under it here and by the server
            FriendUi.awaitShown(friendsTab(), "小周");
            assertEquals("小周", listedRemark(mine, peer.iid));
        }
    }

    @Test
    public void receivedRequestIsListedAndAgreed() throws Exception {
        String other = FriendUi.newAccount("发申请的司机");
        String mine = FriendUi.newAccount("收申请的司机");
        TestEnv.login(mine, TestEnv.PASSWORD);
        String me = YueyunClient.getInstance().getSelfId();
        try (TestEnv.Peer peer = new TestEnv.Peer(other, TestEnv.PASSWORD)) {
            NotifyListActivity list = FriendUi.open(NotifyListActivity.class);
            // The peer sends me a (0x13, 2) request, with its name in "b" and its message in "d",
            // while the notification list is already open.
            peer.request(0x13, 2, me, "{\"n\":\"\",\"b\":\"发申请的司机\",\"d\":\"我是老周\"}");
            RecyclerView invites = list.findViewById(R.id.rv_notify_list);
            FriendUi.awaitShown(invites, "发申请的司机");
            // The tap goes to tv_status in row 1 of the list, which opens the agree screen.
            FriendUi.row(invites, 1).findViewById(R.id.tv_status).performClick();

            FriendAgreeActivity agree = FriendUi.follow(FriendAgreeActivity.class);
            // The agree screen must prefill the remark with the requester's name, quote their
            // message and show "全部" as the permission.
            FriendUi.awaitShown(agree.findViewById(R.id.et_remark), "发申请的司机");
            FriendUi.awaitShown(agree.findViewById(R.id.tv_invite_msg), "对方发来验证消息为\"我是老周\"");
            FriendUi.awaitShown(agree.findViewById(R.id.ll_permission_all), "全部");
            ((EditText) agree.findViewById(R.id.et_remark)).setText("老周");
            agree.findViewById(R.id.tv_confirm).performClick();
            FriendUi.awaitFinished(agree);
            // Agreeing must reach the peer as a (0x13, 6) push from me.
            assertEquals(me, peer.push(0x13, 6).fiid);
            // The open list must update the request's row to show it was added.
            FriendUi.awaitShown(invites, "已添加");
            // listed under the remark given (not under my own name), here and by the server
            FriendUi.awaitShown(friendsTab(), "老周");
            assertEquals("老周", listedRemark(mine, peer.iid));
        }
    }

    /** The friends tab (FriendFragment) as the main screen shows it. */
    private static View friendsTab() {
        // A bare FragmentActivity hosts a new FriendFragment in its content view. commitNow runs
        // the transaction at once, so getView is already non-null when it is returned.
        FragmentActivity host = FriendUi.open(FragmentActivity.class);
        FriendFragment tab = new FriendFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab.getView();
    }

    /** The remark of the friend in the account's friend list as the server sends it to a new device's login (0x13/16, 17). */
    private static String listedRemark(String phone, String friend) throws Exception {
        // Logging out first ends this client's session before a second device logs in with the
        // same phone; the test's own client stays logged out afterwards.
        TestEnv.logout();
        try (TestEnv.Peer device = new TestEnv.Peer(phone, TestEnv.PASSWORD)) {
            // Asks (0x13, 16) with {"t":0}, then reads the "a" array of the (0x13, 17) push. It
            // returns "b" of the entry whose "o" equals the friend's id, or null if no entry
            // matches.
            device.request(0x13, 16, "", "{\"t\":0}");
            for (JsonElement f : JsonParser.parseString(device.push(0x13, 17).text()).getAsJsonObject().getAsJsonArray("a")) {
                if (friend.equals(f.getAsJsonObject().get("o").getAsString())) {
                    return f.getAsJsonObject().get("b").getAsString();
                }
            }
        }
        return null;
    }
}
