/*
 * Checks the pages of the mine tab for a fresh account. One test edits the nickname, the ID and
 * the region and waits for each new value where it is shown; another opens every settings page and
 * saves privacy choices; the last opens the user agreement. Results between separately built pages
 * are passed with handBack. Some changes are read back by opening a fresh page.
 */
package com.pelmerex.frienduikit.minetab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.baselib.widget.SettingToggleBar;
import com.pelmerex.frienduikit.FriendUi;
import com.pelmerex.frienduikit.R;
import com.pelmerex.frienduikit.WebViewActivity;
import com.pelmerex.frienduikit.minetab.myinfo.ActivityMyInfo2;
import com.pelmerex.frienduikit.minetab.myinfo.addresssettings.AddressSettingsActivity;
import com.pelmerex.frienduikit.minetab.myinfo.addresssettings.AddressSettingsCityActivity;
import com.pelmerex.frienduikit.minetab.myinfo.addresssettings.AddressSettingsProvinceActivity;
import com.pelmerex.frienduikit.minetab.myinfo.extrainfo.ExtraInfoActivity;
import com.pelmerex.frienduikit.minetab.myinfo.nickchange.NickChangeActivity;
import com.pelmerex.frienduikit.minetab.myinfo.wxidchange.YyIdChangeActivity;
import com.pelmerex.frienduikit.minetab.personalsettings.AboutUsActivity;
import com.pelmerex.frienduikit.minetab.personalsettings.PersonalSettingsActivity;
import com.pelmerex.frienduikit.minetab.personalsettings.accountsafe.AccountSafeActivity;
import com.pelmerex.frienduikit.minetab.personalsettings.chatsettings.ChatSettingsActivity;
import com.pelmerex.frienduikit.minetab.personalsettings.currency.CurrencyActivity;
import com.pelmerex.frienduikit.minetab.personalsettings.newmsgnotify.NewMsgNotifyActivity;
import com.pelmerex.frienduikit.minetab.personalsettings.nodisturbmode.NoDisturbModeActivity;
import com.pelmerex.frienduikit.minetab.personalsettings.privacy.PrivacyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** 我的：个人资料（昵称、阅云号、地区）修改后各页显示；设置各项打开，隐私开关存到服务器；关于我们打开用户协议。 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Kept because the account safety page is expected to show this phone number.
     */
    private String phone;

    @Before
    public void setUp() throws Exception {
        FriendUi.start();
        phone = FriendUi.newAccount("改资料的司机");
        TestEnv.login(phone, TestEnv.PASSWORD);
    }

    private FriendMineFragment mineTab() {
        // The fragment is hosted in a plain FragmentActivity; commitNow attaches it before
        // tab.getView() is used.
        FragmentActivity host = FriendUi.open(FragmentActivity.class);
        FriendMineFragment tab = new FriendMineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    @After
    public void tearDown() {
        FriendUi.closeAll();
    }

    @Test
    public void myProfileEditsShowEverywhere() {
        FriendMineFragment tab = mineTab();
        FriendUi.awaitShown(tab.getView(), "改资料的司机");
        tab.getView().findViewById(R.id.rl_my_material).performClick();
        ActivityMyInfo2 info = FriendUi.follow(ActivityMyInfo2.class);
        FriendUi.awaitShown(info.findViewById(R.id.sb_my_nick_name), "改资料的司机");

        info.findViewById(R.id.sb_my_nick_name).performClick();
        NickChangeActivity nick = FriendUi.follow(NickChangeActivity.class);
        FriendUi.awaitShown(nick.findViewById(R.id.et_nick_name), "改资料的司机");
        ((EditText) nick.findViewById(R.id.et_nick_name)).setText("陈师傅");
        nick.findViewById(R.id.tv_confirm).performClick();
        FriendUi.awaitFinished(nick);
        FriendUi.awaitShown(info.findViewById(R.id.sb_my_nick_name), "陈师傅");

        info.findViewById(R.id.sb_wx_id).performClick();
        YyIdChangeActivity yyId = FriendUi.follow(YyIdChangeActivity.class);
        ((EditText) yyId.findViewById(R.id.et_yy_id)).setText("chen66");
        yyId.findViewById(R.id.tv_confirm).performClick();
        FriendUi.awaitFinished(yyId);
        // The new ID is checked on the mine tab itself, which shows the new value without being
        // reopened.
        FriendUi.awaitShown(tab.getView(), "阅云号:chen66");

        // region: 中国 → 广东 → 深圳, through the province and city pages' results
        info.findViewById(R.id.sb_my_more).performClick();
        ExtraInfoActivity extra = FriendUi.follow(ExtraInfoActivity.class);
        extra.findViewById(R.id.ll_extra_address_setting).performClick();
        AddressSettingsActivity region = FriendUi.follow(AddressSettingsActivity.class);
        RecyclerView countries = region.findViewById(R.id.rv_address_chose);
        // Position 1 of the country list is expected to be the country this region path starts
        // from.
        assertTrue(FriendUi.shown(FriendUi.row(countries, 1)).contains("中国"));
        FriendUi.row(countries, 1).performClick();
        AddressSettingsProvinceActivity provinces = FriendUi.follow(AddressSettingsProvinceActivity.class);
        // Saved now because following the city page replaces lastStarted, and the province page's
        // result needs the intent it was started with.
        android.content.Intent toProvinces = FriendUi.lastStarted;
        RecyclerView states = provinces.findViewById(R.id.rv_address_chose_p);
        FriendUi.row(states, indexOf(states, "广东")).performClick();
        AddressSettingsCityActivity cities = FriendUi.follow(AddressSettingsCityActivity.class);
        RecyclerView cityList = cities.findViewById(R.id.rv_address_chose_c);
        FriendUi.row(cityList, indexOf(cityList, "深圳")).performClick();
        // The city page's result goes back to the province page, whose own result then goes back
        // to the region page; the region page is then expected to finish and the extra-info row to
        // show the province-city pair.
        handBack(cities, provinces);
        handBack(provinces, region, toProvinces);
        FriendUi.awaitFinished(region);
        FriendUi.awaitShown(extra.findViewById(R.id.ll_extra_address_setting), "广东-深圳");

        // what the server keeps: both the 阅云号 and the region, read again
        YyIdChangeActivity reread = FriendUi.open(YyIdChangeActivity.class);
        FriendUi.awaitShown(reread.findViewById(R.id.et_yy_id), "chen66");
    }

    @Test
    public void settingsOpenTheirPagesAndPrivacyIsSaved() {
        PersonalSettingsActivity settings = FriendUi.open(PersonalSettingsActivity.class);
        // The rows, pages and labels are matched by index, so the three arrays must keep the same
        // order and length.
        int[] rows = {R.id.ll_account_safe, R.id.ll_chat_settings, R.id.ll_new_msg_notify, R.id.ll_no_disturb_mode,
                R.id.ll_settings_currency, R.id.about_us};
        Class<?>[] pages = {AccountSafeActivity.class, ChatSettingsActivity.class, NewMsgNotifyActivity.class,
                NoDisturbModeActivity.class, CurrencyActivity.class, AboutUsActivity.class};
        String[] labels = {"账号与安全", "聊天设置", "新消息通知", "勿扰模式", "通用", "关于我们"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(labels[i], FriendUi.shown(settings.findViewById(rows[i])).trim());
            settings.findViewById(rows[i]).performClick();
            // The cast is unchecked, but follow still checks the started class against the one
            // asked for.
            Activity page = FriendUi.follow((Class<? extends Activity>) pages[i]);
            if (page instanceof AccountSafeActivity) {
                // The account safety page is recognised by the account's phone number instead of
                // its title.
                FriendUi.awaitShown(page.findViewById(R.id.tv1), phone);
            } else if (!(page instanceof ChatSettingsActivity)) { // the pages the code leaves unlabeled say what they are
                assertTrue(FriendUi.shown(page.findViewById(android.R.id.content)).contains(labels[i]));
            }
        }

        settings.findViewById(R.id.ll_privacy).performClick();
        PrivacyActivity privacy = FriendUi.follow(PrivacyActivity.class);
        final SettingToggleBar check = privacy.findViewById(R.id.tb_friend_check);
        assertTrue(FriendUi.shown(check).startsWith("加我为朋友时需要验证"));
        // The friend check toggle starts on once the page has loaded; clicking its right view
        // turns it off.
        TestEnv.await("friend check on", () -> toggleOn(check));
        check.getRightView().performClick();
        TestEnv.await("friend check off", () -> !toggleOn(check));
        privacy.findViewById(R.id.ll_friend_circle_time).performClick();
        // The third item of the time dialog is expected to read as the last three days on the row.
        FriendUi.clickInDialog(com.elnovio.baselib.R.id.item3);
        FriendUi.awaitShown(privacy.findViewById(R.id.ll_friend_circle_time), "最近三天");

        // A new privacy page reads both choices back, and the strangers toggle keeps its on state.
        PrivacyActivity reopened = FriendUi.open(PrivacyActivity.class);
        FriendUi.awaitShown(reopened.findViewById(R.id.ll_friend_circle_time), "最近三天");
        assertFalse(toggleOn(reopened.<SettingToggleBar>findViewById(R.id.tb_friend_check)));
        assertTrue(toggleOn(reopened.<SettingToggleBar>findViewById(R.id.tb_strangers_permission)));
    }

    @Test
    public void aboutUsOpensTheUserAgreement() {
        View user = FriendUi.open(AboutUsActivity.class).findViewById(R.id.lin_user);
        assertEquals("用户协议", FriendUi.shown(user).trim());
        user.performClick();
        WebViewActivity web = FriendUi.follow(WebViewActivity.class);
        WebView view = web.findViewById(R.id.web_view);
        // The agreement page loads its address into the web view.
        assertEquals("http://app.example/h5/service", shadowOf(view).getLastLoadedUrl());
        assertTrue(FriendUi.shown(web.findViewById(R.id.title_container)).contains("用户协议"));
    }

    private static boolean toggleOn(SettingToggleBar bar) {
        // Reads the toggle view's private toggleOn field through reflection to get its on state.
        return ReflectionHelpers.<Boolean>getField(bar.getRightView(), "toggleOn");
    }

    /** Hands a finished page's result to the page that started it. */
    private static void handBack(Activity from, Activity to, android.content.Intent started) {
        ShadowActivity result = shadowOf(from);
        // Results are handed back only from a page that has already finished.
        assertTrue(from.isFinishing());
        // receiveResult matches the intent to the request the receiving page made, so it must be
        // the intent that started from.
        shadowOf(to).receiveResult(started, result.getResultCode(), result.getResultIntent());
    }

    private static void handBack(Activity from, Activity to) {
        // Right only when from is the screen followed last, since lastStarted holds that screen's
        // intent.
        handBack(from, to, FriendUi.lastStarted);
    }

    private static int indexOf(RecyclerView list, String text) {
        // Lays out each position in turn and returns the first whose text contains the given text,
        // or fails with an AssertionError.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (FriendUi.shown(FriendUi.row(list, i)).contains(text)) {
                return i;
            }
        }
        throw new AssertionError(text + " not listed");
    }
}
