/*
 * Robolectric test of the capacity screens against TestEnv. The set list shows two truck sets, and
 * tapping the first starts CapacityQualificationActivity. Its truck and trailer fragments show
 * plates, licence dates, the insurance type, and a licence picture that opens. The fragment helper
 * finds each tab's root view by fragment class, and text reads a TextView under it.
 */
package com.elnovio.saas.saasui.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.saas.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 运力资质：车组列表，点开车组看车辆与挂车的证件、保险的险种，证件的图片可以打开。 */
@RunWith(RobolectricTestRunner.class)
public class CapacityScreensTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(TestEnv.PHONE1, TestEnv.PASSWORD);
    }

    @Test
    public void capacityListOpensTheTrucksAndTrailersQualifications() throws Exception {
        TransportCapacitySelectListActivity list = Robolectric.buildActivity(TransportCapacitySelectListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        // Exactly two sets must be listed before row 0 is read.
        TestEnv.await("the two sets", () -> WorkRows.rows(rv) == 2);
        View first = WorkRows.row(rv, 0);
        assertEquals("一号车组", text(first, R.id.name));
        assertEquals("沪A12345", text(first, R.id.car_num));
        assertEquals("沪A1234挂", text(first, R.id.gua_num));

        first.performClick();
        // The click starts the qualification screen, and that intent is reused to build it.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CapacityQualificationActivity.class.getName(), next.getComponent().getClassName());
        CapacityQualificationActivity details = Robolectric.buildActivity(CapacityQualificationActivity.class, next).setup().get();
        View truck = fragment(details, CarQualificationFragment.class);
        View trailer = fragment(details, GuaQualificationFragment.class);
        // The truck and trailer fragments fill in separately, so the wait holds until both plates
        // are shown.
        TestEnv.await("the truck and the trailer",
                () -> "沪A12345".equals(text(truck, R.id.car_num)) && "沪A1234挂".equals(text(trailer, R.id.car_num)));
        // Expected dates are built with DateUtils.formatYMD from fixed millisecond values, so they
        // follow whatever format that helper produces.
        assertEquals(DateUtils.formatYMD(1893427200000L), text(truck, R.id.scrapping_period_of_driving_license));
        assertEquals(DateUtils.formatYMD(1735574400000L), text(trailer, R.id.validity_period_of_driving_license));
        assertEquals("交强险", text(truck, R.id.type));
        // Takes the first picture row of the truck's clxsz_rv list and checks that it opens.
        WorkRows.assertPictureOpens(WorkRows.row((RecyclerView) truck.findViewById(R.id.clxsz_rv), 0));
    }

    /**
     * Returns the view of the first fragment of the given class, and throws AssertionError when
     * there is none.
     */
    private static View fragment(CapacityQualificationActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
