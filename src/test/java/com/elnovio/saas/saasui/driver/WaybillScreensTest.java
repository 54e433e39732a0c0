package com.elnovio.saas.saasui.driver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.saas.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** 运单画面：当前运单与待接单、接单拒单、签到、过磅、费用单，按种子数据中司机 10001 的运单。 */
@RunWith(RobolectricTestRunner.class)
public class WaybillScreensTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
    }

    private static List<Integer> ids(List<DriverWayInfoBean> bills) {
        List<Integer> ids = new ArrayList<>();
        for (DriverWayInfoBean b : bills) {
            ids.add(b.getFleetBillId());
        }
        return ids;
    }

    /**
     * 当前运单列出执行中的 9003、9004，表头列出待接的 9001、9002；接 9001 后它进入当前运单，
     * 拒 9002 后它离开表头；点一行进入该运单的详情。
     */
    @Test
    public void currentWaybillsAcceptRefuseAndOpen() throws Exception {
        CurrentDriverWaybillActivity activity = Robolectric.buildActivity(CurrentDriverWaybillActivity.class).setup().get();
        DriverCurrentWayBillListFragment list = Screens.fragment(activity, DriverCurrentWayBillListFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.rv);
        TestEnv.await("current waybills", () -> ids(Screens.data(rv)).contains(9003) && ids(Screens.data(rv)).contains(9004));
        RecyclerView header = Screens.row(rv, 0).findViewById(R.id.rv);
        TestEnv.await("waiting waybills", () -> Screens.<DriverWayInfoBean>data(header).size() == 2);
        assertEquals(9001, Screens.<DriverWayInfoBean>data(header).get(0).getFleetBillId());

        Screens.row(header, 0).findViewById(R.id.accept).performClick();
        TestEnv.await("9001 accepted", () -> ids(Screens.data(rv)).contains(9001));
        TestEnv.await("9001 left the header", () -> Screens.<DriverWayInfoBean>data(header).size() == 1);
        Thread.sleep(600); // the header drops a second tap within 500 ms
        Screens.row(header, 0).findViewById(R.id.refuse).performClick();
        TestEnv.await("9002 refused", () -> Screens.<DriverWayInfoBean>data(header).isEmpty());
        assertEquals(false, ids(Screens.data(rv)).contains(9002));

        Screens.row(rv, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PoundInfoListActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals(Screens.<DriverWayInfoBean>data(rv).get(0).getFleetBillId(), next.getIntExtra("truckId", 0));
    }
}
