// Stand-in for Baidu Map SDK (com.baidu.mapapi.map.BitmapDescriptor): a marker picture (a drawable resource).
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
