/*
 * Reports three locations in a row as the first user and checks what EmergencyServiceShare keeps
 * as the last report. A second report 0.0001 degrees of latitude away (about eleven metres) keeps
 * the first location id and raises the repeat count. A third report several kilometres away gets a
 * new id.
 */
package com.elnovio.emergency.lib.service;

import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.dravivan.sdklib.TestEnv;
import com.elnovio.emergency.lib.entities.LocationBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 位置上报：如 MainActivity.uploadSign 调用；未移动（100 米内）时沿用上次的位置并计数。 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyServiceTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(PHONE1, PASSWORD);
    }

    @Test
    public void reportedLocationIsKeptAndARepeatCounted() {
        TestEnv.Reply first = new TestEnv.Reply();
        EmergencyService.getInstance().reqReportLocation(0L, 31.2304, 121.4737, "上海市黄浦区", first);
        assertEquals(0, first.code());
        LocationBean kept = EmergencyServiceShare.getInstance().getLastReportBean();
        String id = kept.getLocationId();

        TestEnv.Reply again = new TestEnv.Reply();
        EmergencyService.getInstance().reqReportLocation(0L, 31.2305, 121.4737, "上海市黄浦区", again);
        assertEquals(0, again.code());
        assertEquals(id, EmergencyServiceShare.getInstance().getLastReportBean().getLocationId());
        // The first report counts as 1, so the nearby repeat brings the count to 2.
        assertEquals(2, EmergencyServiceShare.getInstance().getLastReportBean().getRepeatCount());

        TestEnv.Reply moved = new TestEnv.Reply();
        EmergencyService.getInstance().reqReportLocation(0L, 31.3000, 121.5000, "上海市杨浦区", moved);
        assertEquals(0, moved.code());
        assertNotEquals(id, EmergencyServiceShare.getInstance().getLastReportBean().getLocationId());
    }
}
