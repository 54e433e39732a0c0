// Stand-in for Baidu Map SDK (com.baidu.mapapi.search.route.DrivingRouteLine): one driving route, from its start to its end.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class DrivingRouteLine {

    private final LatLng starting;
    private final LatLng terminal;

    public DrivingRouteLine(LatLng starting, LatLng terminal) {
        this.starting = starting;
        this.terminal = terminal;
    }

    public LatLng getStartingLocation() {
        return starting;
    }

    public LatLng getTerminalLocation() {
        return terminal;
    }
}
