// Stand-in for the Baidu Map SDK samples' overlay helper (com.baidu.mapapi.overlayutil.DrivingRouteOverlay): puts a driving route's start and end markers on a map.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {

    private final BaiduMap baiduMap;
    private final List<Marker> markers = new ArrayList<>();
    private DrivingRouteLine routeLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine line) {
        this.routeLine = line;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    public void addToMap() {
        if (routeLine == null) return;
        // Only start and end markers are added; the sample's overlay also draws the route line and
        // step nodes.
        markers.add((Marker) baiduMap.addOverlay(new MarkerOptions().position(routeLine.getStartingLocation()).icon(getStartMarker())));
        markers.add((Marker) baiduMap.addOverlay(new MarkerOptions().position(routeLine.getTerminalLocation()).icon(getTerminalMarker())));
    }

    /** Centres the map between the route's markers. */
    public void zoomToSpan() {
        if (markers.isEmpty()) return;
        double lat = 0, lng = 0;
        for (Marker marker : markers) {
            lat += marker.getPosition().latitude;
            lng += marker.getPosition().longitude;
        }
        LatLng centre = new LatLng(lat / markers.size(), lng / markers.size());
        // Keeps the zoom, whereas the sample's zoomToSpan fits all the route's overlays into view.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(centre).build()));
    }

    /** True when the marker is one of this route's. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return markers.contains(marker);
    }
}
