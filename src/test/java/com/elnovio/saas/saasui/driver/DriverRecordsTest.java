/*
 * Tests of the driver's record screens: logbook, trip, work messages and routes, each running
 * after the environment starts and the first phone account logs in. Rows and adapter data are read
 * through the Screens helpers. Two tests type two keywords back to back and check that the list
 * shows only the second keyword's result. One test fixes the Joda clock, and tearDown resets it
 * after every test.
 */
package com.elnovio.saas.saasui.driver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.busi.entities.bean.LineBean;
import com.elnovio.busi.entities.bean.MessageListBeanNew;
import com.elnovio.saas.R;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** 司机的记录：行车日志、行程、线路、工作消息，按种子数据中司机 10001 的记录显示。 */
@RunWith(RobolectricTestRunner.class)
public class DriverRecordsTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
    }

    @After
    public void tearDown() {
        // The Joda clock is static, so without this reset a fixed time would carry into later
        // tests in the same run.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** 日历默认选中当天（种子日志记在服务器启动那天）：列出当天两条日志，点一条进入该运单的日志详情。 */
    @Test
    public void logbookListsTheDayAndOpensTheWaybillLog() {
        LogbookActivity activity = Robolectric.buildActivity(LogbookActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The item count of 2 is the day's two log entries.
        TestEnv.await("the day's logbook", () -> rv.getAdapter().getItemCount() == 2);
        assertEquals("上海", ((TextView) activity.findViewById(R.id.location)).getText().toString());
        Screens.row(rv, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogbookDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The first row's waybill id travels in the id extra.
        assertEquals(9003, next.getIntExtra("id", 0));

        LogbookDetailsActivity details = Robolectric.buildActivity(LogbookDetailsActivity.class, next).setup().get();
        RecyclerView list = details.findViewById(R.id.rv);
        TestEnv.await("the waybill's log", () -> list.getAdapter().getItemCount() == 2);
        // content1 is a view of the details screen itself, not of a list row.
        assertEquals("装货签到", ((TextView) details.findViewById(R.id.content1)).getText().toString());
    }

    /** 种子中的出车记在服务器启动的前一天：那天打开行程，出车已做（按钮关闭），收车可做。 */
    @Test
    public void yesterdaysTripIsShown() {
        // LocalDate.toDate gives yesterday at midnight in the default zone; adding 12 × 3 600 000
        // ms makes the fixed time noon of that day.
        DateTimeUtils.setCurrentMillisFixed(new LocalDate().minusDays(1).toDate().getTime() + 12 * 3600000L);
        TripActivity trip = Robolectric.buildActivity(TripActivity.class).setup().get();
        // A disabled departure button shows that the departure was recorded; the screen loads
        // asynchronously, hence the await.
        TestEnv.await("the day's trip", () -> !trip.findViewById(R.id.chu).isEnabled());
        assertEquals(true, trip.findViewById(R.id.shou).isEnabled());
    }

    /** 工作消息列出司机的三条消息；搜索只留下含关键字的。 */
    @Test
    public void workMessagesAreListedAndSearched() {
        WorkMessageListActivity messages = Robolectric.buildActivity(WorkMessageListActivity.class).setup().get();
        RecyclerView rv = messages.findViewById(R.id.rv);
        // Screens.data counts the adapter's data items only, so headers do not affect the figure
        // of 3.
        TestEnv.await("the messages", () -> Screens.data(rv).size() == 3);
        assertEquals("公告", ((TextView) Screens.row(rv, 0).findViewById(R.id.type)).getText().toString());

        WorkMessageListSearchActivity search = Robolectric.buildActivity(WorkMessageListSearchActivity.class).setup().get();
        RecyclerView found = search.findViewById(R.id.rv);
        // Before any key is typed, the search screen lists all three messages.
        TestEnv.await("all before typing", () -> Screens.data(found).size() == 3);
        ((EditText) search.findViewById(R.id.et_search)).setText("消防");
        TestEnv.await("one message found", () -> Screens.data(found).size() == 1);
        assertEquals("公司通知", ((MessageListBeanNew) Screens.data(found).get(0)).getTitle());
    }

    /** 工作消息搜索：快速键入两个关键字，两次第一页同时在途；列表只列后一个关键字的消息，不接在前一个的后面。 */
    @Test
    public void twoMessageKeysTypedQuicklyListOnlyTheLastKeysMessages() {
        WorkMessageListSearchActivity search = Robolectric.buildActivity(WorkMessageListSearchActivity.class).setup().get();
        RecyclerView found = search.findViewById(R.id.rv);
        TestEnv.await("all before typing", () -> Screens.data(found).size() == 3);
        EditText key = search.findViewById(R.id.et_search);
        key.setText("消防");
        // The second key is set immediately, with no wait, so both first-page requests are in
        // flight together.
        key.setText("运单");
        List<MessageListBeanNew> shown = Screens.data(found);
        // Waiting for the last item to be the 运单 message and then asserting a size of 1 catches a
        // 消防 result left in front of it.
        TestEnv.await("the message of 运单", () -> !shown.isEmpty() && "新运单".equals(shown.get(shown.size() - 1).getTitle()));
        assertEquals(1, shown.size());
    }

    /** 线路搜索：快速键入两个关键字，两次第一页同时在途；列表只列后一个关键字的线路，不接在前一个的后面。 */
    @Test
    public void twoRouteKeysTypedQuicklyListOnlyTheLastKeysRoutes() {
        LineListSearchActivity search = Robolectric.buildActivity(LineListSearchActivity.class).setup().get();
        RecyclerView found = search.findViewById(R.id.rv);
        TestEnv.await("all before typing", () -> Screens.data(found).size() == 2);
        EditText key = search.findViewById(R.id.et_search);
        key.setText("苏州");
        key.setText("杭州");
        List<LineBean> shown = Screens.data(found);
        // As for messages: the last route must match 杭州, and the size check below rules out the 苏州
        // route staying in the list.
        TestEnv.await("the route of 杭州", () -> !shown.isEmpty() && shown.get(shown.size() - 1).getName().contains("杭州"));
        assertEquals(1, shown.size());
    }

    /** 线路搜索先列出两条，只留下含关键字的；点一条进入该线路详情。 */
    @Test
    public void routesAreListedSearchedAndOpened() {
        LineListSearchActivity search = Robolectric.buildActivity(LineListSearchActivity.class).setup().get();
        RecyclerView found = search.findViewById(R.id.rv);
        TestEnv.await("all before typing", () -> Screens.data(found).size() == 2);
        ((EditText) search.findViewById(R.id.et_search)).setText("苏州");
        TestEnv.await("one route found", () -> Screens.data(found).size() == 1);
        Screens.row(found, 0).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        // Route id 2 is the one matching 苏州.
        assertEquals(2, next.getIntExtra("line_id", 0));

        LineDetailsActivity details = Robolectric.buildActivity(LineDetailsActivity.class, next).setup().get();
        TextView name = details.findViewById(R.id.xianlu);
        // A non-empty name is the sign that the route details have loaded.
        TestEnv.await("the route's details", () -> name.getText().length() > 0);
        assertEquals("上海石化—苏州加油站", name.getText().toString());
        assertEquals("2小时", ((TextView) details.findViewById(R.id.time)).getText().toString());
    }
}
