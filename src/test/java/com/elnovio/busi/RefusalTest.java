/*
 * Logs in through BusiClient before each test, sends requests the server must refuse, and checks
 * the reply code. It also checks that waybill 9003's ticket status, read from the current list, is
 * the same before and after. Reading the status first, rather than asserting a fixed value, keeps
 * the check valid whichever earlier test in the JVM has moved the waybill along.
 */
package com.elnovio.busi;

import static org.junit.Assert.assertEquals;

import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.TestEnv;
import com.elnovio.busi.iservice.SaasManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * What the server refuses reaches the screens as the busi body status ({"a":status}, turned into the
 * error code by SaasProcess), and nothing changes.
 */
@RunWith(RobolectricTestRunner.class)
public class RefusalTest {

    @Before
    public void setUp() throws Exception {
        BusiClient.login();
    }

    @Test
    public void acceptingAWaybillNotWaitingForTheDriverIsRefused() throws Exception {
        // loading (4), or unloading (5) once WaybillScreensTest has uploaded its unloading pound in this JVM
        int status = WaybillTest.find(WaybillTest.bills(false), 9003).getTicketStatus();
        TestEnv.Reply accept = new TestEnv.Reply();
        SaasManager.getSaasService().reqDriverAccept(9003, accept);
        // The reply code is the refused status itself, so the screens see 409 here and 404 for the
        // unknown waybill 1234 below.
        assertEquals(409, accept.code());
        assertEquals(status, WaybillTest.find(WaybillTest.bills(false), 9003).getTicketStatus());

        TestEnv.Reply unknown = new TestEnv.Reply();
        SaasManager.getSaasService().reqDriverRefuse(1234, unknown);
        assertEquals(404, unknown.code());
    }

    @Test
    public void poundWithoutWeightIsRefused() throws Exception {
        int status = WaybillTest.find(WaybillTest.bills(false), 9003).getTicketStatus();
        CircleFile uploaded = new CircleFile();
        uploaded.setFileType(1);
        uploaded.setRealFileId("P20000000011");
        TestEnv.Reply upload = new TestEnv.Reply();
        SaasManager.getSaasService().reqPoundInfo(90032, 2, Collections.singletonList(uploaded), 0,
                "120.2645,30.1852", "萧山油库", upload);
        // The pound upload is refused with 400, and the status read again afterwards must equal
        // the one read before it.
        assertEquals(400, upload.code());
        assertEquals("unchanged", status, WaybillTest.find(WaybillTest.bills(false), 9003).getTicketStatus());
    }
}
