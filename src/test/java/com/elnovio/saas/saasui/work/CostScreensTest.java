/*
 * Robolectric tests of the cost screens against TestEnv. The invoice screen shows the enterprise's
 * billing details, and the pending tab of CostActivity lists waybill 9003 and opens
 * CarBillActivity for it. A further test checks that the pending tab keeps its list after the
 * activity is recreated. Rows and data are read through the Screens helpers.
 */
package com.elnovio.saas.saasui.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.busi.entities.bean.CarBillBean;
import com.elnovio.saas.R;
import com.elnovio.saas.saasui.driver.CarBillActivity;
import com.elnovio.saas.saasui.driver.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** 费用：待结算/已结算、车辆账单、记一笔账、发票信息。 */
@RunWith(RobolectricTestRunner.class)
public class CostScreensTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
    }

    /** 发票信息显示司机所在企业的开票资料。 */
    @Test
    public void invoiceShowsTheEnterprisesDetails() {
        FapiaoActivity activity = Robolectric.buildActivity(FapiaoActivity.class).setup().get();
        TextView taxNo = activity.findViewById(R.id.shuihao);
        // The wait watches only the tax number, and the other fields are read once it has arrived.
        TestEnv.await("the invoice", () -> "91310000MA1K000001".equals(taxNo.getText().toString()));
        assertEquals("华东危运物流有限公司", ((TextView) activity.findViewById(R.id.comp_name)).getText().toString());
        assertEquals("1001200300400500600", ((TextView) activity.findViewById(R.id.yhzh)).getText().toString());
    }

    /** 待确认费用列出运单 9003；点它进入该运单的费用单，列出过路费 185 元。 */
    @Test
    public void pendingCostOpensTheWaybillsBills() {
        CostActivity activity = Robolectric.buildActivity(CostActivity.class).setup().get();
        CostFragment pending = Screens.fragment(activity, CostFragment.class);
        RecyclerView rv = pending.getView().findViewById(R.id.rv);
        // Waits until 9003 is among the ids of the pending list's data.
        TestEnv.await("pending costs", () -> Screens.ids(Screens.data(rv)).contains(9003));
        // The index of 9003 in the data is used as its row position.
        Screens.row(rv, Screens.ids(Screens.data(rv)).indexOf(9003)).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarBillActivity.class.getName(), next.getComponent().getClassName());
        // The id 9003 travels in the truckId extra.
        assertEquals(9003, next.getIntExtra("truckId", 0));
        // The default here is true, so a missing history extra also fails this check.
        assertEquals(false, next.getBooleanExtra("history", true));

        CarBillActivity bills = Robolectric.buildActivity(CarBillActivity.class, next).setup().get();
        RecyclerView list = bills.findViewById(R.id.rv);
        TestEnv.await("the bills", () -> !Screens.data(list).isEmpty());
        // The first bill's cost must be 185.0, within 0.001.
        assertEquals(185.0, Screens.<CarBillBean>data(list).get(0).getCostValue(), 0.001);
    }

    /** 页面重建（如转屏）后，待确认一栏仍列出待确认的运单 9003，而非已确认的 9005。 */
    @Test
    public void pendingTabKeepsItsListWhenRecreated() {
        ActivityController<CostActivity> controller = Robolectric.buildActivity(CostActivity.class).setup();
        controller.recreate();
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // this finds the restored fragment for position 0 after recreate.
        RecyclerView rv = controller.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView().findViewById(R.id.rv);
        TestEnv.await("pending costs", () -> !Screens.data(rv).isEmpty());
        assertEquals(true, Screens.ids(Screens.data(rv)).contains(9003));
        // The confirmed waybill 9005 must not appear in the pending list.
        assertEquals(false, Screens.ids(Screens.data(rv)).contains(9005));
    }
}
