// Stand-in for Baidu Map SDK (com.baidu.mapapi.search.geocode.GeoCoder): Baidu's geocoding is an outside service; this one hands on to the platform Geocoder.
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Looks the point up off the main thread; the listener hears on the main thread. */
    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        if (option == null || option.location == null) return false;
        new Thread(() -> {
            ReverseGeoCodeResult result = lookUp(option);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.onGetReverseGeoCodeResult(result);
            });
        }, "GeoCoder").start();
        return true;
    }

    private static ReverseGeoCodeResult lookUp(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        Context context = applicationContext();
        if (context == null || !Geocoder.isPresent()) return result;
        List<Address> addresses;
        try {
            // The point goes to the platform Geocoder unchanged, as if it were WGS-84, though the
            // SDK's LatLng is BD09 by default.
            addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(option.location.latitude, option.location.longitude, option.pageSize);
        } catch (IOException | IllegalArgumentException e) {
            result.error = SearchResult.ERRORNO.NETWORK_ERROR;
            return result;
        }
        if (addresses == null || addresses.isEmpty()) return result;
        result.error = SearchResult.ERRORNO.NO_ERROR;
        result.address = addresses.get(0).getAddressLine(0);
        result.addressDetail.distance = "0";
        for (Address address : addresses) {
            if (!address.hasLatitude() || !address.hasLongitude()) continue;
            float[] metres = new float[1];
            Location.distanceBetween(option.location.latitude, option.location.longitude,
                    address.getLatitude(), address.getLongitude(), metres);
            if (metres[0] > option.radius) continue;
            // The POIs here are the platform's addresses lying within option.radius metres, not
            // the nearby places the SDK's service lists, and an address without coordinates is
            // dropped.
            PoiInfo poi = new PoiInfo();
            poi.setName(address.getFeatureName());
            poi.setAddress(address.getAddressLine(0));
            poi.setLocation(new LatLng(address.getLatitude(), address.getLongitude()));
            poi.setDistance(Math.round(metres[0]));
            result.poiList.add(poi);
        }
        return result;
    }

    /** The SDK is never initialised with a context by the app, so the running application is asked for. */
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
