/*
 * Drives the real group screens under Robolectric against the in-process stub server, with a
 * second account connected as a TestEnv.Peer that sends requests and reads pushes directly. Each
 * test logs in, creates or receives a group, and opens a screen with the group id in the GROUP_ID
 * extra. It then acts as a user would and checks the outcome through the SDK's GroupManager or
 * through what the peer receives. Screens are built by start and kept in SCREENS until closeAll
 * destroys them after each test. shows, row and click find and press views, while started, routed
 * and startedForResult poll for screens that are started asynchronously.
 */
package com.pelmerex.groupuikit;

import static com.dravivan.sdklib.TestEnv.IID1;
import static com.dravivan.sdklib.TestEnv.IID2;
import static com.dravivan.sdklib.TestEnv.IID3;
import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static com.dravivan.sdklib.TestEnv.PHONE2;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.elnovio.baselib.widget.SettingToggleBar;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.GroupCreateNotifyData;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelmerex.frienduikit.department.AddCompanyGroupActivity;
import com.pelmerex.groupuikit.creategroup.CreateGroupActivity;
import com.pelmerex.groupuikit.groupannouncement.GroupAnnouncementActivity;
import com.pelmerex.groupuikit.groupmemberadd.GroupMemberAddActivity;
import com.pelmerex.groupuikit.groupmemberdel.GroupMemberDelActivity;
import com.pelmerex.groupuikit.groupmemberlist.GroupMemberListActivity;
import com.pelmerex.groupuikit.groupmnglist.GroupMngListActivity;
import com.pelmerex.groupuikit.groupmnglist.groupmngadd.GroupMngAddActivity;
import com.pelmerex.groupuikit.groupmnglist.groupmngdel.GroupMngDelActivity;
import com.pelmerex.groupuikit.groupmynick.GroupMyNickActivity;
import com.pelmerex.groupuikit.groupnamemodify.GroupNameModifyActivity;
import com.pelmerex.groupuikit.groupownertransfer.GroupOwnerTransferActivity;
import com.pelmerex.groupuikit.groupqrcode.GroupQrCodeActivity;
import com.pelmerex.groupuikit.groupremark.GroupRemarkActivity;
import com.pelmerex.groupuikit.groupsearch.GroupSearchActivity;
import com.pelmerex.groupuikit.groupsetting.GroupSettingActivity;
import com.pelmerex.groupuikit.groupusermng.GroupUserManagerActivity;
import com.pelmerex.groupuikit.grouptab.MyGroupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import stubserver.Frame;

/** 群组界面：真实界面经 SDK 连到进程内的替代服务端，另一成员为 Peer。 */
@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest {

    /**
     * Static and shared with GroupAppTest through start; closeAll empties it after each test, so
     * one test never pauses another's screens.
     */
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** Starts the screen as the system would (intent null: a plain one); closeAll() ends it. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the returned activity is
        // already laid out and shown.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        SCREENS.add(c);
        return c.get();
    }

    /** Ends the screens a test started, so that none outlives it listening to the SDK. */
    static void closeAll() {
        for (ActivityController<?> c : SCREENS) {
            c.pause().stop().destroy();
        }
        // Clearing the list lets the next test begin with no controllers from this one.
        SCREENS.clear();
    }

    @Test
    public void myGroupsListShowsTheGroupTheFriendMakesWithMe() throws Exception {
        // This account logs in first, and groupOfLi then has the peer create a group that includes
        // it, so the group arrives while the list screen is open.
        TestEnv.login(PHONE1, PASSWORD);
        Activity a = start(MyGroupActivity.class, null);
        groupOfLi();
        // the new group comes first, its name fetched after the push
        shows(a, "夜班车队");
    }

    @Test
    public void createAGroupByPickingTheFriend() throws Exception {
        // try-with-resources closes the peer however the test ends.
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            login(PHONE1);
            Activity a = start(CreateGroupActivity.class, null);
            // row climbs from the label to the item view so the click reaches the row rather than
            // the text.
            row(shows(a, "李师傅"), R.id.ll_group_create_item).performClick();
            TextView confirm = a.findViewById(R.id.tv_confirm);
            // Picking one friend turns the confirm label into a count of 1.
            assertEquals("完成(1)", confirm.getText().toString());
            confirm.performClick();
            TestEnv.await("the screen closes on the new group", a::isFinishing);

            // The peer reads the creation as a group broadcast whose fiid is the new group's id,
            // which is then used to ask the server for the member list.
            Frame created = li.push(0x17, 6);
            JsonObject members = json(li.request(0x17, 15, created.fiid, ""));
            assertEquals(IID1, members.get("y").getAsString());
            // Two entries in u: this account and the friend picked on the screen.
            assertEquals(2, members.getAsJsonArray("u").size());
        }
    }

    @Test
    public void settingsPinAndMuteTheGroupForMe() throws Exception {
        String g = groupOfLi();
        login(PHONE1);
        Activity a = open(GroupSettingActivity.class, g);
        // The title with the member count appears only once the group has loaded, so the toggles
        // are not pressed before the screen knows the group.
        shows(a, "聊天信息(2)");
        ((SettingToggleBar) a.findViewById(R.id.tb_top)).getRightView().performClick();
        // The toggle's effect is read back from the SDK's stored group info, which changes
        // asynchronously, hence the wait.
        TestEnv.await("the group pinned", () -> GroupManager.getService().queryGroupInfo(g).getGroupExtraBean().isChatTop());
        ((SettingToggleBar) a.findViewById(R.id.tb_nobother)).getRightView().performClick();
        TestEnv.await("the group muted", () -> GroupManager.getService().queryGroupInfo(g).getGroupExtraBean().isChatNobother());
    }

    @Test
    public void leavingAndDisbandingAreSeenByTheOtherMember() throws Exception {
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            // The peer owns this group, and this account is its other member. The same tv_btn
            // therefore leaves this group here but disbands this account's own group further down.
            String his = li.request(0x17, 1, "", "{\"n\":\"他的群\",\"u\":[{\"x\":" + IID1 + "}]}").fiid;
            login(PHONE1);
            Activity a = open(GroupSettingActivity.class, his);
            shows(a, "聊天信息(2)");
            a.findViewById(R.id.tv_btn).performClick();
            confirm();
            TestEnv.await("the screen closes on leaving", a::isFinishing);
            // The leave is expected to reach the peer as a broadcast of type 2 whose first u entry
            // is this account.
            assertEquals(IID1, broadcast(li, his, 2).getAsJsonArray("u").get(0).getAsJsonObject().get("x").getAsString());

            // IID2 is the peer's account, so the group starts with two members and this account as
            // owner.
            String mine = create("我的群", IID2);
            a = open(GroupSettingActivity.class, mine);
            shows(a, "聊天信息(2)");
            a.findViewById(R.id.tv_btn).performClick();
            confirm();
            TestEnv.await("the screen closes on disbanding", a::isFinishing);
            // Only the arrival of the type 5 broadcast is checked; its body is not read.
            broadcast(li, mine, 5);
        }
    }

    @Test
    public void renameRemarkAndMyNicknameInTheGroup() throws Exception {
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            login(PHONE1);
            String g = create("车队", IID2);
            Activity a = open(GroupNameModifyActivity.class, g);
            EditText name = a.findViewById(R.id.et_group_name);
            // Waiting for the current name shows that the screen has loaded the group before the
            // field is edited.
            TestEnv.await("the group's name", () -> "车队".equals(name.getText().toString()));
            name.setText("夜班车队");
            click(a, R.id.tv_btn);
            TestEnv.await("the screen closes on the new name", a::isFinishing);
            // Request 11 returns the group's info from the server, where n is the name field also
            // used when a group is created.
            assertEquals("夜班车队", json(li.request(0x17, 11, g, "")).get("n").getAsString());

            a = open(GroupRemarkActivity.class, g);
            // The remark screen labels the group with its new name, which shows the rename also
            // reached this account's data.
            shows(a, "群聊名称:夜班车队");
            ((EditText) a.findViewById(R.id.et_group_remark)).setText("夜班");
            click(a, R.id.tv_btn);
            TestEnv.await("the screen closes on the remark", a::isFinishing);
            // The remark is checked only through the local SDK; it is not read back from the peer.
            assertEquals("夜班", GroupManager.getService().queryGroupInfo(g).getGroupExtraBean().getGroupRemark());

            a = open(GroupMyNickActivity.class, g);
            EditText nick = a.findViewById(R.id.et_group_my_nick);
            // This account's name in the group starts out as its user name.
            TestEnv.await("my name in the group", () -> "张师傅".equals(nick.getText().toString()));
            nick.setText("老张");
            click(a, R.id.tv_btn);
            TestEnv.await("the screen closes on my nickname", a::isFinishing);
            // Type 8 carries the changed nickname in the n field of the first u entry.
            assertEquals("老张", broadcast(li, g, 8).getAsJsonArray("u").get(0).getAsJsonObject().get("n").getAsString());
            // shown in the settings' member grid and on the nickname screen
            shows(open(GroupSettingActivity.class, g), "老张");
            // Reopening the nickname screen checks that it now loads the new nickname.
            EditText again = open(GroupMyNickActivity.class, g).findViewById(R.id.et_group_my_nick);
            TestEnv.await("my nickname in the group", () -> "老张".equals(again.getText().toString()));
        }
    }

    @Test
    public void announcementEditedByTheOwnerReachesTheMember() throws Exception {
        // the app's onCreate inits ARouter; the screen asks it for the IM service that posts the notice
        ARouter.init(RuntimeEnvironment.getApplication());
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            login(PHONE1);
            String g = create("车队", IID2);
            Activity settings = open(GroupSettingActivity.class, g);
            shows(settings, "聊天信息(2)");
            settings.findViewById(R.id.ll_group_notice).performClick();
            // Robolectric only records started activities, so the routed intent is started by hand
            // as the system would.
            Intent toNotice = routed();
            assertEquals(GroupAnnouncementActivity.class.getName(), toNotice.getComponent().getClassName());
            Activity a = start(GroupAnnouncementActivity.class, toNotice);
            EditText content = a.findViewById(R.id.et_announcement_content);
            // The field becomes editable only once the screen has found that this account owns the
            // group.
            TestEnv.await("the announcement editable for the owner", content::isEnabled);
            content.setText("七点发车");
            click(a, R.id.tv_confirm);
            // Saving the announcement asks for confirmation in a dialog first.
            confirm();
            TestEnv.await("the screen closes on the announcement", a::isFinishing);
            broadcast(li, g, 7);
            // The server's group info returns the saved announcement in r.
            assertEquals("七点发车", json(li.request(0x17, 11, g, "")).get("r").getAsString());
        }
    }

    @Test
    public void inviteTheFriendAndRemoveHim() throws Exception {
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            login(PHONE1);
            // IID3 is a third account, so the group starts without the peer, who is the one
            // invited.
            String g = create("车队", IID3);
            Activity a = open(GroupMemberAddActivity.class, g);
            shows(a, "添加成员");
            // shows returns the confirm label itself, which stays disabled until someone is
            // picked.
            assertFalse(shows(a, "完成").isEnabled());
            row(shows(a, "李师傅"), R.id.ll_container).performClick();
            click(a, R.id.tv_confirm);
            TestEnv.await("the screen closes on the invitation", a::isFinishing);
            // Three members: the two the group was made with plus the invited peer.
            assertEquals(3, json(li.request(0x17, 15, g, "")).getAsJsonArray("u").size());

            a = open(GroupMemberListActivity.class, g);
            // Both other members are listed by name: the third account and the invited peer.
            shows(a, "王调度");
            shows(a, "李师傅");

            a = open(GroupMemberDelActivity.class, g);
            shows(a, "删除成员");
            assertFalse(shows(a, "删除").isEnabled());
            // With below set to 1, row returns the item view directly under the RecyclerView,
            // which is what holds the row's click.
            row(shows(a, "李师傅"), R.id.rv_group_member_del, 1).performClick();
            click(a, R.id.tv_delete);
            TestEnv.await("the screen closes on the removal", a::isFinishing);
            // Type 4 names the removed member, the peer, as the first u entry.
            assertEquals(IID2, broadcast(li, g, 4).getAsJsonArray("u").get(0).getAsJsonObject().get("x").getAsString());
        }
    }

    @Test
    public void settingsAddACompanyColleagueNotYetInTheGroup() throws Exception {
        // The company row opens its screen through ARouter, which has to be set up in the test.
        ARouter.init(RuntimeEnvironment.getApplication());
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            login(PHONE1);
            String g = create("车队", IID2);
            Activity settings = open(GroupSettingActivity.class, g);
            shows(settings, "聊天信息(2)");
            settings.findViewById(R.id.ll_company).performClick();
            Intent toAdd = routed();
            // The routed intent is started by hand so the screen receives the group id it carries.
            Activity a = start(AddCompanyGroupActivity.class, toAdd);
            // the enterprise's staff; the members are shown but can't be picked
            row(shows(a, "李师傅"), R.id.ll_group_create_item).performClick();
            // Tapping a current member picks nothing, so confirm stays disabled.
            assertFalse(a.findViewById(R.id.tv_confirm).isEnabled());
            row(shows(a, "王调度"), R.id.ll_group_create_item).performClick();
            click(a, R.id.tv_confirm);
            TestEnv.await("the screen closes on the invitation", a::isFinishing);
            // Type 3 reports the added colleague, the third account.
            assertEquals(IID3, broadcast(li, g, 3).getAsJsonArray("u").get(0).getAsJsonObject().get("x").getAsString());
        }
    }

    @Test
    public void memberManagementOffersTheOwnerTransferOnlyToTheOwner() throws Exception {
        ARouter.init(RuntimeEnvironment.getApplication());
        // Two groups, one owned by the peer and one by this account, so the test can compare what
        // an owner and a plain member see.
        String his = groupOfLi();
        login(PHONE1);
        String mine = create("车队", IID2);
        Activity settings = open(GroupSettingActivity.class, mine);
        View manager = settings.findViewById(R.id.ll_group_manager);
        // isShown also needs every parent visible; the row appears once the screen knows this
        // account is the owner.
        TestEnv.await("群管理 for the owner", manager::isShown);
        manager.performClick();
        Intent toManager = routed();
        assertEquals(GroupUserManagerActivity.class.getName(), toManager.getComponent().getClassName());
        Activity a = start(GroupUserManagerActivity.class, toManager);
        View transfer = a.findViewById(R.id.ll_group_owner_transfer);
        TestEnv.await("the transfer row for the owner", transfer::isShown);
        transfer.performClick();
        // Only the route is checked here; the transfer and admin-list screens are not started.
        assertEquals(GroupOwnerTransferActivity.class.getName(), routed().getComponent().getClassName());
        a.findViewById(R.id.ll_group_mng_list).performClick();
        assertEquals(GroupMngListActivity.class.getName(), routed().getComponent().getClassName());

        settings = open(GroupSettingActivity.class, his);
        shows(settings, "聊天信息(2)");
        // In the peer's group this account is not the owner, so the manager row is not shown.
        assertFalse(settings.findViewById(R.id.ll_group_manager).isShown());
        a = open(GroupUserManagerActivity.class, his);
        shows(a, "群管理员");
        assertFalse(a.findViewById(R.id.ll_group_owner_transfer).isShown());
    }

    /** The next screen started through ARouter without a context (from the application). */
    static Intent routed() throws InterruptedException {
        // Polled through started because ARouter may start the screen after the click has
        // returned.
        return started(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void makeTheFriendAdminTakeItBackThenOwner() throws Exception {
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            login(PHONE1);
            String g = create("车队", IID2);
            Activity list = open(GroupMngListActivity.class, g);
            RecyclerView cells = list.findViewById(R.id.rv_group_mng_list);
            // With no admin yet, the owner sees exactly two cells, add and remove; their positions
            // are used below.
            TestEnv.await("the add and remove cells of the owner", () -> cells.getChildCount() == 2);
            // the add cell (first while there is no admin) opens the picker through ARouter, for its result
            ARouter.init(RuntimeEnvironment.getApplication());
            cells.getChildAt(0).performClick();
            // The request code tells the list which picker's result it gets back, so it is checked
            // along with the intent.
            Intent toAdd = startedForResult(list, GroupMngListActivity.ADD_MNG_REQUEST_CODE);
            assertEquals(GroupMngAddActivity.class.getName(), toAdd.getComponent().getClassName());
            Activity a = start(GroupMngAddActivity.class, toAdd);
            row(shows(a, "李师傅"), R.id.rv_group_member_list, 1).performClick();
            click(a, R.id.tv_confirm);
            // Robolectric does not pass results between activities, so the picker's result intent
            // is delivered to the list by hand.
            shadowOf(list).receiveResult(toAdd, Activity.RESULT_OK, shadowOf(a).getResultIntent());
            broadcast(li, g, 9);
            // The list shows the new admin once it has handled the result.
            shows(list, "李师傅");

            // then the remove cell (after the admin and the add cell) takes him off again
            cells.getChildAt(2).performClick();
            Intent toDel = startedForResult(list, GroupMngListActivity.DEL_MNG_REQUEST_CODE);
            a = start(GroupMngDelActivity.class, toDel);
            // Picks the only admin on the remove screen.
            row(shows(a, "李师傅"), R.id.rv_group_mng_list, 1).performClick();
            click(a, R.id.tv_confirm);
            shadowOf(list).receiveResult(toDel, Activity.RESULT_OK, shadowOf(a).getResultIntent());
            // Type 10 names the admin taken off, the peer.
            assertEquals(IID2, broadcast(li, g, 10).getAsJsonArray("u").get(0).getAsJsonObject().get("x").getAsString());

            a = open(GroupOwnerTransferActivity.class, g);
            row(shows(a, "李师傅"), R.id.rv_group_member_list, 1).performClick();
            // Handing over ownership asks for confirmation first.
            confirm();
            TestEnv.await("the screen closes on the new owner", a::isFinishing);
            // Type 11 is expected for the ownership transfer.
            broadcast(li, g, 11);
            // the app stores the new owner when its own copy of that push is handled
            TestEnv.await("the new owner stored", () -> IID2.equals(GroupManager.getService().queryGroupInfo(g).getSponsorId()));
        }
    }

    @Test
    public void qrCodeScreenShowsTheGroup() throws Exception {
        String g = groupOfLi();
        login(PHONE1);
        Activity a = open(GroupQrCodeActivity.class, g);
        shows(a, "夜班车队");
        Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // Pixels become luminance and then a binarised image, which QRCodeReader reads as a QR
        // code only.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("groupId=" + g, new QRCodeReader().decode(image).getText());
        // The header's right icon opens a dialog of actions; item1 saves the image, as the toast
        // then confirms.
        a.findViewById(R.id.img_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.elnovio.baselib.R.id.item1).performClick();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchFindsMyGroup() throws Exception {
        login(PHONE1);
        // This account logs in first here, so the group reaches it as a push while it is signed
        // in.
        String g = groupOfLi();
        // the SDK fetches the name of a group it learns of by a push
        TestEnv.await("the group's name", () -> "夜班车队".equals(GroupManager.getService().queryGroupInfo(g).getGroupName()));
        Activity a = start(GroupSearchActivity.class, null);
        EditText search = a.findViewById(R.id.et_search);
        search.setText("夜班");
        shows(a, "夜班车队");
        // Changing the text runs the search again, and a term that matches nothing shows the
        // empty-result message.
        search.setText("白班");
        shows(a, "没有找到\"白班\"相关结果");
    }

    /** A group li (PHONE2) made with me. */
    static String groupOfLi() throws Exception {
        // The payload names the group in n and lists the other members in u, each by its x id;
        // here the only one is this account.
        try (TestEnv.Peer li = new TestEnv.Peer(PHONE2, PASSWORD)) {
            // The reply frame's fiid is the new group's id.
            return li.request(0x17, 1, "", "{\"n\":\"夜班车队\",\"u\":[{\"x\":" + IID1 + "}]}").fiid;
        }
    }

    /** A group I make through the SDK with these members. */
    static String create(String name, String... members) {
        // An Object slot lets the callback store either the id as a String or the error code as an
        // Integer. On an error the cast on return throws ClassCastException, which fails the test.
        final Object[] id = new Object[1];
        GroupManager.getService().reqCreateGroup(name, Arrays.asList(members), 0, new IGroupNotifyCallback.CreateGroupCallback() {
            @Override
            public void callbackSucc(GroupCreateNotifyData data) {
                id[0] = data.getGroupEntity().getGroupId();
            }

            @Override
            public void callbackErr(int errCode) {
                id[0] = errCode;
            }
        });
        // The slot stays null until one of the two callbacks has run.
        TestEnv.await("the new group", () -> id[0] != null);
        return (String) id[0];
    }

    static <T extends Activity> T open(Class<T> screen, String groupId) {
        // The screens opened here take their group from the GROUP_ID extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("GROUP_ID", groupId);
        return start(screen, intent);
    }

    /** The next screen the activity starts for that result; ARouter starts it from its own threads. */
    static Intent startedForResult(Activity a, int requestCode) throws InterruptedException {
        // Robolectric's IntentForResult holds both the intent and the request code it was started
        // with.
        ShadowActivity.IntentForResult started = started(() -> shadowOf(a).getNextStartedActivityForResult());
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    /** What next asks for once it is there. */
    static <T> T started(Supplier<T> next) throws InterruptedException {
        // Up to 500 tries, 10 ms apart, about 5 s in all. Each try first idles the main looper so
        // posted work runs, then asks again.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T started = next.get();
            if (started != null) {
                return started;
            }
            Thread.sleep(10);
        }
        // Reached only when nothing appeared during the whole window.
        throw new AssertionError("nothing started");
    }

    /** Presses the confirm button of the dialog on top. */
    static void confirm() {
        // Uses the most recent dialog Robolectric saw, so the test must open that dialog just
        // before calling this.
        ShadowDialog.getLatestDialog().findViewById(com.elnovio.baselib.R.id.dialog_sure_btn).performClick();
    }

    /** The next group broadcast (0x17/6) of that type the peer gets about the group. */
    static JsonObject broadcast(TestEnv.Peer peer, String groupId, int type) throws Exception {
        // Loops until a frame matches both the group and the type. Frames that do not match are
        // consumed here, so a later call will not see them.
        while (true) {
            Frame f = peer.push(0x17, 6);
            if (groupId.equals(f.fiid) && json(f).get("t").getAsInt() == type) {
                return json(f);
            }
        }
    }

    /** Logs in and waits for the friend's name, which the SDK fetches (0x13/15) after the login sync. */
    static void login(String phone) {
        TestEnv.login(phone, PASSWORD);
        // Each test phone has the other as its friend: PHONE1 waits for IID2, and any other phone
        // waits for IID1.
        final String friend = PHONE1.equals(phone) ? IID2 : IID1;
        TestEnv.await("the friend's name", () -> {
            IUserBasicBean u = YueyunClient.getInstance().getFriendService().queryUserBasic(friend);
            // A null user or a blank name means the fetch after login has not landed yet.
            return u != null && !TextUtils.isEmpty(u.getUserName());
        });
    }

    static JsonObject json(Frame f) {
        // The frame's text must be a JSON object, otherwise getAsJsonObject throws.
        return JsonParser.parseString(f.text()).getAsJsonObject();
    }

    /** The ancestor of v with that id (the clickable row around a label). */
    static View row(View v, int id) {
        // below 0 returns the ancestor that has the id itself.
        return row(v, id, 0);
    }

    /** The ancestor of v that many levels below the view with that id (a list's row). */
    static View row(View v, int id, int below) {
        // Views passed on the way up are kept, with the one nearest the target at index 0.
        // Example: label, item, RecyclerView with below 1 gives path [item, label], so path.get(0)
        // returns the item.
        List<View> path = new ArrayList<>();
        while (v.getId() != id) {
            path.add(0, v);
            // If no ancestor has the id, the climb fails with an exception once it passes the top
            // of the hierarchy.
            v = (View) v.getParent();
        }
        return below == 0 ? v : path.get(below - 1);
    }

    /** Clicks the button as a finger would: only when it is enabled. */
    static void click(Activity a, int id) {
        View b = a.findViewById(id);
        // The message names the button's resource entry, so a failure says which button was
        // disabled.
        assertTrue("enabled: " + b.getResources().getResourceEntryName(id), b.isEnabled());
        b.performClick();
    }

    /** Waits until a TextView under the activity's window shows the text. */
    static TextView shows(final Activity a, final String text) {
        final TextView[] found = new TextView[1];
        // The whole decor view is searched again on each poll, since lists and texts fill in over
        // time.
        TestEnv.await("\"" + text + "\" on " + a.getClass().getSimpleName(), () -> {
            found[0] = find(a.getWindow().getDecorView(), text);
            return found[0] != null;
        });
        return found[0];
    }

    static TextView find(View v, String text) {
        // Matches a shown TextView, buttons included, whose whole text equals the string.
        // contentEquals compares characters only, so styled text still matches.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            // The search is depth-first with children in order, and the first match wins.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        // Returning null tells shows to keep waiting.
        return null;
    }
}
