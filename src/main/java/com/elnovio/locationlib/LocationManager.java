/*
 * Wraps the Baidu location SDK as one shared instance for the process. init builds a single
 * LocationClient on the application context (GPS on, bd09ll coordinates, addresses, a fix every 60
 * s) with one SDK listener that passes each fix to every registered ZLocationListener.
 * startLocService and stopLocService start and stop that client, and stopping also drops every
 * listener. locationOnce uses a separate client with span 0 that stops and unregisters itself
 * after its first fix. The static bdTogd and gd2bd convert between bd09ll and gcj02 with fixed
 * offsets plus small sin/cos corrections.
 */
package com.elnovio.locationlib;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.elnovio.locationlib.service.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * One location service for the app: init once with a context, then startLocService/stopLocService
 * run the repeating fixes that the registered listeners hear; locationOnce asks for a single fix.
 * Fixes are bd09ll; bdTogd/gd2bd convert between bd09ll and gcj02.
 */
public class LocationManager {

    /** Milliseconds between the service's fixes. */
    private static final int SCAN_SPAN = 60 * 1000;
    /**
     * Scales a coordinate inside the sin/cos correction terms of both conversions.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private static volatile LocationManager instance;

    /**
     * Null until init runs; init and locationOnce both test it to tell whether init has happened.
     */
    private Context context;
    private LocationClient locClient;
    private final List<ZLocationListener> listeners = new ArrayList<>();

    public static LocationManager getInstance() {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }
        return instance;
    }

    /** Only the first call keeps its context (as the application context). */
    public LocationManager init(Context context) {
        // Calls after the first do nothing, so the first context, client and options stay. Before
        // init, locClient is null, which is why start and stop check it.
        if (this.context == null) {
            this.context = context.getApplicationContext();
            locClient = new LocationClient(this.context);
            locClient.setLocOption(option(SCAN_SPAN));
            locClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // The loop runs over a copy, so a listener that registers another listener
                    // during a callback does not change the list being iterated.
                    for (ZLocationListener listener : new ArrayList<>(listeners)) {
                        listener.onReceiveLocation(bdLocation);
                    }
                }
            });
        }
        return this;
    }

    /** The listener hears the service's fixes until stopLocService. */
    public LocationManager registerListener(ZLocationListener listener) {
        listeners.add(listener);
        return this;
    }

    public void startLocService() {
        if (locClient != null) {
            locClient.start();
        }
    }

    public void stopLocService() {
        if (locClient != null) {
            locClient.stop();
        }
        // Listeners are cleared even if init never ran, so each later startLocService needs fresh
        // registerListener calls.
        listeners.clear();
    }

    /** A fix of its own, given to the listener once. */
    public void locationOnce(ZLocationListener listener) {
        // Before init there is no context, and the listener is never called.
        if (context == null) {
            return;
        }
        LocationClient client = new LocationClient(context);
        // A span of 0 asks the SDK for a single fix rather than a repeating one; this client is
        // separate from locClient and from its listeners.
        client.setLocOption(option(0));
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // The client stops and unregisters before the listener runs, so this one-off
                // client delivers nothing more even if the listener is slow or throws.
                client.stop();
                client.unRegisterLocationListener(this);
                listener.onReceiveLocation(bdLocation);
            }
        });
        client.start();
    }

    private static LocationClientOption option(int scanSpan) {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType(Utils.CoorType_BD09LL);
        option.setScanSpan(scanSpan);
        option.setIsNeedAddress(true);
        return option;
    }

    /** bd09ll to gcj02. */
    public static LatLng bdTogd(double lat, double lng) {
        // Removes the 0.0065 (longitude) and 0.006 (latitude) offsets that gd2bd adds, then
        // applies the radius and angle corrections in the opposite direction. x is longitude, so
        // the LatLng takes z·sinθ as latitude and z·cosθ as longitude.
        double x = lng - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }

    /** gcj02 to bd09ll. */
    public static LatLng gd2bd(double lat, double lng) {
        // Enlarges the radius and angle by the small X_PI terms, then adds the fixed offsets. The
        // corrections are computed at different points in the two methods, so a round trip lands
        // close to its start but not exactly on it.
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    /**
     * The listener type the manager accepts; it adds nothing to BDAbstractLocationListener.
     */
    public abstract static class ZLocationListener extends BDAbstractLocationListener {
    }
}
