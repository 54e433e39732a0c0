/*
 * Runs the moments features end to end against the test server. Each test begins logged in as
 * PHONE1, drives the SDK service as that user, and opens a Peer on PHONE2 to act as the friend
 * through raw requests and the pushes it receives. SDK results arrive through callbacks, so they
 * are gathered into synchronized lists or one-element arrays and polled with TestEnv.await until a
 * condition holds. Some tests log in as PHONE2 afterwards to read as the friend. The last two
 * write and read the local tables through CircleTableManager directly.
 */
package com.dravivan.circlelib.service;

import static com.dravivan.sdklib.TestEnv.IID1;
import static com.dravivan.sdklib.TestEnv.IID2;
import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static com.dravivan.sdklib.TestEnv.PHONE2;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.dravivan.circlelib.constant.ICircleCallbackNotify;
import com.dravivan.circlelib.entities.CircleEntity;
import com.dravivan.circlelib.entities.ShareComment;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.circlelib.entities.interfaces.ICircleEntity;
import com.dravivan.circlelib.entities.interfaces.IShareComment;
import com.dravivan.circlelib.iservice.CircleManager;
import com.dravivan.circlelib.iservice.ICircleService;
import com.dravivan.circlelib.local.CircleTableManager;
import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.TestEnv.Peer;
import com.dravivan.sdklib.TestEnv.Reply;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.wcdb.database.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Frame;

/** 朋友圈：发布（文字+图片）、好友可见的列表与详情、评论与删除评论、点赞与取消赞、红点推送。 */
@RunWith(RobolectricTestRunner.class)
public class CircleServiceTest {

    /** the replacement server's answer to what the user may not do */
    private static final int NOT_ALLOWED = 0x3e;
    /** and to what it cannot see or that does not stand */
    private static final int NOT_FOUND = 0x4d;

    /**
     * Fetched when the test instance is built, before setUp runs, and used only from the test
     * bodies.
     */
    private final ICircleService circle = CircleManager.getService();

    @Before
    public void setUp() throws Exception {
        // Every test starts from a fresh environment with PHONE1 logged in, so SDK calls act as
        // the author IID1.
        TestEnv.start();
        TestEnv.login(PHONE1, PASSWORD);
    }

    @Test
    public void publishedMomentWithCommentAndPraiseIsSeenByTheFriend() throws Exception {
        // The nanoTime suffix makes the text unique, so the exact title check cannot pass on a
        // moment from another run.
        String text = "今天装货顺利 " + System.nanoTime();
        // The notify callback adds to this list while the await poll reads it, so the list is
        // synchronized, and the poll iterates over a copy to avoid a
        // ConcurrentModificationException.
        final List<ICircleEntity> updates = Collections.synchronizedList(new ArrayList<ICircleEntity>());
        circle.registerCircleUpdateNotify(new ICircleCallbackNotify.CircleUpdateNotify() {
            @Override
            protected void notifyCircleUpdate(ICircleEntity cir) {
                updates.add(cir);
            }
        });
        final String shareId;
        // The friend is connected only inside this block; closing it leaves the later part of the
        // test to run as a plain login.
        try (Peer friend = new Peer(PHONE2, PASSWORD)) {
            CircleFile picture = new CircleFile();
            picture.setLocalPath(picture().getPath());
            // The JPEG attachment gets type 1; the video test uses 3 for its clip.
            picture.setFileType(1);
            Reply published = new Reply();
            circle.reqSendShare2(text, new ArrayList<CircleFile>(Collections.singletonList(picture)), published);
            assertEquals(0, published.code());

            // The friend should receive this push from IID1 once the author publishes, and its
            // JSON gives the id used as shareId from here on.
            Frame redDot = friend.push(0x14, 3);
            assertEquals(IID1, redDot.fiid);
            shareId = json(redDot).get("f").getAsString();
            Reply commented = new Reply();
            circle.reqSendComment(shareId, "注意安全", "", commented);
            assertEquals(0, commented.code());
            // The friend praises the moment through a raw request; errcode 0 means the server took
            // it.
            assertEquals(0, friend.request(0x14, 4, IID2, "{\"f\":\"" + shareId + "\"}").errcode);
            // Waits until an update for this moment shows exactly one praise, which means the
            // friend's praise reached the author's side.
            TestEnv.await("the friend's praise on the author's side", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    for (ICircleEntity e : new ArrayList<ICircleEntity>(updates)) {
                        if (e.getCircleId().equals(shareId) && e.getPariseCount() == 1) {
                            return true;
                        }
                    }
                    return false;
                }
            });
        }

        // Reads as the friend from now on, so isParisedByMe reflects the praise sent above.
        TestEnv.login(PHONE2, PASSWORD);
        ICircleEntity moment = find(feed(), shareId);
        assertEquals(text, moment.getCircleTitle());
        assertEquals(1, moment.getAttaths().size());
        assertNotNull(moment.getAttaths().get(0).getRealFileId());
        assertEquals(1, moment.getCommentCount());
        assertEquals(1, moment.getPariseCount());
        assertTrue(moment.isParisedByMe());
        // The comment the author wrote must show up in the friend's comment list.
        List<IShareComment> comments = comments(shareId);
        assertEquals(1, comments.size());
        assertEquals("注意安全", comments.get(0).getContent());
    }

    @Test
    public void aFriendsNewMomentSetsTheRedDotWhichTheFeedClears() throws Exception {
        final List<String> pushed = Collections.synchronizedList(new ArrayList<String>());
        circle.registerCirclePushNotify(new ICircleCallbackNotify.CirclePushNotify() {
            @Override
            protected void notifyCircleNewPush(String userId) {
                pushed.add(userId);
            }
        });
        try (Peer friend = new Peer(PHONE2, PASSWORD)) {
            // The Peer closes right after publishing; the red dot must still reach the SDK user.
            publish(friend, "出车了");
        }
        TestEnv.await("the red dot", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pushed.contains(IID2);
            }
        });
        // The red dot names the friend who published.
        assertEquals(IID2, circle.getCircleRedPointIid());

        // Loading the feed is what clears the red dot, so the id reads empty afterwards.
        feed();
        assertEquals("", circle.getCircleRedPointIid());
    }

    @Test
    public void cancelledPraiseIsTakenBackOnTheServerAndHere() throws Exception {
        try (Peer friend = new Peer(PHONE2, PASSWORD)) {
            String shareId = publish(friend, "卸货完成");
            // Checks the starting state, so the later false is shown to follow the cancel and not
            // merely the initial value.
            assertFalse(find(feed(), shareId).isParisedByMe());

            Reply praised = new Reply();
            circle.reqPraise(shareId, praised);
            assertEquals(0, praised.code());
            // Each praise change pushes to the moment's owner. The test expects t of 3 after the
            // praise and 4 after the cancel, in that order.
            assertEquals(3, json(friend.push(0x14, 5)).get("t").getAsInt());
            Reply cancelled = new Reply();
            circle.reqCancelPraise(shareId, cancelled);
            assertEquals(0, cancelled.code());
            assertEquals(4, json(friend.push(0x14, 5)).get("t").getAsInt());

            // The feed is reloaded after the cancel, so both the flag and the count must have gone
            // back to zero.
            ICircleEntity moment = find(feed(), shareId);
            assertFalse(moment.isParisedByMe());
            assertEquals(0, moment.getPariseCount());
        }
    }

    @Test
    public void aPraiseTakenBackLeavesNoPraiserOnTheMoment() throws Exception {
        final List<ICircleEntity> updates = Collections.synchronizedList(new ArrayList<ICircleEntity>());
        circle.registerCircleUpdateNotify(new ICircleCallbackNotify.CircleUpdateNotify() {
            @Override
            protected void notifyCircleUpdate(ICircleEntity cir) {
                updates.add(cir);
            }
        });
        try (Peer friend = new Peer(PHONE2, PASSWORD)) {
            final String shareId = publish(friend, "装车完毕");
            // The friend praises its own moment, and the feed then shows one praise.
            assertEquals(0, friend.request(0x14, 4, IID2, "{\"f\":\"" + shareId + "\"}").errcode);
            assertEquals(1, find(feed(), shareId).getPariseCount());

            // The test expects this request to take the praise back; the await below looks for an
            // update with zero praises.
            assertEquals(0, friend.request(0x14, 0xFF, IID2, "{\"f\":\"" + shareId + "\"}").errcode);
            // A one-element array lets the anonymous Callable hand the matching update out, since
            // captured locals must be effectively final.
            final ICircleEntity[] taken = new ICircleEntity[1];
            TestEnv.await("the praise taken back", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    for (ICircleEntity e : new ArrayList<ICircleEntity>(updates)) {
                        if (e.getCircleId().equals(shareId) && e.getPariseCount() == 0) {
                            taken[0] = e;
                            return true;
                        }
                    }
                    return false;
                }
            });
            // The praiser list must be emptied too, not only the count.
            assertEquals(0, taken[0].getPraiseList().size());
        }
    }

    @Test
    public void aCommentIsDeletedByItsAuthorOrThePostsOwnerOnly() throws Exception {
        Reply published = new Reply();
        circle.reqSendShare2("车辆检查 " + System.nanoTime(), new ArrayList<CircleFile>(), published);
        assertEquals(0, published.code());
        try (Peer friend = new Peer(PHONE2, PASSWORD)) {
            // The friend receives the author's new moment here, and that gives the share id.
            final String shareId = json(friend.push(0x14, 3)).get("f").getAsString();
            Reply mine = new Reply();
            circle.reqSendComment(shareId, "我的评论", "", mine);
            assertEquals(0, mine.code());
            // The author's comment pushes its comment id to the post's owner, the friend.
            String myComment = json(friend.push(0x14, 13)).get("m").getAsString();
            // The friend comments on the author's moment through a raw request, and the reply
            // gives the new comment's id.
            String theirs = json(friend.request(0x14, 12, "", "{\"f\":\"" + shareId + "\",\"h\":\"好友评论\"}")).get("m").getAsString();

            // The friend is neither the comment's author nor the post's owner, so deleting the
            // author's comment must be refused.
            assertEquals(NOT_ALLOWED,
                    friend.request(0x14, 16, "", "{\"m\":\"" + myComment + "\",\"f\":\"" + shareId + "\"}").errcode);
            // Waits until the friend's comment is in the author's local list, so the count after
            // the delete is known to be one less.
            TestEnv.await("the friend's comment", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return comments(shareId).size() == 2;
                }
            });
            Reply deleted = new Reply();
            // The author owns the post, so deleting the friend's comment succeeds, and the friend
            // is pushed its id.
            circle.reqDelComment(shareId, theirs, deleted);
            assertEquals(0, deleted.code());
            assertEquals(theirs, json(friend.push(0x14, 17)).get("m").getAsString());
            List<IShareComment> left = comments(shareId);
            assertEquals(1, left.size());
            // Only the author's own comment remains.
            assertEquals(myComment, left.get(0).getCommentId());
        }
    }

    @Test
    public void aLongMomentWithAVideoIsReadInFullFromItsAuthorsList() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device's storage, where downloads go
        StringBuilder text = new StringBuilder("今日运输记录 " + System.nanoTime());
        // Appends 14-character pieces until the text passes 160 characters, so it ends between 161
        // and 174 characters long. The test then checks that reqCircleTxtDetail returns the whole
        // of it.
        while (text.length() <= 160) {
            text.append(" 路况良好，按时到达卸货点。");
        }
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip" + System.nanoTime() + ".mp4");
        FileOutputStream out = new FileOutputStream(video);
        // A 30000-byte file of zeros with an .mp4 name serves as the clip; its type and 12-second
        // duration are set by hand just below.
        out.write(new byte[30000]);
        out.close();
        CircleFile clip = new CircleFile();
        clip.setLocalPath(video.getPath());
        clip.setFileType(3);
        clip.setDuration(12);
        Reply published = new Reply();
        circle.reqSendShare2(text.toString(), new ArrayList<CircleFile>(Collections.singletonList(clip)), published);
        assertEquals(0, published.code());

        // Reads as the friend and loads the author IID1's own list from its start.
        TestEnv.login(PHONE2, PASSWORD);
        final List<List<ICircleEntity>> got = new ArrayList<List<ICircleEntity>>();
        final int[] err = new int[1];
        circle.loadUserShareListTimeDown(IID1, 0, new ICircleCallbackNotify.CircleListCallback() {
            @Override
            public void callbackSucc(List<ICircleEntity> data) {
                got.add(data);
            }

            @Override
            public void callbackErr(int errCode) {
                err[0] = errCode;
            }
        });
        TestEnv.await("the author's moments", answered(got, err));
        assertEquals(0, err[0]);
        // The first entry is taken as the moment just published.
        ICircleEntity moment = got.get(0).get(0);
        assertEquals(3, moment.getAttaths().get(0).getFileType());
        assertEquals(12, moment.getAttaths().get(0).getDuration());
        final String[] full = new String[1];
        // The error path writes a text too, so the await ends either way and the assertEquals
        // shows the error code.
        circle.reqCircleTxtDetail(moment.getCircleId(), moment.getPubTime(), new ICircleCallbackNotify.CircleTxtCallback() {
            @Override
            public void callbackSucc(String data) {
                full[0] = data;
            }

            @Override
            public void callbackErr(int errCode) {
                full[0] = "error " + errCode;
            }
        });
        TestEnv.await("the full text", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return full[0] != null;
            }
        });
        // The full text must come back unchanged.
        assertEquals(text.toString(), full[0]);
    }

    @Test
    public void onlyTheAuthorDeletesAMomentAndOnlyVisibleOnesAreReported() throws Exception {
        Reply published = new Reply();
        circle.reqSendShare2("检查完毕 " + System.nanoTime(), new ArrayList<CircleFile>(), published);
        assertEquals(0, published.code());
        try (Peer friend = new Peer(PHONE2, PASSWORD)) {
            String shareId = json(friend.push(0x14, 3)).get("f").getAsString();
            String own = publish(friend, "好友的动态");
            Reply reported = new Reply();
            // Reporting a moment the author can see succeeds, while an id the server does not know
            // is answered with NOT_FOUND.
            circle.reqReportShare(own, reported);
            assertEquals(0, reported.code());
            Reply unknown = new Reply();
            circle.reqReportShare("S-none", unknown);
            assertEquals(NOT_FOUND, unknown.code());

            // The friend may not delete the author's moment.
            assertEquals(NOT_ALLOWED, friend.request(0x14, 2, "", "{\"f\":\"" + shareId + "\"}").errcode);
            Reply deleted = new Reply();
            circle.reqDelShare(shareId, deleted);
            assertEquals(0, deleted.code());
            // Deleting the moment pushes its id to the friend.
            assertEquals(shareId, json(friend.push(0x14, 7)).get("f").getAsString());
            // The friend's own feed, read raw, must have lost the deleted moment and kept the
            // friend's one.
            String feed = friend.request(0x14, 18, IID2, "{\"c\":1,\"f\":0,\"t\":2}").text();
            assertFalse(feed.contains("\"" + shareId + "\""));
            assertTrue(feed.contains("\"" + own + "\""));
        }
    }

    @Test
    public void aCommentKeepsItsOwnTextWhenAnotherMomentHasOneAtTheSameTime() {
        // Both comments get the same timestamp on different moments. The query for mine's moment
        // must return only mine with its own text, so a lookup that matched by time alone would
        // return the wrong text here.
        long time = System.currentTimeMillis();
        final ShareComment mine = comment("S-a" + time, "C-a" + time, "前方修路", time);
        final ShareComment other = comment("S-b" + time, "C-b" + time, "已到服务区", time);
        // Both comment rows are written in one transaction before their ids go into the id table.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                CircleTableManager.getCircleCommentTable().insertComment(db, mine);
                CircleTableManager.getCircleCommentTable().insertComment(db, other);
            }
        });
        CircleTableManager.getCircleCommentIdTable().insertOne(mine);
        CircleTableManager.getCircleCommentIdTable().insertOne(other);

        // Reads mine's moment from offset 0.
        List<IShareComment> got = CircleTableManager.getCircleCommentIdTable().queryNextDatas(mine.getShareId(), 0);
        assertEquals(1, got.size());
        assertEquals("前方修路", got.get(0).getContent());
    }

    @Test
    public void aMomentInTwoUsersListsIsKeptInBoth() {
        // The same moment is put into two users' lists. Resetting IID2's list must not remove it
        // from IID1's.
        CircleEntity moment = new CircleEntity();
        moment.setCircleId("S-both" + System.nanoTime());
        moment.setPubTime(System.currentTimeMillis());
        CircleTableManager.getUserShareTable().resetDatas(IID1, Collections.singletonList(moment));
        CircleTableManager.getUserShareTable().resetDatas(IID2, Collections.singletonList(moment));

        List<ICircleEntity> list = CircleTableManager.getUserShareTable().loadShareListDown(IID2, 0);
        assertNotNull(list);
        assertEquals(moment.getCircleId(), list.get(0).getCircleId());
        // IID1's list is read after IID2's was reset, and it must still hold the moment.
        assertEquals(moment.getCircleId(), CircleTableManager.getUserShareTable().loadShareListDown(IID1, 0).get(0).getCircleId());
    }

    /**
     * Builds a comment written by IID1 with the given ids, text and time.
     */
    private static ShareComment comment(String shareId, String commentId, String text, long time) {
        ShareComment c = new ShareComment();
        c.setShareId(shareId);
        c.setCommentId(commentId);
        c.setUserId(IID1);
        c.setContent(text);
        c.setTimestamp(time);
        return c;
    }

    private static String publish(Peer author, String text) throws Exception {
        // The text is placed into the JSON unescaped, so callers pass texts without quotes or
        // backslashes.
        Frame reply = author.request(0x14, 1, "", "{\"t\":1,\"c\":\"" + text + "\",\"x\":\"" + author.iid + "\"}");
        assertEquals(0, reply.errcode);
        return json(reply).get("f").getAsString();
    }

    /** the first page of the feed (own and friends' moments) through the SDK */
    private List<ICircleEntity> feed() {
        final List<List<ICircleEntity>> got = new ArrayList<List<ICircleEntity>>();
        final int[] err = new int[1];
        circle.reqCircleList(0, new ICircleCallbackNotify.CircleListCallback() {
            @Override
            public void callbackSucc(List<ICircleEntity> data) {
                // A null list counts as an empty answer, so the await still ends.
                got.add(data == null ? new ArrayList<ICircleEntity>() : data);
            }

            @Override
            public void callbackErr(int errCode) {
                err[0] = errCode;
            }
        });
        // Waits until a list or a nonzero error has come; the following check then fails the test
        // on an error.
        TestEnv.await("the feed", answered(got, err));
        assertEquals(0, err[0]);
        return got.get(0);
    }

    private List<IShareComment> comments(String shareId) {
        final List<List<IShareComment>> got = new ArrayList<List<IShareComment>>();
        final int[] err = new int[1];
        circle.loadCircleCommentListDown(shareId, 0, new ICircleCallbackNotify.CommentListCallback() {
            @Override
            public void callbackSucc(List<IShareComment> data) {
                got.add(data == null ? new ArrayList<IShareComment>() : data);
            }

            @Override
            public void callbackErr(int errCode) {
                err[0] = errCode;
            }
        });
        TestEnv.await("the comments", answered(got, err));
        assertEquals(0, err[0]);
        return got.get(0);
    }

    private static Callable<Boolean> answered(final List<?> got, final int[] err) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // err starts at 0, so only a list or a nonzero error code ends the wait.
                return !got.isEmpty() || err[0] != 0;
            }
        };
    }

    private static ICircleEntity find(List<ICircleEntity> list, String shareId) {
        for (ICircleEntity e : list) {
            if (shareId.equals(e.getCircleId())) {
                return e;
            }
        }
        // The failure message lists what the feed held, so a missing moment can be traced.
        throw new AssertionError(shareId + " not in " + list);
    }

    private static JsonObject json(Frame f) {
        // Gson throws if the frame text is not a JSON object.
        return JsonParser.parseString(f.text()).getAsJsonObject();
    }

    private static File picture() throws Exception {
        // A 400x300 bitmap is filled on every third column and second row with varying colours.
        // For example, pixel (300,200) gets rgb(44, 200, 96), since 300 mod 256 is 44 and 60000
        // mod 256 is 96.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x += 3) {
            for (int y = 0; y < 300; y += 2) {
                bitmap.setPixel(x, y, Color.rgb(x % 256, y % 256, (x * y) % 256));
            }
        }
        // The nanoTime in the name keeps each call's file separate in the cache directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "moment" + System.nanoTime() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }
}
