/*
 * Robolectric tests of the vehicle-check flow against TestEnv. The main test picks an occasion and
 * a truck, steps through the check items with photos from a faked camera, and then finds the
 * submitted check in the history, its failed tab, the result screen and the abnormal list. setUp
 * starts the backend, logs in and grants camera and storage permissions before any screen is
 * built, and tearDown closes screens after each test. Other tests cover two searches typed
 * quickly, a whole-check screen scrolled on a small screen, and a history screen recreated after
 * rotation. The list helper reads a tab's RecyclerView through its fragment, and photo drives the
 * camera round trip.
 */
package com.elnovio.saas.saasui.vehiclecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.sdklib.TestEnv;
import com.elnovio.busi.entities.bean.CarCheckLog;
import com.elnovio.busi.entities.bean.VecheckTruckBean;
import com.elnovio.saas.R;
import com.elnovio.saas.saasui.work.CheckHistoryNoFragment;
import com.elnovio.saas.saasui.work.MyCheckActivity;
import com.elnovio.saas.vehiclechecklib.entities.VeCheckEventBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

/** 车检：选车和事件开始车检，逐项检查并提交，在车检记录里看到它和它的结果。 */
@RunWith(RobolectricTestRunner.class)
public class VehicleCheckScreensTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
        // The permissions are granted before any screen is built, so the check screens find camera
        // and storage access already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        TestEnv.closeScreens(); // the check screens resize on layout as the chats do
    }

    @Test
    public void aCheckStartedWithAChosenTruckIsGoneThroughItemByItem() throws Exception {
        NewVehicleCheckActivity start = Robolectric.buildActivity(NewVehicleCheckActivity.class).setup().get();
        RecyclerView events = start.findViewById(R.id.rv_vecheck_event_list);
        // Three occasions are expected before anything is tapped.
        TestEnv.await("the check occasions", () -> events.getAdapter().getItemCount() == 3);
        // the page scrolls on the 320x470dp screen: the third occasion is laid out too
        TestEnv.await("收车后检查 laid out", () -> {
            // Each poll advances the looper by 100 ms so layout can run between checks. A holder
            // with zero height has not been laid out yet.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView.ViewHolder third = events.findViewHolderForAdapterPosition(2);
            return third != null && third.itemView.getHeight() > 0
                    && "收车后检查".equals(((TextView) third.itemView.findViewById(R.id.tv_event_name)).getText().toString());
        });

        start.findViewById(R.id.rl_chose_truck).performClick();
        // The truck is chosen through a started-for-result activity. Its intent is kept so the
        // result can be handed back to it further down.
        Intent search = shadowOf(start).getNextStartedActivityForResult().intent;
        VecheckSearchTruckActivity trucks = Robolectric.buildActivity(VecheckSearchTruckActivity.class, search).setup().get();
        ((TextView) trucks.findViewById(R.id.et_search)).setText("沪A2");
        RecyclerView found = trucks.findViewById(R.id.rv_truck_list);
        // Setting the search text starts the search, and the first truck found is the one picked.
        TestEnv.await("the trucks found", () -> found.getAdapter().getItemCount() > 0);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Activities built separately are not linked, so the search screen's result code and
        // intent are delivered to the start screen by hand.
        shadowOf(start).receiveResult(search, shadowOf(trucks).getResultCode(), shadowOf(trucks).getResultIntent());
        assertEquals("沪A23456", ((TextView) start.findViewById(R.id.tv_truck_num)).getText().toString());

        // Tapping occasion 0 after a truck is chosen starts the items list with that truck.
        events.findViewHolderForAdapterPosition(0).itemView.performClick();
        VecheckProjectsListActivity projects = Robolectric.buildActivity(VecheckProjectsListActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        RecyclerView items = projects.findViewById(R.id.rv);
        // The items list must hold five items before the second one is opened.
        TestEnv.await("the check items", () -> items.getAdapter().getItemCount() == 5);
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        VecheckProjectDetailActivity detail = TestEnv.screen(Robolectric.buildActivity(VecheckProjectDetailActivity.class,
                shadowOf(projects).getNextStartedActivity()));
        TextView content = detail.findViewById(R.id.content);
        TestEnv.await("the item 灯光", () -> content.getText().toString().contains("前照灯"));
        // The first item shown passes without a photo before moving on.
        detail.findViewById(R.id.pass).performClick();
        detail.findViewById(R.id.tv_next).performClick();
        TestEnv.await("the next item 轮胎", () -> content.getText().toString().contains("轮胎"));

        // 轮胎 fails with a photo and a remark; 灭火器, 静电接地带 and 罐体阀门 pass with a photo each
        for (int i = 0; i < 4; i++) {
            // The current text is saved so the wait after the tap can tell that a new item has
            // appeared.
            String before = content.getText().toString();
            photo(detail);
            // Only the first pass through the loop, the tyre item, is marked as failed, and only
            // that pass gets a remark.
            detail.findViewById(i == 0 ? R.id.unpass : R.id.pass).performClick();
            if (i == 0) {
                ((TextView) detail.findViewById(R.id.edit_info)).setText("胎压不足");
            }
            // Next must be enabled once the photo and the verdict are in, plus the remark for the
            // failed item.
            assertTrue(detail.findViewById(R.id.tv_next).isEnabled());
            detail.findViewById(R.id.tv_next).performClick();
            // After the last item the screen finishes instead of changing its text, so either
            // condition ends the wait.
            TestEnv.await("the item after " + before, () -> detail.isFinishing() || !content.getText().toString().equals(before));
        }
        // After the fourth loop item no further item is left, so the detail screen must have
        // finished.
        assertTrue(detail.isFinishing());

        // the history of today: the new check first, failed; in the failed tab too, where it opens its result
        VecheckHistoryActivity history = Robolectric.buildActivity(VecheckHistoryActivity.class).setup().get();
        // Both tabs of the history screen are looked up through their fragments.
        RecyclerView all = list(history, VecheckHistoryAllFragment.class);
        RecyclerView failed = list(history, VecheckHistoryErrFragment.class);
        TestEnv.await("the checks of today", () -> rows(all) > 0 && rows(failed) > 0);
        // The newest check is expected at position 0 of the all tab.
        View newest = all.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("沪A23456", ((TextView) newest.findViewById(R.id.car_num)).getText().toString());
        assertEquals(View.VISIBLE, newest.findViewById(R.id.tv_error).getVisibility());
        assertEquals("异常", ((TextView) newest.findViewById(R.id.tv_error)).getText().toString());
        // A row in the failed tab opens the result screen with isError set to true.
        failed.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        assertTrue(open.getBooleanExtra("isError", false));
        VecheckResultActivity result = Robolectric.buildActivity(VecheckResultActivity.class, open).setup().get();
        RecyclerView checked = result.findViewById(R.id.rv);
        // The result screen lists the failed item with its status and the remark typed above.
        TestEnv.await("the failed item", () -> rows(checked) > 0);
        View item = checked.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("轮胎", ((TextView) item.findViewById(R.id.title)).getText().toString());
        assertEquals("不合格", ((TextView) item.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("胎压不足", ((TextView) item.findViewById(R.id.remark)).getText().toString());

        // 我的车检's 异常记录 lists the failed checks only (not 801, which passed)
        MyCheckActivity mine = Robolectric.buildActivity(MyCheckActivity.class).setup().get();
        ((ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The abnormal tab is looked up after the pager has been switched to page 1.
        RecyclerView abnormal = list(mine, CheckHistoryNoFragment.class);
        TestEnv.await("the abnormal checks", () -> rows(abnormal) > 0);
        // Each listed log must carry check result 1, the value this test takes to mean a failed
        // check.
        for (Object log : ((BaseQuickAdapter<?, ?>) abnormal.getAdapter()).getData()) {
            assertEquals(1, ((CarCheckLog) log).getCheckResult());
        }
    }

    /** 选车：快速键入两个车牌号，两次第一页同时在途；列表只列后一个车牌号的车，不接在前一个的后面。 */
    @Test
    public void twoKeysTypedQuicklyListOnlyTheLastKeysTrucks() {
        // This screen is built with no intent extras, so it runs its search with no truck passed
        // in.
        VecheckSearchTruckActivity trucks = Robolectric.buildActivity(VecheckSearchTruckActivity.class).setup().get();
        TextView search = trucks.findViewById(R.id.et_search);
        // The two setText calls run back to back, so the first-page search for the first prefix is
        // still in flight when the second starts.
        search.setText("沪A1");
        search.setText("沪A2");
        RecyclerView found = trucks.findViewById(R.id.rv_truck_list);
        // shown is the adapter's own data list, so each poll reads its current contents.
        List<VecheckTruckBean> shown = ((BaseQuickAdapter<VecheckTruckBean, ?>) found.getAdapter()).getData();
        TestEnv.await("the trucks of 沪A2", () -> !shown.isEmpty() && "沪A23456".equals(shown.get(shown.size() - 1).getTruckNum()));
        // A size of exactly 1 shows that no rows from the first search stayed in front of the
        // second search's truck.
        assertEquals(1, shown.size());
    }

    /** 整单车检（VehicleCheckSubmitActivity）：320×470dp 的屏上页面滚动，每个检查项的行都排出来。 */
    @Test
    public void aWholeCheckShowsEveryItem() {
        // Truck 502 and occasion type 1 are built by hand and passed as the truckBean and
        // eventBean extras.
        VecheckTruckBean truck = new VecheckTruckBean();
        truck.setTruckId(502);
        truck.setTruckNum("沪A23456");
        VeCheckEventBean event = new VeCheckEventBean();
        event.setTypeId(1);
        event.setName("出车前检查");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleCheckSubmitActivity.class)
                .putExtra("truckBean", truck).putExtra("eventBean", event);
        RecyclerView items = TestEnv.screen(Robolectric.buildActivity(VehicleCheckSubmitActivity.class, intent)).findViewById(R.id.rv);
        TestEnv.await("the five items laid out", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Position 4 is the fifth item. It must exist and have a height, which means the page
            // really scrolled to lay it out.
            RecyclerView.ViewHolder last = items.findViewHolderForAdapterPosition(4);
            return rows(items) == 5 && last != null && last.itemView.getHeight() > 0;
        });
    }

    /** 车检记录转屏重建后，今天的车检照样列在“全部”里。 */
    @Test
    public void theHistoryStillListsTodaysChecksAfterARotation() {
        VecheckTruckBean truck = new VecheckTruckBean();
        truck.setTruckId(502);
        truck.setTruckNum("沪A23456");
        VeCheckEventBean event = new VeCheckEventBean();
        event.setTypeId(1);
        event.setName("出车前检查");
        Intent started = new Intent(RuntimeEnvironment.getApplication(), VecheckProjectsListActivity.class)
                .putExtra("truckBean", truck).putExtra("eventBean", event).putExtra("titleName", "出车前检查");
        // Opening the items list for truck 502 is the step after which today's history shows that
        // truck first, as the assertion below checks.
        RecyclerView items = Robolectric.buildActivity(VecheckProjectsListActivity.class, started).setup().get().findViewById(R.id.rv);
        TestEnv.await("the check started", () -> items.getAdapter().getItemCount() == 5);

        ActivityController<VecheckHistoryActivity> history = Robolectric.buildActivity(VecheckHistoryActivity.class).setup();
        // recreate() destroys the activity and builds it again, so list() reads the tab as the
        // fragment manager restored it.
        history.recreate();
        RecyclerView all = list(history.get(), VecheckHistoryAllFragment.class);
        TestEnv.await("the checks of today", () -> rows(all) > 0);
        assertEquals("沪A23456", ((TextView) all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.car_num)).getText().toString());
    }

    /**
     * Counts the adapter's data instead of laid-out children, so rows that are off screen are
     * counted too.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Returns the RecyclerView of the first fragment of the given class. If the fragment is
     * missing the helper throws AssertionError, and a fragment with no view makes it throw as
     * well.
     */
    private static RecyclerView list(FragmentActivity history, Class<?> tab) {
        for (androidx.fragment.app.Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** takes a photo for the item: the add tile, the camera's answer, the compressed picture shown */
    private static void photo(VecheckProjectDetailActivity detail) throws Exception {
        VecheckMultiImageView pics = detail.findViewById(R.id.miv_vecheck);
        // Child 0 of the multi-image view is the row of tiles, and the last tile in that row is
        // the one that starts the camera.
        ViewGroup row = (ViewGroup) pics.getChildAt(0);
        row.getChildAt(row.getChildCount() - 1).performClick();
        Intent camera = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera's output location is given as the EXTRA_OUTPUT uri of the capture intent.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes the file that the FileProvider uri ("root" path) names
        try (OutputStream o = new FileOutputStream(out.getPath().substring("/root".length()))) {
            // Writes a 64×48 ARGB bitmap as a JPEG at quality 90 to that path.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // The result carries no data intent, so the screen has to read the picture from the output
        // file.
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, null);
        // Waits until the first row holds two children.
        TestEnv.await("the photo shown", () -> ((ViewGroup) pics.getChildAt(0)).getChildCount() == 2);
    }
}
