/*
 * Logs in through BusiClient, then drives the driver's waybill lists through SaasManager's
 * service. It checks that accepting a waiting waybill puts it on the current list with its car,
 * allocation and pound details. The two static helpers turn the callback-based list requests into
 * plain return values. RefusalTest uses them too, so changing them changes both test classes.
 */
package com.elnovio.busi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.busi.iservice.ISaasNotifyCallback;
import com.elnovio.busi.iservice.SaasManager;

import com.dravivan.sdklib.TestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The driver's waybills as CurrentDriverWaybillActivity shows them: accepting one moves it to the current list. */
@RunWith(RobolectricTestRunner.class)
public class WaybillTest {

    @Before
    public void setUp() throws Exception {
        BusiClient.login();
    }

    @Test
    public void acceptedWaybillBecomesCurrent() throws Exception {
        DriverWayInfoBean waiting = find(bills(true), 9001);
        assertEquals(1, waiting.getTicketStatus());

        TestEnv.Reply accept = new TestEnv.Reply();
        SaasManager.getSaasService().reqDriverAccept(9001, accept);
        assertEquals(0, accept.code());

        // Status 1 on the waiting list before the accept and 3 on the current list after a
        // successful accept (reply code 0) are what the test expects.
        DriverWayInfoBean current = find(bills(false), 9001);
        assertEquals(3, current.getTicketStatus());
        assertEquals("沪A12345", current.getCarNum());
        assertEquals(30.0, current.getAllocationNum(), 0.0001);
        assertEquals(2, current.getPoundNewInfos().size());
    }

    /** the waiting (loop) or the current list, page 1 */
    static List<DriverWayInfoBean> bills(boolean waiting) throws Exception {
        // Both outcomes of the callback go into one BusiClient.Reply, and get() at the end returns
        // the list once it has been delivered.
        final BusiClient.Reply<List<DriverWayInfoBean>> reply = new BusiClient.Reply<>();
        ISaasNotifyCallback.DriverBillListCurrentCallback cb = new ISaasNotifyCallback.DriverBillListCurrentCallback() {
            @Override
            public void callbackSucc(List<DriverWayInfoBean> data) {
                reply.succ(data);
            }

            @Override
            public void callbackErr(int errCode) {
                reply.err(errCode);
            }
        };
        if (waiting) {
            SaasManager.getSaasService().reqDriverBillListLoop(1, cb);
        } else {
            SaasManager.getSaasService().reqDriverBillListCurrent(1, cb);
        }
        return reply.get();
    }

    static DriverWayInfoBean find(List<DriverWayInfoBean> bills, int id) {
        for (DriverWayInfoBean b : bills) {
            if (b.getFleetBillId() == id) {
                return b;
            }
        }
        // assertTrue with false fails with the id and the list size in the message, so the null
        // return below is not reached and callers use the result without a null check.
        assertTrue("waybill " + id + " not listed in " + bills.size(), false);
        return null;
    }
}
