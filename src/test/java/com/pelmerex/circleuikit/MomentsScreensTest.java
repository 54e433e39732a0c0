/*
 * Exercises the moments screens against a live second client. Before each test, setUp starts
 * TestEnv, logs in as PHONE1, initialises ARouter and mounts external storage. The friend's side
 * is a Peer that publishes, comments and reads pushes; each push it receives is parsed by json and
 * checked by its fields. The screens are searched through row, shows and find, which first lay the
 * window out at 1080 by 20000 pixels so that off-screen rows get views. Moment texts carry a
 * nanoTime suffix, so a contains-match finds only the moment from this run.
 */
package com.pelmerex.circleuikit;

import static com.dravivan.sdklib.TestEnv.IID1;
import static com.dravivan.sdklib.TestEnv.IID2;
import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static com.dravivan.sdklib.TestEnv.PHONE2;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.circlelib.constant.ICircleCallbackNotify;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.circlelib.entities.interfaces.ICircleEntity;
import com.dravivan.circlelib.iservice.CircleManager;
import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.TestEnv.Peer;
import com.elnovio.baselib.arouter.CircleRouterCons;
import com.elnovio.baselib.media.MediaStoreFixture;
import com.elnovio.baselib.media.image.imagepicker.ui.ImageGridActivity;
import com.elnovio.baselib.media.image.subsampling.SubsamplingScaleImageView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelmerex.circleuikit.circledetail.CircleDetailActivity;
import com.pelmerex.circleuikit.circlemain.CircleActivity2;
import com.pelmerex.circleuikit.circlepersonal.CirclePersonalActivity;
import com.pelmerex.circleuikit.circlephotodisplay.CirclePhotoDisplayActivity;
import com.pelmerex.circleuikit.circlepub.CirclePubActivity;
import com.pelmerex.circleuikit.circletxtdetail.CircleTxtDetailActivity;
import com.pelmerex.circleuikit.commentpub.CircleCommentPublishActivity;
import com.pelmerex.circleuikit.widgets.CustomSwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.Frame;

/**
 * 朋友圈界面：好友动态列表（点赞、删除自己的）、发布带相册图片的动态、正文与评论、某人的朋友圈、
 * 图片查看、"发现"页红点；另一方是线上的另一客户端。
 */
@RunWith(RobolectricTestRunner.class)
public class MomentsScreensTest {

    /**
     * The shadow of this application records the latest popup window, granted permissions and the
     * activities started through it; several tests read them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        // Each test begins logged in as PHONE1. ARouter must be initialised before the routed
        // launch in the picture-display test.
        TestEnv.login(PHONE1, PASSWORD);
        ARouter.init(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device's storage, where pictures are kept
    }

    @Test
    public void theFeedShowsTheFriendsMomentWhichIsPraisedAndDeletesOwnOne() throws Exception {
        try (Peer friend = new Peer(PHONE2, PASSWORD)) {
            // The nanoTime suffix keeps the text unique, because row matches any TextView that
            // contains it and older moments could otherwise match.
            String theirs = "前方修路 " + System.nanoTime();
            String shareId = publish(friend, theirs);
            String mine = "已到达卸货点 " + System.nanoTime();
            TestEnv.Reply published = new TestEnv.Reply();
            // Publishes as the logged-in user with no attachments; the reply is expected to carry
            // code 0.
            CircleManager.getService().reqSendShare2(mine, new ArrayList<CircleFile>(), published);
            assertEquals(0, published.code());
            // The friend is expected to get a (0x14, 3) push for the own moment; its "f" field is
            // kept as that moment's id for the delete check.
            String mineId = json(friend.push(0x14, 3)).get("f").getAsString();

            Activity feed = Robolectric.buildActivity(CircleActivity2.class).setup().get();
            TestEnv.await("the friend's moment", () -> row(feed, theirs) != null);
            row(feed, theirs).findViewById(R.id.iv_more).performClick();
            // The more button opens a popup window rather than a dialog, so its digBtn is reached
            // through the application shadow's latest popup.
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.digBtn).performClick();
            // The friend must then receive a (0x14, 5) push whose "f" names their own moment and
            // whose "t" is 3.
            JsonObject praise = json(friend.push(0x14, 5));
            assertEquals(shareId, praise.get("f").getAsString());
            assertEquals(3, praise.get("t").getAsInt());
            TestEnv.await("the praise under the moment",
                    () -> row(feed, theirs).findViewById(R.id.digCommentBody).getVisibility() == View.VISIBLE);

            // Deleting goes through a confirmation dialog; only its sure button sends the delete,
            // and the friend's (0x14, 7) push must carry the own moment's id.
            row(feed, mine).findViewById(R.id.tv_delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn).performClick();
            assertEquals(mineId, json(friend.push(0x14, 7)).get("f").getAsString());
            TestEnv.await("the deleted moment gone", () -> row(feed, mine) == null);
            // Only the own row disappears; the friend's moment is still listed.
            assertNotNull(row(feed, theirs));
        }
    }

    @Test
    public void pullingTheFeedDownTurnsTheRefreshIconUntilTheFeedIsBack() throws Exception {
        try (Peer friend = new Peer(PHONE2, PASSWORD)) {
            // The peer publishes and is closed before the feed opens, so the feed has at least one
            // row to load.
            publish(friend, "装车完毕");
        }
        Activity feed = Robolectric.buildActivity(CircleActivity2.class).setup().get();
        RecyclerView list = feed.findViewById(R.id.rv_circle_main);
        BaseQuickAdapter<?, ?> moments = (BaseQuickAdapter<?, ?>) list.getAdapter();
        TestEnv.await("the feed, no page in flight", () -> { // the next page is asked for after NOTIFY_WAIT_TIME
            // Each poll advances the main looper by that wait so that any delayed page request
            // fires. The feed counts as settled only once it has rows and the adapter is not
            // loading more, so the pull below does not overlap a page load.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CircleActivity2.NOTIFY_WAIT_TIME));
            return !moments.getData().isEmpty() && !moments.isLoading();
        });
        CustomSwipeRefreshLayout pull = feed.findViewById(R.id.srl_circle_main);
        ImageView spinner = null;
        // The refresh icon is taken as the first ImageView among the layout's children; the loop
        // stops as soon as it finds one.
        for (int i = 0; spinner == null; i++) {
            spinner = pull.getChildAt(i) instanceof ImageView ? (ImageView) pull.getChildAt(i) : null;
        }
        long at = SystemClock.uptimeMillis();
        // The gesture is a down at y 100, moves to 200, 400, 700 and 1000, then an up at 1000, 20
        // ms apart at x 500. That is a 900-pixel pull, released where the last move ended.
        int[] ys = {100, 200, 400, 700, 1000, 1000};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pull.dispatchTouchEvent(MotionEvent.obtain(at, at + 20 * i, action, 500, ys[i], 0));
        }
        // A pull that long must leave the layout refreshing.
        assertTrue(pull.isRefreshing());
        // On a device the frame that ends the icon's move into place calls onAnimationEnd, which
        // hands the refresh on; Robolectric ends view animations without it.
        Method moved = View.class.getDeclaredMethod("onAnimationEnd");
        // onAnimationEnd is protected on View, so it is reached by reflection with setAccessible.
        moved.setAccessible(true);
        moved.invoke(spinner);
        // Once the icon has been handed the refresh, its drawable must be animating.
        assertTrue(((Animatable) spinner.getDrawable()).isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the feed is asked for again
        // The reload's reply has to end the refresh, and the icon's animation must stop with it.
        TestEnv.await("the feed reloaded", () -> !pull.isRefreshing());
        assertFalse(((Animatable) spinner.getDrawable()).isRunning());
    }

    @Test
    public void aMomentWithAPictureFromTheAlbumIsPublishedToTheFriend() throws Exception {
        // The fixture adds a 640 by 480 picture to a "Camera" album and returns its file path. The
        // storage permissions are granted so the album screen can read it.
        MediaStoreFixture media = new MediaStoreFixture();
        String picture = media.addPicture("Camera", "load.jpg", 640, 480);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try (Peer friend = new Peer(PHONE2, PASSWORD)) {
            CirclePubActivity pub = Robolectric.buildActivity(CirclePubActivity.class).setup().get();
            pub.findViewById(R.id.btn_picture).performClick();
            // The picture button starts the picker for a result; its intent is reused both to
            // build the album screen and to hand its result back.
            Intent pick = shadowOf(pub).getNextStartedActivityForResult().intent;
            assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
            Activity album = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
            GridView grid = album.findViewById(R.id.gridview);
            // The album loads asynchronously; the wait ends when the grid holds exactly the one
            // picture the fixture added.
            TestEnv.await("the album", () -> grid.getAdapter() != null && grid.getCount() == 1);
            // getView builds the first cell, and clicking its imageView1 selects that picture; the
            // album's right button then confirms the choice.
            grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageView1).performClick();
            album.findViewById(R.id.right_txt_event_layout).performClick();
            // The album's result code and intent are delivered to the publish screen, as the
            // framework would do when the album closes.
            shadowOf(pub).receiveResult(pick, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());

            String text = "今天天气不错 " + System.nanoTime();
            ((EditText) pub.findViewById(R.id.pub_content)).setText(text);
            // On the publish screen the same right button sends the moment, which finishes the
            // screen.
            pub.findViewById(R.id.right_txt_event_layout).performClick();
            TestEnv.await("the published moment", pub::isFinishing);
            // The moment's id comes from the friend's (0x14, 3) push. The friend then asks (0x14,
            // 21) for that id in a "q" list and reads the first entry of the "q" array in the
            // reply.
            String shareId = json(friend.push(0x14, 3)).get("f").getAsString();
            JsonObject moment = json(friend.request(0x14, 21, "", "{\"q\":[{\"d\":\"" + shareId + "\"}]}"))
                    .getAsJsonArray("q").get(0).getAsJsonObject();
            // The stored moment must have the typed text in "c" and exactly one entry in "s"; the
            // local picture must still exist after publishing.
            assertEquals(text, moment.get("c").getAsString());
            assertEquals(1, moment.getAsJsonArray("s").size());
            assertTrue(new File(picture).exists());
        }
    }

    @Test
    public void theDetailShowsTheCommentsAndTakesANewOne() throws Exception {
        try (Peer friend = new Peer(PHONE2, PASSWORD)) {
            String text = "高速堵车 " + System.nanoTime();
            String shareId = publish(friend, text);
            // The friend comments on their own moment through (0x14, 12), with the moment in "f"
            // and the comment text in "h"; errcode 0 is expected.
            assertEquals(0, friend.request(0x14, 12, "", "{\"f\":\"" + shareId + "\",\"h\":\"绕行国道\"}").errcode);

            Activity detail = Robolectric.buildActivity(CircleDetailActivity.class,
                    new Intent().putExtra("CIRCLE_ID", shareId).putExtra("PUB_TIME", 0L)).setup().get();
            // Both the moment's text and the friend's comment are searched for anywhere in the
            // detail window.
            TestEnv.await("the moment and its comment", () -> shows(detail, text) && shows(detail, "绕行国道"));

            // The comment screen is opened with only the CIRCLE_ID extra. Sending the comment
            // finishes it, and the friend must get a (0x14, 13) push whose "h" is the comment.
            Activity comment = Robolectric.buildActivity(CircleCommentPublishActivity.class,
                    new Intent().putExtra("CIRCLE_ID", shareId)).setup().get();
            ((EditText) comment.findViewById(R.id.pub_content)).setText("注意安全");
            comment.findViewById(R.id.right_txt_event_layout).performClick();
            TestEnv.await("the comment sent", comment::isFinishing);
            assertEquals("注意安全", json(friend.push(0x14, 13)).get("h").getAsString());
            // The detail screen that is already open must pick up the new comment without being
            // rebuilt.
            TestEnv.await("the new comment in the detail", () -> shows(detail, "注意安全"));
        }
    }

    @Test
    public void theFullTextOfALongMomentIsItsTitleFollowedByTheRest() throws Exception {
        try (Peer friend = new Peer(PHONE2, PASSWORD)) {
            // The request sends "c" and "p" as separate fields; the reply's "f" and "t" become the
            // screen's CIRCLE_ID and PUB_TIME extras.
            JsonObject sent = json(friend.request(0x14, 1, "", "{\"t\":1,\"c\":\"路况通报：\",\"p\":\"北段施工，请绕行。\",\"x\":\""
                    + friend.iid + "\"}"));
            Activity txt = Robolectric.buildActivity(CircleTxtDetailActivity.class, new Intent()
                    .putExtra("CIRCLE_ID", sent.get("f").getAsString()).putExtra("PUB_TIME", sent.get("t").getAsLong())).setup().get();
            TextView content = txt.findViewById(R.id.tv_content);
            // The full text must be exactly "c" followed by "p", with nothing between them.
            TestEnv.await("the full text", () -> "路况通报：北段施工，请绕行。".equals(content.getText().toString()));
        }
    }

    @Test
    public void aUsersPageListsTheirMoments() throws Exception {
        String text;
        try (Peer friend = new Peer(PHONE2, PASSWORD)) {
            // the page shows the text without its blanks
            text = "车辆保养完成" + System.nanoTime();
            publish(friend, text);
        }
        // The personal page is opened for IID2 after the peer has closed; the text is searched for
        // across the whole window.
        Activity page = Robolectric.buildActivity(CirclePersonalActivity.class, new Intent().putExtra("USER_ID", IID2)).setup().get();
        TestEnv.await("the friend's moment on their page", () -> shows(page, text));
    }

    @Test
    public void aFriendsNewMomentLightsTheRedDotOnTheDiscoverTab() throws Exception {
        // The main screen is built before the friend's moment exists, so the dot can only come
        // from an update that arrives while the screen is open.
        Activity main = Robolectric.buildActivity(CircleMainActivity.class).setup().get();
        View dot = main.findViewById(R.id.view_mine_circle_red_point);
        try (Peer friend = new Peer(PHONE2, PASSWORD)) {
            publish(friend, "出车了");
        }
        TestEnv.await("the red dot", () -> dot.getVisibility() == View.VISIBLE);
        // The red mark on the head view must show along with the dot.
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_circle_red_head_view).getVisibility());
    }

    @Test
    public void aPictureKeptOnTheFileServerIsDownloadedAndShown() throws Exception {
        // A 640 by 480 picture, file type 1, is published as the user's own moment so that the
        // server holds a copy.
        CircleFile upload = new CircleFile();
        upload.setLocalPath(new MediaStoreFixture().addPicture("Camera", "pound.jpg", 640, 480));
        upload.setFileType(1);
        TestEnv.Reply published = new TestEnv.Reply();
        CircleManager.getService().reqSendShare2("磅单", new ArrayList<>(Collections.singletonList(upload)), published);
        assertEquals(0, published.code());
        List<ICircleEntity> feed = new ArrayList<>();
        // The own moments are loaded newest first from 0. A failure is ignored, which would leave
        // the list empty until the await below times out.
        CircleManager.getService().loadUserShareListTimeDown(IID1, 0, new ICircleCallbackNotify.CircleListCallback() {
            @Override
            public void callbackSucc(List<ICircleEntity> data) {
                feed.addAll(data);
            }

            @Override
            public void callbackErr(int errCode) {
            }
        });
        TestEnv.await("the own moments", () -> !feed.isEmpty());
        CircleFile onServer = new CircleFile();
        // The new CircleFile has only the server's real file id and type, with no local path, so
        // the display screen has to fetch the picture.
        onServer.setRealFileId(feed.get(0).getAttaths().get(0).getRealFileId());
        onServer.setFileType(1);

        CircleRouterCons.launchCirclePhotoDisplayActivity(0, new ArrayList<>(Collections.singletonList(onServer)));
        Intent routed = null;
        // The main looper is idled up to 500 times, with 10 ms sleeps in between (about five
        // seconds), until the application records the routed start.
        for (int i = 0; i < 500 && routed == null; i++, Thread.sleep(10)) { // ARouter starts it on the main thread
            shadowOf(Looper.getMainLooper()).idle();
            routed = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(CirclePhotoDisplayActivity.class.getName(), routed.getComponent().getClassName());
        Activity display = Robolectric.buildActivity(CirclePhotoDisplayActivity.class, routed).setup().get();
        // Position 0 in a list of one picture is labelled "1/1".
        assertEquals("1/1", ((TextView) display.findViewById(R.id.tv_index)).getText().toString());
        TestEnv.await("the downloaded picture", () -> {
            SubsamplingScaleImageView picture = display.findViewById(R.id.zoom_view);
            // A width of 640 matches the uploaded picture, showing that the downloaded image
            // itself is displayed.
            return picture != null && picture.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 640;
        });
    }

    /** publishes a text moment as that user and returns its id */
    static String publish(Peer author, String text) throws Exception {
        // The body is a JSON string; for example, publish(friend, "出车了") sends
        // {"t":1,"c":"出车了","x":"<author iid>"}. Errcode 0 is required before "f" is read as the
        // id.
        Frame reply = author.request(0x14, 1, "", "{\"t\":1,\"c\":\"" + text + "\",\"x\":\"" + author.iid + "\"}");
        assertEquals(0, reply.errcode);
        return json(reply).get("f").getAsString();
    }

    /**
     * Parses the frame's text as a JSON object; the callers then read single-letter fields from
     * it.
     */
    static JsonObject json(Frame f) {
        return JsonParser.parseString(f.text()).getAsJsonObject();
    }

    /** the feed row whose text holds that text (the list laid out tall enough for every row), or null */
    static View row(Activity feed, String text) {
        // Rows exist as children only once they are laid out, so the tall layout is what lets a
        // row far down the list be found.
        layOut(feed);
        ViewGroup list = feed.findViewById(R.id.rv_circle_main);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static boolean shows(Activity screen, String text) {
        layOut(screen);
        return find(screen.getWindow().getDecorView(), text) != null;
    }

    private static void layOut(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // Measuring exactly 1080 wide by 20000 tall, then laying out at that size, gives the
        // window room for many rows at once.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
    }

    /**
     * A depth-first search that returns the first TextView containing the text. Only that
     * TextView's own visibility is checked, so a visible TextView inside a hidden parent still
     * counts.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
