/*
 * Robolectric tests that drive the driver's waybill screens against the seeded data after a fresh
 * TestEnv start and a login as PHONE1 before each test. Each test builds an activity from an
 * Intent and waits with TestEnv.await for data that arrives asynchronously. It then clicks views
 * and checks whether the screen finishes, which activity starts next, or what the services return
 * when read back through callbacks. Screens that wait for a location need fix() first. Tests that
 * add geocoder addresses rely on tearDown to empty ShadowDeviceGeocoder.KNOWN, so no address
 * carries over into the next test.
 */
package com.elnovio.saas.saasui.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.TestEnv;
import com.elnovio.busi.entities.bean.CarBillBean;
import com.elnovio.busi.entities.bean.CarOutInfo;
import com.elnovio.busi.entities.bean.PoundNewInfo;
import com.elnovio.busi.entities.bean.WaybillTimeLine;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.busi.entities.local.UnitType;
import com.elnovio.busi.iservice.ISaas2NotifyCallback;
import com.elnovio.busi.iservice.ITransportNotifyCallback;
import com.elnovio.busi.iservice.Saas2Manager;
import com.elnovio.busi.iservice.SaasManager;
import com.elnovio.busi.iservice.TransportManager;
import com.elnovio.busi.service.TransportServiceShare;
import com.elnovio.saas.R;
import com.elnovio.saas.databinding.ActivityPoundInfo2Binding;
import com.elnovio.saas.host.ShadowDeviceGeocoder;
import com.elnovio.saas.saasui.SaasActivity;
import com.elnovio.saas.saasui.safe.SafeListFragment;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import java.util.List;
import java.util.Locale;

/** 运单画面：当前运单与待接单、接单拒单、签到、过磅、费用单，按种子数据中司机 10001 的运单。 */
@RunWith(RobolectricTestRunner.class)
public class WaybillScreensTest {

    /**
     * Runs before every test, so each test starts from a freshly started environment and a
     * logged-in PHONE1 driver.
     */
    @Before
    public void setUp() throws Exception {
        // start must come before login, since login goes through the environment it sets up.
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
    }

    @After
    public void tearDown() {
        // KNOWN is a static list that the geocoder shadow keeps across tests, so addresses added
        // in one test are removed here.
        ShadowDeviceGeocoder.KNOWN.clear();
    }

    /** 定位：设备给出金山的一个定位（地图画面等它后才查签到 / 磅单）。 */
    private static void fix() {
        // Grants both location permissions, enables GPS and sets a last-known GPS fix at latitude
        // 30.7124, longitude 121.3412, stamped with the current time; location screens read this
        // fix.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager device = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(device).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.7124);
        location.setLongitude(121.3412);
        location.setTime(System.currentTimeMillis());
        // The screens read this fix as the last-known position of the GPS provider, so the
        // provider has to be enabled first.
        shadowOf(device).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /**
     * Looks the view up by id in the activity's content and casts it to TextView; an id that is
     * not a TextView fails with a cast error.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 运单 9004 装货点签到：定位后签到，画面关闭；再打开显示签到详情与签到时间。 */
    @Test
    public void signInAtTheLoadingPoint() {
        fix();
        Intent intent = new Intent().putExtra(SignLocationMapActivity.CHECK_ID, "90041").putExtra(SignLocationMapActivity.POUND_TYPE, 1);
        SignLocationMapActivity sign = Robolectric.buildActivity(SignLocationMapActivity.class, intent).setup().get();
        // The sign address fills in only once the location has come through, so clicking before
        // this would act with no position.
        TestEnv.await("not signed in yet", () -> !text(sign, R.id.sign_addr).isEmpty());
        sign.findViewById(R.id.lin_sign).performClick();
        // A successful sign-in closes the screen, so isFinishing becomes the sign that the
        // check-in 90041 was recorded.
        TestEnv.await("signed in", sign::isFinishing);

        // The same Intent opens a second screen, which now has to load the existing sign-in
        // instead of offering a new one.
        SignLocationMapActivity again = Robolectric.buildActivity(SignLocationMapActivity.class, intent).setup().get();
        TestEnv.await("sign-in details", () -> "签到详情".equals(text(again, R.id.tv1)));
        // INVISIBLE, not GONE: the button stays hidden once the sign-in exists.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.lin_sign).getVisibility());
        // the details show without the sign-in button, on the 320x470dp screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int id : new int[]{R.id.sign_addr, R.id.sign_time}) {
            View detail = again.findViewById(id);
            // All three conditions must hold for each of the two rows: shown, with part of it
            // inside the window, and with text filled in.
            assertTrue(detail.isShown() && detail.getGlobalVisibleRect(new Rect()) && !text(again, id).isEmpty());
        }
    }

    /** 运单 9004 装货磅单：无图不传；填重量、选一张图后上传，画面返回；只读打开显示所填重量。 */
    @Test
    public void uploadTheLoadingPound() throws Exception {
        fix();
        Intent intent = new Intent().putExtra(UploadPoundActivity1.POUND_ID, "90041").putExtra(UploadPoundActivity1.POUND_TYPE, 1);
        UploadPoundActivity1 pound = Robolectric.buildActivity(UploadPoundActivity1.class, intent).setup().get();
        // sign_addr being non-empty marks that the fix has arrived on the pound screen too.
        TestEnv.await("the pound", () -> !text(pound, R.id.sign_addr).isEmpty());
        ((TextView) pound.findViewById(R.id.et_pound_size)).setText("31.2");
        pound.findViewById(R.id.lin_sign).performClick();
        // With a weight but no picture, the click must not upload, so the screen stays open.
        assertEquals(false, pound.isFinishing());

        // Feeds the chosen picture straight into the screen's picture callback, by the name that
        // picture() returns.
        pound.onChooseMultiPicPrepareOk(Collections.singletonList(picture("pound1.jpg")));
        // Waits 600 ms on the test thread so the screen can take in the picture before the upload
        // click.
        Thread.sleep(600);
        pound.findViewById(R.id.lin_sign).performClick();
        TestEnv.await("uploaded", pound::isFinishing);

        // CAN_MODIFY false reopens pound 90041 read-only: the screen shows the stored weight and
        // hides the upload button as GONE.
        intent.putExtra(UploadPoundActivity1.CAN_MODIFY, false);
        UploadPoundActivity1 shown = Robolectric.buildActivity(UploadPoundActivity1.class, intent).setup().get();
        TestEnv.await("the uploaded pound", () -> "位置信息".equals(text(shown, R.id.tv1)));
        // Only the weight typed before the upload, 31.2, can appear here, because this screen only
        // reads the stored pound.
        assertEquals("31.2", text(shown, R.id.et_pound_size));
        assertEquals(View.GONE, shown.findViewById(R.id.lin_sign).getVisibility());
    }

    /** 旧的磅单画面（UploadPoundActivity）：运单 9004 装货磅单填重量、选一张图后确认，磅单传上去、画面关闭；再打开改重量确认，新重量传上去。 */
    @Test
    public void theOlderPoundScreenUploadsThePound() throws Exception {
        fix();
        // The address goes into the shadow geocoder's list, so the location lookup on this screen
        // can return a place name.
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "金山石化码头");
        ShadowDeviceGeocoder.KNOWN.add(address);
        // the screen's location helper is a singleton: started afresh, it takes this test's application
        ReflectionHelpers.setStaticField(com.elnovio.locationlib.LocationManager.class, "instance", null);
        // The pound bean carries only its id 90041 and type 1; everything else comes from the
        // screen and the server.
        PoundNewInfo bean = new PoundNewInfo();
        bean.setPoundId(90041);
        bean.setPoundType(1);
        // A history value of false together with truck 9004 opens the pound for editing, not as a
        // record.
        Intent intent = new Intent().putExtra(UploadPoundActivity.DRIVER_POUND_BEAN, bean)
                .putExtra(UploadPoundActivity.DRIVER_TRUCK_ID, 9004).putExtra("history", false);
        UploadPoundActivity pound = Robolectric.buildActivity(UploadPoundActivity.class, intent).setup().get();
        ((TextView) pound.findViewById(R.id.et_load_num)).setText("28.6");
        // Hands the screen the picture's path through a local broadcast on this action with a
        // "path" extra; picture() returns a name, so getPathByName turns it into the full path.
        LocalBroadcastManager.getInstance(pound).sendBroadcast(new Intent("com.crop.localbroadcast")
                .putExtra("path", YFileHelper.getPathByName(picture("pound3.jpg"))));
        pound.findViewById(R.id.tv_confirm).performClick();
        TestEnv.await("uploaded", pound::isFinishing);
        // Reads pound 90041 back from the service, so the assertion checks the stored weight and
        // not just what the screen shows.
        PoundNewInfo uploaded = poundInfo(90041);
        assertEquals(28.6, uploaded.getPoundValue(), 0.0001);

        // the uploaded pound, its picture kept: only the weight changes
        intent.putExtra(UploadPoundActivity.DRIVER_POUND_BEAN, uploaded);
        UploadPoundActivity again = Robolectric.buildActivity(UploadPoundActivity.class, intent).setup().get();
        ((TextView) again.findViewById(R.id.et_load_num)).setText("28.8");
        again.findViewById(R.id.tv_confirm).performClick();
        TestEnv.await("uploaded again", again::isFinishing);
        assertEquals(28.8, poundInfo(90041).getPoundValue(), 0.0001);
        // The second upload has no new picture, so the pound must keep the file id from the first
        // upload.
        assertEquals(uploaded.getPoundFileId(), poundInfo(90041).getPoundFileId());
    }

    private static PoundNewInfo poundInfo(int poundId) {
        // The callback runs asynchronously and the lambda below needs an effectively final
        // variable, so the result goes into this list.
        List<PoundNewInfo> info = new java.util.ArrayList<>();
        Saas2Manager.getSaasService().getPoundInfo(poundId, new ISaas2NotifyCallback.PoundPoundInfoCallback() {
            @Override
            public void callbackSucc(PoundNewInfo data) {
                info.add(data);
            }

            @Override
            public void callbackErr(int errCode) {
            }
        });
        // Waits until the success callback has run; callbackErr adds nothing, so an error leaves
        // this wait unsatisfied.
        TestEnv.await("the pound " + poundId, () -> !info.isEmpty());
        return info.get(0);
    }

    /** 运单 9004 装货磅单：定位未到时选一张图，点它可预览或删除；删除后图不在了。 */
    @Test
    public void removeAPoundPictureBeforeTheFix() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent intent = new Intent().putExtra(UploadPoundActivity1.POUND_ID, "90041").putExtra(UploadPoundActivity1.POUND_TYPE, 1);
        UploadPoundActivity1 pound = Robolectric.buildActivity(UploadPoundActivity1.class, intent).setup().get();
        pound.onChooseMultiPicPrepareOk(Collections.singletonList(picture("pound2.jpg")));
        RecyclerView pics = pound.findViewById(R.id.rv);
        // The adapter counts one item beyond the pictures: 2 with one picture chosen, and 1 after
        // the delete below.
        TestEnv.await("the picture", () -> pics.getAdapter().getItemCount() == 2);
        // Tapping the picture opens a dialog whose second entry, at child index 1, is the delete
        // option.
        Screens.row(pics, 0).findViewById(R.id.img).performClick();
        android.view.ViewGroup menu = ShadowDialog.getLatestDialog().findViewById(R.id.lin1);
        assertEquals("删除", ((TextView) menu.getChildAt(1)).getText().toString());
        menu.getChildAt(1).performClick();
        // The delete takes effect straight away, with no wait: the count drops from 2 to 1.
        assertEquals(1, pics.getAdapter().getItemCount());
    }

    /** 磅单重量最多三位小数：光标放在小数中间再输入一位，不会多出第四位小数。 */
    @Test
    public void aDigitTypedInsideThePoundDecimalsKeepsThreeDecimals() {
        Intent intent = new Intent().putExtra(UploadPoundActivity1.POUND_ID, "90041").putExtra(UploadPoundActivity1.POUND_TYPE, 1);
        UploadPoundActivity1 pound = Robolectric.buildActivity(UploadPoundActivity1.class, intent).setup().get();
        TextView size = pound.findViewById(R.id.et_pound_size);
        size.setText("1.125");
        ((android.text.Editable) size.getText()).insert(2, "4");
        assertEquals("1.125", size.getText().toString());
    }

    /**
     * 当前运单列出执行中的 9003、9004，表头列出待接的 9002；接 9002 后它进入当前运单、
     * 离开表头（拒单见 busi 的 RefusalTest）；点一行进入该运单的详情。
     */
    @Test
    public void currentWaybillsAcceptAndOpen() throws Exception {
        CurrentDriverWaybillActivity activity = Robolectric.buildActivity(CurrentDriverWaybillActivity.class).setup().get();
        DriverCurrentWayBillListFragment list = Screens.fragment(activity, DriverCurrentWayBillListFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.rv);
        // Builds the id list fresh on each poll, because the adapter's data is replaced as the
        // current waybills load.
        TestEnv.await("current waybills", () -> Screens.ids(Screens.data(rv)).contains(9003) && Screens.ids(Screens.data(rv)).contains(9004));
        RecyclerView header = Screens.row(rv, 0).findViewById(R.id.rv);
        // 9002 waits for this test; 9001 may already be taken by the busi tests of the same JVM
        TestEnv.await("waiting waybills", () -> Screens.ids(Screens.<DriverWayInfoBean>data(header)).contains(9002));
        // Records the header size before the accept, so the check below can expect exactly one row
        // fewer rather than a fixed count.
        int waiting = Screens.<DriverWayInfoBean>data(header).size();
        // Looks up 9002's position in the header instead of assuming it, because 9001 may or may
        // not still be waiting.
        int row = Screens.ids(Screens.<DriverWayInfoBean>data(header)).indexOf(9002);

        Screens.row(header, row).findViewById(R.id.accept).performClick();
        TestEnv.await("9002 accepted", () -> Screens.ids(Screens.data(rv)).contains(9002));
        // Comparing with waiting − 1 shows that exactly 9002 left the header.
        TestEnv.await("9002 left the header", () -> Screens.<DriverWayInfoBean>data(header).size() == waiting - 1);

        // 9004 waits to be started: its row's button says so (it sends 0x3b/33)
        TextView start = Screens.row(rv, 1 + Screens.ids(Screens.data(rv)).indexOf(9004)).findViewById(R.id.accept);
        assertTrue(start.isShown() && "开始执行".equals(start.getText().toString()));

        // a read bill (9003): opening an unread one would report it read to the work tab's badge;
        // the detail opens once the waybill's exam result is back
        Screens.row(rv, 1 + Screens.ids(Screens.data(rv)).indexOf(9003)).performClick();
        // A one-element array lets the lambda keep the Intent it found, since a lambda cannot
        // assign to a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the Intent it returns, so each poll either catches the
        // start or returns null.
        TestEnv.await("the detail", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(PoundInfoListActivity2.class.getName(), next[0].getComponent().getClassName());
        assertEquals(9003, next[0].getIntExtra("truckId", 0));
    }

    /** Every row of the list has its height, once the frames (the clock's) have laid the window out. */
    private static boolean laidOut(RecyclerView list) {
        // Runs the main looper 100 ms ahead on each call, so calls repeated by TestEnv.await move
        // the clock on until layout frames have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < Screens.data(list).size(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // A position with no bound view holder is off screen or not yet bound; a zero height
            // means layout has not reached it yet.
            if (row == null || row.itemView.getHeight() == 0) {
                return false;
            }
        }
        return true;
    }

    /** 在 user 的文件夹里放一张图，如选图画面留下的那样。 */
    private static String picture(String name) throws Exception {
        // Writes a small fixed byte file at the path YFileHelper gives for the name, creating the
        // folder first, and returns the bare name for the screens' picture callbacks.
        File picture = new File(YFileHelper.getPathByName(name));
        // The user folder may not exist in a fresh environment, so it is created before the file
        // is written.
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3, 4, 5, (byte) 0xff, (byte) 0xd9});
        }
        // Returns the name, not the path; callers that need the path pass it back through
        // getPathByName.
        return name;
    }

    /** 运单 9004 尚无费用：从费用单画面去上传，选费用类型、填金额、加一张图后上传；费用单列出这一笔。 */
    @Test
    public void addACarBill() throws Exception {
        // 费用类型字典由主画面启动时取来（MainActivity.getDataDic），这里照样取
        TransportManager.getTransportService().reqDataDic("cost-type", new ITransportNotifyCallback.DataDicListCallback() {
            @Override
            public void callbackSucc(UnitType type) {
                // Stores the fetched dictionary where the bill screens read their cost types;
                // without it the type dialog below would have nothing to list.
                TransportServiceShare.getInstance().setDicType(type);
            }

            @Override
            public void callbackErr(int errCode) {
            }
        });
        TestEnv.await("the cost types", () -> TransportServiceShare.getInstance().getDicType() != null);
        // History false and costStatus "0" open the bill screen of 9004 while it has no costs,
        // which is when the upload button leads to the add screen.
        Intent intent = new Intent().putExtra("truckId", 9004).putExtra("history", false).putExtra("costStatus", "0");
        CarBillActivity bills = Robolectric.buildActivity(CarBillActivity.class, intent).setup().get();
        bills.findViewById(R.id.upload).performClick();
        // Clicking upload only records the start of AddMoreCarBillActivity; the test builds that
        // screen itself from the recorded Intent.
        Intent next = shadowOf(bills).getNextStartedActivity();
        assertEquals(AddMoreCarBillActivity.class.getName(), next.getComponent().getClassName());

        AddMoreCarBillActivity add = Robolectric.buildActivity(AddMoreCarBillActivity.class, next).setup().get();
        RecyclerView rv = add.findViewById(R.id.rv);
        Screens.row(rv, 0).findViewById(R.id.tv_cost_type).performClick();
        android.view.ViewGroup types = ShadowDialog.getLatestDialog().findViewById(R.id.lin1);
        // The first entry of the type dialog is 过路费; picking it is what later makes getCostType
        // return 1.
        assertEquals("过路费", ((TextView) types.getChildAt(0)).getText().toString());
        types.getChildAt(0).performClick();
        ((TextView) Screens.row(rv, 0).findViewById(R.id.et_value)).setText("120");
        // Taps the empty picture slot of row 0 before handing the picture to the screen, as when a
        // user chooses a picture.
        Screens.row(Screens.row(rv, 0).findViewById(R.id.rv_pics), 0).findViewById(R.id.img).performClick();
        add.onChooseMultiPicPrepareOk(Collections.singletonList(picture("bill1.jpg")));
        // As on the pound screen, one chosen picture makes the row's picture list count 2 items.
        TestEnv.await("the picture", () -> Screens.row(rv, 0).<RecyclerView>findViewById(R.id.rv_pics).getAdapter().getItemCount() == 2);
        add.findViewById(R.id.dialog_sure_btn).performClick();
        TestEnv.await("uploaded", add::isFinishing);

        // The same Intent with costStatus "1" reopens the bill list, which must now hold the bill
        // just uploaded.
        intent.putExtra("costStatus", "1");
        CarBillActivity again = Robolectric.buildActivity(CarBillActivity.class, intent).setup().get();
        RecyclerView list = again.findViewById(R.id.rv);
        TestEnv.await("the new bill", () -> !Screens.data(list).isEmpty());
        CarBillBean bill = Screens.<CarBillBean>data(list).get(0);
        // The bill keeps type 1 and amount 120.0, the values picked and typed in the add screen.
        assertEquals(1, bill.getCostType());
        assertEquals(120.0, bill.getCostValue(), 0.001);
    }

    /** 运单 9004 的详情显示运单号；时间线上点装货签到一步，进入该磅单的签到地图。 */
    @Test
    public void waybillDetailOpensTheLoadingSignIn() {
        Intent intent = new Intent().putExtra("truckId", 9004);
        PoundInfoListActivity2 detail = Robolectric.buildActivity(PoundInfoListActivity2.class, intent).setup().get();
        // The bill number shows once the waybill 9004 has loaded; the timeline and pound lists are
        // filled after it.
        TestEnv.await("the waybill", () -> "YD202204190004".equals(text(detail, R.id.txt_bill_content)));
        RecyclerView steps = detail.findViewById(R.id.view).findViewById(R.id.rv);
        TestEnv.await("the timeline", () -> !Screens.data(steps).isEmpty());
        // the page scrolls on the 320x470dp screen: every step and both pound rows are laid out
        RecyclerView pounds = ReflectionHelpers.<ActivityPoundInfo2Binding>getField(detail, "binding").rv;
        // Both the steps and the pound rows must be laid out, so the clicks below land on real
        // views on this small screen.
        TestEnv.await("every row laid out", () -> Screens.data(pounds).size() == 2 && laidOut(steps) && laidOut(pounds));
        int signIn = -1;
        for (int i = 0; i < Screens.data(steps).size(); i++) {
            // Takes the first step whose getLines is 5; the signIn < 0 guard keeps later matches
            // from replacing it.
            if (Screens.<WaybillTimeLine>data(steps).get(i).getLines() == 5 && signIn < 0) {
                signIn = i;
            }
        }
        // Clicking that step records a start of the sign-in map for the loading pound: check id
        // "90041" with pound type 1.
        Screens.row(steps, signIn).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(SignLocationMapActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("90041", next.getStringExtra(SignLocationMapActivity.CHECK_ID));
        assertEquals(1, next.getIntExtra(SignLocationMapActivity.POUND_TYPE, 0));
    }

    /** 当天尚无出车：行程画面可出车；出车画面按定位填里程上报后，行程画面的出车按钮关闭。 */
    @Test
    public void carOutFromTheTripScreen() {
        fix();
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "金山石化码头");
        ShadowDeviceGeocoder.KNOWN.add(address);
        TripActivity trip = Robolectric.buildActivity(TripActivity.class).setup().get();
        // The car-out button turns enabled only after today's trips have loaded and show no
        // car-out yet.
        TestEnv.await("today's trips", () -> trip.findViewById(R.id.chu).isEnabled());
        trip.findViewById(R.id.chu).performClick();
        Intent next = shadowOf(trip).getNextStartedActivity();
        assertEquals(CarOutActivity.class.getName(), next.getComponent().getClassName());

        CarOutActivity out = Robolectric.buildActivity(CarOutActivity.class, next).setup().get();
        TestEnv.await("the fix", () -> !text(out, R.id.sign_addr).isEmpty());
        ((TextView) out.findViewById(R.id.et_pound_size)).setText("12345");
        out.findViewById(R.id.lin_sign).performClick();
        TestEnv.await("car out", out::isFinishing);
        // The trip screen learns about the car-out while it is still open, disabling chu, with no
        // reload by the test.
        TestEnv.await("trip screen told", () -> !trip.findViewById(R.id.chu).isEnabled());
        // After car-out, the matching shou button becomes available.
        assertEquals(true, trip.findViewById(R.id.shou).isEnabled());
    }

    /** 行程画面选了前天后出车，带一张里程表图：这次出车记在前天。 */
    @Test
    public void carOutWithAPhotoForAnEarlierDay() throws Exception {
        fix();
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "金山石化码头");
        ShadowDeviceGeocoder.KNOWN.add(address);
        // Two days back: 2 × 24 × 3600 = 172800, times 1000L gives 172 800 000 ms taken from now,
        // calculated as a long.
        long dayBefore = System.currentTimeMillis() - 2 * 24 * 3600 * 1000L;
        // out_id 0 and out_type 1 are the same values that getCarOut and getType are checked
        // against below.
        Intent intent = new Intent().putExtra("out_id", 0).putExtra("out_type", 1).putExtra("time", dayBefore);
        CarOutActivity out = Robolectric.buildActivity(CarOutActivity.class, intent).setup().get();
        TestEnv.await("the fix", () -> !text(out, R.id.sign_addr).isEmpty());
        ((TextView) out.findViewById(R.id.et_pound_size)).setText("2345");
        out.onChooseMultiPicPrepareOk(Collections.singletonList(picture("odometer1.jpg")));
        Thread.sleep(600);
        out.findViewById(R.id.lin_sign).performClick();
        TestEnv.await("car out", out::isFinishing);

        List<List<CarOutInfo>> trips = new java.util.ArrayList<>();
        // Reads the car-outs for the day of dayBefore; finding the trip there shows it was filed
        // on that day and not today.
        Saas2Manager.getSaasService().getCarOut(0, dayBefore, new ISaas2NotifyCallback.CarOutInfoCallback() {
            @Override
            public void callbackSucc(List<CarOutInfo> data) {
                trips.add(data);
            }

            @Override
            public void callbackErr(int errCode) {
            }
        });
        TestEnv.await("that day's trips", () -> !trips.isEmpty());
        boolean found = false;
        for (CarOutInfo trip : trips.get(0)) {
            // The typed 2345 is expected back as 2345000; |= keeps found true once any trip
            // matches.
            found |= trip.getType() == 1 && trip.getMileage() == 2345000;
        }
        assertTrue(found);
    }

    /** 历史运单列出完成的 9005 与取消的 9006，不列执行中的 9003；点 9005 进入其详情，时间线按时间先后，两处都已签到。 */
    @Test
    public void historyWaybills() {
        AllDriverWaybillActivity activity = Robolectric.buildActivity(AllDriverWaybillActivity.class).setup().get();
        RecyclerView rv = Screens.fragment(activity, AllDriverWayBillListFragment.class).getView().findViewById(R.id.rv);
        // Waits until both 9005 and 9006 appear, then checks at once that the running 9003 is
        // absent.
        TestEnv.await("history", () -> Screens.ids(Screens.data(rv)).containsAll(java.util.Arrays.asList(9005, 9006)));
        assertEquals(false, Screens.ids(Screens.data(rv)).contains(9003));
        Screens.row(rv, Screens.ids(Screens.data(rv)).indexOf(9005)).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PoundInfoListActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals(9005, next.getIntExtra("truckId", 0));

        PoundInfoListActivity2 detail = Robolectric.buildActivity(PoundInfoListActivity2.class, next).setup().get();
        RecyclerView steps = detail.findViewById(R.id.view).findViewById(R.id.rv);
        // Waits until all 7 timeline steps are loaded before comparing their times.
        TestEnv.await("the timeline", () -> Screens.data(steps).size() == 7);
        List<WaybillTimeLine> lines = Screens.data(steps);
        for (int i = 1; i < lines.size(); i++) {
            // Each step's getHasTime must be at least that of the step before, so equal times
            // still pass.
            assertTrue("step " + lines.get(i).getLines() + " after the one before", lines.get(i).getHasTime() >= lines.get(i - 1).getHasTime());
            // Steps 5 and 7 are the two sign-in steps in this check, and each must show 已签到.
            if (lines.get(i).getLines() == 5 || lines.get(i).getLines() == 7) {
                assertEquals("已签到", ((TextView) Screens.row(steps, i).findViewById(R.id.tv_status)).getText().toString());
            }
        }
    }

    /** 运单标签页：当前运单页列出 9003、9004，进入时取来费用类型字典；9003 上传卸货磅单后，已卸货页列出它并显示运单状态。 */
    @Test
    public void waybillTabListsCurrentBills() throws Exception {
        // A single uploaded file, type 1, goes with the pound request below.
        CircleFile uploaded = new CircleFile();
        uploaded.setFileType(1);
        uploaded.setRealFileId("P20000000011");
        TestEnv.Reply upload = new TestEnv.Reply();
        // Uploads the unloading pound 90032 of type 2, weight 29.8, with a position and a place
        // name, so 9003 counts as unloading before the screens open.
        SaasManager.getSaasService().reqPoundInfo(90032, 2, Collections.singletonList(uploaded), 29.8,
                "120.2645,30.1852", "萧山油库", upload);
        // Reply code 0 means the upload went through; the tab checks below depend on it.
        assertEquals(0, upload.code());

        // clearUnit runs before the screen is built; the cost-type wait below then expects the tab
        // to fetch the dictionary again.
        TransportServiceShare.getInstance().clearUnit();
        DriverWaybillActivity activity = Robolectric.buildActivity(DriverWaybillActivity.class).setup().get();
        DriverWayBillFragment tab = Screens.fragment(activity, DriverWayBillFragment.class);
        DriverCurrentWayBillListFragment current = null;
        DriverChargeWayBillListFragment unloaded = null;
        // Finds the current and unloaded lists among the tab's child fragments by type; any
        // fragment of another type is skipped.
        for (androidx.fragment.app.Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof DriverCurrentWayBillListFragment) {
                current = (DriverCurrentWayBillListFragment) f;
            } else if (f instanceof DriverChargeWayBillListFragment) {
                unloaded = (DriverChargeWayBillListFragment) f;
            }
        }
        RecyclerView rv = current.getView().findViewById(R.id.rv);
        TestEnv.await("current waybills", () -> Screens.ids(Screens.data(rv)).containsAll(java.util.Arrays.asList(9003, 9004)));
        TestEnv.await("the cost types", () -> TransportServiceShare.getInstance().getDicType() != null);

        // the 已卸货 tab, once shown, lists 9003 (unloading since its unloading pound) with its state
        ((androidx.viewpager.widget.ViewPager) tab.getView().findViewById(R.id.vp)).setCurrentItem(1);
        // The unloaded list only fills once its page is selected, so the pager switch comes first.
        RecyclerView charged = unloaded.getView().findViewById(R.id.rv);
        TestEnv.await("unloaded waybills", () -> Screens.ids(Screens.data(charged)).contains(9003));
        // The row of 9003 shows its state text as 卸货.
        assertEquals("卸货", ((TextView) Screens.row(charged, Screens.ids(Screens.data(charged)).indexOf(9003)).findViewById(R.id.tv_status)).getText().toString());
    }

    /** 旧版司机首页（SaasActivity）在启动器的屏幕上：底栏在下，运单页的列表显示运单的行，安全页显示培训模块。 */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void legacyHomeShowsTheBillsAndTheSafetyModules() {
        // visible() attaches the window, so the lists are laid out and their rows can be found by
        // id.
        SaasActivity home = Robolectric.buildActivity(SaasActivity.class).setup().visible().get();
        RecyclerView bills = Screens.fragment(home, DriverWayBillFragment.class).getView().findViewById(R.id.rv);
        RecyclerView modules = Screens.fragment(home, SafeListFragment.class).getView().findViewById(R.id.rv);
        // Each poll moves the main clock on by 100 ms, then looks for a bill row's accept button
        // and a module title.
        TestEnv.await("the bills and the modules shown", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return bills.findViewById(R.id.accept) != null && modules.findViewById(R.id.title) != null;
        });
    }

    /** 旧版司机首页：从安全页点回首页，安全页的图标回到未选中（布局里的空图标）。 */
    @Test
    public void legacyHomeMainTabUnselectsTheSafetyIcon() {
        SaasActivity home = Robolectric.buildActivity(SaasActivity.class).setup().visible().get();
        View safe = home.findViewById(R.id.safe_layout);
        // Selects the safety tab first, so there is a selected icon for the main tab to clear.
        safe.performClick();
        ((View) safe.getParent()).findViewById(R.id.main_layout).performClick();
        // After the main tab is clicked, the report icon has no drawable, as in the layout.
        assertNull(((ImageView) home.findViewById(R.id.icon_report)).getDrawable());
    }
}
