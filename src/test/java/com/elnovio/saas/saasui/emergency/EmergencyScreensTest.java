/*
 * Robolectric tests of the emergency screens on a 400×2400 dp screen, each run after a fresh
 * TestEnv start and a PHONE1 login. The tests open the emergency list, its handled tab and the
 * process details and wait on row counts. They check the waybill code, the status passed in the
 * Intent, the location, the process rows, and where the picture sits. One test injects a voice
 * note that cannot be downloaded and checks the failure toast and that the waiting dialog closes.
 * Others check that the handled tab still lists its case after a recreate and that the floating
 * button on a waybill detail starts the report for that bill.
 */
package com.elnovio.saas.saasui.emergency;

import static com.elnovio.saas.saasui.work.WorkRows.row;
import static com.elnovio.saas.saasui.work.WorkRows.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.TestEnv;
import com.elnovio.busi.entities.bean.EmergencyProcessBean;
import com.elnovio.saas.R;
import com.elnovio.saas.SaasApplication;
import com.elnovio.saas.saasui.driver.PoundInfoListActivity2;
import com.elnovio.saas.saasui.work.EmergencyListActivity;
import com.elnovio.saas.saasui.work.EmergencyProcessDetailsActivity;
import com.elnovio.saas.saasui.work.WorkRows;
import com.kongzue.dialogx.dialogs.WaitDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 应急处置：已处理的事件列出，打开后显示地点、处置过程和能打开的图片。 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class EmergencyScreensTest {

    /**
     * Each test gets a fresh environment and a logged-in PHONE1 driver.
     */
    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
    }

    @Test
    public void aHandledEmergencyIsListedAndOpensWithItsProcess() throws Exception {
        EmergencyListActivity list = Robolectric.buildActivity(EmergencyListActivity.class).setup().get();
        ViewPager pager = list.findViewById(R.id.viewpager);
        // The handled cases sit on page 1 of the pager, so that page is selected before its
        // fragment is looked up.
        pager.setCurrentItem(1);
        Fragment handled = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        TestEnv.await("the handled tab", () -> handled.getView() != null);
        RecyclerView cases = handled.getView().findViewById(R.id.rv);
        // Exactly one handled emergency is expected in the seeded data.
        TestEnv.await("the handled emergency", () -> rows(cases) == 1);
        assertEquals("YD202204100005", text(row(cases, 0), R.id.waybill_code));
        row(cases, 0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // The row passes status 1, the status the details screen is opened with in the other test
        // as well.
        assertEquals(1, open.getIntExtra("status", -1));

        EmergencyProcessDetailsActivity details = Robolectric.buildActivity(EmergencyProcessDetailsActivity.class, open).setup().get();
        RecyclerView process = details.findViewById(R.id.rv_process);
        // Two process rows mark a complete load; the location and status are checked only after
        // that.
        TestEnv.await("the process", () -> rows(process) == 2);
        assertEquals("嘉兴服务区", ((TextView) details.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("已处理", ((TextView) details.findViewById(R.id.process_status)).getText().toString());
        RecyclerView pictures = details.findViewById(R.id.rv_pic);
        // The picture list must hang directly under lin1, the section with its heading.
        assertEquals("the picture sits under its heading", details.findViewById(R.id.lin1), pictures.getParent());
        assertFalse("no voice notes, no voice section", details.findViewById(R.id.rv_mp3).isShown());
        WorkRows.assertPictureOpens(row(pictures, 0).findViewById(R.id.img));
    }

    /** 语音下载失败（服务器上没有这个文件）：提示下载失败，“下载中”的等待框关掉。 */
    @Test
    public void aVoiceNoteThatFailsToDownloadClosesTheProgress() {
        // Opens emergency 1 with status 1, the same case as in the list test.
        EmergencyProcessDetailsActivity details = Robolectric.buildActivity(EmergencyProcessDetailsActivity.class,
                new Intent().putExtra("id", 1).putExtra("status", 1)).setup().get();
        TestEnv.await("the process", () -> rows(details.findViewById(R.id.rv_process)) == 2);
        EmergencyProcessBean data = new EmergencyProcessBean();
        CircleFile voice = new CircleFile();
        // The server is taken not to have this file id, so the download must fail.
        voice.setRealFileId("A20000009999");
        voice.setFileType(2);
        data.getMp3List().add(voice);
        // Passing the bean to handleEmergenDetails gives the screen the injected voice note in its
        // mp3 list.
        details.handleEmergenDetails(data);
        BaseQuickAdapter<?, ?> voices = (BaseQuickAdapter<?, ?>) ((RecyclerView) details.findViewById(R.id.rv_mp3)).getAdapter();
        // Calls the adapter's click listener directly with a null view at position 0, in place of
        // a tap on the first voice row.
        voices.getOnItemClickListener().onItemClick(voices, null, 0); // the tap on the voice note
        TestEnv.await("the failure told", () -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure, the waiting dialog opened for the download must be closed.
        assertFalse("the progress closed", WaitDialog.getInstance().isShow());
    }

    /** 页面重建（如转屏）后，“已处理”一栏仍列出已处理的事件。 */
    @Test
    public void handledTabKeepsItsCasesWhenRecreated() {
        ActivityController<EmergencyListActivity> controller = Robolectric.buildActivity(EmergencyListActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.viewpager)).setCurrentItem(1);
        // recreate destroys the activity and builds a new one, so the fragment below is the
        // restored page, not the old one.
        controller.recreate();
        // The tag is built the same way FragmentPagerAdapter tags its pages: the pager id and the
        // position 1.
        Fragment handled = controller.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        TestEnv.await("the handled tab", () -> handled.getView() != null);
        RecyclerView cases = handled.getView().findViewById(R.id.rv);
        TestEnv.await("a case", () -> rows(cases) > 0);
        assertEquals("YD202204100005", text(row(cases, 0), R.id.waybill_code));
    }

    /** 运单详情上的应急按钮：点一下打开应急上报，带上这张运单。 */
    @Test
    public void theEmergencyButtonOnAWaybillOpensTheReport() {
        PoundInfoListActivity2 detail = Robolectric.buildActivity(PoundInfoListActivity2.class,
                new Intent().putExtra("truckId", 9003)).setup().get();
        // Both are looked up in the decor view, since the bill number appears there once waybill
        // 9003 has loaded.
        TestEnv.await("the waybill", () -> "YD202204180003".equals(text(detail.getWindow().getDecorView(), R.id.txt_bill_content)));
        View button = ((SaasApplication) RuntimeEnvironment.getApplication()).getFloatView();
        // The floating button comes from the application and has to be attached to this detail's
        // window.
        assertEquals(detail.getWindow().getDecorView(), button.getParent());
        // A down followed by an up at (10, 10), with event times 0, counts as a tap on the button.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
        }
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(EmergencyReportActivity.class.getName(), report.getComponent().getClassName());
        // The report is opened with the waybill id of the detail, 9003.
        assertEquals(9003, report.getIntExtra("waybillId", 0));
    }

    /**
     * Searches within the given view, so the lookup stays inside one row and does not match views
     * in other rows.
     */
    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
