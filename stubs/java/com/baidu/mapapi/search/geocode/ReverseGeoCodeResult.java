// Stand-in for Baidu Map SDK (com.baidu.mapapi.search.geocode.ReverseGeoCodeResult): the address of a point and places near it.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    String address;
    LatLng location;
    final List<PoiInfo> poiList = new ArrayList<>();
    final AddressComponent addressDetail = new AddressComponent();
    final List<PoiRegionsInfo> poiRegionsInfoList = new ArrayList<>();

    public static class AddressComponent {
        /** Metres from the point to the address, as text. */
        public String distance;
    }

    public static class PoiRegionsInfo {
        public String regionName;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public List<PoiRegionsInfo> getPoiRegionsInfoList() {
        return poiRegionsInfoList;
    }
}
