/*
 * Drives the pound-ticket and cost-bill flows against the stub server. It uploads a pound with a
 * photo and reads the waybill back, and it adds, lists and deletes cost bills. Photos come from
 * BusiClient.picture. Each callback request is made blocking through a Reply, whose code() or
 * get() waits for the answer. Tests share server state within one JVM, so the delete test removes
 * every bill of its waybill. carBills wraps the list request used by two tests.
 */
package com.elnovio.busi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.elnovio.busi.entities.bean.CarBillBean;
import com.elnovio.busi.entities.bean.PoundNewInfo;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.busi.iservice.ISaasNotifyCallback;
import com.elnovio.busi.entities.local.TruckbillPoundBean;
import com.elnovio.busi.iservice.SaasManager;
import com.elnovio.busi.remote.parsers.DriverParser;

import com.dravivan.sdklib.TestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A pound ticket (UploadPoundActivity1) and a cost bill (AddCarBillActivity): the photo goes up first, then both are listed. */
@RunWith(RobolectricTestRunner.class)
public class PoundAndCostTest {

    @Before
    public void setUp() throws Exception {
        BusiClient.login();
    }

    @Test
    public void uploadedPoundIsListedWithTheWaybill() throws Exception {
        // The photo is a tiny file framed by JPEG start and end markers, written where the pickers
        // leave files.
        CircleFile photo = BusiClient.picture("pound90041.jpg");
        TestEnv.Reply upload = new TestEnv.Reply();
        SaasManager.getSaasService().reqPoundInfo(90041, 1, Collections.singletonList(photo), 29.5,
                "121.3412,30.7124", "金山石化码头 1 号库", upload);
        assertEquals(0, upload.code());

        // The upload named pound 90041; the waybill read back is 9004.
        final BusiClient.Reply<DriverWayInfoBean> info = new BusiClient.Reply<>();
        SaasManager.getSaasService().reqWayBillsInfoList(9004, 0, new ISaasNotifyCallback.DriverBillDetailsCallback() {
            @Override
            public void callbackSucc(DriverWayInfoBean data) {
                info.succ(data);
            }

            @Override
            public void callbackErr(int errCode) {
                info.err(errCode);
            }
        });
        DriverWayInfoBean bill = info.get();
        assertEquals("loading after the loading pound", 4, bill.getTicketStatus());
        // The first pound of the waybill must be the one just uploaded, with its weight unchanged.
        PoundNewInfo pound = bill.getPoundNewInfos().get(0);
        assertEquals(90041, pound.getPoundId());
        assertEquals(29.5, pound.getPoundValue(), 0.0001);
        // The upload is expected to fill in the photo's real file id on the same CircleFile. The
        // pound must point at that id.
        assertNotNull(photo.getRealFileId());
        assertEquals(photo.getRealFileId(), pound.getPoundFileId());
    }

    /** A truck bill's pounds: "b" is the type (1 loading), "c" the address the pound list shows. */
    @Test
    public void truckBillPoundKeepsItsAddress() {
        // Parses a one-pound detail text directly, with no server call. The pound of type 1 lands
        // among the load beans, keeping field "c" as its address.
        TruckbillPoundBean bill = DriverParser.parserDriverBillDetail(9004,
                "{\"d\":[{\"a\":90041,\"b\":1,\"c\":\"金山石化码头 1 号库\",\"d\":\"121.3412,30.7124\",\"f\":29500}]}");
        assertEquals("金山石化码头 1 号库", bill.getLoadBeans().get(0).getAddrDetail());
    }

    @Test
    public void addedCostBillIsListed() throws Exception {
        CircleFile receipt = BusiClient.picture("fuel9003.jpg");
        ArrayList<CircleFile> files = new ArrayList<>(Collections.singletonList(receipt));
        TestEnv.Reply add = new TestEnv.Reply();
        SaasManager.getSaasService().reqAddCarBill(9003, 2, 350.5, "加油费", "嘉兴服务区", files, add);
        assertEquals(0, add.code());

        List<CarBillBean> bills = carBills(9003);
        // Two bills are expected: one the stub already holds for waybill 9003, and the one just
        // added, listed last.
        assertEquals(2, bills.size());
        CarBillBean added = bills.get(1);
        assertEquals(2, added.getCostType());
        assertEquals(350.5, added.getCostValue(), 0.0001);
        assertEquals("嘉兴服务区", added.getRemarks());
        assertFalse(added.getFileLists().isEmpty());
        assertEquals(receipt.getRealFileId(), added.getFileLists());
    }

    /** Once its only bill is deleted, the waybill's costs read 未上传 again (not 已上传). */
    @Test
    public void deletingTheLastBillLeavesNoCostsUploaded() throws Exception {
        ArrayList<CircleFile> files = new ArrayList<>(Collections.singletonList(BusiClient.picture("toll9004.jpg")));
        TestEnv.Reply add = new TestEnv.Reply();
        SaasManager.getSaasService().reqAddCarBill(9004, 1, 20, "过路费", "", files, add);
        assertEquals(0, add.code());
        // With a bill on waybill 9004, its waybill list entry must read 已上传.
        assertEquals("已上传", WaybillTest.find(WaybillTest.bills(false), 9004).getCostStatus());

        for (CarBillBean bill : carBills(9004)) { // this one, and any that another test of this JVM added
            TestEnv.Reply delete = new TestEnv.Reply();
            // Each delete is checked on its own. A failing one stops the test before the final
            // status check.
            SaasManager.getSaasService().reqDeleteCarBill(9004, bill.getCostId(), delete);
            assertEquals(0, delete.code());
        }
        // With no bills left, the status must fall back to 未上传.
        assertEquals("未上传", WaybillTest.find(WaybillTest.bills(false), 9004).getCostStatus());
    }

    /**
     * Lists the cost bills of one waybill, blocking until the callback answers. Any error code
     * fails the calling test through Reply.get().
     */
    private static List<CarBillBean> carBills(int waybillId) throws Exception {
        final BusiClient.Reply<List<CarBillBean>> list = new BusiClient.Reply<>();
        SaasManager.getSaasService().reqCarBillList(waybillId, 1, new ISaasNotifyCallback.CarBillListCallback() {
            @Override
            public void callbackSucc(List<CarBillBean> data) {
                list.succ(data);
            }

            @Override
            public void callbackErr(int errCode) {
                list.err(errCode);
            }
        });
        return list.get();
    }
}
