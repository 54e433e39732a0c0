package com.elnovio.saas.host;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's geocoder (robolectric.properties: shadows): it knows the addresses a test or the
 * launcher's `location` gives it (or none), for every Geocoder the app makes, and answers each
 * position with them; knowing none, it finds no address, as Robolectric's own ShadowGeocoder does.
 * (Robolectric calls no resetter of a shadow of ours: a test that adds addresses clears them when it ends.)
 */
@Implements(Geocoder.class)
public class ShadowDeviceGeocoder {

    public static final List<Address> KNOWN = new ArrayList<>();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return new ArrayList<>(KNOWN.subList(0, Math.min(maxResults, KNOWN.size())));
    }
}
