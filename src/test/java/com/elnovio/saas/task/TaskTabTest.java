/*
 * Robolectric tests of the task tab and its article screens, logged in as the first test phone.
 * Fragments are either hosted alone in a FragmentActivity or reached inside MainActivity through
 * Screens.fragment. Each test waits for server data to show in a chosen view before acting on it.
 * Article rows are read through Screens.row and Screens.data, and started screens are checked from
 * the recorded intent. The on-screen checks advance the main looper's clock so that layout runs
 * before visible rectangles are measured.
 */
package com.elnovio.saas.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.saas.MainActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.elnovio.saas.R;
import com.elnovio.saas.saasui.article.ArticleDetailActivity;
import com.elnovio.saas.saasui.article.ArticleListActivity;
import com.elnovio.saas.saasui.driver.Screens;
import com.elnovio.saas.saasui.work.AnswerDetailsActivity;
import com.elnovio.saas.saasui.work.CreateNewExamActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** 任务页：今日任务、天气与任务事件、本月运量；推荐文章（更多 → 文章列表 → 文章详情）。 */
@RunWith(RobolectricTestRunner.class)
public class TaskTabTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
    }

    /** 任务页的本月运量按吨显示：已完成运单 9005 装载 30000 kg，显示 30。 */
    @Test
    public void monthlyLoadShowsInTons() {
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TaskFragment()).commitNow();
        TextView tons = main.findViewById(R.id.tv9);
        // The view stays empty until the reply lands, so the check is a wait rather than a direct
        // assertion.
        TestEnv.await("the month's load", () -> "30".equals(tons.getText().toString()));
    }

    /** 推荐文章列表列出企业的文章（各有标题），点一篇打开详情，显示标题和发布单位。 */
    @Test
    public void recommendedArticleOpens() {
        ArticleListActivity articles = Robolectric.buildActivity(ArticleListActivity.class).setup().get();
        RecyclerView rv = articles.findViewById(R.id.rv_article_list);
        // Screens.data reads the adapter's items, and a non-empty list marks the reply's arrival.
        TestEnv.await("the articles", () -> !Screens.data(rv).isEmpty());
        ArticleDetail first = (ArticleDetail) Screens.data(rv).get(0);
        // Rows 0 to 2 carry the three picture layouts in the seeded order, and each must leave its
        // time text empty.
        for (int i : new int[]{0, 1, 2}) { // the one-picture, big-picture and three-picture row: no made-up time on them
            assertEquals("", ((TextView) Screens.row(rv, i).findViewById(R.id.item_org_time_tv)).getText().toString());
        }
        assertEquals("驾驶员疲劳驾驶的预防", ((TextView) Screens.row(rv, 1).findViewById(R.id.item_title_tv)).getText().toString());
        // Changing the first item's show type and notifying that position rebinds the row with the
        // word-only layout, so the same empty-time check covers a fourth layout.
        first.setShowType(4); // the word-only row alike (the server sends none)
        rv.getAdapter().notifyItemChanged(0);
        assertEquals("", ((TextView) Screens.row(rv, 0).findViewById(R.id.item_org_time_tv)).getText().toString());
        // The tap goes to the rebound row. The detail screen is then built from the recorded
        // intent so that its extras reach it.
        Screens.row(rv, 0).performClick();
        Intent open = shadowOf(articles).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), open.getComponent().getClassName());

        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.tv_title);
        // The shown title is compared with the list item's own title, so the test does not depend
        // on which article the server puts first.
        TestEnv.await("the article", () -> first.getTitle().equals(title.getText().toString()));
        assertEquals("安运物流", ((TextView) detail.findViewById(R.id.tv_pub_name)).getText().toString());
    }

    /** 今日任务铺开后选中居中的任务，取来它的事件（0x3b/18），点事件打开该事件的画面。 */
    @Test
    public void theDaysTaskEventOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TaskFragment tab = Screens.fragment(main, TaskFragment.class);
        TextView event = tab.getView().findViewById(R.id.tv1);
        TestEnv.await("the task's event", () -> "安全答题".equals(event.getText().toString()));
        // Tapping the event area starts the event's screen, which is read from the recorded intent
        // rather than launched.
        tab.getView().findViewById(R.id.re_left).performClick();
        String opened = shadowOf(main).getNextStartedActivity().getComponent().getClassName();
        // the day's exam, or its answers once another test of this JVM has handed it in
        assertTrue(opened, opened.equals(CreateNewExamActivity.class.getName()) || opened.equals(AnswerDetailsActivity.class.getName()));
    }

    /** 任务页（320×470dp 的屏）：当前运单的摘要在屏上；上滑收起头部后，推荐文章的行显示在屏上。 */
    @Test
    public void theTaskTabShowsTheWaybillAndTheArticles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = Screens.fragment(main, TaskFragment.class).getView();
        TextView load = page.findViewById(R.id.load_addr);
        // The waybill summary must be on the screen and also filled with the seeded loading
        // address.
        TestEnv.await("the waybill on the task tab", () -> onScreen(load) && load.getText().toString().equals("金山石化码头 3 号库"));
        TestEnv.await("the articles", () -> page.findViewById(R.id.item_title_tv) != null);
        ((AppBarLayout) page.findViewById(R.id.appbar)).setExpanded(false, false); // as a swipe up does
        // After the header collapses without animation, an article title must fall inside the
        // visible area, showing that the list moved up under the collapsed header.
        TestEnv.await("an article on the screen", () -> onScreen(page.findViewById(R.id.item_title_tv)));
    }

    /** Shown with some of it on the screen, once the frames (the clock's) have laid the window out. */
    private static boolean onScreen(View view) {
        // Advancing the looper clock by 100 ms lets the pending frames run layout.
        // getGlobalVisibleRect returns false when no part of the view lies inside the window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }
}
