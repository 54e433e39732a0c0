// Stand-in for Baidu Map SDK (com.baidu.mapapi.map.Projection): geographic to screen positions and back (Web Mercator, 256 px tiles, around the map's centre).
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
        // With no rotation or tilt in this stub's map status, the projection ignores both, unlike
        // the SDK's.
        double world = 256 * Math.pow(2, status.zoom);
        int x = map.viewWidth() / 2 + (int) Math.round(world * (mercatorX(latLng) - mercatorX(status.target)));
        int y = map.viewHeight() / 2 + (int) Math.round(world * (mercatorY(latLng) - mercatorY(status.target)));
        return new Point(x, y);
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.getMapStatus();
        double world = 256 * Math.pow(2, status.zoom);
        double x = mercatorX(status.target) + (point.x - map.viewWidth() / 2) / world;
        double y = mercatorY(status.target) + (point.y - map.viewHeight() / 2) / world;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    private static double mercatorX(LatLng latLng) {
        return (latLng.longitude + 180) / 360;
    }

    private static double mercatorY(LatLng latLng) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
