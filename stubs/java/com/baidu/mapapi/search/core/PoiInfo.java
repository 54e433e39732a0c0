// Stand-in for Baidu Map SDK (com.baidu.mapapi.search.core.PoiInfo): a place of a search result.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String name;
    public String address;
    public LatLng location;
    /** Metres from the searched point. */
    public int distance;

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
