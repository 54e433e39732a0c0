// Stand-in for Baidu Location SDK (com.baidu.location.LocationClient): the GPS is a device and the SDK a service; this client hands on to the platform's LocationManager and Geocoder.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Object> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.scanSpan < 1000) stop();
            report(location, LocationManager.GPS_PROVIDER.equals(location.getProvider())
                    ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * Reports the last known fix at once (as cached), then each new one; with no provider or no permission, one failed fix.
     * One provider is heard (GPS where opened and on, else the network), so each position gives one fix, as the SDK's does.
     */
    public void start() {
        if (started) return;
        started = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (option.openGps) providers.add(LocationManager.GPS_PROVIDER);
        providers.add(LocationManager.NETWORK_PROVIDER);
        try {
            Location last = null;
            boolean enabled = false;
            for (String provider : providers) {
                if (manager == null || !manager.isProviderEnabled(provider)) continue;
                enabled = true;
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) last = known;
                manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 1000), 0, platformListener, Looper.getMainLooper());
                break;
            }
            if (last != null) {
                if (option.scanSpan < 1000) stop();
                report(last, BDLocation.TypeCacheLocation);
            } else if (!enabled) {
                report(null, BDLocation.TypeCriteriaException);
            }
        } catch (SecurityException e) {
            report(null, BDLocation.TypeCriteriaException);
        }
    }

    public void stop() {
        if (!started) return;
        started = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) manager.removeUpdates(platformListener);
    }

    /** The address (when asked for) is looked up off the main thread; listeners hear on the main thread. */
    private void report(final Location location, final int locType) {
        final BDLocation result = new BDLocation();
        result.setLocType(locType);
        if (location == null) {
            deliver(result);
            return;
        }
        // The platform's WGS-84 coordinates go out unchanged, whereas the SDK converts them to the
        // coordinate type set on the option (gcj02 by default in this stub's option).
        result.setLatitude(location.getLatitude());
        result.setLongitude(location.getLongitude());
        if (!option.needAddress || !Geocoder.isPresent()) {
            deliver(result);
            return;
        }
        new Thread(() -> {
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    // Address and city come from the platform Geocoder and stay null when it finds
                    // nothing or fails, whereas the SDK gets them from its own location service.
                    result.setAddrStr(addresses.get(0).getAddressLine(0));
                    result.setCity(addresses.get(0).getLocality());
                }
            } catch (Exception e) {
                // no address: the fix goes out without one
            }
            deliver(result);
        }, "LocationClient-address").start();
    }

    private void deliver(final BDLocation location) {
        mainHandler.post(() -> {
            for (Object listener : new ArrayList<>(listeners)) {
                if (listener instanceof BDAbstractLocationListener) {
                    ((BDAbstractLocationListener) listener).onReceiveLocation(location);
                } else {
                    ((BDLocationListener) listener).onReceiveLocation(location);
                }
            }
        });
    }
}
