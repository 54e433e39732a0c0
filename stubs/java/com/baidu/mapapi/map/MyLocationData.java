// Stand-in for Baidu Map SDK (com.baidu.mapapi.map.MyLocationData): the "my location" dot's data (held in a field only).
package com.baidu.mapapi.map;

public final class MyLocationData {
}
