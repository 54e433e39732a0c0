/*
 * Tests of the announcement and article screens. setUp mounts external storage for downloads and
 * initialises LitePal before each test; each test then starts the environment and logs in itself.
 * The announcement test opens a detail screen from the list, opens its downloaded attachment and
 * marks it read. It then rebuilds the detail from the same intent to see the read state again. The
 * article tests check the list's row dividers, the footer's read count and recommendations, and an
 * article whose picture opens a viewer and whose video downloads and then plays.
 */
package com.elnovio.saas.saasui.announcement;

import static com.elnovio.saas.saasui.work.WorkRows.row;
import static com.elnovio.saas.saasui.work.WorkRows.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.sdklib.TestEnv;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.elnovio.baselib.media.video.VideoPlayActivity;
import com.elnovio.saas.R;
import com.elnovio.saas.announcementlib.entities.AnnouncementBean;
import com.elnovio.saas.saasui.announcementdetail.AnnouncementDetailActivity;
import com.elnovio.saas.saasui.article.ArticleDetailActivity;
import com.elnovio.saas.saasui.article.ArticleDetailFooter;
import com.elnovio.saas.saasui.article.ArticleListActivity;
import com.elnovio.saas.saasui.article.BizinPictureDisplayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** 公告：列表打开详情，附件下载后打开，"我知道了"标为已读；资讯：文章详情的图片和视频（从内容服务器下载后播放）。 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class AnnouncementAndArticleScreensTest {

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device's storage, where downloads go
        LitePal.initialize(RuntimeEnvironment.getApplication()); // as SaasApplication does: the read mark drops the announcement's messages
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // the launcher's screen: the detail scrolls
    public void anAnnouncementIsOpenedWithItsAttachmentAndMarkedRead() throws Exception {
        // Login happens inside each test, so this one can use the second phone account while the
        // others use the first.
        TestEnv.start();
        // the escort: his read marks are his own (other tests read as the driver)
        TestEnv.login(TestEnv.PHONE2, TestEnv.PASSWORD);
        AnnouncementActivity list = Robolectric.buildActivity(AnnouncementActivity.class).setup().get();
        RecyclerView announcements = list.findViewById(R.id.rv_announcement_list);
        TestEnv.await("the announcements", () -> rows(announcements) == 2);
        // getData returns the adapter's data items, so index 0 is the first announcement
        // regardless of any header.
        List<AnnouncementBean> shown = ((BaseQuickAdapter<AnnouncementBean, ?>) announcements.getAdapter()).getData();
        assertEquals("关于开展冬季安全大检查的通知", shown.get(0).getTitle());
        row(announcements, 0).performClick();
        // This intent is kept and reused below to open the same announcement a second time.
        Intent open = shadowOf(list).getNextStartedActivity();

        AnnouncementDetailActivity detail = Robolectric.buildActivity(AnnouncementDetailActivity.class, open).setup().get();
        TextView read = detail.findViewById(R.id.tv_read_btn);
        RecyclerView attachs = detail.findViewById(R.id.rv_announcement_attach_list);
        // One attachment row is the sign that the detail has loaded.
        TestEnv.await("the announcement", () -> rows(attachs) == 1);
        assertEquals("关于开展冬季安全大检查的通知", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("我知道了", read.getText().toString());
        // The empty placeholder must be hidden once the attachment list has a row.
        assertFalse(detail.findViewById(R.id.tv_empty).isShown());
        row(attachs, 0).performClick();
        // The file is downloaded before the viewer is started, so this polls;
        // peekNextStartedActivity leaves the intent in place for the get call below.
        TestEnv.await("the attachment opened", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The viewed file's path ends in the attachment's own name.
        assertTrue(view.getData().getPath().endsWith("冬季安全检查表.xlsx"));

        read.performClick();
        // The label changes to 已完成 only after the mark-read request completes, hence the await.
        TestEnv.await("marked read", () -> "已完成".equals(read.getText().toString()));
        // A fresh activity from the same intent must show 已完成 and be disabled, so the read state
        // has to come back from the server and not from the first screen's fields.
        AnnouncementDetailActivity again = Robolectric.buildActivity(AnnouncementDetailActivity.class, open).setup().get();
        TextView readAgain = again.findViewById(R.id.tv_read_btn);
        TestEnv.await("the announcement again", () -> "已完成".equals(readAgain.getText().toString()));
        assertFalse(readAgain.isEnabled());
    }

    @Test
    public void theArticleListDividesItsRowsButNotTheLast() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
        ArticleListActivity list = Robolectric.buildActivity(ArticleListActivity.class).setup().get();
        RecyclerView articles = list.findViewById(R.id.rv_article_list);
        TestEnv.await("the articles", () -> rows(articles) == 3);
        // Of three rows, rows 0 and 1 show the divider and the last one, row 2, hides it.
        assertEquals(View.VISIBLE, row(articles, 0).findViewById(R.id.v_divider).getVisibility());
        assertEquals(View.VISIBLE, row(articles, 1).findViewById(R.id.v_divider).getVisibility());
        assertEquals(View.GONE, row(articles, 2).findViewById(R.id.v_divider).getVisibility());
    }

    /** The article footer: built on a screen, it shows the read count and lists the recommended articles. */
    @Test
    public void theArticleFooterShowsTheReadCountAndTheRecommendedArticles() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
        ArticleListActivity screen = Robolectric.buildActivity(ArticleListActivity.class).setup().get();
        // The footer is built on the list screen as its host; updateContentData(12) yields the
        // label "12 阅读".
        ArticleDetailFooter footer = new ArticleDetailFooter(screen);
        footer.updateContentData(12);
        assertEquals("12 阅读", ((TextView) footer.getView().findViewById(R.id.tv_readed_count)).getText().toString());
        RecyclerView recommended = footer.getView().findViewById(R.id.rv_recommend_articles);
        // The recommended list fills asynchronously, so only a non-empty adapter is awaited.
        TestEnv.await("the recommended articles", () -> recommended.getAdapter().getItemCount() > 0);
    }

    @Test
    public void anArticleOpensWithItsPictureAndVideo() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
        ArticleListActivity list = Robolectric.buildActivity(ArticleListActivity.class).setup().get();
        RecyclerView articles = list.findViewById(R.id.rv_article_list);
        TestEnv.await("the articles", () -> rows(articles) > 0);
        row(articles, 0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // Clicking the first article passes its content id in the CONTENT_ID extra.
        assertEquals("C1001", open.getStringExtra("CONTENT_ID"));

        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, open).setup().get();
        RecyclerView contents = detail.findViewById(R.id.rv_article_detail);
        TestEnv.await("the article", () -> rows(contents) == 4);
        // row 0 is the header with the title; then text, picture, text, video
        row(contents, 2).performClick();
        Intent picture = shadowOf(detail).getNextStartedActivity();
        // The picture row opens the picture viewer, with the picture's file id first in FILE_IDS.
        assertEquals(BizinPictureDisplayActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("P20000001002", picture.getStringArrayListExtra("FILE_IDS").get(0));
        // Building the viewer from that intent checks that it sets up without throwing.
        Robolectric.buildActivity(BizinPictureDisplayActivity.class, picture).setup();

        // the video downloads from the content server (bizin_address: this machine), then plays
        Thread.sleep(600); // the list drops a second tap within 500 ms
        row(contents, 4).performClick();
        // The player starts only after the download finishes, so this polls.
        TestEnv.await("the video downloaded and played", () -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(VideoPlayActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // getVideoPath maps the video's file id to the local path where the downloaded bytes were
        // written; they are compared as UTF-8 text.
        File video = new File(YFileHelper.getVideoPath("V20000001003"));
        assertEquals("冬季危化品运输安全要点（文章视频的占位文件）\n", new String(Files.readAllBytes(video.toPath()), "UTF-8"));
    }
}
