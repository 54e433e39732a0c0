/*
 * Checks screens on a small 320×470dp configuration, set by the Config qualifiers. Each test
 * starts the test environment and logs in, and tearDown closes the screens it opened. Screens are
 * opened through open(), which builds the activity with TestEnv.screen and runs two seconds of
 * main-looper time. Three checks do the work. assertShown requires a view to be visible with a
 * height and to end inside each ancestor up to the content view or the first scrolling container.
 * assertList also requires the view to be taller than half the content view. assertSays requires a
 * visible TextView with the given text somewhere inside the view.
 */
package com.elnovio.saas;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.saas.chat.chatcompat.SingleChatActivity;
import com.elnovio.saas.chat.emoji.EmotionManager;
import com.elnovio.saas.login.ModifyPwdActivity;
import com.elnovio.saas.saasui.addressbook.AddrAddFriendActivity;
import com.elnovio.saas.saasui.addressbook.AddrDepartmentActivity;
import com.elnovio.saas.saasui.addressbook.AddrFriendListActivity;
import com.elnovio.saas.saasui.addressbook.AddressbookActivity;
import com.elnovio.saas.saasui.driver.CurrentDriverWaybillActivity;
import com.elnovio.saas.saasui.driver.LogbookActivity;
import com.elnovio.saas.saasui.driver.TripActivity;
import com.elnovio.saas.saasui.emergency.EmergencyReportActivity;
import com.elnovio.saas.saasui.vehiclecheck.VecheckHistoryActivity;
import com.elnovio.saas.saasui.work.ExamHistoryActivity;
import com.elnovio.saas.saasui.work.MSDSActivity;
import com.elnovio.saas.saasui.work.zizhi.DriverInfoActivity;
import com.elnovio.saas.saasui.work.zizhi.MyQualificationsActivity;
import com.elnovio.saas.trainingui.taskdetail.TaskDetailActivity;
import com.pelmerex.frienduikit.friendadd.AddFriendActivity;
import com.pelmerex.frienduikit.friendchatsetting.ComplaintActivity;
import com.pelmerex.frienduikit.friendchatsetting.FriendChatSettingActivity;
import com.pelmerex.frienduikit.frienddetail.FriendDetailActivity;
import com.pelmerex.frienduikit.friendpermission.FriendPermissionActivity;
import com.pelmerex.frienduikit.minetab.myinfo.ActivityMyInfo2;
import com.pelmerex.frienduikit.setremarkandlabel.SetRemarkAndLabelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** 小屏手机（启动器的默认屏幕 320×470dp）上，各页面的列表有高度，比屏幕高的页面可以滚动看到每个字段。 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp")
public class SmallScreenTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
    }

    @After
    public void tearDown() {
        TestEnv.closeScreens();
    }

    /** 聊天：输入栏占一行，消息列表占屏幕的大半，“更多”里的入口有字可点，表情面板的格子排得出来。 */
    @Test
    public void chatListKeepsTheScreen() {
        // Initialises the emoji set only when it is still empty, as the application start would
        // have done.
        if (EmotionManager.getGiflist().isEmpty()) {
            EmotionManager.init(RuntimeEnvironment.getApplication()); // as SaasApplication does
        }
        Activity chat = open(SingleChatActivity.class, new Intent().putExtra("USER_ID", TestEnv.IID2));
        assertList(chat, R.id.rv_chat_list);
        assertShown(chat, R.id.et_content);
        assertShown(chat, R.id.btn_more);
        // Each click is followed by idling the main looper so the panel it opens is laid out
        // before the check.
        chat.findViewById(R.id.btn_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(chat, R.id.photo_layout);
        chat.findViewById(R.id.btn_expression).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first cell of the face grid must be laid out inside the screen, showing the grid has
        // room for at least one row.
        ViewGroup faces = chat.findViewById(R.id.grid_face);
        assertShown(chat, R.id.grid_face);
        assertShown(faces.getChildAt(0), "the first emoji");
    }

    /** 行程、行车日志、车检与答题记录：日历下的列表占满余下的高度，新建车检、安全答题有字可点。 */
    @Test
    public void calendarScreensShowTheirLists() {
        Activity trip = open(TripActivity.class, new Intent());
        // The calendar's first child is treated as the day grid; its last child must be shown, so
        // the whole month fits on the small screen.
        ViewGroup days = (ViewGroup) ((ViewGroup) trip.findViewById(R.id.miui10Calendar)).getChildAt(0);
        assertShown(days.getChildAt(days.getChildCount() - 1), "the month's last week");
        assertShown(trip, R.id.bmapView);
        assertList(open(LogbookActivity.class, new Intent()), R.id.rv);
        Activity checks = open(VecheckHistoryActivity.class, new Intent());
        assertList(checks, R.id.viewpager);
        assertShown(checks, R.id.ll_new_vecheck);
        Activity exams = open(ExamHistoryActivity.class, new Intent());
        assertList(exams, R.id.viewpager);
        assertShown(exams, R.id.ll_new_answer);
    }

    /** 主页底部的标签有字，工作页的各项有字可点，运单列表占满标签页下余下的高度。 */
    @Test
    public void mainTabsAndWaybillsShow() {
        Activity main = open(MainActivity.class, new Intent());
        TextView tab = main.findViewById(R.id.tv_mine);
        // The label is not clipped when the TextView is at least as tall as its text layout.
        assertTrue("the tab's label fits", tab.getHeight() >= tab.getLayout().getHeight());
        assertShown(main, R.id.lin_way_bill);
        assertList(open(CurrentDriverWaybillActivity.class, new Intent()), R.id.srl);
    }

    /** 知识库、通讯录、消息页、好友资料、备注、培训任务、我的信息、加好友、投诉、证件各页的入口有字可点。 */
    @Test
    public void entriesHaveLabels() {
        Activity main = open(MainActivity.class, new Intent());
        // Switching to the friend tab fills main_layout later, so the test waits until the view
        // exists and has a height.
        main.findViewById(R.id.friend_layout).performClick();
        TestEnv.await("the 工作通知 row", () -> main.findViewById(R.id.main_layout) != null && main.findViewById(R.id.main_layout).getHeight() > 0);
        assertShown(main, R.id.main_layout);
        Activity friend = open(FriendDetailActivity.class, new Intent().putExtra("USER_ID", TestEnv.IID2));
        // The friend's data arrives asynchronously; checking before the row has a height would
        // fail.
        TestEnv.await("the friend's 车友圈", () -> friend.findViewById(R.id.ll_friend_circle).getHeight() > 0);
        assertShown(friend, R.id.ll_friend_circle);
        assertShown(friend, R.id.ll_friend_more);
        assertShown(open(SetRemarkAndLabelActivity.class, new Intent().putExtra("USER_ID", TestEnv.IID2)), R.id.rl_tags);
        assertShown(open(TaskDetailActivity.class, new Intent().putExtra("taskId", 7001)), R.id.rl_add_sign);
        assertShown(open(ActivityMyInfo2.class, new Intent()), R.id.rl_my_qrcode);
        assertShown(open(AddFriendActivity.class, new Intent()), R.id.ll_scan);
        assertShown(open(MSDSActivity.class, new Intent()), R.id.yjdh);
        assertShown(open(AddressbookActivity.class, new Intent()), R.id.ll_friend_search);
        assertShown(open(AddrDepartmentActivity.class, new Intent()), R.id.ll_friend_search);
        assertShown(open(AddrFriendListActivity.class, new Intent()), R.id.ll_friend_search);
        assertShown(open(AddrAddFriendActivity.class, new Intent()), R.id.to_qr_code);
        assertShown(open(ComplaintActivity.class, new Intent()), R.id.lin1);
        assertShown(open(DriverInfoActivity.class, new Intent()), R.id.re_positive);
    }

    /** 好友聊天设置的各行、好友权限的两行、备注页的保存键有字。 */
    @Test
    public void friendSettingsRowsSayWhatTheyDo() {
        Intent friend = new Intent().putExtra("USER_ID", TestEnv.IID2);
        Activity settings = open(FriendChatSettingActivity.class, friend);
        assertSays(settings, R.id.ll_search_chat_history, "查找聊天记录");
        assertSays(settings, R.id.complaint, "投诉");
        assertSays(settings, R.id.ll_company, "添加公司同事");
        assertSays(settings, R.id.ll_msg_clear, "清空聊天记录");
        assertSays(settings, R.id.tb_set_chat_bg, "设置当前聊天背景");
        assertSays(settings, R.id.tb_top, "置顶聊天");
        assertSays(settings, R.id.tb_nobother, "消息免打扰");
        Activity permission = open(FriendPermissionActivity.class, friend);
        assertSays(permission, R.id.ll_permission_all, "全部");
        assertSays(permission, R.id.ll_permission_only_chat, "仅聊天");
        assertSays(open(SetRemarkAndLabelActivity.class, friend), R.id.tv_confirm, "保存");
    }

    /** 比屏幕高的页面滚动：应急上报、我的资质、好友资料、修改密码。 */
    @Test
    public void tallPagesScroll() {
        Activity report = open(EmergencyReportActivity.class, new Intent());
        assertShown(report, R.id.rl_start_speak);
        ViewGroup files = report.findViewById(R.id.rv_files);
        assertShown(files.getChildAt(files.getChildCount() - 1), "the report's add-a-file tile");
        Activity qualifications = open(MyQualificationsActivity.class, new Intent());
        // The certificate pictures load later; the test waits for rv1 to gain a height before
        // checking it and the field above it.
        TestEnv.await("the certificates' pictures", () -> qualifications.findViewById(R.id.rv1).getHeight() > 0);
        assertShown(qualifications, R.id.validity_period_of_pressure_operation_certificate);
        assertShown(qualifications, R.id.rv1);
        assertShown(open(FriendDetailActivity.class, new Intent().putExtra("USER_ID", TestEnv.IID2)), R.id.tv_set_remark_label);
        assertShown(open(ModifyPwdActivity.class, new Intent()), R.id.tv_modify);
    }

    /**
     * Drives the activity through TestEnv.screen, then advances the main looper 20 × 100 ms so
     * that posted and delayed work, such as loading and layout, has run before any check.
     */
    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        Activity activity = TestEnv.screen(Robolectric.buildActivity(screen, intent));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return activity;
    }

    /** The list fills at least half the screen's content and ends within it. */
    private static void assertList(Activity activity, int id) {
        View content = activity.findViewById(android.R.id.content);
        View list = activity.findViewById(id);
        assertShown(activity, id);
        assertTrue(list.getHeight() + " of " + content.getHeight(), list.getHeight() * 2 > content.getHeight());
    }

    /** Shown with a height (as assertShown), holding a TextView with this text. */
    private static void assertSays(Activity activity, int id, String text) {
        assertShown(activity, id);
        assertTrue(activity.getResources().getResourceEntryName(id) + " says " + text, says(activity.findViewById(id), text));
    }

    /**
     * Depth-first search from the view. A TextView matches when its text equals the string
     * (contentEquals also works for styled CharSequence text) and it is shown. The loop's
     * instanceof check means a view that is not a ViewGroup ends the search with false.
     */
    private static boolean says(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (says(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Shown with a height, inside each parent's bounds up to the screen or a scrolling parent. */
    private static void assertShown(Activity activity, int id) {
        assertShown(activity.findViewById(id), activity.getResources().getResourceEntryName(id));
    }

    /**
     * isShown needs the view and all its ancestors visible and attached. Each step compares a
     * child's bottom, in its parent's coordinates, with the parent's height. With a parent 470 px
     * high, a child whose bottom is 500 fails. The walk stops at the first ScrollView or
     * NestedScrollView, since content inside can be scrolled into view. The view must sit under
     * android.R.id.content, or the upward cast reaches a parent that is not a View.
     */
    private static void assertShown(View view, String name) {
        assertTrue(name + " shown", view.isShown() && view.getHeight() > 0);
        for (View child = view; child.getId() != android.R.id.content; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            if (parent instanceof ScrollView || parent instanceof NestedScrollView) {
                return;
            }
            assertTrue(name + " within " + parent.getClass().getSimpleName(), child.getBottom() <= parent.getHeight());
        }
    }
}
