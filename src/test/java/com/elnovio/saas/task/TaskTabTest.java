package com.elnovio.saas.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.saas.R;
import com.elnovio.saas.saasui.article.ArticleDetailActivity;
import com.elnovio.saas.saasui.article.ArticleListActivity;
import com.elnovio.saas.saasui.driver.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        TestEnv.await("the month's load", () -> "30".equals(tons.getText().toString()));
    }

    /** 推荐文章列表列出企业的文章，点一篇打开详情，显示标题和发布单位。 */
    @Test
    public void recommendedArticleOpens() {
        ArticleListActivity articles = Robolectric.buildActivity(ArticleListActivity.class).setup().get();
        RecyclerView rv = articles.findViewById(R.id.rv_article_list);
        TestEnv.await("the articles", () -> !Screens.data(rv).isEmpty());
        ArticleDetail first = (ArticleDetail) Screens.data(rv).get(0);
        Screens.row(rv, 0).performClick();
        Intent open = shadowOf(articles).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), open.getComponent().getClassName());

        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.tv_title);
        TestEnv.await("the article", () -> first.getTitle().equals(title.getText().toString()));
        assertEquals("安运物流", ((TextView) detail.findViewById(R.id.tv_pub_name)).getText().toString());
    }
}
