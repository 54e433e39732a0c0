// Stand-in for the ZxingScanner copy (com.zxing.camera.open.CameraFacing).
package com.zxing.camera.open;

public enum CameraFacing {
    BACK, FRONT
}
