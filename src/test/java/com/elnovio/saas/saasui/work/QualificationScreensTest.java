/*
 * Robolectric tests of the workbench and qualification screens, each run after starting the test
 * environment and logging in as the first test phone. Screens are either built alone or hosted in
 * a plain FragmentActivity. Each test waits for server data to reach one sentinel view before it
 * reads the others. Navigation is checked through the next started intent, which is sometimes fed
 * back to Robolectric to build the target screen. One test changes the ID number on the server and
 * then writes the old value back, because other tests read the same seeded data.
 */
package com.elnovio.saas.saasui.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.saas.R;
import com.elnovio.saas.saasui.work.zizhi.MyQualificationsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 工作台与资质：工作台的企业名、运单未读数和入口；我的资质；同事的身份证。 */
@RunWith(RobolectricTestRunner.class)
public class QualificationScreensTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
    }

    /** 工作台显示企业名与两张未读运单，无待处理的突发事件；“我的资质”入口打开资质页。 */
    @Test
    public void workTabShowsItsBadgesAndOpensMyQualifications() {
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist for the findViewById
        // calls that follow.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WorkFragment()).commitNow();
        TextView waybills = main.findViewById(R.id.tv_waybill_unread);
        TextView company = main.findViewById(R.id.company);
        // The badge and the company name both fill in from replies, so waiting on both together
        // avoids reading one before it has arrived.
        TestEnv.await("the company and the waybill badge",
                () -> "2".equals(waybills.getText().toString()) && "华东危运物流有限公司".equals(company.getText().toString()));
        assertEquals(View.VISIBLE, waybills.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_emergency_unread).getVisibility());

        ViewGroup entry = main.findViewById(R.id.lin_qualification);
        assertEquals("我的资质", ((TextView) entry.getChildAt(0)).getText().toString());
        entry.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyQualificationsActivity.class.getName(), next.getComponent().getClassName());
    }

    /** 我的资质：姓名、电话、身份证号、各证有效期，有图的证件列出图片，压力容器操作证无图无期。 */
    @Test
    public void myQualificationsListMyCertificates() {
        MyQualificationsActivity activity = Robolectric.buildActivity(MyQualificationsActivity.class).setup().get();
        TextView idNum = activity.findViewById(R.id.tv_id_num);
        // The ID number is the sentinel here: once it shows, the rest of the profile is taken as
        // loaded and read without further waits.
        TestEnv.await("my certificates", () -> "310101198001011234".equals(idNum.getText().toString()));
        assertEquals("张师傅", text(activity, R.id.name));
        assertEquals("13800000001", text(activity, R.id.phone));
        // The expected text is built with DateUtils.formatYMD, so the check follows that
        // formatter's output rather than a written-out date string.
        assertEquals(DateUtils.formatYMD(1893427200000L), text(activity, R.id.id_card_validity));
        assertEquals(DateUtils.formatYMD(1767110400000L), text(activity, R.id.validity_period_of_driver_license));
        // A certificate with no validity date shows the dash placeholder instead of a formatted
        // date.
        assertEquals("- -", text(activity, R.id.validity_period_of_pressure_operation_certificate));
        // The counts come from the adapter data, not from laid-out views: the first two lists hold
        // two pictures each, the third holds one, and the fourth is empty.
        assertEquals(2, WorkRows.rows((RecyclerView) activity.findViewById(R.id.rv1)));
        assertEquals(2, WorkRows.rows((RecyclerView) activity.findViewById(R.id.rv2)));
        assertEquals(1, WorkRows.rows((RecyclerView) activity.findViewById(R.id.rv3)));
        assertEquals(0, WorkRows.rows((RecyclerView) activity.findViewById(R.id.rv4)));
    }

    /** 任务消息里点开同事的身份证：显示同事（10002）的证号与有效期。 */
    @Test
    public void colleaguesIdCardShowsTheirNumber() {
        // The userId extra selects whose card is loaded. When the screen is built without extras,
        // as further down, it shows the logged-in user's own card.
        Intent intent = new Intent().putExtra("userId", 10002);
        IdCardActivity activity = Robolectric.buildActivity(IdCardActivity.class, intent).setup().get();
        TextView number = activity.findViewById(R.id.card_num);
        TestEnv.await("the colleague's ID card", () -> "310101198502021234".equals(number.getText().toString()));
        assertEquals(DateUtils.formatYMD(1861891200000L), text(activity, R.id.deal_time));
    }

    /** 任务消息里点开同事（10002）的从业资格证：显示该证（而非压力容器操作证）的有效期与一张图。 */
    @Test
    public void colleaguesQualificationShowsItsOwnDates() {
        Intent intent = new Intent().putExtra("type", 2).putExtra("userId", 10002);
        LicenceActivity activity = Robolectric.buildActivity(LicenceActivity.class, intent).setup().get();
        // The date view starts empty, so its first non-empty text marks the reply's arrival.
        TestEnv.await("the colleague's qualification", () -> !text(activity, R.id.dealTime).isEmpty());
        assertEquals("从业资格证", text(activity, R.id.tv_license_name));
        assertEquals(DateUtils.formatYMD(1735574400000L), text(activity, R.id.dealTime));
        assertEquals(1, WorkRows.rows((RecyclerView) activity.findViewById(R.id.rv)));
    }

    /** 我的资质菜单（驾驶员见驾驶证）打开身份证编辑页；改了证号提交后，再打开显示新证号。 */
    @Test
    public void idCardEditIsSavedAndShownAgain() {
        QualificationActivity menu = Robolectric.buildActivity(QualificationActivity.class).setup().get();
        // The driver's licence entry becomes visible only once the user's data arrives, which
        // shows that the menu has been filled.
        TestEnv.await("the driver's entries", () -> menu.findViewById(R.id.driver_license).getVisibility() == View.VISIBLE);
        assertEquals("身份证", ((TextView) ((ViewGroup) menu.findViewById(R.id.id_card)).getChildAt(0)).getText().toString());
        menu.findViewById(R.id.id_card).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(com.elnovio.saas.saasui.work.zizhi.IdCardActivity.class.getName(), next.getComponent().getClassName());

        // The edit screen shares its simple name with IdCardActivity in this package, so the zizhi
        // class is written fully qualified.
        com.elnovio.saas.saasui.work.zizhi.IdCardActivity edit =
                Robolectric.buildActivity(com.elnovio.saas.saasui.work.zizhi.IdCardActivity.class, next).setup().get();
        TextView number = edit.findViewById(R.id.tv_id_card_num);
        TestEnv.await("my ID card", () -> "310101198001011234".equals(number.getText().toString()));
        assertEquals(DateUtils.formatYMD(1893427200000L), text(edit, R.id.tv_valid_period));
        // Setting the text directly replaces typing; the confirm tap then submits the edited
        // number.
        number.setText("31010119800101567X");
        edit.findViewById(R.id.tv_confirm).performClick();

        // Success shows only as a toast, so the test polls the text of the latest toast.
        TestEnv.await("the change saved", () -> "信息修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh display screen built without extras re-reads the logged-in user's card. This
        // proves the change was saved on the server and not only on the edit screen.
        IdCardActivity again = Robolectric.buildActivity(IdCardActivity.class).setup().get();
        TestEnv.await("the new number shown", () -> "31010119800101567X".equals(text(again, R.id.card_num)));

        // the server keeps its data for the other tests: the old number goes back
        ShadowToast.reset();
        // Because the toasts were reset just before, the wait below can pass only once this
        // restoring submit has succeeded.
        number.setText("310101198001011234");
        edit.findViewById(R.id.tv_confirm).performClick();
        TestEnv.await("the old number saved", () -> "信息修改成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 压力容器操作员证无图时点提交：提示先上传正面图片，页面不崩溃。 */
    @Test
    public void pressureCertificateWithoutPicturesAsksForTheFront() {
        com.elnovio.saas.saasui.work.zizhi.PressureOperationCertificateActivity edit = Robolectric.buildActivity(
                com.elnovio.saas.saasui.work.zizhi.PressureOperationCertificateActivity.class).setup().get();
        // With no pictures chosen, confirm stops at the front-picture check and shows its toast
        // synchronously, so no wait is needed.
        edit.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请上传压力容器操作员证正面图片！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads the current text of a TextView by id. It is used both in assertions and inside polling
     * conditions.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
