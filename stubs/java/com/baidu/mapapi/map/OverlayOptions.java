// Stand-in for Baidu Map SDK (com.baidu.mapapi.map.OverlayOptions): what an overlay will be.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
