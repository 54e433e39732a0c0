/*
 * Checks that the location library reports the device's position, using Robolectric's shadowed
 * location service. setUp starts the test environment and logs in, then resets the LocationManager
 * singleton. It grants both location permissions, enables the GPS and network providers and adds
 * one known address to the static ShadowDeviceGeocoder.KNOWN list, which tearDown empties. The
 * test registers a listener that collects every fix and reports qualifying ones through
 * EmergencyService. It starts the service, feeds one position through both providers and checks
 * the reported address and converted coordinates. It then stops the service, feeds a second
 * position and checks that the listener still saw only one fix.
 */
package com.elnovio.locationlib;

import static com.dravivan.sdklib.TestEnv.PASSWORD;
import static com.dravivan.sdklib.TestEnv.PHONE1;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.dravivan.sdklib.TestEnv;
import com.elnovio.emergency.lib.entities.LocationBean;
import com.elnovio.emergency.lib.service.EmergencyService;
import com.elnovio.emergency.lib.service.EmergencyServiceShare;
import com.elnovio.saas.host.ShadowDeviceGeocoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 后台位置上报（MainActivity.uploadSign）：LocationManager 的定位服务把设备的定位交给注册的监听，
 * 监听换算成 gcj02 后经 EmergencyService 上报（GPS 和网络同报一个位置，也只收到一次）；停止服务后不再收到定位。
 */
@RunWith(RobolectricTestRunner.class)
public class LocationManagerTest {

    /**
     * Shadowed system location service; fix() pushes simulated locations into it, and the listener
     * only hears them while the library's service is started.
     */
    private android.location.LocationManager device;

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.login(PHONE1, PASSWORD);
        // a new start of the app: the singleton of the last test's Application goes
        ReflectionHelpers.setStaticField(LocationManager.class, "instance", null);
        Application app = RuntimeEnvironment.getApplication();
        // Grants fine and coarse location so that permission checks in the code under test succeed
        // under Robolectric.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        device = (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are enabled because fix() simulates a location on each of them.
        shadowOf(device).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(device).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        Address address = new Address(Locale.CHINA);
        address.setLocality("上海市");
        address.setAddressLine(0, "上海市黄浦区人民大道200号");
        // The shadow geocoder resolves positions to this address, whose first line the test later
        // expects as the reported address; the list is static, so tearDown must clear it.
        ShadowDeviceGeocoder.KNOWN.add(address);
    }

    @After
    public void tearDown() {
        // Empties the static list so no address carries into the next test.
        ShadowDeviceGeocoder.KNOWN.clear();
    }

    /** The device's GPS and network both fix the position (as the launcher's `location` does). */
    private void fix(double latitude, double longitude) {
        // Same coordinates and the current time for both providers, so the library gets one
        // position twice.
        for (String provider : new String[]{android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER}) {
            Location location = new Location(provider);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setTime(System.currentTimeMillis());
            shadowOf(device).simulateLocation(location);
        }
    }

    @Test
    public void serviceFixesAreReportedUntilItStops() {
        // Records every BDLocation delivered, reported or not, so the final count also covers
        // fixes that failed the filter.
        final List<BDLocation> fixes = new ArrayList<>();
        final TestEnv.Reply reply = new TestEnv.Reply();
        LocationManager.getInstance().init(RuntimeEnvironment.getApplication()).registerListener(new LocationManager.ZLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                fixes.add(bdLocation);
                // Only GPS-type fixes with both a non-empty city and a non-empty address string
                // are reported; any other fix is only recorded.
                if (bdLocation.getLocType() == BDLocation.TypeGpsLocation
                        && !TextUtils.isEmpty(bdLocation.getCity()) && !TextUtils.isEmpty(bdLocation.getAddrStr())) {
                    // Converts the Baidu coordinates to gcj02 before the report, which is the
                    // conversion the later assertions check.
                    LatLng latLng = LocationManager.bdTogd(bdLocation.getLatitude(), bdLocation.getLongitude());
                    EmergencyService.getInstance().reqReportLocation(0L, latLng.latitude, latLng.longitude, bdLocation.getAddrStr(), reply);
                }
            }
        });
        LocationManager.getInstance().startLocService();
        fix(31.2304, 121.4737);
        // Checked straight after fix() with no looper idling, so the report's reply must already
        // carry code 0.
        assertEquals(0, reply.code());
        LocationBean reported = EmergencyServiceShare.getInstance().getLastReportBean();
        assertEquals("上海市黄浦区人民大道200号", reported.getAddress());
        // bd09ll → gcj02 moves the point by some 600 m to the south-west; gd2bd takes it back
        assertEquals(31.2304 - 0.0063, reported.getLatitude(), 0.0005);
        assertEquals(121.4737 - 0.0066, reported.getLongitude(), 0.0005);
        // Round trip with a much tighter tolerance (0.00001) than the forward check, so gd2bd must
        // closely invert bdTogd.
        LatLng back = LocationManager.gd2bd(reported.getLatitude(), reported.getLongitude());
        assertEquals(31.2304, back.latitude, 0.00001);
        assertEquals(121.4737, back.longitude, 0.00001);

        // After stopping, a different position is fed and the main looper is drained, so any late
        // or queued delivery would still reach the listener and raise the count.
        LocationManager.getInstance().stopLocService();
        fix(31.3000, 121.5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fixes.size());   // one fix for the position, though two providers had it
    }
}
