package com.pelmerex.frienduikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Helpers of the friend screens' tests: what a screen shows, fresh accounts to befriend. */
public final class FriendUi {

    private FriendUi() {
    }

    /** The texts of the shown TextViews under root, one per line. */
    public static String shown(View root) {
        layOut(root);
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    /** Measures and lays out the window of the view (the paused looper draws no frames by itself), so lists have their rows. */
    public static void layOut(View view) {
        View top = view.getRootView();
        top.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        top.layout(0, 0, 480, 1600);
    }

    static String dump(View v, String indent) {
        String s = indent + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + "\n";
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                s += dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
        return s;
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    /** Waits until root shows text. */
    public static void awaitShown(final View root, final String text) {
        try {
            TestEnv.await("\"" + text + "\" on the screen", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return shown(root).contains(text);
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; it shows:\n" + shown(root) + "\n" + dump(root.getRootView(), ""));
        }
    }

    /** The server and the SDK (TestEnv) and ARouter for this test's Application. */
    public static void start() throws Exception {
        TestEnv.start();
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    private static final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    /** Sets the screen up as its start would (created, started, resumed); closeAll() ends it. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, null);
    }

    /**
     * Destroys the screens the test opened, last first, so that their presenters leave the SDK
     * (which lives on for the next test) as they do when a screen closes.
     */
    public static void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
    }

    /** The intent of the screen follow() set up last (e.g. to hand its result back). */
    public static Intent lastStarted;

    /** The next screen a click started (ARouter starts it from the Application): checked and set up. */
    public static <T extends Activity> T follow(Class<T> cls) {
        return followController(cls).get();
    }

    /** As follow(), with the screen's controller (to pause and resume it). */
    public static <T extends Activity> ActivityController<T> followController(Class<T> cls) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a screen was started, " + cls.getSimpleName() + " expected", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        lastStarted = next;
        ActivityController<T> controller = Robolectric.buildActivity(cls, next).setup();
        opened.add(controller);
        return controller;
    }

    /** Clicks the view of the shown dialog (e.g. its confirm button). */
    public static void clickInDialog(int viewId) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(viewId).performClick();
    }

    /** Waits until the screen has finished. */
    public static void awaitFinished(final Activity activity) {
        TestEnv.await(activity.getClass().getSimpleName() + " finished", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** Waits until the view is shown (VISIBLE). */
    public static void awaitVisible(final View view) {
        TestEnv.await("the view shown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getVisibility() == View.VISIBLE;
            }
        });
    }

    /** The phone of a new account named name (the SDK is logged out to register it); its password is TestEnv.PASSWORD. */
    public static String newAccount(String name) {
        TestEnv.logout();
        String phone = TestEnv.newPhone();
        TestEnv.Reply r = new TestEnv.Reply();
        TestEnv.auth().reqRegist2(phone, TestEnv.PASSWORD, TestEnv.code(phone), name, "", r);
        assertEquals("register " + name, 0, r.code());
        return phone;
    }

    /** Whether the logged-in user has that friend, as the SDK knows it. */
    public static boolean isFriend(String userId) {
        final Boolean[] answer = new Boolean[1];
        YueyunClient.getInstance().getFriendService().reqUserIsFriend(userId, new IFriendCallback.BooleanCallback() {
            @Override
            public void callback(boolean isFriend) {
                answer[0] = isFriend;
            }
        });
        TestEnv.await("whether " + userId + " is a friend", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answer[0] != null;
            }
        });
        return answer[0];
    }

    /** The peer adds the logged-in user without an invite (0x13/18); waits until the SDK has the friend. */
    public static void befriend(final TestEnv.Peer peer) throws IOException {
        peer.request(0x13, 18, YueyunClient.getInstance().getSelfId(), "{}");
        TestEnv.await("friend " + peer.iid, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return isFriend(peer.iid);
            }
        });
    }

    /** The item view of the adapter position under a RecyclerView that has been laid out. */
    public static View row(androidx.recyclerview.widget.RecyclerView rv, int adapterPosition) {
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(adapterPosition).itemView;
    }
}
