/*
 * Walks the app from the welcome screen through login to every tab of the main screen, on a
 * 360×740 dp configuration with native graphics so views get real sizes and are really drawn. Each
 * step goes through tap, which brings the view into view, checks it has a size and is at least
 * half visible, then sends a down and an up touch to the window's root at the middle of the
 * visible part and draws frames so scrolls and page slides move on. A tap counts only if that view
 * reports an accessibility click, so a touch that another view takes fails the walk. Each entry on
 * the main screen must start some activity.
 */
package com.elnovio.saas.login;

import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.saas.MainActivity;
import com.elnovio.saas.R;
import com.elnovio.saas.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** 360×740dp 的手机上从欢迎页起用手指走：同意协议、密码登录、主界面的四个标签和各页上的入口；点到的控件都有大小、在屏幕上、手指点得到。 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenWalkTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.logout();
    }

    @Test
    public void walkFromTheStartByTouch() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The agreement dialog is accepted by a real tap on its confirm button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn));
        // The same 1600 ms StartPathTest waits before the welcome screen moves on to login.
        idle(1600);
        LoginActivity1 login = StartPathTest.open(welcome, LoginActivity1.class);
        // withText finds the tab labelled with this text and climbs to its clickable parent.
        tap(withText(login.findViewById(R.id.tl_1), "密码登录"));
        View page = null;
        // The loop keeps the view of the last password login fragment it finds.
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            page = fragment instanceof PwdLoginFragment ? fragment.getView() : page;
        }
        type(page.findViewById(R.id.activity_login_fu_et_phone_number), PHONE1);
        type(page.findViewById(R.id.et_pwd), PASSWORD);
        // The agreement box is ticked before the login button is tapped.
        tap(page.findViewById(R.id.iv_protocol));
        tap(page.findViewById(R.id.activity_login_fu_btn_login));

        MainActivity main = StartPathTest.open(login, MainActivity.class);
        idle(1000);
        ViewPager pages = main.findViewById(R.id.main_page);
        int[] tabs = {R.id.msg_layout, R.id.find_layout, R.id.friend_layout, R.id.mine_layout};
        // The four tabs in this order open pages 0 to 3 of the pager.
        for (int i = 0; i < tabs.length; i++) {
            tap(main.findViewById(tabs[i]));
            assertEquals(i, pages.getCurrentItem());
        }
        // the task tab: the day's waybill card opens the waybill
        tap(main.findViewById(R.id.msg_layout));
        // Polling waits until the card's product name contains "T", which shows the waybill has
        // loaded.
        TestEnv.await("the day's waybill", () -> ((TextView) main.findViewById(R.id.product_name)).getText().toString().contains("T"));
        idle(1100);
        tap(main.findViewById(R.id.re_waybill));
        // getNextStartedActivity takes the intent off the queue, so each check sees only the start
        // its own tap caused.
        assertTrue("the waybill card opens a screen", shadowOf(main).getNextStartedActivity() != null);
        // the message tab: the 工作通知 row opens the notices
        tap(main.findViewById(R.id.friend_layout));
        tap(main.findViewById(R.id.main_layout));
        assertTrue("工作通知 opens a screen", shadowOf(main).getNextStartedActivity() != null);
        // the work tab: each entry opens its screen
        tap(main.findViewById(R.id.find_layout));
        for (int entry : new int[]{R.id.lin_way_bill, R.id.daily_check, R.id.lin_logbook, R.id.lin_qualification,
                R.id.lin_notice, R.id.lin_mail_list}) {
            idle(1100); // past the guard against double clicks
            tap(main.findViewById(entry));
            Intent started = shadowOf(main).getNextStartedActivity();
            assertTrue(name(main.findViewById(entry)) + " opens a screen", started != null);
        }
        // the mine tab: the driver's 我的资质 row
        tap(main.findViewById(R.id.mine_layout));
        TestEnv.await("我的资质 for the driver", main.findViewById(R.id.ll_contact_us)::isShown);
        idle(1100);
        tap(main.findViewById(R.id.ll_contact_us));
        assertTrue("我的资质 opens a screen", shadowOf(main).getNextStartedActivity() != null);
    }

    /**
     * A finger's tap on the view's middle, through its window (a view in a scrolling page is scrolled to first): fails
     * where the view is 0 px, not on the screen, or the touch reaches another view instead.
     */
    private static void tap(View view) {
        String name = name(view);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle(0);
        assertTrue(name + " has a size: " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
        Rect shown = new Rect();
        // At least half of each side must show: a view 100 px wide needs 50 px of it on screen.
        assertTrue(name + " is on the screen", view.isShown() && view.getGlobalVisibleRect(shown)
                && shown.width() * 2 >= view.getWidth() && shown.height() * 2 >= view.getHeight());
        final boolean[] clicked = {false};
        // View.performClick sends TYPE_VIEW_CLICKED, so the delegate sees whether the touch
        // reached this view's click.
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                clicked[0] |= eventType == AccessibilityEvent.TYPE_VIEW_CLICKED;
                super.sendAccessibilityEvent(host, eventType);
            }
        });
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        // Both events go to the root at the same point, 80 ms apart, as a short tap.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        frames(root, 600); // a page's or tab's slide
        // The delegate is removed so it does not stay on the view after this tap.
        view.setAccessibilityDelegate(null);
        // A field may take focus without a click event, so a focused EditText counts as touched.
        assertTrue(name + " takes the touch", clicked[0] || view instanceof EditText && view.isFocused());
    }

    /** Taps the field, then keys the text in. */
    private static void type(View field, String text) {
        tap(field);
        ((EditText) field).setText(text);
    }

    private static View withText(View view, String text) {
        // The search is depth first and returns the first view whose text matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View tab = view;
            // The parent chain is climbed to the first clickable view, which is what a finger's
            // touch reaches.
            while (!tab.isClickable()) {
                tab = (View) tab.getParent();
            }
            return tab;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String name(View view) {
        // Views without an id are named by toString, others by their resource entry name.
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    /** The display's frames: the window drawn every 16 ms (a scroller moves as it is drawn). */
    private static void frames(View root, long millis) {
        // Bitmap.createBitmap rejects a zero width or height, so a root not yet laid out still
        // gets a 1×1 canvas.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        // 600 ms makes 38 frames: t runs 0, 16, …, 592.
        for (long t = 0; t < millis; t += 16) {
            idle(16);
            root.draw(canvas);
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
