// Stand-in for the ZxingScanner copy (com.zxing.ScannerView): the camera is a device; this view keeps the scanner settings and shows no preview, so it never reports a scan.
package com.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zxing.camera.open.CameraFacing;

public class ScannerView extends FrameLayout {

    private OnScannerCompletionListener listener;
    private CameraFacing cameraFacing = CameraFacing.BACK;
    private boolean lightOn;

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        this.listener = listener;
    }

    public void setMediaResId(int resId) {
    }

    public void setDrawText(String text, boolean bottom) {
    }

    public void setDrawTextColor(int color) {
    }

    public void setScanMode(String scanMode) {
    }

    public void isScanFullScreen(boolean fullScreen) {
    }

    public void setLaserFrameSize(int width, int height) {
    }

    public void setLaserFrameBoundColor(int color) {
    }

    public void setLaserGridLineResId(int resId) {
    }

    public void setCameraFacing(CameraFacing cameraFacing) {
        this.cameraFacing = cameraFacing;
    }

    public void setLaserFrameTopMargin(int margin) {
    }

    public void setLaserFrameCornerLength(int length) {
    }

    public void setLaserLineHeight(int height) {
    }

    public void setLaserFrameCornerWidth(int width) {
    }

    public void onResume() {
    }

    public void onPause() {
        lightOn = false;
    }

    public void restartPreviewAfterDelay(long delayMs) {
    }

    public boolean isLightStatus() {
        return lightOn;
    }

    /**
     * Only stores the flag in this stub; the library's view switches the camera torch on or off.
     */
    public void toggleLight(boolean on) {
        lightOn = on;
    }
}
