// Stand-in for Baidu Map SDK (com.baidu.mapapi.map.MapStatusUpdate): a change of centre and/or zoom.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus change;

    MapStatusUpdate(MapStatus change) {
        this.change = change;
    }

    MapStatus applyTo(MapStatus current) {
        return new MapStatus(change.target != null ? change.target : current.target,
                Float.isNaN(change.zoom) ? current.zoom : change.zoom);
    }
}
