/*
 * Tests of the presenters behind the waybill detail, cost, car bill and current waybill screens,
 * run without any screen. Each presenter gets a dynamic proxy of its View interface, which records
 * every call's first argument (or TRUE for a call without arguments) under the method's name.
 * awaitCall polls until a named call is recorded and returns its argument. Each test starts the
 * environment and logs in as the first phone account.
 */
package com.elnovio.saas.saasui.driver;

import static org.junit.Assert.assertEquals;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.busi.entities.bean.CarBillBean;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.busi.entities.bean.OrderDetailsEvaluate;
import com.elnovio.busi.entities.bean.WaybillTimeLine;
import com.elnovio.busi.iservice.SaasManager;
import com.elnovio.saas.saasui.driver.contract.CarBillContract;
import com.elnovio.saas.saasui.driver.contract.DriverCurrentWaybillListContract;
import com.elnovio.saas.saasui.driver.contract.PoundInfoContract;
import com.elnovio.saas.saasui.driver.presenter.CarBillPresenter;
import com.elnovio.saas.saasui.driver.presenter.DriverCurrentWaybillListPresenter;
import com.elnovio.saas.saasui.driver.presenter.PoundInfoPresenter;
import com.elnovio.saas.saasui.work.contract.CostContract;
import com.elnovio.saas.saasui.work.presenter.CostPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运单详情、车辆出车、费用的画面由其 presenter 驱动；画面类待 SaasApplication 进入构建，
 * 这里以记录调用的视图接住 presenter 交给画面的结果（种子数据中司机 10001 的运单）。
 */
@RunWith(RobolectricTestRunner.class)
public class WaybillPresentersTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
    }

    /** The view a presenter hands its results to: each call's first argument by method name. */
    @SuppressWarnings("unchecked")
    private static <V> V view(Class<V> type, Map<String, Object> calls) {
        // The handler returns null for every call, so only view methods returning void or an
        // object type can be proxied this way.
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            // A repeated call overwrites the earlier value; storing TRUE for a call without
            // arguments still lets containsKey see it.
            calls.put(m.getName(), args == null ? Boolean.TRUE : args[0]);
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T awaitCall(Map<String, Object> calls, String name) {
        // The recorded value is cast to the caller's type, so a mismatch throws ClassCastException
        // where the result is assigned.
        TestEnv.await(name, () -> calls.containsKey(name));
        return (T) calls.get(name);
    }

    /** 运单 9001 的时间线：派单，两个磅单各有签到、过磅两步（带磅单 id），费用，完成；已完成的运单 9005 的评价按 1-5 分。 */
    @Test
    public void waybillTimelineAndEvaluation() {
        Map<String, Object> calls = new HashMap<>();
        PoundInfoPresenter presenter = new PoundInfoPresenter(view(PoundInfoContract.View.class, calls));
        presenter.reqTimeLine(9001);
        List<WaybillTimeLine> steps = awaitCall(calls, "handleTimeLine");
        // 7 steps = dispatch (1) + two pound bills × sign-in and weighing (4) + cost (1) + done
        // (1).
        assertEquals(7, steps.size());
        assertEquals(1, steps.get(0).getLines());
        assertEquals(5, steps.get(1).getLines());
        // The weighing step carries its pound bill's id as its line result.
        assertEquals("90011", steps.get(1).getLineResult());
        assertEquals(8, steps.get(4).getLines());

        presenter.reqEvaluate(9005);
        OrderDetailsEvaluate evaluate = awaitCall(calls, "handleEvaluate");
        assertEquals(5, evaluate.getTransPrescription());
        assertEquals(4, evaluate.getSafeTask());
    }

    /** 待确认费用列出已上传费用的运单 9003，已确认费用列出审核过的 9005，两表不相混。 */
    @Test
    public void pendingAndConfirmedCosts() {
        Map<String, Object> pending = new HashMap<>();
        // Page 1; true selects the pending list and false the confirmed one, as the assertions on
        // 9003 and 9005 show.
        new CostPresenter(view(CostContract.View.class, pending)).reqFeiyong(1, true);
        List<DriverWayInfoBean> ing = awaitCall(pending, "handleFeiyong");
        assertEquals(true, Screens.ids(ing).contains(9003));
        assertEquals(false, Screens.ids(ing).contains(9005));

        Map<String, Object> confirmed = new HashMap<>();
        new CostPresenter(view(CostContract.View.class, confirmed)).reqFeiyong(1, false);
        List<DriverWayInfoBean> ed = awaitCall(confirmed, "handleFeiyong");
        assertEquals(true, Screens.ids(ed).contains(9005));
        assertEquals(false, Screens.ids(ed).contains(9003));
    }

    /** 运单 9003 的费用单列出过路费；删除不在司机运单上的费用单被拒绝。 */
    @Test
    public void carBillsListedAndAStrangersBillNotDeleted() {
        Map<String, Object> calls = new HashMap<>();
        CarBillPresenter presenter = new CarBillPresenter(view(CarBillContract.View.class, calls));
        presenter.reqCarBillList(9003, 1);
        List<CarBillBean> bills = awaitCall(calls, "handleCarBillList");
        assertEquals("杭州湾大桥", bills.get(0).getRemarks());
        assertEquals(185.0, bills.get(0).getCostValue(), 0.001);

        // Bill 999 is not on the driver's waybill, so the presenter reports error 404 and never
        // calls handleDelete.
        presenter.reqDeleteCarBill(9003, 999);
        // The explicit type argument is needed because T cannot be inferred inside the int cast.
        assertEquals(404, (int) WaybillPresentersTest.<Integer>awaitCall(calls, "showError"));
        assertEquals(false, calls.containsKey("handleDelete"));
    }

    /** 在运单 9003 的装货点签到后，当前运单的画面被告知签到（它据此重取当前运单）。 */
    @Test
    public void currentWaybillsToldOfALoadingSignIn() {
        Map<String, Object> calls = new HashMap<>();
        DriverCurrentWaybillListPresenter presenter = new DriverCurrentWaybillListPresenter(view(DriverCurrentWaybillListContract.View.class, calls));
        TestEnv.Reply signed = new TestEnv.Reply();
        // A code of 0 from the reply means the sign-in report at the loading point was accepted
        // before the presenter's notice is awaited.
        SaasManager.getSaasService().reqNewLocationReport(90031, 121.3412, 30.7124, "金山石化码头", 1, null, signed);
        assertEquals(0, signed.code());
        awaitCall(calls, "SignInNotify");
        presenter.recycle();
    }
}
