// Stand-in for Baidu Map SDK (com.baidu.mapapi.map.Projection): geographic to screen positions (Web Mercator, 256 px tiles, around the map's centre).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        MapStatus status = map.getMapStatus();
        double world = 256 * Math.pow(2, status.zoom);
        int x = map.viewWidth() / 2 + (int) Math.round(world * (mercatorX(latLng) - mercatorX(status.target)));
        int y = map.viewHeight() / 2 + (int) Math.round(world * (mercatorY(latLng) - mercatorY(status.target)));
        return new Point(x, y);
    }

    private static double mercatorX(LatLng latLng) {
        return (latLng.longitude + 180) / 360;
    }

    private static double mercatorY(LatLng latLng) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
