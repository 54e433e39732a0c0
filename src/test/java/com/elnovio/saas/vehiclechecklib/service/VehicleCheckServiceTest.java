/*
 * Tests of VehicleCheckService against the TestEnv backend, signed in as PHONE1. One test parses
 * the JSON bodies of the truck and trailer search packages. The other starts a check, fails its
 * first item on its own, passes every remaining item, submits the rest as a whole and reads the
 * check back from the history. Replies arrive through callbacks that store either the result or
 * the error code in a one-element array, which TestEnv.await then polls; check wraps this for
 * CheckListCallback requests.
 */
package com.elnovio.saas.vehiclechecklib.service;

import static org.junit.Assert.assertEquals;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.busi.constants.IExamCallbackNotify;
import com.elnovio.busi.entities.CheckBean;
import com.elnovio.busi.entities.CheckResult;
import com.elnovio.busi.entities.bean.CarCheckLog;
import com.elnovio.busi.entities.interfaces.ExamResult1;
import com.elnovio.busi.iservice.ISaasNotifyCallback;
import com.elnovio.saas.vehiclechecklib.remote.pkgs.VecheckSearchTruckGuaPkg;
import com.elnovio.saas.vehiclechecklib.remote.pkgs.VecheckSearchTruckPkg;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * 整车重新提交（VehicleCheckReSubmitActivity 的服务）：之前已判不合格的项目计入整车的不合格数，
 * 余下各项合格时这次车检仍记为不合格。
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleCheckServiceTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
    }

    /** 车辆、挂车搜索的请求带着企业 id（"w"）和搜索的车牌（"c"，同车辆列表的搜索），车牌不盖掉企业 id。 */
    @Test
    public void theTruckSearchRequestsKeepTheEnterprise() throws Exception {
        for (String body : new String[]{VecheckSearchTruckPkg.pkgVecheckSearchTruck("2025", 7, "沪A"),
                VecheckSearchTruckGuaPkg.pkgVecheckSearchTruckGua("2025", 7, "沪A")}) {
            // Both packages must put the enterprise id 7 under w and the plate under c in the same
            // body.
            JSONObject request = new JSONObject(body);
            assertEquals(7, request.getInt("w"));
            assertEquals("沪A", request.getString("c"));
        }
    }

    @Test
    public void aResubmittedCheckCountsTheItemFailedBefore() {
        VehicleCheckService service = VehicleCheckService.getInstance();
        CheckResult started = check(cb -> service.reqVecheckProjects(501, -1, "沪A12345", "", 1, "出车检查", cb));
        // This id ties the single submit, the remaining-items request and the history entry to the
        // one check.
        int checkId = started.getCarCeId();
        // the first item fails on its own screen (VecheckProjectDetailActivity), the check stays open
        Object[] single = new Object[1];
        service.reqVecheckSubmitSingle(1, 1, 0, started.getList().get(0).getCeId(), 2, null, "胎压不足", checkId, ",", "",
                new IExamCallbackNotify.HandPaperCallback() {
                    @Override
                    public void callbackSucc(ExamResult1 result) {
                        single[0] = result;
                    }

                    @Override
                    public void callbackErr(int errCode) {
                        single[0] = errCode;
                    }
                });
        // An error code also lands in single[0], but only an ExamResult1 ends the wait.
        TestEnv.await("the failed item", () -> single[0] instanceof ExamResult1);

        CheckResult rest = check(cb -> service.reqVecheckUncheckedDetail(1, checkId, cb));
        // The item already submitted on its own is left out of the remaining items, so there is
        // one fewer.
        assertEquals(started.getList().size() - 1, rest.getList().size());
        for (CheckBean item : rest.getList()) {
            // Every remaining item is given result 1 before the rest is submitted as a whole.
            item.getItemBean().setTmpResult(1);
        }
        TestEnv.Reply submitted = new TestEnv.Reply();
        service.reqVecheckSubmit(rest, ",", "", submitted);
        assertEquals(0, submitted.code());

        Object[] logs = new Object[1];
        service.reqVecheckHistory("", 1, new ISaasNotifyCallback.DriverUserCheckLogCallback() {
            @Override
            public void callbackSucc(List<CarCheckLog> list) {
                logs[0] = list;
            }

            @Override
            public void callbackErr(int errCode) {
                logs[0] = errCode;
            }
        });
        TestEnv.await("the check history", () -> logs[0] instanceof List);
        // The history's first entry is taken as the newest; it must be this check, with result 1.
        CarCheckLog newest = ((List<CarCheckLog>) logs[0]).get(0);
        assertEquals(checkId, newest.getCheckId());
        assertEquals(1, newest.getCheckResult());
    }

    /**
     * Lets each request be written as a lambda that hands the callback to one service call.
     */
    private interface Request {
        void send(IExamCallbackNotify.CheckListCallback callback);
    }

    /** the check the service answers with, waited for */
    private static CheckResult check(Request request) {
        // Holds either the CheckResult or the error code; an error code makes the cast on return
        // throw ClassCastException.
        Object[] answer = new Object[1];
        request.send(new IExamCallbackNotify.CheckListCallback() {
            @Override
            public void callbackSucc(CheckResult data) {
                answer[0] = data;
            }

            @Override
            public void callbackErr(int errCode) {
                answer[0] = errCode;
            }
        });
        TestEnv.await("the check's items", () -> answer[0] != null);
        return (CheckResult) answer[0];
    }
}
