package com.elnovio.saas.saasui.driver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.saas.R;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** 司机的记录：行车日志、线路、出车记录、工作消息，按种子数据中司机 10001 的记录显示。 */
@RunWith(RobolectricTestRunner.class)
public class DriverRecordsTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
    }

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** 日历默认选中当天（种子日志所在那天）：列出当天两条日志，点一条进入该运单的日志详情。 */
    @Test
    public void logbookListsTheDayAndOpensTheWaybillLog() {
        DateTimeUtils.setCurrentMillisFixed(1650326400000L);
        LogbookActivity activity = Robolectric.buildActivity(LogbookActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        TestEnv.await("the day's logbook", () -> rv.getAdapter().getItemCount() == 2);
        assertEquals("上海", ((TextView) activity.findViewById(R.id.location)).getText().toString());
        row(rv, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogbookDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9003, next.getIntExtra("id", 0));

        LogbookDetailsActivity details = Robolectric.buildActivity(LogbookDetailsActivity.class, next).setup().get();
        RecyclerView list = details.findViewById(R.id.rv);
        TestEnv.await("the waybill's log", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("装货签到", ((TextView) details.findViewById(R.id.content1)).getText().toString());
    }

    /** The list's row at the position, laid out on a 480x1600 surface. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
