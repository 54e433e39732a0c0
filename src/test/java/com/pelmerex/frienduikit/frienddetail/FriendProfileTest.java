/*
 * Checks a friend's profile pages against the test server, with a second connection acting as the
 * friend. The setup registers the friend, logs in a fresh account and befriends them, and the
 * teardown closes the screens before it closes that connection. The tests open the friend detail,
 * the remark and label pages, friend settings and permissions, and check what the SDK or the
 * server holds afterwards by reopening a page, reading the friend service's notifier lists or
 * reading the frame the peer receives.
 */
package com.pelmerex.frienduikit.frienddetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;

import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.elnovio.baselib.arouter.FriendRouterCons;
import com.pelmerex.circleuikit.circlepersonal.CirclePersonalActivity;
import com.pelmerex.frienduikit.FriendUi;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.friendchatsetting.FriendChatSettingActivity;
import com.pelmerex.frienduikit.friendmoreinfo.FriendMoreInfoActivity;
import com.pelmerex.frienduikit.friendpermission.FriendPermissionActivity;
import com.pelmerex.frienduikit.friendsetting.FriendSettingActivity;
import com.pelmerex.frienduikit.setremarkandlabel.SetRemarkAndLabelActivity;
import com.pelmerex.frienduikit.useraddtags.UserLabelManagerActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.Frame;

/** 好友资料：详情页显示对方资料，打开更多信息与朋友圈；设置备注与标签；朋友权限；从详情页的更多删除好友。 */
@RunWith(RobolectricTestRunner.class)
public class FriendProfileTest {

    /**
     * The friend's own connection: it makes requests as the friend and receives what the server
     * pushes to the friend.
     */
    private TestEnv.Peer friend;

    @Before
    public void setUp() throws Exception {
        FriendUi.start();
        // The friend is registered before the driver logs in, since newAccount logs the SDK out.
        String other = FriendUi.newAccount("老王");
        TestEnv.login(FriendUi.newAccount("资料页的司机"), TestEnv.PASSWORD);
        friend = new TestEnv.Peer(other, TestEnv.PASSWORD);
        FriendUi.befriend(friend);
    }

    @After
    public void tearDown() throws Exception {
        FriendUi.closeAll();
        friend.close();
    }

    private FriendDetailActivity detail() {
        // The detail page takes the friend's id from the USER_ID extra.
        Intent intent = new Intent().putExtra("USER_ID", friend.iid);
        return FriendUi.open(FriendDetailActivity.class, intent);
    }

    @Test
    public void profileShowsTheFriendsDetails() throws Exception {
        // gender, birthday, signature, 阅云号, region: FriendService.reqModifyExtraInfoImpl's keys
        friend.request(0x13, 10, "", "{\"s\":1,\"b\":\"\",\"d\":\"跑长途的\",\"e\":\"wang88\",\"f\":\"广东-深圳\"}");
        FriendDetailActivity detail = detail();
        View root = detail.findViewById(android.R.id.content);
        FriendUi.awaitShown(root, "老王");
        String shown = FriendUi.shown(root);
        assertTrue(shown, shown.contains("阅云号:wang88"));
        assertTrue(shown, shown.contains("地址：广东-深圳"));
        assertTrue(shown, shown.contains("跑长途的"));
        // The add-friend button stays hidden because the two are already friends.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_add_friend).getVisibility());
        // a friend's more info and moments open from the profile
        detail.findViewById(R.id.ll_friend_more).performClick();
        // follow asserts that the click started this exact screen class, so it fails if the click
        // opened any other page.
        FriendUi.follow(FriendMoreInfoActivity.class);
        detail.findViewById(R.id.ll_friend_circle).performClick();
        FriendUi.follow(CirclePersonalActivity.class);
    }

    @Test
    public void remarkAndLabelsAreSet() throws Exception {
        FriendDetailActivity detail = detail();
        FriendUi.awaitShown(detail.findViewById(android.R.id.content), "老王");
        detail.findViewById(R.id.tv_set_remark_label).performClick();
        SetRemarkAndLabelActivity remark = FriendUi.follow(SetRemarkAndLabelActivity.class);
        ((EditText) remark.findViewById(R.id.et_remark)).setText("王哥");
        remark.findViewById(R.id.rl_tags).performClick();

        UserLabelManagerActivity2 labels = FriendUi.follow(UserLabelManagerActivity2.class);
        ViewGroup chosen = labels.findViewById(R.id.flow_choose);
        for (String name : new String[]{"车队", "老乡"}) {
            // The input sits after the chosen labels, so the last child is taken afresh for each
            // name; the Enter key-down adds the typed label.
            EditText input = (EditText) chosen.getChildAt(chosen.getChildCount() - 1);
            input.setText(name);
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        }
        labels.findViewById(R.id.tv_confirm).performClick();
        FriendUi.awaitFinished(labels);
        FriendUi.awaitShown(remark.findViewById(R.id.rv_labels), "老乡");
        // The held label's row shows the label without its edit field.
        assertFalse("a held label shows no input", FriendUi.row(remark.findViewById(R.id.rv_labels), 0).findViewById(R.id.et_tag).isShown());
        remark.findViewById(R.id.tv_confirm).performClick();
        FriendUi.awaitFinished(remark);
        FriendUi.awaitShown(detail.findViewById(R.id.tv_remark), "王哥");

        // both labels held show selected among all my labels
        Intent again = new Intent().putExtra("USER_ID", friend.iid);
        // The label page is opened on its own to read back what was saved; this new account has
        // only the two labels just made, so the page should list exactly 2.
        UserLabelManagerActivity2 reopened = FriendUi.open(UserLabelManagerActivity2.class, again);
        final ViewGroup all = reopened.findViewById(R.id.flow_all);
        TestEnv.await("my two labels listed", () -> all.getChildCount() == 2);
        for (int i = 0; i < all.getChildCount(); i++) {
            // Each label the friend holds is expected to be checked.
            assertTrue(FriendUi.shown(all.getChildAt(i)), ((Checkable) all.getChildAt(i)).isChecked());
        }
    }

    @Test
    public void permissionOnlyChatIsKept() {
        FriendRouterCons.startFriendSettingActivity(friend.iid);
        FriendSettingActivity settings = FriendUi.follow(FriendSettingActivity.class);
        View permission = settings.findViewById(R.id.ll_set_friend_permission);
        // The permission row is clicked only once it has become visible.
        FriendUi.awaitVisible(permission);
        permission.performClick();
        final FriendPermissionActivity page = FriendUi.follow(FriendPermissionActivity.class);
        page.findViewById(R.id.ll_permission_only_chat).performClick();
        // Choosing only-chat hides the tick of the all-permissions option.
        TestEnv.await("only chat ticked", () -> page.findViewById(R.id.iv_permission_all).getVisibility() == View.GONE);

        Intent again = new Intent().putExtra("USER_ID", friend.iid);
        // A fresh page with the same friend id reads the saved permission back rather than the
        // first page's state.
        final FriendPermissionActivity reopened = FriendUi.open(FriendPermissionActivity.class, again);
        TestEnv.await("only chat read back", () -> reopened.findViewById(R.id.iv_permission_all).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.iv_permission_only_chat).getVisibility());
    }

    /** 聊天设置页关闭后，它的用户资料变更通知不再留在好友服务里。 */
    @Test
    public void closedChatSettingsLeaveTheUserChangeNotifiers() {
        // Built directly rather than with FriendUi.open, so closeAll does not destroy it a second
        // time.
        ActivityController<FriendChatSettingActivity> settings = Robolectric.buildActivity(
                FriendChatSettingActivity.class, new Intent().putExtra("USER_ID", friend.iid)).setup();
        // The list is read while the page is open and read again after it is destroyed, so the
        // test relies on the service keeping the same list object.
        List<INotifyCallBack> userChanged = ((BaseService) YueyunClient.getInstance().getFriendService())
                .getServiceShare().getNotifiers().get(318768640);
        int open = userChanged.size();
        settings.pause().stop().destroy();
        // Destroying the page removes exactly one notifier from that list.
        assertEquals(open - 1, userChanged.size());
    }

    @Test
    public void deletedFriendIsGoneOnBothSides() throws Exception {
        FriendDetailActivity detail = detail();
        FriendUi.awaitShown(detail.findViewById(android.R.id.content), "老王");
        detail.findViewById(R.id.iv_more).performClick();
        FriendSettingActivity settings = FriendUi.follow(FriendSettingActivity.class);
        View delete = settings.findViewById(R.id.tv_del_friend);
        FriendUi.awaitVisible(delete);
        delete.performClick();
        FriendUi.clickInDialog(com.elnovio.baselib.R.id.dialog_sure_btn);
        FriendUi.awaitFinished(settings);
        // Reads the frame of this type the server delivers to the friend after the deletion; its
        // sender must be the driver's id, and its text must carry the c value 2.
        Frame gone = friend.push(0x13, 6);
        assertEquals(YueyunClient.getInstance().getSelfId(), gone.fiid);
        assertTrue(gone.text(), gone.text().contains("\"c\":2"));
        // The SDK no longer counts the peer as a friend.
        assertFalse(FriendUi.isFriend(friend.iid));
    }
}
