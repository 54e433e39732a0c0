// Stand-in for Baidu Map SDK (com.baidu.mapapi.map.BitmapDescriptorFactory).
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }

    /** The dpi only scales the picture on a drawn map. */
    public static BitmapDescriptor fromResourceWithDpi(int resourceId, int dpi) {
        return new BitmapDescriptor(resourceId);
    }
}
